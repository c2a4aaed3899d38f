// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** One instance of damage: its type, the entity that dealt it directly and the one behind it. */
public class DamageSource {
    private final DamageType type;
    @Nullable private final Entity directEntity;
    @Nullable private final Entity causingEntity;

    public DamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(DamageType type, @Nullable Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(DamageType type) {
        this(type, null, null);
    }

    /** getEntity: the one responsible (the shooter for a projectile). */
    @Nullable
    public Entity m_7639_() { return causingEntity; }

    /** getDirectEntity: the one that made contact (the projectile). */
    @Nullable
    public Entity m_7640_() { return directEntity; }

    /** isIndirect */
    public boolean m_19390_() { return causingEntity != directEntity; }

    /** getMsgId */
    public String m_19385_() { return type.msgId(); }

    /** type */
    public DamageType m_269415_() { return type; }

    /** is(tag): membership in a vanilla damage-type tag. */
    public boolean m_269533_(TagKey<DamageType> tag) {
        // Only the tag's path is matched and its namespace is ignored; vanilla checks the type's
        // tags in the registry.
        return type.hostTags().contains(tag.f_203868_().m_135815_());
    }

    /** getSourcePosition */
    @Nullable
    public Vec3 m_7270_() { return directEntity != null ? directEntity.m_20182_() : null; }

    /** Fire damage (fire-immune entities ignore it). */
    public boolean hostIsFire() { return type.hostTags().contains("is_fire"); }

    @Override
    public String toString() {
        String s = type.id();
        if (causingEntity != null) s += " by #" + causingEntity.m_19879_() + " " + causingEntity.m_6095_();
        if (directEntity != null && directEntity != causingEntity) s += " via #" + directEntity.m_19879_() + " " + directEntity.m_6095_();
        return s;
    }
}
