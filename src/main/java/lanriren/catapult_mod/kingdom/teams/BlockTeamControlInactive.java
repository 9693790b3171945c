/*
 * Renders the unset team control with one "teamnull" side texture for every metadata value and
 * lists it in the CreativeTabAW tab; TETeamControl.updateBlock switches a cleared control to this
 * block's ID.
 */
package lanriren.catapult_mod.kingdom.teams;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.util.Icon;

import lanriren.catapult_mod.items.CreativeTabAW;

public class BlockTeamControlInactive extends BlockTeamControl
{

public BlockTeamControlInactive(int id, Material material)
    {
    super(id, material);
    this.func_71849_a(CreativeTabAW.instance());
    }

/**
 * These fields shadow the parent's, which the super call below still fills for the parent's own
 * lookup.
 */
Icon top;
Icon sides;
Icon bottom;

@Override
public Icon func_71858_a(int side, int meta) {
	if(side==0){return bottom;}
	if(side==1){return top;}
    else
        {    	
        return sides;
        }
    }

@Override
public void func_94332_a(IconRegister iconReg)
    {
    top = iconReg.func_94245_a("teamtop");
    sides = iconReg.func_94245_a("teamnull");
    bottom = iconReg.func_94245_a("teambottom");
    super.func_94332_a(iconReg);
    }

}
