package lanriren.catapult_mod.utility;

/**
 * Packs flags and small numbers into one int, used as the item damage (meta) of a vehicle item
 * and as the vehicle's own meta. Bit 0 is the lowest bit; ranges are inclusive at both ends, and
 * their lowest bit is the lowest bit of the value stored in them.
 * Vehicle layout: bit 0 flag/team set, bits 1-4 team colour 0-15, bit 5 spikes, bits 6-9 spike
 * kind, bit 10 variant set, bits 11-14 variant.
 */
public class BitField
{

public int currentMeta = 0;

public BitField()
  {
  }

public BitField(int meta)
  {
  this.currentMeta = meta;
  }

public void setFromInt(int meta)
  {
  this.currentMeta = meta;
  }

public boolean getBit(int bit)
  {
  return ((this.currentMeta >> bit) & 1) == 1;
  }

public void setBit(int bit, boolean value)
  {
  if(value)
    {
    this.currentMeta |= (1 << bit);
    }
  else
    {
    this.currentMeta &= ~(1 << bit);
    }
  }

/**
 * @return the number held in bits low to high (inclusive), e.g. (1,4) gives 0-15
 */
public int getIntForRange(int low, int high)
  {
  return (this.currentMeta >> low) & getMask(low, high);
  }

/**
 * stores value in bits low to high (inclusive); bits of value that do not fit are dropped
 */
public void setRangeForMeta(int low, int high, int value)
  {
  int mask = getMask(low, high);
  this.currentMeta &= ~(mask << low);
  this.currentMeta |= (value & mask) << low;
  }

private static int getMask(int low, int high)
  {
  int width = high - low + 1;
  if(width >= 32)
    {
    return -1;
    }
  return (1 << width) - 1;
  }

}
