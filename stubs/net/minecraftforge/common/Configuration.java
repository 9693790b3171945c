// Stand-in for the host (Forge for Minecraft 1.5.1): a config file of categories of typed keys. The format
// is the stand-in's own, Forge-like: "# comment" lines above a "category {" line, then "    T:key=value"
// lines (T = S, I or B; a key or category name with other than letters, digits, '.', '_' and '-' is
// quoted), then "}". load() reads back what save() wrote.
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps each category as a plain sorted map of Property objects rather than Forge's category
 * objects, and writes its own text layout.
 */
public class Configuration
{
public static final String CATEGORY_BLOCK = "block";
public static final String CATEGORY_ITEM = "item";

public File file;

/**
 * category name -> (key -> Property), both sorted by name
 */
public Map categories = new TreeMap();

/**
 * category name -> comment text
 */
public Map categoryComments = new TreeMap();

public Configuration(File file)
  {
  this.file = file;
  }

public Property get(String category, String key, int defaultValue)
  {
  // An existing value that is not an int stays as it is here, whereas Forge's int get resets such
  // a value to the default.
  return get(category, key, Integer.toString(defaultValue), Property.Type.INTEGER);
  }

public Property get(String category, String key, boolean defaultValue)
  {
  // A stored value that is not a boolean is likewise kept here, where Forge resets it to the
  // default.
  return get(category, key, Boolean.toString(defaultValue), Property.Type.BOOLEAN);
  }

public Property get(String category, String key, String defaultValue)
  {
  return get(category, key, defaultValue, Property.Type.STRING);
  }

/**
 * the Property already under category/key, or a new one holding defaultValue
 */
public Property get(String category, String key, String defaultValue, Property.Type type)
  {
  Map props = getCategory(category);
  Property prop = (Property)props.get(key);
  if(prop==null)
    {
    prop = new Property(key, defaultValue, type);
    props.put(key, prop);
    }
  return prop;
  }

/**
 * an item id, kept in the "item" category
 */
public Property getItem(String key, int defaultID)
  {
  return get(CATEGORY_ITEM, key, defaultID);
  }

/**
 * a block id, kept in the "block" category
 */
public Property getBlock(String key, int defaultID)
  {
  // Only stores defaultID, while Forge's getBlock looks for a free block id when the default one
  // is already taken; this stub never checks.
  return get(CATEGORY_BLOCK, key, defaultID);
  }

public boolean hasCategory(String category)
  {
  return categories.containsKey(category);
  }

public boolean hasKey(String category, String key)
  {
  return hasCategory(category) && getCategory(category).containsKey(key);
  }

/**
 * the key -> Property map of a category, made empty when absent
 */
public Map getCategory(String category)
  {
  Map props = (Map)categories.get(category);
  if(props==null)
    {
    props = new TreeMap();
    categories.put(category, props);
    }
  return props;
  }

public void addCustomCategoryComment(String category, String comment)
  {
  getCategory(category);
  categoryComments.put(category, comment);
  }

/**
 * Creates the file (and its folders) when absent, else reads its categories and keys into this
 * config; keys read replace keys of the same name.
 */
public void load()
  {
  try
    {
    if(file.getParentFile()!=null){file.getParentFile().mkdirs();}
    if(!file.exists())
      {
      file.createNewFile();
      return;
      }
    BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
    try
      {
      read(in);
      }
    finally
      {
      in.close();
      }
    }
  catch(IOException e)
    {
    throw new RuntimeException("Cannot load config "+file, e);
    }
  }

private void read(BufferedReader in) throws IOException
  {
  Map props = null;
  List comment = new ArrayList();
  String line;
  int lineNumber = 0;
  while((line = in.readLine())!=null)
    {
    lineNumber++;
    String text = stripIndent(line);
    if(text.length()==0)
      {
      comment.clear();
      continue;
      }
    if(text.startsWith("#"))
      {
      comment.add(text.startsWith("# ") ? text.substring(2) : text.substring(1));
      continue;
      }
    if(props==null)
      {
      if(!text.endsWith("{"))
        {
        throw new IOException("Line "+lineNumber+" of "+file+": expected a category");
        }
      String name = unquote(text.substring(0, text.length()-1).trim());
      props = getCategory(name);
      if(!comment.isEmpty()){categoryComments.put(name, join(comment));}
      comment.clear();
      }
    else if(text.equals("}"))
      {
      props = null;
      comment.clear();
      }
    else
      {
      Property.Type type = text.length()>2 && text.charAt(1)==':' ? Property.Type.tryParse(text.charAt(0)) : null;
      if(type==null)
        {
        throw new IOException("Line "+lineNumber+" of "+file+": expected T:key=value");
        }
      String rest = text.substring(2);
      int eq;
      String key;
      if(rest.startsWith("\""))
        {
        int close = rest.indexOf('"', 1);
        if(close<0){throw new IOException("Line "+lineNumber+" of "+file+": unclosed quote");}
        key = rest.substring(1, close);
        eq = close+1;
        }
      else
        {
        eq = rest.indexOf('=');
        if(eq<0){throw new IOException("Line "+lineNumber+" of "+file+": no '='");}
        key = rest.substring(0, eq);
        }
      if(eq>=rest.length() || rest.charAt(eq)!='=')
        {
        throw new IOException("Line "+lineNumber+" of "+file+": no '=' after the key");
        }
      comment.clear();
      props.put(key, new Property(key, rest.substring(eq+1), type));
      }
    }
  }

/**
 * Writes every category, with its comment, and every key.
 */
public void save()
  {
  try
    {
    if(file.getParentFile()!=null){file.getParentFile().mkdirs();}
    PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
    try
      {
      out.println("# Configuration file");
      out.println();
      for(Iterator it = categories.entrySet().iterator(); it.hasNext();)
        {
        Map.Entry entry = (Map.Entry)it.next();
        String name = (String)entry.getKey();
        writeComment(out, (String)categoryComments.get(name));
        out.println(quote(name)+" {");
        for(Iterator pit = ((Map)entry.getValue()).values().iterator(); pit.hasNext();)
          {
          Property prop = (Property)pit.next();
          out.println("    "+prop.getType().getID()+":"+quote(prop.getName())+"="+(prop.value==null ? "" : prop.value));
          }
        out.println("}");
        out.println();
        }
      }
    finally
      {
      out.close();
      }
    }
  catch(IOException e)
    {
    throw new RuntimeException("Cannot save config "+file, e);
    }
  }

private static void writeComment(PrintWriter out, String comment)
  {
  if(comment==null){return;}
  String[] lines = comment.split("\n", -1);
  for(int i = 0; i < lines.length; i++)
    {
    out.println(lines[i].length()==0 ? "#" : "# "+lines[i]);
    }
  }

private static String stripIndent(String line)
  {
  int i = 0;
  while(i < line.length() && (line.charAt(i)==' ' || line.charAt(i)=='\t')){i++;}
  return line.substring(i);
  }

private static String join(List lines)
  {
  StringBuilder b = new StringBuilder();
  for(int i = 0; i < lines.size(); i++)
    {
    if(i>0){b.append('\n');}
    b.append((String)lines.get(i));
    }
  return b.toString();
  }

private static String quote(String name)
  {
  for(int i = 0; i < name.length(); i++)
    {
    char c = name.charAt(i);
    if(!(Character.isLetterOrDigit(c) || c=='.' || c=='_' || c=='-'))
      {
      return "\""+name+"\"";
      }
    }
  return name.length()==0 ? "\"\"" : name;
  }

private static String unquote(String name)
  {
  if(name.length()>=2 && name.startsWith("\"") && name.endsWith("\""))
    {
    return name.substring(1, name.length()-1);
    }
  return name;
  }
}
