// Stand-in for the host (FML for Minecraft 1.5.1): marks the mod class and its life-cycle methods.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod
{
String modid();
String name() default "";
String version() default "";

/**
 * called with an FMLInitializationEvent
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Init {}

/**
 * called with an FMLPostInitializationEvent, after every mod's Init
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PostInit {}

/**
 * called with an FMLServerStoppingEvent when a server stops
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ServerStopping {}

/**
 * static field that receives the mod object of the mod whose id is the value
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Instance
  {
  String value() default "";
  }
}
