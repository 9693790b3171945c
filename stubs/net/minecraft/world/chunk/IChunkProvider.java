// Stand-in for the host (Minecraft 1.5.1): a world's chunk source, as handed to world generators (the code calls nothing on it).
package net.minecraft.world.chunk;

public interface IChunkProvider
{
}
