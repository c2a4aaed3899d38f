/*
 * Holds each entity type of the mod as a RegistryObject on one DeferredRegister in the "mb"
 * namespace. register attaches that DeferredRegister to the mod event bus, after which each
 * supplier builds its EntityType. Each entry pairs a registry id with a constructor reference and
 * a MobCategory, chains builder calls with its own numbers, and ends with m_20712_ given the same
 * string as its id. Classes in the projectile package, plus SANDWORM, use MobCategory.MISC, and
 * the other mobs use MONSTER. BlackBombEntity, EnergyClawEntity and ChorpSlimeBlobEntity obtain
 * their types through get on these fields.
 */
package com.zalratec.modularbosses.registry;

import com.zalratec.modularbosses.entity.BrainEntity;
import com.zalratec.modularbosses.entity.ChorpChorpEntity;
import com.zalratec.modularbosses.entity.EyeballOctopusEntity;
import com.zalratec.modularbosses.entity.GolemEntity;
import com.zalratec.modularbosses.entity.HeartEntity;
import com.zalratec.modularbosses.entity.HeavyChorpEntity;
import com.zalratec.modularbosses.entity.ParagonEntity;
import com.zalratec.modularbosses.entity.SandWormEntity;
import com.zalratec.modularbosses.entity.ShadeHowlerEntity;
import com.zalratec.modularbosses.entity.SkullEntity;
import com.zalratec.modularbosses.entity.SparkEntity;
import com.zalratec.modularbosses.entity.TattersEntity;
import com.zalratec.modularbosses.entity.TickEntity;
import com.zalratec.modularbosses.entity.projectile.BaitEntity;
import com.zalratec.modularbosses.entity.projectile.BlackBombEntity;
import com.zalratec.modularbosses.entity.projectile.BloodBlobEntity;
import com.zalratec.modularbosses.entity.projectile.BoulderEntity;
import com.zalratec.modularbosses.entity.projectile.BrainEnergyEntity;
import com.zalratec.modularbosses.entity.projectile.ChorpSlimeBlobEntity;
import com.zalratec.modularbosses.entity.projectile.CustomFallingBlockEntity;
import com.zalratec.modularbosses.entity.projectile.EnergyArrowEntity;
import com.zalratec.modularbosses.entity.projectile.EnergyClawEntity;
import com.zalratec.modularbosses.entity.projectile.FlameThrowerEntity;
import com.zalratec.modularbosses.entity.projectile.ScytheEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    /**
     * Ids below become mb:<id>. PARAGON, the first entry, passes 10 to m_20702_ where the other
     * MONSTER entries pass 5.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "mb");
    // CHECKSTYLE:OFF: DesignForExtension, LineLength, VisibilityModifier, HideUtilityClassConstructor
    public static final RegistryObject<EntityType<ParagonEntity>> PARAGON = ENTITIES.register("paragon",
        () -> EntityType.Builder.m_20704_(ParagonEntity::new, MobCategory.MONSTER)
            .m_20699_(1, 3)
            .m_20702_(10)
            .m_20717_(3)
            .m_20712_("paragon"));
    /**
     * The explicit type witness fixes the builder's type to match the field. FLAME_THROWER is one
     * of three MISC entries passing 10 to m_20717_, with BAIT and SLIME_BLOB.
     */
    public static final RegistryObject<EntityType<FlameThrowerEntity>> FLAME_THROWER = ENTITIES.register("flame_thrower",
        () -> EntityType.Builder.<FlameThrowerEntity>m_20704_(FlameThrowerEntity::new, MobCategory.MISC)
            .m_20699_(1, 2)
            .m_20702_(4)
            .m_20717_(10)
            .m_20719_()
            .m_20712_("flame_thrower"));
    /**
     * Shares 4 for m_20702_ with FLAME_THROWER but passes 1 to m_20717_, and also calls m_20719_.
     */
    public static final RegistryObject<EntityType<CustomFallingBlockEntity>> CUSTOM_FALLING_BLOCK = ENTITIES.register("custom_falling_block",
        () -> EntityType.Builder.<CustomFallingBlockEntity>m_20704_(CustomFallingBlockEntity::new, MobCategory.MISC)
            .m_20699_(1, 1)
            .m_20702_(4)
            .m_20717_(1)
            .m_20719_()
            .m_20712_("custom_falling_block"));
    /**
     * SANDWORM is the only class outside the projectile package registered as MISC. It passes the
     * largest values here: 8 and 8 to m_20699_ and 20 to m_20702_.
     */
    public static final RegistryObject<EntityType<SandWormEntity>> SANDWORM = ENTITIES.register("sandworm",
        () -> EntityType.Builder.m_20704_(SandWormEntity::new, MobCategory.MISC)
            .m_20699_(8, 8)
            .m_20702_(20)
            .m_20717_(3)
            .m_20719_()
            .m_20712_("sandworm"));
    /**
     * BAIT passes 4 and 10 like FLAME_THROWER but skips m_20719_.
     */
    public static final RegistryObject<EntityType<BaitEntity>> BAIT = ENTITIES.register("bait",
        () -> EntityType.Builder.<BaitEntity>m_20704_(BaitEntity::new, MobCategory.MISC)
            .m_20699_(0.25f, 0.25f)
            .m_20702_(4)
            .m_20717_(10)
            .m_20712_("bait"));
    /**
     * HEART passes 3 then 4 to m_20699_, while BRAIN passes 4 then 3; keep each order when
     * editing.
     */
    public static final RegistryObject<EntityType<HeartEntity>> HEART = ENTITIES.register("heart",
        () -> EntityType.Builder.m_20704_(HeartEntity::new, MobCategory.MONSTER)
            .m_20699_(3, 4)
            .m_20702_(5)
            .m_20717_(3)
            .m_20712_("heart"));
    /**
     * Apart from that pair, BRAIN's chain matches HEART's, including 5 and 3.
     */
    public static final RegistryObject<EntityType<BrainEntity>> BRAIN = ENTITIES.register("brain",
        () -> EntityType.Builder.m_20704_(BrainEntity::new, MobCategory.MONSTER)
            .m_20699_(4, 3)
            .m_20702_(5)
            .m_20717_(3)
            .m_20712_("brain"));
    /**
     * SPARK, EYEBALL_OCTOPUS and TICK pass the same 0.6f and 1.8f. Each supplier builds its own
     * type, so changing one entry leaves the others unchanged.
     */
    public static final RegistryObject<EntityType<SparkEntity>> SPARK = ENTITIES.register("spark",
        () -> EntityType.Builder.m_20704_(SparkEntity::new, MobCategory.MONSTER)
            .m_20699_(0.6f, 1.8f)
            .m_20702_(5)
            .m_20717_(3)
            .m_20712_("spark"));
    public static final RegistryObject<EntityType<EyeballOctopusEntity>> EYEBALL_OCTOPUS = ENTITIES.register("eyeball_octopus",
        () -> EntityType.Builder.m_20704_(EyeballOctopusEntity::new, MobCategory.MONSTER)
            .m_20699_(0.6f, 1.8f)
            .m_20702_(5)
            .m_20717_(3)
            .m_20712_("eyeball_octopus"));
    public static final RegistryObject<EntityType<TickEntity>> TICK = ENTITIES.register("tick",
        () -> EntityType.Builder.m_20704_(TickEntity::new, MobCategory.MONSTER)
            .m_20699_(0.6f, 1.8f)
            .m_20702_(5)
            .m_20717_(3)
            .m_20712_("tick"));
    /**
     * SKULL passes 0.5f and 0.5f, the smallest pair among MONSTER entries.
     */
    public static final RegistryObject<EntityType<SkullEntity>> SKULL = ENTITIES.register("skull",
        () -> EntityType.Builder.m_20704_(SkullEntity::new, MobCategory.MONSTER)
            .m_20699_(0.5f, 0.5f)
            .m_20702_(5)
            .m_20717_(3)
            .m_20712_("skull"));
    /**
     * From here on each projectile entry passes 8 to m_20702_ and 1 to m_20717_, except SLIME_BLOB
     * at the end. BRAIN_ENERGY calls m_20719_; BLOOD_BLOB, next, does not.
     */
    public static final RegistryObject<EntityType<BrainEnergyEntity>> BRAIN_ENERGY = ENTITIES.register("brain_energy",
        () -> EntityType.Builder.<BrainEnergyEntity>m_20704_(BrainEnergyEntity::new, MobCategory.MISC)
            .m_20699_(0.25f, 0.25f)
            .m_20702_(8)
            .m_20717_(1)
            .m_20719_()
            .m_20712_("brain_energy"));
    public static final RegistryObject<EntityType<BloodBlobEntity>> BLOOD_BLOB = ENTITIES.register("blood_blob",
        () -> EntityType.Builder.<BloodBlobEntity>m_20704_(BloodBlobEntity::new, MobCategory.MISC)
            .m_20699_(0.25f, 0.25f)
            .m_20702_(8)
            .m_20717_(1)
            .m_20712_("blood_blob"));
    /**
     * GOLEM's second value, 6.5f, is exceeded only by HEAVY_CHORP's 7f and SANDWORM's 8.
     */
    public static final RegistryObject<EntityType<GolemEntity>> GOLEM = ENTITIES.register("golem",
        () -> EntityType.Builder.m_20704_(GolemEntity::new, MobCategory.MONSTER)
            .m_20699_(2f, 6.5f)
            .m_20702_(5)
            .m_20717_(3)
            .m_20712_("golem"));
    /**
     * BOULDER passes 1f and 1f like BLACK_BOMB, but without m_20719_.
     */
    public static final RegistryObject<EntityType<BoulderEntity>> BOULDER = ENTITIES.register("boulder",
        () -> EntityType.Builder.<BoulderEntity>m_20704_(BoulderEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20702_(8)
            .m_20717_(1)
            .m_20712_("boulder"));
    /**
     * TATTERS uses the plain MONSTER chain, 5 and 3 with no m_20719_, and passes 1f and 3.7f.
     */
    public static final RegistryObject<EntityType<TattersEntity>> TATTERS = ENTITIES.register("tatters",
        () -> EntityType.Builder.m_20704_(TattersEntity::new, MobCategory.MONSTER)
            .m_20699_(1f, 3.7f)
            .m_20702_(5)
            .m_20717_(3)
            .m_20712_("tatters"));
    /**
     * SCYTHE, ENERGY_ARROW, BLACK_BOMB and ENERGY_CLAW each call m_20719_ just before m_20712_.
     */
    public static final RegistryObject<EntityType<ScytheEntity>> SCYTHE = ENTITIES.register("scythe",
        () -> EntityType.Builder.<ScytheEntity>m_20704_(ScytheEntity::new, MobCategory.MISC)
            .m_20699_(1f, 2f)
            .m_20702_(8)
            .m_20717_(1)
            .m_20719_()
            .m_20712_("scythe"));
    /**
     * ENERGY_ARROW shares the 0.25f pair with BAIT, BRAIN_ENERGY, BLOOD_BLOB and SLIME_BLOB.
     */
    public static final RegistryObject<EntityType<EnergyArrowEntity>> ENERGY_ARROW = ENTITIES.register("energy_arrow",
        () -> EntityType.Builder.<EnergyArrowEntity>m_20704_(EnergyArrowEntity::new, MobCategory.MISC)
            .m_20699_(0.25f, 0.25f)
            .m_20702_(8)
            .m_20717_(1)
            .m_20719_()
            .m_20712_("energy_arrow"));
    /**
     * The id is "shadehowler" with no underscore, unlike the field name, and any lookup by id must
     * use that exact string. SHADE_HOWLER is the only MONSTER entry that calls m_20719_.
     */
    public static final RegistryObject<EntityType<ShadeHowlerEntity>> SHADE_HOWLER = ENTITIES.register("shadehowler",
        () -> EntityType.Builder.m_20704_(ShadeHowlerEntity::new, MobCategory.MONSTER)
            .m_20699_(1.5f, 3f)
            .m_20702_(5)
            .m_20717_(3)
            .m_20719_()
            .m_20712_("shadehowler"));
    /**
     * BlackBombEntity.create reads this through get, so registration must have run before any bomb
     * is created.
     */
    public static final RegistryObject<EntityType<BlackBombEntity>> BLACK_BOMB = ENTITIES.register("black_bomb",
        () -> EntityType.Builder.<BlackBombEntity>m_20704_(BlackBombEntity::new, MobCategory.MISC)
            .m_20699_(1f, 1f)
            .m_20702_(8)
            .m_20717_(1)
            .m_20719_()
            .m_20712_("black_bomb"));
    /**
     * ENERGY_CLAW passes 0.1f and 0.1f, the smallest pair here. EnergyClawEntity.create reads this
     * field.
     */
    public static final RegistryObject<EntityType<EnergyClawEntity>> ENERGY_CLAW = ENTITIES.register("energy_claw",
        () -> EntityType.Builder.<EnergyClawEntity>m_20704_(EnergyClawEntity::new, MobCategory.MISC)
            .m_20699_(0.1f, 0.1f)
            .m_20702_(8)
            .m_20717_(1)
            .m_20719_()
            .m_20712_("energy_claw"));
    /**
     * CHORP_CHORP and HEAVY_CHORP use the plain MONSTER chain with 5 and 3. CHORP_CHORP passes 1f
     * and 3f, HEAVY_CHORP 3f and 7f.
     */
    public static final RegistryObject<EntityType<ChorpChorpEntity>> CHORP_CHORP = ENTITIES.register("chorp_chorp",
        () -> EntityType.Builder.m_20704_(ChorpChorpEntity::new, MobCategory.MONSTER)
            .m_20699_(1f, 3f)
            .m_20702_(5)
            .m_20717_(3)
            .m_20712_("chorp_chorp"));
    public static final RegistryObject<EntityType<HeavyChorpEntity>> HEAVY_CHORP = ENTITIES.register("heavy_chorp",
        () -> EntityType.Builder.m_20704_(HeavyChorpEntity::new, MobCategory.MONSTER)
            .m_20699_(3f, 7f)
            .m_20702_(5)
            .m_20717_(3)
            .m_20712_("heavy_chorp"));
    /**
     * ChorpSlimeBlobEntity.create reads SLIME_BLOB. Its 4 and 10 match BAIT rather than the other
     * projectiles, and it skips m_20719_.
     */
    public static final RegistryObject<EntityType<ChorpSlimeBlobEntity>> SLIME_BLOB = ENTITIES.register("slime_blob",
        () -> EntityType.Builder.<ChorpSlimeBlobEntity>m_20704_(ChorpSlimeBlobEntity::new, MobCategory.MISC)
            .m_20699_(0.25f, 0.25f)
            .m_20702_(4)
            .m_20717_(10)
            .m_20712_("slime_blob"));

    /**
     * Private so the class serves only as a holder of static fields.
     */
    private ModEntities() {}

    /**
     * Must be called with the mod event bus during mod setup. Until registration runs, the
     * suppliers above have not built their types and get on any field fails.
     */
    public static void register(IEventBus modEventBus) {
        ENTITIES.register(modEventBus);
    }
}
