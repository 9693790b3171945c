// Stand-in for the host (Forge for Minecraft 1.5.1): marks a one-argument method that receives events of its argument's type.
package net.minecraftforge.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ForgeSubscribe
{
/**
 * also receive events already cancelled by an earlier listener
 */
boolean receiveCanceled() default false;
}
