/*
 * A lighter chorp: it has 16 blocks of range and spawns one blob per volley call. Every other hook
 * reads MBConfig.CHORP_CHORP. createAttributes supplies fixed defaults, and the constructor, when
 * not f_46443_, replaces the f_22276_ and f_22281_ bases with the config values, then passes
 * m_21233_() to m_21153_.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.config.MBConfig;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class ChorpChorpEntity extends AbstractChorpEntity {

    public ChorpChorpEntity(EntityType<? extends ChorpChorpEntity> type, Level level) {
        super(type, level);

        // never despawns on its own
        m_21530_();

        if (!level.f_46443_) {
            // Config values
            this.m_21051_(Attributes.f_22276_).m_22100_(MBConfig.CHORP_CHORP.maxHealth.get());
            // Called after the f_22276_ override, so it is given the value read once the config
            // number is in place, not the 100.0 default.
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22281_).m_22100_(MBConfig.CHORP_CHORP.touchDamage.get());
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22277_, 20.0D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22279_, .699D)
                .m_22268_(Attributes.f_22281_, 40.0D);
    }

    @Override
    protected float range() {
        return 16.0F;
    }

    @Override
    protected int blobCount() {
        // With the 21 firing calls per volley in the base class, this gives 21 blobs per volley.
        return 1;
    }

    @Override
    protected float slimeDamage() {
        return MBConfig.CHORP_CHORP.slimeDamage.get();
    }

    @Override
    protected int slowDuration() {
        // Converts config seconds to ticks at 20 per second. For example, 3 seconds becomes 60.
        return MBConfig.CHORP_CHORP.slimeSlowSeconds.get() * 20;
    }

    @Override
    protected int slowStrength() {
        return MBConfig.CHORP_CHORP.slimeSlow.get();
    }

    @Override
    protected int expDrop() {
        return MBConfig.CHORP_CHORP.expDrop.get();
    }

    @Override
    protected List<? extends String> loot() {
        return MBConfig.CHORP_CHORP.loot.get();
    }
}
