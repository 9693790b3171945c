/*
 * Applies a partial update of a soldier's AI settings, carried as an NBT compound after the
 * soldier's int id. execute finds the soldier with the client or server lookup chosen by
 * world.field_72995_K. On the server it first checks that the sending player may command the
 * soldier. It then hands the tag to the soldier's AI stats, resets its AI and forwards the packet
 * to every client tracking the soldier. Clients apply the tag without the check or the relay.
 */
package lanriren.catapult_mod.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

import lanriren.catapult_mod.CatapultMod;
import lanriren.catapult_mod.kingdom.soldier.SoldierBase;
import lanriren.catapult_mod.kingdom.soldier.SoldierHostile;

public class Packet39SoldierAIPartialStats extends PacketCat
  {

  public Packet39SoldierAIPartialStats()
    {
    this.packetType=39;
    }

  @Override
  public void setDataToWrite(Object... data)
    {
    // data[0] must be a SoldierBase and data[1] the NBTTagCompound to send.
    this.id = ((SoldierBase)data[0]).field_70157_k;
    this.updateTag = (NBTTagCompound)data[1];
    }

  @Override
  public void writeDataToStream(DataOutputStream data)
    {
    try{
      data.writeInt(this.id);

      writeNBTTagCompound(this.updateTag, data);    

      } catch (IOException e){e.printStackTrace();}  

    }

  @Override
  public void readDataStream(DataInputStream data)
    {
    try{
      this.id = data.readInt();

      this.updateTag = readNBTTagCompound(data);

      } catch (IOException e){e.printStackTrace();}
    }

  @Override
  public void execute()
    {
    SoldierBase soldier = null;
    if(this.world.field_72995_K)
      {
      soldier = (SoldierBase) CatapultMod.proxy.getEntityByIdClient(this.world, id);
      }
    else
      {
      soldier = (SoldierBase) CatapultMod.proxy.getEntityByIdServer(this.world, id);
      // only from a player the baton lets open this soldier's screen: the soldier's team rule, and
      // hostile soldiers for a player in creative mode
      if(soldier!=null && !soldier.canBeCommandedBy(this.player) && !(soldier instanceof SoldierHostile && this.player.field_71075_bZ.field_75098_d)){return;}
      }
    // A null soldier, from an id with no match, ends execute without change.
    if(soldier!=null)
      {
      soldier.getAIStats().handlePartialUpdatePacket(this.updateTag);
      // resetAI runs after the tag is applied, on both client and server.
      soldier.resetAI();
      if(!this.world.field_72995_K)
        {
        // Relaying happens only from the server. An update that fails the permission check never
        // gets here, because that check returns first.
        CatapultMod.proxy.sendPacketToAllClientsTracking(soldier, this);
        }
      }
    }

  int id = 0;
  NBTTagCompound updateTag = null;

  }
