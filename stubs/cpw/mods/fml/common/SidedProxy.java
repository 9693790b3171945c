// Stand-in for the host (FML for Minecraft 1.5.1): static field filled with a new object of the class named for the side.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy
{
String clientSide() default "";
String serverSide() default "";
}
