// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A 1.8 model part. It draws nothing: it records what it is given in public fields, so the
 * 1.8 geometry can be converted into 1.20.1 parts.
 */
public class ModelRenderer {
    /** rotationPointX, Y, Z */
    public float field_78800_c, field_78797_d, field_78798_e;
    /** rotateAngleX, Y, Z */
    public float field_78795_f, field_78796_g, field_78808_h;
    /** offsetX, offsetY, offsetZ */
    public float field_82906_o, field_82908_p, field_82907_q;
    /** mirror */
    public boolean field_78809_i;
    /** showModel */
    public boolean field_78806_j = true;
    /** childModels: null until the first child is added */
    public List<ModelRenderer> field_78805_m;

    /** Texture offset given to the constructor, used by the boxes added afterwards. */
    public int hostTexU, hostTexV;
    /** Each box as {x, y, z, width, height, depth, inflate, texU, texV}. */
    public final List<float[]> hostBoxes = new ArrayList<>();

    /**
     * The model argument is ignored in this stub; in 1.8 the part adds itself to the model's box
     * list and takes its texture size.
     */
    public ModelRenderer(ModelBase model, int texU, int texV) {
        this.hostTexU = texU;
        this.hostTexV = texV;
    }

    /** setRotationPoint */
    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    /** addBox with an inflate */
    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float inflate) {
        hostBoxes.add(new float[] {x, y, z, width, height, depth, inflate, hostTexU, hostTexV});
    }

    /** addChild */
    public void func_78792_a(ModelRenderer child) {
        if (field_78805_m == null) field_78805_m = new ArrayList<>();
        field_78805_m.add(child);
    }

    /** render: draws nothing here; the 1.20.1 parts converted from these fields are drawn instead. */
    public void func_78785_a(float scale) {}
}
