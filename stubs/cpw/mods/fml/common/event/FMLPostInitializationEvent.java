// Stand-in for the host (FML for Minecraft 1.5.1): life-cycle event handed to the mod's matching @Mod method.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent
{
}
