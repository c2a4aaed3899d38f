// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla effects the mod uses, registered under "minecraft". */
public final class MobEffects {
    private MobEffects() {}

    /** MOVEMENT_SLOWDOWN: -15% movement speed per level. */
    public static final MobEffect f_19597_ = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81)
            .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /** BLINDNESS */
    public static final MobEffect f_19610_ = register("blindness", new MobEffect(MobEffectCategory.HARMFUL, 0x1F1F23));

    private static MobEffect register(String name, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.hostRegister(new ResourceLocation("minecraft", name), effect);
        return effect;
    }
}
