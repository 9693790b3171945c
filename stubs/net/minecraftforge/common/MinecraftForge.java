// Stand-in for the host (Forge for Minecraft 1.5.1): the bus Forge posts its game events on.
package net.minecraftforge.common;

import net.minecraftforge.event.EventBus;

public class MinecraftForge
{
public static final EventBus EVENT_BUS = new EventBus();
}
