package com.zalratec.modularbosses.registry;

import com.zalratec.modularbosses.entity.BrainEntity;
import com.zalratec.modularbosses.entity.EyeballOctopusEntity;
import com.zalratec.modularbosses.entity.GolemEntity;
import com.zalratec.modularbosses.entity.HeartEntity;
import com.zalratec.modularbosses.entity.ParagonEntity;
import com.zalratec.modularbosses.entity.SandWormEntity;
import com.zalratec.modularbosses.entity.SkullEntity;
import com.zalratec.modularbosses.entity.SparkEntity;
import com.zalratec.modularbosses.entity.TattersEntity;
import com.zalratec.modularbosses.entity.TickEntity;
import com.zalratec.modularbosses.entity.projectile.BaitEntity;
import com.zalratec.modularbosses.entity.projectile.BloodBlobEntity;
import com.zalratec.modularbosses.entity.projectile.BoulderEntity;
import com.zalratec.modularbosses.entity.projectile.BrainEnergyEntity;
import com.zalratec.modularbosses.entity.projectile.CustomFallingBlockEntity;
import com.zalratec.modularbosses.entity.projectile.EnergyArrowEntity;
import com.zalratec.modularbosses.entity.projectile.FlameThrowerEntity;
import com.zalratec.modularbosses.entity.projectile.ScytheEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity type registrations for the bosses and their projectiles.
 */
public final class ModEntities {

    /**
     * All entity ids go under the "mb" namespace, and each name below must stay unchanged or saved
     * entities lose their type.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "mb");

    /**
     * Monster category counts toward the hostile mob cap; the size is width 1.0 by height 3.0
     * blocks.
     */
    public static final RegistryObject<EntityType<ParagonEntity>> PARAGON = ENTITIES.register("paragon",
            () -> EntityType.Builder.m_20704_(ParagonEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.0F, 3.0F)
                    .m_20702_(10)
                    .m_20717_(3)
                    .m_20712_("paragon"));

    /**
     * Projectile-like effects use MISC so they never count toward spawn caps. A higher update
     * interval, 10 here, sends position packets less often than the bosses' 3.
     */
    public static final RegistryObject<EntityType<FlameThrowerEntity>> FLAME_THROWER = ENTITIES.register("flame_thrower",
            () -> EntityType.Builder.<FlameThrowerEntity>m_20704_(FlameThrowerEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 2.0F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20719_()
                    .m_20712_("flame_thrower"));

    /**
     * An update interval of 1 syncs position every tick, which keeps falling motion smooth on
     * clients.
     */
    public static final RegistryObject<EntityType<CustomFallingBlockEntity>> CUSTOM_FALLING_BLOCK = ENTITIES.register("custom_falling_block",
            () -> EntityType.Builder.<CustomFallingBlockEntity>m_20704_(CustomFallingBlockEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F)
                    .m_20702_(4)
                    .m_20717_(1)
                    .m_20719_()
                    .m_20712_("custom_falling_block"));

    /**
     * The 8 by 8 hitbox and tracking range of 20 chunks keep this large entity visible from far
     * away; MISC keeps it outside monster spawn caps.
     */
    public static final RegistryObject<EntityType<SandWormEntity>> SANDWORM = ENTITIES.register("sandworm",
            () -> EntityType.Builder.m_20704_(SandWormEntity::new, MobCategory.MISC)
                    .m_20699_(8.0F, 8.0F)
                    .m_20702_(20)
                    .m_20717_(3)
                    .m_20719_()
                    .m_20712_("sandworm"));

    /**
     * Unlike the fire-immune projectiles, bait has no fireImmune call and can burn.
     */
    public static final RegistryObject<EntityType<BaitEntity>> BAIT = ENTITIES.register("bait",
            () -> EntityType.Builder.<BaitEntity>m_20704_(BaitEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("bait"));

    public static final RegistryObject<EntityType<HeartEntity>> HEART = ENTITIES.register("heart",
            () -> EntityType.Builder.m_20704_(HeartEntity::new, MobCategory.MONSTER)
                    .m_20699_(3.0F, 4.0F)
                    .m_20702_(5)
                    .m_20717_(3)
                    .m_20712_("heart"));

    public static final RegistryObject<EntityType<BrainEntity>> BRAIN = ENTITIES.register("brain",
            () -> EntityType.Builder.m_20704_(BrainEntity::new, MobCategory.MONSTER)
                    .m_20699_(4.0F, 3.0F)
                    .m_20702_(5)
                    .m_20717_(3)
                    .m_20712_("brain"));

    public static final RegistryObject<EntityType<SparkEntity>> SPARK = ENTITIES.register("spark",
            () -> EntityType.Builder.m_20704_(SparkEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F)
                    .m_20702_(5)
                    .m_20717_(3)
                    .m_20712_("spark"));

    public static final RegistryObject<EntityType<EyeballOctopusEntity>> EYEBALL_OCTOPUS = ENTITIES.register("eyeball_octopus",
            () -> EntityType.Builder.m_20704_(EyeballOctopusEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F)
                    .m_20702_(5)
                    .m_20717_(3)
                    .m_20712_("eyeball_octopus"));

    public static final RegistryObject<EntityType<TickEntity>> TICK = ENTITIES.register("tick",
            () -> EntityType.Builder.m_20704_(TickEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F)
                    .m_20702_(5)
                    .m_20717_(3)
                    .m_20712_("tick"));

    public static final RegistryObject<EntityType<SkullEntity>> SKULL = ENTITIES.register("skull",
            () -> EntityType.Builder.m_20704_(SkullEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(5)
                    .m_20717_(3)
                    .m_20712_("skull"));

    /**
     * Small fast projectiles use range 8 and an interval of 1 so clients see every tick of motion.
     */
    public static final RegistryObject<EntityType<BrainEnergyEntity>> BRAIN_ENERGY = ENTITIES.register("brain_energy",
            () -> EntityType.Builder.<BrainEnergyEntity>m_20704_(BrainEnergyEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20719_()
                    .m_20712_("brain_energy"));

    public static final RegistryObject<EntityType<BloodBlobEntity>> BLOOD_BLOB = ENTITIES.register("blood_blob",
            () -> EntityType.Builder.<BloodBlobEntity>m_20704_(BloodBlobEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20712_("blood_blob"));

    /**
     * Height 6.5 makes this the tallest registered mob; spawning needs that much clear headroom.
     */
    public static final RegistryObject<EntityType<GolemEntity>> GOLEM = ENTITIES.register("golem",
            () -> EntityType.Builder.m_20704_(GolemEntity::new, MobCategory.MONSTER)
                    .m_20699_(2.0F, 6.5F)
                    .m_20702_(5)
                    .m_20717_(3)
                    .m_20712_("golem"));

    public static final RegistryObject<EntityType<BoulderEntity>> BOULDER = ENTITIES.register("boulder",
            () -> EntityType.Builder.<BoulderEntity>m_20704_(BoulderEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 1.0F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20712_("boulder"));

    public static final RegistryObject<EntityType<TattersEntity>> TATTERS = ENTITIES.register("tatters",
            () -> EntityType.Builder.m_20704_(TattersEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.0F, 3.7F)
                    .m_20702_(5)
                    .m_20717_(3)
                    .m_20712_("tatters"));

    /**
     * Fire immune, so it survives passing through lava or fire.
     */
    public static final RegistryObject<EntityType<ScytheEntity>> SCYTHE = ENTITIES.register("scythe",
            () -> EntityType.Builder.<ScytheEntity>m_20704_(ScytheEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 2.0F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20719_()
                    .m_20712_("scythe"));

    public static final RegistryObject<EntityType<EnergyArrowEntity>> ENERGY_ARROW = ENTITIES.register("energy_arrow",
            () -> EntityType.Builder.<EnergyArrowEntity>m_20704_(EnergyArrowEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(8)
                    .m_20717_(1)
                    .m_20719_()
                    .m_20712_("energy_arrow"));

    private ModEntities() {}

    /**
     * Call on the mod event bus before registry events fire.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}
