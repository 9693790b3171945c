// Stand-in for the host (FML for Minecraft 1.5.1): a handler called at the start and end of the ticks it asks for.
package cpw.mods.fml.common;

import java.util.EnumSet;

public interface ITickHandler
{
public void tickStart(EnumSet<TickType> type, Object... tickData);

public void tickEnd(EnumSet<TickType> type, Object... tickData);

/**
 * the tick types wanted; null means none
 */
public EnumSet<TickType> ticks();

public String getLabel();
}
