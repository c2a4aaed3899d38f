/*
 * The boss-sized chorp: 25 blocks of range, four blobs per volley call, and numbers from
 * MBConfig.HEAVY_CHORP. It adds a green progress ServerBossEvent that is kept in step with the
 * entity. Players are added and removed through m_6457_ and m_6452_, the title follows m_6593_,
 * and progress is reset on each m_8024_ call. During death it also emits particles through the
 * deathEffects hook.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.config.MBConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class HeavyChorpEntity extends AbstractChorpEntity {

    /**
     * Built with m_5446_() while the field initializes. Later changes reach it only through the
     * m_6593_ override.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(m_5446_(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.PROGRESS);

    public HeavyChorpEntity(EntityType<? extends HeavyChorpEntity> type, Level level) {
        super(type, level);

        if (!level.f_46443_) {
            // Config values
            this.m_21051_(Attributes.f_22276_).m_22100_(MBConfig.HEAVY_CHORP.maxHealth.get());
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(MBConfig.HEAVY_CHORP.touchDamage.get());
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 600.0D)
                .m_22268_(Attributes.f_22277_, 20.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22279_, .699D)
                .m_22268_(Attributes.f_22281_, 100.0D);
    }

    @Override
    protected float range() {
        return 25.0F;
    }

    @Override
    protected int blobCount() {
        // Four blobs on each of the 21 firing calls gives 84 blobs per volley.
        return 4;
    }

    @Override
    protected float slimeDamage() {
        return MBConfig.HEAVY_CHORP.slimeDamage.get();
    }

    @Override
    protected int slowDuration() {
        return MBConfig.HEAVY_CHORP.slimeSlowSeconds.get() * 20;
    }

    @Override
    protected int slowStrength() {
        return MBConfig.HEAVY_CHORP.slimeSlow.get();
    }

    @Override
    protected int expDrop() {
        return MBConfig.HEAVY_CHORP.expDrop.get();
    }

    @Override
    protected List<? extends String> loot() {
        return MBConfig.HEAVY_CHORP.loot.get();
    }

    @Override
    protected void deathEffects() {
        if (m_9236_().f_46443_) {
            // Each offset is (r - 0.5) × 4 for an r from m_188501_. With r in [0, 1), every axis
            // falls within ±2 blocks, and the vertical is centred 2 above m_20186_().
            float dx = (f_19796_.m_188501_() - 0.5F) * 4.0F;
            float dy = (f_19796_.m_188501_() - 0.5F) * 4.0F;
            float dz = (f_19796_.m_188501_() - 0.5F) * 4.0F;
            m_9236_().m_7106_(ParticleTypes.f_123759_, m_20185_() + dx, m_20186_() + 2.0D + dy, m_20189_() + dz, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Mirrors m_6452_ below, so each player handed to the entity is added to and later removed
        // from the boss bar.
        this.bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossEvent.m_6539_(player);
    }

    @Override
    public void m_6593_(@Nullable Component name) {
        super.m_6593_(name);
        this.bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Progress is the ratio of m_21223_() to m_21233_(). For example, 300 of 600 gives 0.5.
        this.bossEvent.m_142711_(this.m_21223_() / this.m_21233_());
    }
}
