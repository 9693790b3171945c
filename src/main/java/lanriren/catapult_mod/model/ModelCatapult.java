/*
 * Builds a wheeled catapult out of fixed boxes once, in the constructor, and draws it in groups.
 * Each group method calls the same draw call on its parts, always at PIXELSIZE. Every piece is
 * placed in absolute model units around the centre line x = 0. The wheels, chair and crossbeams
 * sit at z -18 and 17.5, and the arm and bucket reach out to z 35. This class never reassigns a
 * field after construction, so the group methods can be called in any order and any number of
 * times. The spikes, flag, flag pole and storage come from separate part models and are drawn only
 * through their own overrides.
 */
package lanriren.catapult_mod.model;

import net.minecraft.client.model.ModelRenderer;

import lanriren.catapult_mod.model.Parts.ModelCatapultArmor;
import lanriren.catapult_mod.model.Parts.ModelCatapultFlag2;
import lanriren.catapult_mod.model.Parts.ModelCatapultSpike2;
import lanriren.catapult_mod.model.Parts.ModelCatapultStorage;

public class ModelCatapult extends ModelVehicleBase
{
    /**
     * The two axles carry the wheel pairs; each one's position is chosen so its centre lands on
     * the hubs of the wheels it joins.
     */
    ModelRenderer frontAxle;
    ModelRenderer rearAxle;

    /**
     * Spokes of all four wheels: each wheel has one 1×14×1 upright spoke and three 1×1×14 spokes
     * turned to 0 and ±π/4, all crossing at the hub.
     */
    ModelRenderer RRs1;
    ModelRenderer FRS1;
    ModelRenderer RRS2;
    ModelRenderer FRS3;
    ModelRenderer FRS4;

    /**
     * Rim segments: each wheel's rim is eight boxes, four flat and four turned by ±π/4, laid end
     * to end into an octagon.
     */
    ModelRenderer RRw5;
    ModelRenderer RRw7;
    ModelRenderer RRw8;

    ModelRenderer RRw2;
    ModelRenderer RRw3;
    ModelRenderer RRw4;
    ModelRenderer RRw1;
    ModelRenderer RRw6;
    ModelRenderer FRS2;
    ModelRenderer RRS3;
    ModelRenderer RRS4;
    ModelRenderer frw1;
    ModelRenderer Frw4;
    ModelRenderer FLr5;
    ModelRenderer Frw6;
    ModelRenderer Frw2;
    ModelRenderer Frw3;
    ModelRenderer Frw8;
    ModelRenderer Frw7;

    /**
     * Spokes of the x = 16.5 rear wheel, the mirror of RRs1 to RRS4 across x = 0.
     */
    ModelRenderer RLS1;
    ModelRenderer RLS3;
    ModelRenderer RLS4;
    ModelRenderer RLS2;

    ModelRenderer RLw1;
    ModelRenderer RLw4;
    ModelRenderer RLw2;
    ModelRenderer RLw3;
    ModelRenderer RLw5;
    ModelRenderer RLw6;
    ModelRenderer RLw7;
    ModelRenderer RLw8;
    /**
     * Spokes of the x = 16.5 front wheel; FS3 and FS4 belong to it alongside FLS1 and FLS2.
     */
    ModelRenderer FLS1;
    ModelRenderer FS3;
    ModelRenderer FS4;
    ModelRenderer FLS2;

    ModelRenderer flw1;
    ModelRenderer FLw4;
    ModelRenderer FLw5;
    ModelRenderer FLw6;
    ModelRenderer FLw7;
    ModelRenderer FLw8;
    ModelRenderer FLw3;
    ModelRenderer FLw2;

    /**
     * Frame, turret, crank, throwing arm and bucket, all drawn unrotated except the two angled
     * turret struts.
     */
    ModelRenderer leftBeam;
    ModelRenderer rightBeam;
    ModelRenderer frontCrossBeam;
    ModelRenderer pivot;
    ModelRenderer turretHorizontalBrace4;
    ModelRenderer turretHorizontal3;
    ModelRenderer turretHorizontal2;
    ModelRenderer turretHorizontalBraceRear;
    ModelRenderer upright2;
    ModelRenderer turretHorizontalBrace;
    ModelRenderer upright1;
    ModelRenderer turretTopHorizontal;
    ModelRenderer turretRightAngled;
    ModelRenderer turretLeftAngled;
    ModelRenderer pulleyAxle;
    ModelRenderer armMain;
    ModelRenderer pivotCrossBeam;
    ModelRenderer rearCrossBeam;
    ModelRenderer pulleyArm1;
    ModelRenderer pulleyArm2;
    ModelRenderer bucket4;
    ModelRenderer bucket6;
    ModelRenderer bucket2;
    ModelRenderer bucket3;
    ModelRenderer bucket1;

    /**
     * Seat pieces at the negative-z end, tilted slightly so the back leans away from the bottom.
     */
    ModelRenderer chairBrace;
    ModelRenderer chairBack;
    ModelRenderer chairBottom;
    
    /**
     * Separate part models; this class only forwards the render calls below to them.
     */
    ModelCatapultSpike2 spikes;
    ModelCatapultFlag2 flag;
    /**
     * Unlike the other three part models, armor is public and has no forwarding method in this
     * class.
     */
    public ModelCatapultArmor armor;
    ModelCatapultStorage storage;

    public ModelCatapult()
    {
      // The part models are created before any box. Nothing below depends on them, so their
      // position in the constructor only needs to come before any render call.
      spikes = new ModelCatapultSpike2();
      flag = new ModelCatapultFlag2();
      armor = new ModelCatapultArmor();
      storage = new ModelCatapultStorage();
        // Every part below repeats 256, 256 after its placement. The integer pair passed with this
        // to each constructor, such as (0, 124) or (86, 139), is a texture offset. Those offsets
        // assume that same 256-square area, so the values must stay equal.
        field_78090_t = 256;
        field_78089_u = 256;

        // Both axles span x -17..17 and y 15.5..16.5, centred on y 16 like every hub. The front
        // axle covers z -18..-17 around the front hub at -17.5, and the rear axle covers z 17..18
        // around the rear hub at 17.5.
        frontAxle = new ModelRenderer(this, 0, 124);
        frontAxle.func_78789_a(-17F, 0F, 0F, 34, 1, 1);
        frontAxle.func_78793_a(0F, 15.5F, -18F);
        frontAxle.func_78787_b(256, 256);
        frontAxle.field_78809_i = true;
        setRotation(frontAxle, 0F, 0F, 0F);
        rearAxle = new ModelRenderer(this, 0, 124);
        rearAxle.func_78789_a(-17F, 0F, 0F, 34, 1, 1);
        rearAxle.func_78793_a(0F, 15.5F, 17F);
        rearAxle.func_78787_b(256, 256);
        rearAxle.field_78809_i = true;
        setRotation(rearAxle, 0F, 0F, 0F);
        // Worked hub: this upright spoke spans y 9..23 and z 17..18, so its centre is (y 16, z
        // 17.5). The three long spokes below pivot at that same point, and their boxes run from -7
        // to 7, so all four spokes cross at the hub 45 degrees apart.
        RRs1 = new ModelRenderer(this, 0, 92);
        RRs1.func_78789_a(0F, 0F, 0F, 1, 14, 1);
        RRs1.func_78793_a(-17.5F, 9F, 17F);
        RRs1.func_78787_b(256, 256);
        RRs1.field_78809_i = true;
        setRotation(RRs1, 0F, 0F, 0F);
        FRS1 = new ModelRenderer(this, 0, 92);
        FRS1.func_78789_a(0F, 0F, 0F, 1, 14, 1);
        FRS1.func_78793_a(-17.5F, 9F, -18F);
        FRS1.func_78787_b(256, 256);
        FRS1.field_78809_i = true;
        setRotation(FRS1, 0F, 0F, 0F);
        RRS2 = new ModelRenderer(this, 0, 108);
        RRS2.func_78789_a(0F, -0.5F, -7F, 1, 1, 14);
        RRS2.func_78793_a(-17.5F, 16F, 17.5F);
        RRS2.func_78787_b(256, 256);
        RRS2.field_78809_i = true;
        setRotation(RRS2, 0.7853982F, 0F, 0F);
        FRS3 = new ModelRenderer(this, 0, 108);
        FRS3.func_78789_a(0F, -0.5F, -7F, 1, 1, 14);
        FRS3.func_78793_a(-17.5F, 16F, -17.5F);
        FRS3.func_78787_b(256, 256);
        FRS3.field_78809_i = true;
        setRotation(FRS3, -0.7853982F, 0F, 0F);
        FRS4 = new ModelRenderer(this, 0, 108);
        FRS4.func_78789_a(0F, -0.5F, -7F, 1, 1, 14);
        FRS4.func_78793_a(-17.5F, 16F, -17.5F);
        FRS4.func_78787_b(256, 256);
        FRS4.field_78809_i = true;
        setRotation(FRS4, 0F, 0F, 0F);
        // The rim has flat 2×1×6 pieces on top (y 8) and bottom (y 23), and two more turned by
        // ±π/2 (1.570796) for the ends. Four 2×1×7 diagonals are turned by ±π/4. A 7-long diagonal
        // covers 7 × 0.707 ≈ 4.95 on each axis, and 6 + 2 × 4.95 ≈ 16, so the rim runs z 9.5..25.5
        // and y 8..24, centred on the hub.
        RRw5 = new ModelRenderer(this, 0, 84);
        RRw5.func_78789_a(0F, 0F, -6F, 2, 1, 6);
        RRw5.func_78793_a(-18F, 13F, 9.5F);
        RRw5.func_78787_b(256, 256);
        RRw5.field_78809_i = true;
        setRotation(RRw5, 1.570796F, 0F, 0F);
        RRw7 = new ModelRenderer(this, 0, 84);
        RRw7.func_78789_a(0F, 0F, 0F, 2, 1, 6);
        RRw7.func_78793_a(-18F, 23F, 14.5F);
        RRw7.func_78787_b(256, 256);
        RRw7.field_78809_i = true;
        setRotation(RRw7, 0F, 0F, 0F);
        // Boxes that start at -7 or -1 instead of 0 swing from their far end or far face when
        // turned. This lets each diagonal begin where one neighbour ends and finish where the next
        // begins: this one runs from (y 19, z 25.5) to about (y 23.95, z 20.55), at the bottom
        // piece's end.
        RRw8 = new ModelRenderer(this, 0, 75);
        RRw8.func_78789_a(0F, -1F, -7F, 2, 1, 7);
        RRw8.func_78793_a(-18F, 19F, 25.5F);
        RRw8.func_78787_b(256, 256);
        RRw8.field_78809_i = true;
        setRotation(RRw8, 0.7853982F, 0F, 0F);
        // Worked corner: this segment starts at (y 8, z 20.5), the end of the top piece. Its
        // 7-long box turned by -π/4 ends near (y 12.95, z 25.45), where RRw3 starts at (y 13, z
        // 25.5) and runs 6 down to y 19.
        RRw2 = new ModelRenderer(this, 0, 75);
        RRw2.func_78789_a(0F, 0F, 0F, 2, 1, 7);
        RRw2.func_78793_a(-18F, 8F, 20.5F);
        RRw2.func_78787_b(256, 256);
        RRw2.field_78809_i = true;
        setRotation(RRw2, -0.7853982F, 0F, 0F);
        RRw3 = new ModelRenderer(this, 0, 84);
        RRw3.func_78789_a(0F, 0F, 0F, 2, 1, 6);
        RRw3.func_78793_a(-18F, 13F, 25.5F);
        RRw3.func_78787_b(256, 256);
        RRw3.field_78809_i = true;
        setRotation(RRw3, -1.570796F, 0F, 0F);
        RRw4 = new ModelRenderer(this, 0, 75);
        RRw4.func_78789_a(0F, 0F, -7F, 2, 1, 7);
        RRw4.func_78793_a(-18F, 8F, 14.5F);
        RRw4.func_78787_b(256, 256);
        RRw4.field_78809_i = true;
        setRotation(RRw4, 0.7853982F, 0F, 0F);
        RRw1 = new ModelRenderer(this, 0, 84);
        RRw1.func_78789_a(0F, 0F, 0F, 2, 1, 6);
        RRw1.func_78793_a(-18F, 8F, 14.5F);
        RRw1.func_78787_b(256, 256);
        RRw1.field_78809_i = true;
        setRotation(RRw1, 0F, 0F, 0F);
        RRw6 = new ModelRenderer(this, 0, 75);
        RRw6.func_78789_a(0F, -1F, 0F, 2, 1, 7);
        RRw6.func_78793_a(-18F, 19F, 9.5F);
        RRw6.func_78787_b(256, 256);
        RRw6.field_78809_i = true;
        setRotation(RRw6, -0.7853982F, 0F, 0F);
        // Pieces are created in mixed order. Which group draws a piece is decided only by the
        // render methods at the end of the class, not by where it is built here.
        FRS2 = new ModelRenderer(this, 0, 108);
        FRS2.func_78789_a(0F, -0.5F, -7F, 1, 1, 14);
        FRS2.func_78793_a(-17.5F, 16F, -17.5F);
        FRS2.func_78787_b(256, 256);
        FRS2.field_78809_i = true;
        setRotation(FRS2, 0.7853982F, 0F, 0F);
        RRS3 = new ModelRenderer(this, 0, 108);
        RRS3.func_78789_a(0F, -0.5F, -7F, 1, 1, 14);
        RRS3.func_78793_a(-17.5F, 16F, 17.5F);
        RRS3.func_78787_b(256, 256);
        RRS3.field_78809_i = true;
        setRotation(RRS3, -0.7853982F, 0F, 0F);
        RRS4 = new ModelRenderer(this, 0, 108);
        RRS4.func_78789_a(0F, -0.5F, -7F, 1, 1, 14);
        RRS4.func_78793_a(-17.5F, 16F, 17.5F);
        RRS4.func_78787_b(256, 256);
        RRS4.field_78809_i = true;
        setRotation(RRS4, 0F, 0F, 0F);
        // The front wheels repeat the rear wheels shifted by -35 in z, so the hub moves from z
        // 17.5 to -17.5 and every rim coordinate moves with it. For example, 14.5 becomes -20.5.
        frw1 = new ModelRenderer(this, 0, 84);
        frw1.func_78789_a(0F, 0F, 0F, 2, 1, 6);
        frw1.func_78793_a(-18F, 8F, -20.5F);
        frw1.func_78787_b(256, 256);
        frw1.field_78809_i = true;
        setRotation(frw1, 0F, 0F, 0F);
        Frw4 = new ModelRenderer(this, 0, 75);
        Frw4.func_78789_a(0F, 0F, -7F, 2, 1, 7);
        Frw4.func_78793_a(-18F, 8F, -20.5F);
        Frw4.func_78787_b(256, 256);
        Frw4.field_78809_i = true;
        setRotation(Frw4, 0.7853982F, 0F, 0F);
        // Placed at x -18, z -25.5, this is the front end segment of the x = -18 front rim. It
        // matches RRw5 (z 9.5) shifted by -35, and renderFrontWheels draws it with the other x =
        // -18 front pieces.
        FLr5 = new ModelRenderer(this, 0, 84);
        FLr5.func_78789_a(0F, 0F, -6F, 2, 1, 6);
        FLr5.func_78793_a(-18F, 13F, -25.5F);
        FLr5.func_78787_b(256, 256);
        FLr5.field_78809_i = true;
        setRotation(FLr5, 1.570796F, 0F, 0F);
        Frw6 = new ModelRenderer(this, 0, 75);
        Frw6.func_78789_a(0F, -1F, 0F, 2, 1, 7);
        Frw6.func_78793_a(-18F, 19F, -25.5F);
        Frw6.func_78787_b(256, 256);
        Frw6.field_78809_i = true;
        setRotation(Frw6, -0.7853982F, 0F, 0F);
        Frw2 = new ModelRenderer(this, 0, 75);
        Frw2.func_78789_a(0F, 0F, 0F, 2, 1, 7);
        Frw2.func_78793_a(-18F, 8F, -14.5F);
        Frw2.func_78787_b(256, 256);
        Frw2.field_78809_i = true;
        setRotation(Frw2, -0.7853982F, 0F, 0F);
        Frw3 = new ModelRenderer(this, 0, 84);
        Frw3.func_78789_a(0F, 0F, 0F, 2, 1, 6);
        Frw3.func_78793_a(-18F, 13F, -9.5F);
        Frw3.func_78787_b(256, 256);
        Frw3.field_78809_i = true;
        setRotation(Frw3, -1.570796F, 0F, 0F);
        Frw8 = new ModelRenderer(this, 0, 75);
        Frw8.func_78789_a(0F, -1F, -7F, 2, 1, 7);
        Frw8.func_78793_a(-18F, 19F, -9.5F);
        Frw8.func_78787_b(256, 256);
        Frw8.field_78809_i = true;
        setRotation(Frw8, 0.7853982F, 0F, 0F);
        Frw7 = new ModelRenderer(this, 0, 84);
        Frw7.func_78789_a(0F, 0F, 0F, 2, 1, 6);
        Frw7.func_78793_a(-18F, 23F, -20.5F);
        Frw7.func_78787_b(256, 256);
        Frw7.field_78809_i = true;
        setRotation(Frw7, 0F, 0F, 0F);
        // The left wheels mirror the right: spoke x -17.5 becomes 16.5 and rim x -18 becomes 16.
        // With 1- and 2-wide boxes the wheels cover x -18..-16 and 16..18, symmetric about x = 0.
        RLS1 = new ModelRenderer(this, 0, 92);
        RLS1.func_78789_a(0F, 0F, 0F, 1, 14, 1);
        RLS1.func_78793_a(16.5F, 9F, 17F);
        RLS1.func_78787_b(256, 256);
        RLS1.field_78809_i = true;
        setRotation(RLS1, 0F, 0F, 0F);
        RLS3 = new ModelRenderer(this, 0, 108);
        RLS3.func_78789_a(0F, -0.5F, -7F, 1, 1, 14);
        RLS3.func_78793_a(16.5F, 16F, 17.5F);
        RLS3.func_78787_b(256, 256);
        RLS3.field_78809_i = true;
        setRotation(RLS3, -0.7853982F, 0F, 0F);
        RLS4 = new ModelRenderer(this, 0, 108);
        RLS4.func_78789_a(0F, -0.5F, -7F, 1, 1, 14);
        RLS4.func_78793_a(16.5F, 16F, 17.5F);
        RLS4.func_78787_b(256, 256);
        RLS4.field_78809_i = true;
        setRotation(RLS4, 0F, 0F, 0F);
        RLS2 = new ModelRenderer(this, 0, 108);
        RLS2.func_78789_a(0F, -0.5F, -7F, 1, 1, 14);
        RLS2.func_78793_a(16.5F, 16F, 17.5F);
        RLS2.func_78787_b(256, 256);
        RLS2.field_78809_i = true;
        setRotation(RLS2, 0.7853982F, 0F, 0F);
        RLw1 = new ModelRenderer(this, 0, 84);
        RLw1.func_78789_a(0F, 0F, 0F, 2, 1, 6);
        RLw1.func_78793_a(16F, 8F, 14.5F);
        RLw1.func_78787_b(256, 256);
        RLw1.field_78809_i = true;
        setRotation(RLw1, 0F, 0F, 0F);
        RLw4 = new ModelRenderer(this, 0, 75);
        RLw4.func_78789_a(0F, 0F, -7F, 2, 1, 7);
        RLw4.func_78793_a(16F, 8F, 14.5F);
        RLw4.func_78787_b(256, 256);
        RLw4.field_78809_i = true;
        setRotation(RLw4, 0.7853982F, 0F, 0F);
        RLw2 = new ModelRenderer(this, 0, 75);
        RLw2.func_78789_a(0F, 0F, 0F, 2, 1, 7);
        RLw2.func_78793_a(16F, 8F, 20.5F);
        RLw2.func_78787_b(256, 256);
        RLw2.field_78809_i = true;
        setRotation(RLw2, -0.7853982F, 0F, 0F);
        RLw3 = new ModelRenderer(this, 0, 84);
        RLw3.func_78789_a(0F, 0F, 0F, 2, 1, 6);
        RLw3.func_78793_a(16F, 13F, 25.5F);
        RLw3.func_78787_b(256, 256);
        RLw3.field_78809_i = true;
        setRotation(RLw3, -1.570796F, 0F, 0F);
        RLw5 = new ModelRenderer(this, 0, 84);
        RLw5.func_78789_a(0F, 0F, -6F, 2, 1, 6);
        RLw5.func_78793_a(16F, 13F, 9.5F);
        RLw5.func_78787_b(256, 256);
        RLw5.field_78809_i = true;
        setRotation(RLw5, 1.570796F, 0F, 0F);
        RLw6 = new ModelRenderer(this, 0, 75);
        RLw6.func_78789_a(0F, -1F, 0F, 2, 1, 7);
        RLw6.func_78793_a(16F, 19F, 9.5F);
        RLw6.func_78787_b(256, 256);
        RLw6.field_78809_i = true;
        setRotation(RLw6, -0.7853982F, 0F, 0F);
        RLw7 = new ModelRenderer(this, 0, 84);
        RLw7.func_78789_a(0F, 0F, 0F, 2, 1, 6);
        RLw7.func_78793_a(16F, 23F, 14.5F);
        RLw7.func_78787_b(256, 256);
        RLw7.field_78809_i = true;
        setRotation(RLw7, 0F, 0F, 0F);
        RLw8 = new ModelRenderer(this, 0, 75);
        RLw8.func_78789_a(0F, -1F, -7F, 2, 1, 7);
        RLw8.func_78793_a(16F, 19F, 25.5F);
        RLw8.func_78787_b(256, 256);
        RLw8.field_78809_i = true;
        setRotation(RLw8, 0.7853982F, 0F, 0F);
        FLS1 = new ModelRenderer(this, 0, 92);
        FLS1.func_78789_a(0F, 0F, 0F, 1, 14, 1);
        FLS1.func_78793_a(16.5F, 9F, -18F);
        FLS1.func_78787_b(256, 256);
        FLS1.field_78809_i = true;
        setRotation(FLS1, 0F, 0F, 0F);
        FS3 = new ModelRenderer(this, 0, 108);
        FS3.func_78789_a(0F, -0.5F, -7F, 1, 1, 14);
        FS3.func_78793_a(16.5F, 16F, -17.5F);
        FS3.func_78787_b(256, 256);
        FS3.field_78809_i = true;
        setRotation(FS3, -0.7853982F, 0F, 0F);
        FS4 = new ModelRenderer(this, 0, 108);
        FS4.func_78789_a(0F, -0.5F, -7F, 1, 1, 14);
        FS4.func_78793_a(16.5F, 16F, -17.5F);
        FS4.func_78787_b(256, 256);
        FS4.field_78809_i = true;
        setRotation(FS4, 0F, 0F, 0F);
        FLS2 = new ModelRenderer(this, 0, 108);
        FLS2.func_78789_a(0F, -0.5F, -7F, 1, 1, 14);
        FLS2.func_78793_a(16.5F, 16F, -17.5F);
        FLS2.func_78787_b(256, 256);
        FLS2.field_78809_i = true;
        setRotation(FLS2, 0.7853982F, 0F, 0F);
        flw1 = new ModelRenderer(this, 0, 84);
        flw1.func_78789_a(0F, 0F, 0F, 2, 1, 6);
        flw1.func_78793_a(16F, 8F, -20.5F);
        flw1.func_78787_b(256, 256);
        flw1.field_78809_i = true;
        setRotation(flw1, 0F, 0F, 0F);
        FLw4 = new ModelRenderer(this, 0, 75);
        FLw4.func_78789_a(0F, 0F, -7F, 2, 1, 7);
        FLw4.func_78793_a(16F, 8F, -20.5F);
        FLw4.func_78787_b(256, 256);
        FLw4.field_78809_i = true;
        setRotation(FLw4, 0.7853982F, 0F, 0F);
        FLw5 = new ModelRenderer(this, 0, 84);
        FLw5.func_78789_a(0F, 0F, -6F, 2, 1, 6);
        FLw5.func_78793_a(16F, 13F, -25.5F);
        FLw5.func_78787_b(256, 256);
        FLw5.field_78809_i = true;
        setRotation(FLw5, 1.570796F, 0F, 0F);
        FLw6 = new ModelRenderer(this, 0, 75);
        FLw6.func_78789_a(0F, -1F, 0F, 2, 1, 7);
        FLw6.func_78793_a(16F, 19F, -25.5F);
        FLw6.func_78787_b(256, 256);
        FLw6.field_78809_i = true;
        setRotation(FLw6, -0.7853982F, 0F, 0F);
        FLw7 = new ModelRenderer(this, 0, 84);
        FLw7.func_78789_a(0F, 0F, 0F, 2, 1, 6);
        FLw7.func_78793_a(16F, 23F, -20.5F);
        FLw7.func_78787_b(256, 256);
        FLw7.field_78809_i = true;
        setRotation(FLw7, 0F, 0F, 0F);
        FLw8 = new ModelRenderer(this, 0, 75);
        FLw8.func_78789_a(0F, -1F, -7F, 2, 1, 7);
        FLw8.func_78793_a(16F, 19F, -9.5F);
        FLw8.func_78787_b(256, 256);
        FLw8.field_78809_i = true;
        setRotation(FLw8, 0.7853982F, 0F, 0F);
        FLw3 = new ModelRenderer(this, 0, 84);
        FLw3.func_78789_a(0F, 0F, 0F, 2, 1, 6);
        FLw3.func_78793_a(16F, 13F, -9.5F);
        FLw3.func_78787_b(256, 256);
        FLw3.field_78809_i = true;
        setRotation(FLw3, -1.570796F, 0F, 0F);
        FLw2 = new ModelRenderer(this, 0, 75);
        FLw2.func_78789_a(0F, 0F, 0F, 2, 1, 7);
        FLw2.func_78793_a(16F, 8F, -14.5F);
        FLw2.func_78787_b(256, 256);
        FLw2.field_78809_i = true;
        setRotation(FLw2, -0.7853982F, 0F, 0F);
        // The side beams run x 12..15 and -15..-12 over z -24..24. Each 24-wide cross beam starts
        // at x -12, so it exactly fills the gap between them. The front (z -19..-16) and rear (z
        // 16..19) cross beams each contain one axle's z span.
        leftBeam = new ModelRenderer(this, 0, 205);
        leftBeam.func_78789_a(0F, 0F, -24F, 3, 3, 48);
        leftBeam.func_78793_a(12F, 13F, 0F);
        leftBeam.func_78787_b(256, 256);
        leftBeam.field_78809_i = true;
        setRotation(leftBeam, 0F, 0F, 0F);
        rightBeam = new ModelRenderer(this, 0, 205);
        rightBeam.func_78789_a(0F, 0F, -24F, 3, 3, 48);
        rightBeam.func_78793_a(-15F, 13F, 0F);
        rightBeam.func_78787_b(256, 256);
        rightBeam.field_78809_i = true;
        setRotation(rightBeam, 0F, 0F, 0F);
        frontCrossBeam = new ModelRenderer(this, 0, 198);
        frontCrossBeam.func_78789_a(0F, 0F, 0F, 24, 3, 3);
        frontCrossBeam.func_78793_a(-12F, 13F, -19F);
        frontCrossBeam.func_78787_b(256, 256);
        frontCrossBeam.field_78809_i = true;
        setRotation(frontCrossBeam, 0F, 0F, 0F);
        // The pivot block spans x -1..1, y 12..13, z -3.5..-1.5. It sits on top of the pivot cross
        // beam (y 13, z -4..-1) and lines up with the arm's x -1..1.
        pivot = new ModelRenderer(this, 55, 201);
        pivot.func_78789_a(0F, 0F, 0F, 2, 1, 2);
        pivot.func_78793_a(-1F, 12F, -3.5F);
        pivot.func_78787_b(256, 256);
        pivot.field_78809_i = true;
        setRotation(pivot, 0F, 0F, 0F);
        // The turret base is a ring at y 10..12. Rails 3 wide at x -13..-10 and 10..13 run from z
        // -13 to 7, and three 20-wide braces at z -13, -4 and 4 fit exactly between them.
        turretHorizontalBrace4 = new ModelRenderer(this, 0, 192);
        turretHorizontalBrace4.func_78789_a(0F, 0F, 0F, 20, 2, 3);
        turretHorizontalBrace4.func_78793_a(-10F, 10F, -13F);
        turretHorizontalBrace4.func_78787_b(256, 256);
        turretHorizontalBrace4.field_78809_i = true;
        setRotation(turretHorizontalBrace4, 0F, 0F, 0F);
        turretHorizontal3 = new ModelRenderer(this, 0, 169);
        turretHorizontal3.func_78789_a(0F, 0F, 0F, 3, 2, 20);
        turretHorizontal3.func_78793_a(-13F, 10F, -13F);
        turretHorizontal3.func_78787_b(256, 256);
        turretHorizontal3.field_78809_i = true;
        setRotation(turretHorizontal3, 0F, 0F, 0F);
        turretHorizontal2 = new ModelRenderer(this, 0, 169);
        turretHorizontal2.func_78789_a(0F, 0F, 0F, 3, 2, 20);
        turretHorizontal2.func_78793_a(10F, 10F, -13F);
        turretHorizontal2.func_78787_b(256, 256);
        turretHorizontal2.field_78809_i = true;
        setRotation(turretHorizontal2, 0F, 0F, 0F);
        turretHorizontalBraceRear = new ModelRenderer(this, 0, 192);
        turretHorizontalBraceRear.func_78789_a(0F, 0F, 0F, 20, 2, 3);
        turretHorizontalBraceRear.func_78793_a(-10F, 10F, 4F);
        turretHorizontalBraceRear.func_78787_b(256, 256);
        turretHorizontalBraceRear.field_78809_i = true;
        setRotation(turretHorizontalBraceRear, 0F, 0F, 0F);
        // Each upright covers y -4..10 on top of a side rail at z -4..-1, in line with the middle
        // brace. The top horizontal, x -10..10 at y -4..-1, bridges the two upright tops.
        upright2 = new ModelRenderer(this, 47, 180);
        upright2.func_78789_a(0F, 0F, 0F, 3, 14, 3);
        upright2.func_78793_a(10F, -4F, -4F);
        upright2.func_78787_b(256, 256);
        upright2.field_78809_i = true;
        setRotation(upright2, 0F, 0F, 0F);
        turretHorizontalBrace = new ModelRenderer(this, 0, 192);
        turretHorizontalBrace.func_78789_a(0F, 0F, 0F, 20, 2, 3);
        turretHorizontalBrace.func_78793_a(-10F, 10F, -4F);
        turretHorizontalBrace.func_78787_b(256, 256);
        turretHorizontalBrace.field_78809_i = true;
        setRotation(turretHorizontalBrace, 0F, 0F, 0F);
        upright1 = new ModelRenderer(this, 47, 180);
        upright1.func_78789_a(0F, 0F, 0F, 3, 14, 3);
        upright1.func_78793_a(-13F, -4F, -4F);
        upright1.func_78787_b(256, 256);
        upright1.field_78809_i = true;
        setRotation(upright1, 0F, 0F, 0F);
        turretTopHorizontal = new ModelRenderer(this, 0, 162);
        turretTopHorizontal.func_78789_a(0F, 0F, 0F, 20, 3, 3);
        turretTopHorizontal.func_78793_a(-10F, -4F, -4F);
        turretTopHorizontal.func_78787_b(256, 256);
        turretTopHorizontal.field_78809_i = true;
        setRotation(turretTopHorizontal, 0F, 0F, 0F);
        // Worked strut: tilting the 17-long box by -0.5585054 rad (about 32 degrees) about x moves
        // its far end by 17 × 0.848 ≈ 14.4 in y and 17 × -0.53 ≈ -9 in z. That takes it from (y
        // -4, z -4) to about (y 10.4, z -13), at the front brace. The x of -12.5 keeps the 2-wide
        // strut inside the 3-wide upright.
        turretRightAngled = new ModelRenderer(this, 60, 178);
        turretRightAngled.func_78789_a(0F, 0F, 0F, 2, 17, 2);
        turretRightAngled.func_78793_a(-12.5F, -4F, -4F);
        turretRightAngled.func_78787_b(256, 256);
        turretRightAngled.field_78809_i = true;
        setRotation(turretRightAngled, -0.5585054F, 0F, 0F);
        turretLeftAngled = new ModelRenderer(this, 60, 178);
        turretLeftAngled.func_78789_a(0F, 0F, 0F, 2, 17, 2);
        turretLeftAngled.func_78793_a(10.5F, -4F, -4F);
        turretLeftAngled.func_78787_b(256, 256);
        turretLeftAngled.field_78809_i = true;
        setRotation(turretLeftAngled, -0.5585054F, 0F, 0F);
        // The axle spans x -16..14, y 8..9, z -3..-2, passing through both uprights (z -4..-1,
        // down to y 10). Its x -16 end reaches past the upright at -13 to meet the crank arms.
        pulleyAxle = new ModelRenderer(this, 0, 159);
        pulleyAxle.func_78789_a(0F, 0F, 0F, 30, 1, 1);
        pulleyAxle.func_78793_a(-16F, 8F, -3F);
        pulleyAxle.func_78787_b(256, 256);
        pulleyAxle.field_78809_i = true;
        setRotation(pulleyAxle, 0F, 0F, 0F);
        pivotCrossBeam = new ModelRenderer(this, 0, 198);
        pivotCrossBeam.func_78789_a(0F, 0F, 0F, 24, 3, 3);
        pivotCrossBeam.func_78793_a(-12F, 13F, -4F);
        pivotCrossBeam.func_78787_b(256, 256);
        pivotCrossBeam.field_78809_i = true;
        setRotation(pivotCrossBeam, 0F, 0F, 0F);
        rearCrossBeam = new ModelRenderer(this, 0, 198);
        rearCrossBeam.func_78789_a(0F, 0F, 0F, 24, 3, 3);
        rearCrossBeam.func_78793_a(-12F, 13F, 16F);
        rearCrossBeam.func_78787_b(256, 256);
        rearCrossBeam.field_78809_i = true;
        setRotation(rearCrossBeam, 0F, 0F, 0F);
        // The two 9-long crank arms at x -16.5..-15.5 cross at the axle's end. One spans z -7..2
        // and the other y 4..13, and both are centred on the axle's centre (y 8.5, z -2.5).
        pulleyArm1 = new ModelRenderer(this, 63, 151);
        pulleyArm1.func_78789_a(0F, 0F, 0F, 1, 1, 9);
        pulleyArm1.func_78793_a(-16.5F, 8F, -7F);
        pulleyArm1.func_78787_b(256, 256);
        pulleyArm1.field_78809_i = true;
        setRotation(pulleyArm1, 0F, 0F, 0F);
        pulleyArm2 = new ModelRenderer(this, 84, 151);
        pulleyArm2.func_78789_a(0F, 0F, 0F, 1, 9, 1);
        pulleyArm2.func_78793_a(-16.5F, 4F, -3F);
        pulleyArm2.func_78787_b(256, 256);
        pulleyArm2.field_78809_i = true;
        setRotation(pulleyArm2, 0F, 0F, 0F);
        // The arm spans x -1..1, y 7.5..9.5, z -4..25. It ends at z 25, exactly where the bucket's
        // front wall begins.
        armMain = new ModelRenderer(this, 0, 127);
        armMain.func_78789_a(0F, 0F, 0F, 2, 2, 29);
        armMain.func_78793_a(-1F, 7.5F, -4F);
        armMain.func_78787_b(256, 256);
        armMain.field_78809_i = true;
        setRotation(armMain, 0F, 0F, 0F);
        // The bucket encloses an 8×8 area, x -4..4 and z 26..34. Its floor at y 10.5..11.5 sits
        // under walls spanning y 6.5..10.5: front wall z 25..26, back wall z 34..35, side walls at
        // x -5..-4 and 4..5.
        bucket4 = new ModelRenderer(this, 69, 188);
        bucket4.func_78789_a(0F, 0F, 0F, 8, 1, 8);
        bucket4.func_78793_a(-4F, 10.5F, 26F);
        bucket4.func_78787_b(256, 256);
        bucket4.field_78809_i = true;
        setRotation(bucket4, 0F, 0F, 0F);
        bucket6 = new ModelRenderer(this, 69, 182);
        bucket6.func_78789_a(0F, 0F, 0F, 8, 4, 1);
        bucket6.func_78793_a(-4F, 6.5F, 34F);
        bucket6.func_78787_b(256, 256);
        bucket6.field_78809_i = true;
        setRotation(bucket6, 0F, 0F, 0F);
        bucket2 = new ModelRenderer(this, 69, 169);
        bucket2.func_78789_a(0F, 0F, 0F, 1, 4, 8);
        bucket2.func_78793_a(-5F, 6.5F, 26F);
        bucket2.func_78787_b(256, 256);
        bucket2.field_78809_i = true;
        setRotation(bucket2, 0F, 0F, 0F);
        bucket3 = new ModelRenderer(this, 88, 175);
        bucket3.func_78789_a(0F, 0F, 0F, 1, 4, 8);
        bucket3.func_78793_a(4F, 6.5F, 26F);
        bucket3.func_78787_b(256, 256);
        bucket3.field_78809_i = true;
        setRotation(bucket3, 0F, 0F, 0F);
        bucket1 = new ModelRenderer(this, 69, 163);
        bucket1.func_78789_a(0F, 0F, 0F, 8, 4, 1);
        bucket1.func_78793_a(-4F, 6.5F, 25F);
        bucket1.func_78787_b(256, 256);
        bucket1.field_78809_i = true;
        setRotation(bucket1, 0F, 0F, 0F);
        // The brace spans x -2..1, y 12.5..13.5 and z -26..-16, because its box starts 8 ahead of
        // z -18. Its rear end at z -16 meets the back face of the front cross beam.
        chairBrace = new ModelRenderer(this, 86, 139);
        chairBrace.func_78789_a(0F, 0F, -8F, 3, 1, 10);
        chairBrace.func_78793_a(-2F, 12.5F, -18F);
        chairBrace.func_78787_b(256, 256);
        chairBrace.field_78809_i = true;
        setRotation(chairBrace, 0F, 0F, 0F);
        // The back rises 10 above y 12, because its box runs y -10..0. It is tilted by -0.1745329
        // rad (10 degrees).
        chairBack = new ModelRenderer(this, 63, 139);
        chairBack.func_78789_a(0F, -10F, 0F, 10, 10, 1);
        chairBack.func_78793_a(-5F, 12F, -20F);
        chairBack.func_78787_b(256, 256);
        chairBack.field_78809_i = true;
        setRotation(chairBack, -0.1745329F, 0F, 0F);
        // The bottom's box runs z -8..1 from z -20, covering -28..-19, and is tilted by 0.1570796
        // rad (9 degrees).
        chairBottom = new ModelRenderer(this, 63, 128);
        chairBottom.func_78789_a(0F, 0F, -8F, 10, 1, 9);
        chairBottom.func_78793_a(-5F, 11.5F, -20F);
        chairBottom.func_78787_b(256, 256);
        chairBottom.field_78809_i = true;
        setRotation(chairBottom, 0.1570796F, 0F, 0F);
    }

    /**
     * Draws the six frame groups. Every part keeps the placement set in the constructor, so the
     * call order only decides which group is drawn first. Spikes, flag, pole, storage and armor
     * are not included and need their own calls.
     */
    @Override
    public void renderEntireModel()
    {
    	renderTurret();
    	renderFrontWheels();
    	renderRearWheels();
    	renderArm();
    	renderCrank();
    	renderStructure();
    }
    
    /**
     * Forwards to the spike part model; nothing in this class positions or scales it.
     */
    @Override
    public void renderSpikes()
    {
    	spikes.renderSpikes();
    }
    
    /**
     * The flag and its pole are drawn by separate calls, so either one can be drawn without the
     * other.
     */
    @Override
    public void renderFlag()
    {
    	flag.renderFlag();
    }
    
    @Override
    public void renderFlagPole()
    {
    	flag.renderFlagPole();
    }
    
    @Override
    public void renderStorage()
    {
    	storage.renderStorage();
    }
    
    /**
     * PIXELSIZE (1/16) converts model pixels to blocks. Every part in this class is drawn at that
     * same scale, so changing it in one group would detach that group from the rest.
     */
    public void renderStructure()
    {
        frontAxle.func_78785_a(PIXELSIZE);
        rearAxle.func_78785_a(PIXELSIZE);
        chairBrace.func_78785_a(PIXELSIZE);
        chairBack.func_78785_a(PIXELSIZE);
        chairBottom.func_78785_a(PIXELSIZE);
        leftBeam.func_78785_a(PIXELSIZE);
        rightBeam.func_78785_a(PIXELSIZE);
        frontCrossBeam.func_78785_a(PIXELSIZE);
        pivot.func_78785_a(PIXELSIZE);
        pivotCrossBeam.func_78785_a(PIXELSIZE);
        rearCrossBeam.func_78785_a(PIXELSIZE);
    }

    /**
     * The axle and its two crossing arms, all at x -16.5..14 between y 4 and 13.
     */
    public void renderCrank()
    {
        pulleyAxle.func_78785_a(PIXELSIZE);
        pulleyArm1.func_78785_a(PIXELSIZE);
        pulleyArm2.func_78785_a(PIXELSIZE);
    }

    /**
     * Draws the base ring, both uprights, the top bar and the two angled struts.
     */
    public void renderTurret()
    {
        turretHorizontalBrace4.func_78785_a(PIXELSIZE);
        turretHorizontal3.func_78785_a(PIXELSIZE);
        turretHorizontal2.func_78785_a(PIXELSIZE);
        turretHorizontalBraceRear.func_78785_a(PIXELSIZE);
        upright2.func_78785_a(PIXELSIZE);
        turretHorizontalBrace.func_78785_a(PIXELSIZE);
        upright1.func_78785_a(PIXELSIZE);
        turretTopHorizontal.func_78785_a(PIXELSIZE);
        turretRightAngled.func_78785_a(PIXELSIZE);
        turretLeftAngled.func_78785_a(PIXELSIZE);
    }

    /**
     * The arm and the bucket pieces are drawn with their constructor placements. This class never
     * changes their angles, so they always appear in one fixed pose.
     */
    public void renderArm()
    {
        armMain.func_78785_a(PIXELSIZE);
        bucket4.func_78785_a(PIXELSIZE);
        bucket6.func_78785_a(PIXELSIZE);
        bucket2.func_78785_a(PIXELSIZE);
        bucket3.func_78785_a(PIXELSIZE);
        bucket1.func_78785_a(PIXELSIZE);
    }

    /**
     * Draws all 24 pieces at negative z: twelve for the x = 16 to 18 wheel and twelve for the x =
     * -18 to -16 wheel, each four spokes plus eight rim segments.
     */
    public void renderFrontWheels()
    {
        FLS1.func_78785_a(PIXELSIZE);
        FS3.func_78785_a(PIXELSIZE);
        FS4.func_78785_a(PIXELSIZE);
        FLS2.func_78785_a(PIXELSIZE);
        flw1.func_78785_a(PIXELSIZE);
        FLw4.func_78785_a(PIXELSIZE);
        FLw5.func_78785_a(PIXELSIZE);
        FLw6.func_78785_a(PIXELSIZE);
        FLw7.func_78785_a(PIXELSIZE);
        FLw8.func_78785_a(PIXELSIZE);
        FLw3.func_78785_a(PIXELSIZE);
        FLw2.func_78785_a(PIXELSIZE);
        frw1.func_78785_a(PIXELSIZE);
        Frw4.func_78785_a(PIXELSIZE);
        FLr5.func_78785_a(PIXELSIZE);
        Frw6.func_78785_a(PIXELSIZE);
        Frw2.func_78785_a(PIXELSIZE);
        Frw3.func_78785_a(PIXELSIZE);
        Frw8.func_78785_a(PIXELSIZE);
        Frw7.func_78785_a(PIXELSIZE);
        FRS1.func_78785_a(PIXELSIZE);
        FRS3.func_78785_a(PIXELSIZE);
        FRS4.func_78785_a(PIXELSIZE);
        FRS2.func_78785_a(PIXELSIZE);
    }

    /**
     * Draws the 24 positive-z wheel pieces, twelve per side, using the same spoke and rim layout
     * as the front wheels.
     */
    public void renderRearWheels()
    {
        RLS1.func_78785_a(PIXELSIZE);
        RLS3.func_78785_a(PIXELSIZE);
        RLS4.func_78785_a(PIXELSIZE);
        RLS2.func_78785_a(PIXELSIZE);
        RLw1.func_78785_a(PIXELSIZE);
        RLw4.func_78785_a(PIXELSIZE);
        RLw2.func_78785_a(PIXELSIZE);
        RLw3.func_78785_a(PIXELSIZE);
        RLw5.func_78785_a(PIXELSIZE);
        RLw6.func_78785_a(PIXELSIZE);
        RLw7.func_78785_a(PIXELSIZE);
        RLw8.func_78785_a(PIXELSIZE);
        RRs1.func_78785_a(PIXELSIZE);
        RRS2.func_78785_a(PIXELSIZE);
        RRw5.func_78785_a(PIXELSIZE);
        RRw7.func_78785_a(PIXELSIZE);
        RRw8.func_78785_a(PIXELSIZE);
        RRw2.func_78785_a(PIXELSIZE);
        RRw3.func_78785_a(PIXELSIZE);
        RRw4.func_78785_a(PIXELSIZE);
        RRw1.func_78785_a(PIXELSIZE);
        RRw6.func_78785_a(PIXELSIZE);
        RRS3.func_78785_a(PIXELSIZE);
        RRS4.func_78785_a(PIXELSIZE);
    }
}
