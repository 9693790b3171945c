// Stands in for the host: Minecraft 1.5.1 IconRegister, where blocks and items register their icons.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public interface IconRegister
{

/** registerIcon by name */
public Icon func_94245_a(String name);

}
