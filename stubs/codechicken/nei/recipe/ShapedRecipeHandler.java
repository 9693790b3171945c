// Stand-in for the host (the NEI mod for Minecraft 1.5.1): the handler for the crafting table's shaped
// recipes, as a base for plug-ins with grid recipes of their own.
package codechicken.nei.recipe;

public class ShapedRecipeHandler extends TemplateRecipeHandler
{

public String getRecipeName()
  {
  return "Shaped Crafting";
  }

public String getGuiTexture()
  {
  return "/gui/crafting.png";
  }
}
