/*
 * Builds payloads with the same header as PacketCat (type, sent-from-server flag, originating
 * entity id and relay flag), followed by the subclass data. It always uses the "cat_tile" channel,
 * so PacketHandler routes these packets to handleTileEntityChannel.
 */
package lanriren.catapult_mod.network;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class PacketTile extends PacketCat
{


protected void constructPacket()
  {
  ByteArrayOutputStream bytes = new ByteArrayOutputStream();
  DataOutputStream data = new DataOutputStream(bytes);
  try
    {
    data.writeInt(this.packetType);
    data.writeBoolean(sentFromServer);
    data.writeInt(originatingPlayerEntityID);
    data.writeBoolean(shouldRelay);
    } catch (IOException e)
    {
    e.printStackTrace();
    }
  this.writeDataToStream(data);
  this.packet250.field_73630_a = "cat_tile";
  this.packet250.field_73629_c = bytes.toByteArray();
  this.packet250.field_73628_b = this.packet250.field_73629_c.length;
  }

}
