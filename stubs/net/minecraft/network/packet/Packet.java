// Stand-in for the host (Minecraft 1.5.1): a network packet.
package net.minecraft.network.packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Unlike Minecraft's Packet, this stub keeps no packet id table and reads or writes no packet id,
 * so it frames no packet on a stream.
 */
public abstract class Packet
{
public boolean field_73287_r = false;

/** readPacketData */
public abstract void func_73267_a(DataInputStream in) throws IOException;
/** writePacketData */
public abstract void func_73273_a(DataOutputStream out) throws IOException;
/** processPacket */
public abstract void func_73279_a(NetHandler handler);

/** readNBTTagCompound: length-prefixed gzip'd compound, or null for length -1 */
public static NBTTagCompound func_73283_d(DataInputStream in) throws IOException
  {
  short len = in.readShort();
  if (len < 0)
    {
    return null;
    }
  byte[] bytes = new byte[len];
  in.readFully(bytes);
  return CompressedStreamTools.func_74792_a(bytes);
  }

/** writeNBTTagCompound */
protected static void func_73275_a(NBTTagCompound tag, DataOutputStream out) throws IOException
  {
  if (tag == null)
    {
    out.writeShort(-1);
    }
  else
    {
    byte[] bytes = CompressedStreamTools.func_74798_a(tag);
    out.writeShort((short)bytes.length);
    out.write(bytes);
    }
  }
}
