// Stand-in for the host (Minecraft 1.5.1): gives a world's chunks.
package net.minecraft.world.chunk;

public interface IChunkProvider
{
/** chunkExists */
public boolean func_73149_a(int cx, int cz);
/** provideChunk: the chunk, made if needed */
public Chunk func_73154_d(int cx, int cz);
}
