// Stand-in for the host (FML for Minecraft 1.5.1): extra data a mod entity sends with its spawn to the client.
package cpw.mods.fml.common.registry;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

public interface IEntityAdditionalSpawnData
{
/**
 * server side: write the data the client copy needs
 */
public void writeSpawnData(ByteArrayDataOutput data);

/**
 * client side: read what writeSpawnData wrote
 */
public void readSpawnData(ByteArrayDataInput data);
}
