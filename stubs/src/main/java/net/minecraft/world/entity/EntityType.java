// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A kind of entity: its factory, category, size, tracking range, update interval and fire
 * immunity. The vanilla types the host needs are registered here under "minecraft".
 */
public class EntityType<T extends Entity> {
    /** PLAYER: players are made by the server, not by the type. */
    public static final EntityType<Player> f_20532_ = vanilla("player",
            Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20702_(32).m_20717_(2));
    /** ARROW */
    public static final EntityType<Arrow> f_20548_ = vanilla("arrow",
            Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20));
    /** ITEM */
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item",
            Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(6).m_20717_(20));
    /** EXPERIENCE_ORB */
    public static final EntityType<ExperienceOrb> f_20570_ = vanilla("experience_orb",
            Builder.<ExperienceOrb>m_20704_(ExperienceOrb::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(6).m_20717_(20));
    /** VILLAGER */
    public static final EntityType<net.minecraft.world.entity.npc.Villager> f_20492_ = vanilla("villager",
            Builder.<net.minecraft.world.entity.npc.Villager>m_20704_(net.minecraft.world.entity.npc.Villager::new, MobCategory.MISC)
                    .m_20699_(0.6F, 1.95F).m_20702_(10));
    /** WOLF */
    public static final EntityType<net.minecraft.world.entity.animal.Wolf> f_20499_ = vanilla("wolf",
            Builder.<net.minecraft.world.entity.animal.Wolf>m_20704_(net.minecraft.world.entity.animal.Wolf::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 0.85F).m_20702_(10));

    private static <T extends Entity> EntityType<T> vanilla(String name, Builder<T> builder) {
        EntityType<T> type = builder.m_20712_(name);
        ForgeRegistries.ENTITY_TYPES.hostRegister(new ResourceLocation("minecraft", name), type);
        return type;
    }

    /** EntityFactory: makes an entity of the type in a level. */
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        /** create */
        T m_20721_(EntityType<T> type, Level level);
    }

    @Nullable private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final int clientTrackingRange;
    private final int updateInterval;
    private final boolean fireImmune;

    public EntityType(@Nullable EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions,
                      int clientTrackingRange, int updateInterval, boolean fireImmune) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
        this.fireImmune = fireImmune;
    }

    /** create: a new entity of this type, or null when the type has no factory. */
    @Nullable
    public T m_20615_(Level level) {
        // No feature-flag check in this stub; the game's create also returns null when the type is
        // not enabled in the level.
        return factory == null ? null : factory.m_20721_(this, level);
    }

    /** clientTrackingRange, in chunks */
    public int m_20681_() { return clientTrackingRange; }

    /** updateInterval */
    public int m_20654_() { return updateInterval; }

    /** fireImmune */
    public boolean m_20672_() { return fireImmune; }

    /** getDimensions */
    public EntityDimensions m_20680_() { return dimensions; }

    /** getWidth */
    public float m_20678_() { return dimensions.f_20377_; }

    /** getHeight */
    public float m_20679_() { return dimensions.f_20378_; }

    /** getCategory */
    public MobCategory m_20674_() { return category; }

    /** The registry id, or null before registration. */
    @Nullable
    public ResourceLocation hostId() {
        return ForgeRegistries.ENTITY_TYPES.getKey(this);
    }

    /** getDescriptionId, e.g. "entity.mb.paragon" */
    public String m_20675_() {
        ResourceLocation key = hostId();
        // Unlike the game, a '/' in the path is kept, and an unregistered type gives
        // "entity.unregistered" where the game gives "entity.unregistered_sadface".
        return key == null ? "entity.unregistered" : "entity." + key.m_135827_() + "." + key.m_135815_();
    }

    /** getDescription */
    public Component m_20676_() {
        return Component.m_237115_(m_20675_());
    }

    /** is(tag): membership from the data/<ns>/tags/entity_types json files. */
    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return standin.Tags.entityTypeTagContains(tag, this);
    }

    @Override
    public String toString() {
        ResourceLocation key = hostId();
        // This stub prints the registry id; the game's EntityType prints its description id.
        return key == null ? "EntityType(unregistered)" : key.toString();
    }

    /** Builder: collects the settings, build() makes the type. */
    public static class Builder<T extends Entity> {
        @Nullable private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private int clientTrackingRange = 5;
        private int updateInterval = 3;
        private boolean fireImmune;

        private Builder(@Nullable EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** createNothing: a type that cannot be made from its factory. */
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>(null, category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /** clientTrackingRange */
        public Builder<T> m_20702_(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        /** updateInterval */
        public Builder<T> m_20717_(int interval) {
            this.updateInterval = interval;
            return this;
        }

        /** fireImmune */
        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        /** build: the name is only the data-fixer id; the registry name comes from registration. */
        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, category, dimensions, clientTrackingRange, updateInterval, fireImmune);
        }
    }
}
