/*
 * Registers the worm fluids. For each one, create queues a Forge fluid type with client textures,
 * a source fluid, a flowing fluid and a liquid block, and returns their holders as a FluidSet. The
 * five FluidSet fields call create during class initialization, so everything is queued on the
 * deferred registers before register(bus) attaches them. The blocks go to ModBlocks.BLOCKS, which
 * this class never attaches to a bus.
 */
package com.zalratec.modularbosses.registry;

import com.zalratec.modularbosses.block.WormLiquidBlock;
import com.zalratec.modularbosses.config.MBConfig;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * One {@link FluidSet} per worm fluid, each backed by a {@link WormLiquidBlock}.
 *
 * <p>Five sets total:
 * <ul>
 *     <li>{@link #ACID} - generic damage from the acid damage config value.
 *     <li>{@link #TEMP_ACID} - wither damage from the acid damage config value; temporary.
 *     <li>{@link #BLOOD} - generic damage from the blood damage config value.
 *     <li>{@link #TEMP_BLOOD} - wither damage from the blood damage config value; temporary.
 *     <li>{@link #SALIVA} - harmless.
 * </ul>
 */
public final class ModFluids {

    /**
     * Both registers must be declared above the FluidSet fields: static fields initialize top to
     * bottom, so create would otherwise call register on null.
     */
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "mb");
    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "mb");

    /**
     * Holds registry holders, not the fluids or block themselves; calling get() on them works only
     * after registration has run.
     */
    public record FluidSet(
            RegistryObject<FlowingFluid> source,
            RegistryObject<FlowingFluid> flowing,
            RegistryObject<LiquidBlock> block) {}

    /**
     * damageAmount is kept as a supplier and handed to WormLiquidBlock unread, so the config value
     * is not read while this class initializes.
     */
    private static FluidSet create(String name, String textureBase, WormLiquidBlock.Damage damage,
                                   Supplier<Integer> damageAmount, boolean slows, boolean temporary) {
        // Holders so the lazily built fluid properties can refer to registry objects assigned further down.
        @SuppressWarnings("unchecked")
        RegistryObject<FlowingFluid>[] srcSlot = new RegistryObject[1];
        @SuppressWarnings("unchecked")
        RegistryObject<FlowingFluid>[] flwSlot = new RegistryObject[1];
        @SuppressWarnings("unchecked")
        RegistryObject<LiquidBlock>[] blkSlot = new RegistryObject[1];
        // The fluid type comes first because its holder is captured by the props supplier below.
        RegistryObject<FluidType> type = FLUID_TYPES.register(name, () -> new FluidType(
                FluidType.Properties.create()
                        .lightLevel(15)
                        .density(1500)
                        .viscosity(1500)
                        .canSwim(true)
                        .canDrown(false)) {
            @Override
            public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
                // With textureBase "fluid_worm_acid", the still texture is
                // mb:block/fluid_worm_acid_still and the flowing one
                // mb:block/fluid_worm_acid_flow. ACID and TEMP_ACID pass the same base, so they
                // look the same; the overlay always uses water's.
                consumer.accept(new IClientFluidTypeExtensions() {
                    @Override
                    public ResourceLocation getStillTexture() {
                        return new ResourceLocation("mb", "block/" + textureBase + "_still");
                    }

                    @Override
                    public ResourceLocation getFlowingTexture() {
                        return new ResourceLocation("mb", "block/" + textureBase + "_flow");
                    }

                    @Override
                    public ResourceLocation getOverlayTexture() {
                        return new ResourceLocation("block/water_overlay");
                    }
                });
            }
        });

        // This is a supplier so that the slots are read only when a fluid is built. Reading
        // srcSlot[0] here and now would capture null, because the assignments come below. Each
        // call also builds a fresh Properties object.
        Supplier<ForgeFlowingFluid.Properties> props = () -> new ForgeFlowingFluid.Properties(type, srcSlot[0], flwSlot[0])
                .block(blkSlot[0])
                .slopeFindDistance(3)
                .levelDecreasePerBlock(1)
                .tickRate(8);

        // register only queues the lambda, so all three slots are filled before the registry event
        // runs any of these suppliers.
        srcSlot[0] = FLUIDS.register(name, () -> new ForgeFlowingFluid.Source(props.get()));
        flwSlot[0] = FLUIDS.register(name + "_flowing", () -> new ForgeFlowingFluid.Flowing(props.get()));
        // The block takes the same id as the source fluid, and it gets the source holder so it can
        // reach its fluid later.
        blkSlot[0] = ModBlocks.BLOCKS.register(name,
                () -> new WormLiquidBlock(
                        srcSlot[0],
                        BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_60953_(s -> 15).m_222994_(),
                        damage, damageAmount, slows, temporary));

        return new FluidSet(srcSlot[0], flwSlot[0], blkSlot[0]);
    }

    /**
     * The temp variants differ from their base only in the "temp_" id prefix, wither instead of
     * generic damage, and the temporary flag.
     */
    public static final FluidSet ACID = create("worm_acid", "fluid_worm_acid",
            WormLiquidBlock.Damage.GENERIC, () -> MBConfig.DUNGEON.acidDamage.get(), true, false);

    public static final FluidSet TEMP_ACID = create("temp_worm_acid", "fluid_worm_acid",
            WormLiquidBlock.Damage.WITHER, () -> MBConfig.DUNGEON.acidDamage.get(), true, true);

    public static final FluidSet BLOOD = create("worm_blood", "fluid_worm_blood",
            WormLiquidBlock.Damage.GENERIC, () -> MBConfig.DUNGEON.bloodDamage.get(), true, false);

    public static final FluidSet TEMP_BLOOD = create("temp_worm_blood", "fluid_worm_blood",
            WormLiquidBlock.Damage.WITHER, () -> MBConfig.DUNGEON.bloodDamage.get(), true, true);

    /**
     * Saliva deals no damage and returns 0 as its amount; it neither slows nor is temporary.
     */
    public static final FluidSet SALIVA = create("worm_saliva", "fluid_worm_saliva",
            WormLiquidBlock.Damage.NONE, () -> 0, false, false);

    private ModFluids() {}

    /**
     * Only the two fluid registers are attached here; the liquid blocks are created only once
     * ModBlocks.BLOCKS is attached elsewhere.
     */
    public static void register(IEventBus bus) {
        FLUID_TYPES.register(bus);
        FLUIDS.register(bus);
    }
}
