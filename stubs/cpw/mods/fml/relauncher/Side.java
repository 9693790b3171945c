// Stand-in for the host (FML for Minecraft 1.5.1): the side a piece of code runs on.
package cpw.mods.fml.relauncher;

public enum Side
{
CLIENT,
SERVER;
}
