// Stand-in for the host (FML for Minecraft 1.5.1): a mod's network settings, its channels and handlers.
package cpw.mods.fml.common.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NetworkMod
{
boolean clientSideRequired() default false;
boolean serverSideRequired() default false;
String[] channels() default {};
/**
 * IPacketHandler itself means no handler
 */
Class<? extends IPacketHandler> packetHandler() default IPacketHandler.class;
/**
 * IConnectionHandler itself means no handler
 */
Class<? extends IConnectionHandler> connectionHandler() default IConnectionHandler.class;
String versionBounds() default "";
}
