/*
 * Keeps a deferred register of mob effects under namespace "mb" with one entry, knockdown, built
 * by KnockdownEffect's constructor. register must be handed the mod event bus so the entry gets
 * created.
 */
package com.zalratec.modularbosses.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEffects {

    public static final DeferredRegister<MobEffect> EFFECTS =
        DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "mb");

    /**
     * KnockdownEvents resolves this with get(), which needs the register above to have run first.
     */
    public static final RegistryObject<MobEffect> KNOCKDOWN =
        EFFECTS.register("knockdown", KnockdownEffect::new);

    private ModEffects() {
    }

    public static void register(IEventBus modBus) {
        EFFECTS.register(modBus);
    }
}
