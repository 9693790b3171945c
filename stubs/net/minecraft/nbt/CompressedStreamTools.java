// Stand-in for the host (Minecraft 1.5.1): gzip'd and plain NBT streams and files.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
public static NBTTagCompound func_74796_a(InputStream in) throws IOException
  {
  DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
  try
    {
    return func_74794_a(data);
    }
  finally
    {
    data.close();
    }
  }

public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException
  {
  DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
  try
    {
    func_74800_a(tag, data);
    }
  finally
    {
    data.close();
    }
  }

public static NBTTagCompound func_74792_a(byte[] bytes) throws IOException
  {
  return func_74796_a(new ByteArrayInputStream(bytes));
  }

public static byte[] func_74798_a(NBTTagCompound tag) throws IOException
  {
  ByteArrayOutputStream bytes = new ByteArrayOutputStream();
  func_74799_a(tag, bytes);
  return bytes.toByteArray();
  }

public static NBTTagCompound func_74794_a(DataInput in) throws IOException
  {
  NBTBase tag = NBTBase.func_74739_b(in);
  if (tag instanceof NBTTagCompound)
    {
    return (NBTTagCompound)tag;
    }
  throw new IOException("Root tag must be a named compound tag");
  }

public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException
  {
  NBTBase.func_74731_a(tag, out);
  }

/** writes the compound, uncompressed, to the file */
public static void func_74795_b(NBTTagCompound tag, File file) throws IOException
  {
  DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
  try
    {
    func_74800_a(tag, out);
    }
  finally
    {
    out.close();
    }
  }

/** reads an uncompressed compound from the file; null if there is no file */
public static NBTTagCompound func_74797_a(File file) throws IOException
  {
  if (!file.exists())
    {
    return null;
    }
  DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
  try
    {
    return func_74794_a(in);
    }
  finally
    {
    in.close();
    }
  }
}
