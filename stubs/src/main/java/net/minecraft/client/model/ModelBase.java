// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** A 1.8 model: its texture size and the parts its subclass builds as ModelRenderer fields. */
public class ModelBase {
    /** textureWidth */
    public int field_78090_t = 64;
    /** textureHeight */
    public int field_78089_u = 32;

    /** render: the base draws nothing; subclasses render their parts. */
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                             float netHeadYaw, float headPitch, float scale) {}

    /** setRotationAngles: the base poses nothing. */
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                             float headPitch, float scale, Entity entity) {}
}
