// Stand-in for the host (FML for Minecraft 1.5.1): kinds of tick a tick handler asks for.
package cpw.mods.fml.common;

public enum TickType
{
/** server side, once per world per tick; tickData[0] is the world */
WORLD,
/** client side, once per frame; tickData[0] is the partial tick time (Float) */
RENDER,
WORLDLOAD,
GUI,
CLIENTGUI,
/** server side, once per server tick */
SERVER,
/** client side, once per client tick */
CLIENT,
PLAYER;
}
