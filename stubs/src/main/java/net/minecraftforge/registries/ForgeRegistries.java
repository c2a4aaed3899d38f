// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;

import standin.Registration;

/**
 * The game registries. Vanilla holder classes (Items, Blocks, ...) fill them in their own static
 * init through hostRegister; the mod's DeferredRegisters fill them during the registry events.
 * This class does not touch the vanilla holders.
 */
public final class ForgeRegistries {
    private ForgeRegistries() {}

    public static final IForgeRegistry<Block> BLOCKS = Registration.registry(Keys.BLOCKS);
    public static final IForgeRegistry<Fluid> FLUIDS = Registration.registry(Keys.FLUIDS);
    public static final IForgeRegistry<Item> ITEMS = Registration.registry(Keys.ITEMS);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = Registration.registry(Keys.MOB_EFFECTS);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = Registration.registry(Keys.SOUND_EVENTS);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = Registration.registry(Keys.ENCHANTMENTS);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = Registration.registry(Keys.ENTITY_TYPES);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = Registration.registry(Keys.BLOCK_ENTITY_TYPES);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = Registration.registry(Keys.PARTICLE_TYPES);
    /** Forge's own registry; like Forge it is reached through a supplier. */
    public static final Supplier<IForgeRegistry<FluidType>> FLUID_TYPES =
            () -> Registration.registry(Keys.FLUID_TYPES);

    /** The registry keys, one per registry above. */
    public static final class Keys {
        private Keys() {}

        public static final ResourceKey<Registry<Block>> BLOCKS = vanilla("block");
        public static final ResourceKey<Registry<Fluid>> FLUIDS = vanilla("fluid");
        public static final ResourceKey<Registry<Item>> ITEMS = vanilla("item");
        public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = vanilla("mob_effect");
        public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENTS = vanilla("sound_event");
        public static final ResourceKey<Registry<Enchantment>> ENCHANTMENTS = vanilla("enchantment");
        public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = Registries.f_256939_;
        public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = vanilla("block_entity_type");
        public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPES = vanilla("particle_type");
        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.m_135788_(new ResourceLocation("forge", "fluid_type"));

        private static <T> ResourceKey<Registry<T>> vanilla(String name) {
            return ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
        }
    }
}
