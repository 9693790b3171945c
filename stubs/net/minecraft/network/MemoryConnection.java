// Stand-in for the host (Minecraft 1.5.1): one end of the in-process connection between the client and the
// integrated server. What one end sends waits in the other end's queue until that side processes it at its
// next tick, so the two sides' handlers never run inside each other.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet;

public class MemoryConnection implements INetworkManager
{
/** the other end */
public MemoryConnection pairedConnection;
/** handles the packets that reach this end */
public NetHandler netHandler;
/** what reached this end and is not yet processed, in order: Packets, and the host's own messages (Runnable) */
public List readPackets = new ArrayList();

/**
 * a connected pair of ends; [0] is the client's, [1] the server's
 */
public static MemoryConnection[] createPair()
  {
  MemoryConnection client = new MemoryConnection();
  MemoryConnection server = new MemoryConnection();
  client.pairedConnection = server;
  server.pairedConnection = client;
  return new MemoryConnection[] {client, server};
  }

/**
 * addToSendQueue: a copy of the packet, written out and read back as over a wire, reaches the other end
 */
public void func_74429_a(Packet packet)
  {
  this.pairedConnection.readPackets.add(copyOf(packet));
  }

/**
 * a message of the host's own (entity spawn, move, window open, click ...) that runs when the other end
 * processes its queue
 */
public void sendHostMessage(Runnable message)
  {
  this.pairedConnection.readPackets.add(message);
  }

/**
 * processReadPackets: handles everything that reached this end, in order of arrival
 */
public void func_74428_b()
  {
  while(!this.readPackets.isEmpty())
    {
    Object next = this.readPackets.remove(0);
    if(next instanceof Runnable)
      {
      ((Runnable)next).run();
      }
    else
      {
      ((Packet)next).func_73279_a(this.netHandler);
      }
    }
  }

private static Packet copyOf(Packet packet)
  {
  try
    {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    packet.func_73273_a(out);
    out.flush();
    Packet copy = packet.getClass().newInstance();
    copy.func_73267_a(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    return copy;
    }
  catch(Exception e)
    {
    throw new RuntimeException("Cannot send packet " + packet.getClass().getName(), e);
    }
  }
}
