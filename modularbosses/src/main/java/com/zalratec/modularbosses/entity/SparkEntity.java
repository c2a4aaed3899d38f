/*
 * A ground monster with one of four colour variants that fires a variant-specific pulse on a fixed
 * tick interval. The variant is drawn on the server, synced to clients through DATA_COLOR and
 * saved under "Variant". Orange damages nearby players, purple gives them a timed effect and green
 * heals nearby non-player mobs other than sparks, all on the server. Blue runs
 * ClientEffects.sparkKick on the client only, which works because the variant is synced.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.client.ClientEffects;
import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.util.TargetUtils;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class SparkEntity extends Monster {

    /**
     * Variant codes; 0 is the synced default before a variant is assigned and matches no branch in
     * the tick.
     */
    public static final int ORANGE = 1;
    public static final int BLUE = 2;
    public static final int GREEN = 3;
    public static final int PURPLE = 4;

    /**
     * Synced integer so the client knows the variant, which the client-only blue branch depends
     * on.
     */
    private static final EntityDataAccessor<Integer> DATA_COLOR =
        SynchedEntityData.m_135353_(SparkEntity.class, EntityDataSerializers.f_135028_);

    public SparkEntity(EntityType<? extends SparkEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
        if (!level.f_46443_) {
            this.m_21051_(Attributes.f_22276_).m_22100_(MBConfig.SPARK.maxHealth.get());
            this.m_21153_(m_21233_());
            // Only the server picks the variant, offset by 1 so it lands on the 1-based constants;
            // clients receive it through DATA_COLOR.
            this.f_19804_.m_135381_(DATA_COLOR, 1 + this.f_19796_.m_188503_(4));
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 20.0D)
            .m_22268_(Attributes.f_22278_, 1.0D)
            .m_22268_(Attributes.f_22279_, 0.25D)
            .m_22268_(Attributes.f_22281_, 1.0D)
            .m_22268_(Attributes.f_22277_, 20.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defines the entry with 0 so it exists before the constructor or a load sets it.
        this.f_19804_.m_135372_(DATA_COLOR, 0);
    }

    public int getVariant() {
        return this.f_19804_.m_135370_(DATA_COLOR);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority: floating first, then melee, stroll, and looking; targeting
        // prefers whoever hurt the spark over the nearest player.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 0.3D, false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.25D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Pulse period in ticks, at least 1. With attackSeconds 2 the interval is 40, and ticks
        // 19, 59 and 99 fire; with 0 the interval is 1 and every tick fires.
        int interval = Math.max(1, MBConfig.SPARK.attackSeconds.get() * 20);
        if (this.f_19797_ % interval != 19 % interval) return;
        boolean client = m_9236_().f_46443_;
        // Gathered on both sides on each firing tick, since the blue branch runs on the client.
        List<Entity> list = TargetUtils.getList(this, 4, 4);
        int variant = getVariant();

        if (variant == ORANGE && !client) {
            for (Entity e : list) {
                // Skips players whose f_19802_ is not zero or whose ability flag f_35937_ is set.
                if (e instanceof Player p && (e.f_19802_ == 0 && !p.m_150110_().f_35937_)) {
                    p.m_6469_(m_9236_().m_269111_().m_269333_(this), MBConfig.SPARK.damage.get());
                }
            }
        } else if (variant == BLUE && client) {
            // DistExecutor keeps the client-only ClientEffects call from running outside the
            // client.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEffects.sparkKick(this, 8.0, 1.5));
        } else if (variant == PURPLE && !client) {
            for (Entity e : list) {
                if (e instanceof Player p && (e.f_19802_ == 0 && !p.m_150110_().f_35937_)) {
                    // Duration converts configured seconds to ticks, e.g. 5 seconds gives 100,
                    // with amplifier 1.
                    p.m_7292_(new MobEffectInstance(MobEffects.f_19610_, MBConfig.SPARK.darkSeconds.get() * 20, 1));
                }
            }
        } else if (variant == GREEN && !client) {
            for (Entity e : list) {
                // Heals other mobs but excludes players and other sparks, so two green sparks
                // never heal each other.
                if (e instanceof Mob mob && !(e instanceof Player) && !(e instanceof SparkEntity)) {
                    mob.m_5634_(MBConfig.SPARK.heal.get());
                }
            }
        }
    }

    @Override
    protected void m_6153_() {
        // Client side spawns 20 particles spread across the body's width and height; the server
        // grants rewards and then removes the entity as KILLED.
        if (m_9236_().f_46443_) {
            for (int i = 0; i < 20; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123759_,
                    this.m_20185_() + this.f_19796_.m_188501_() * this.m_20205_() * 2.0F - this.m_20205_(),
                    this.m_20186_() + this.f_19796_.m_188501_() * this.m_20206_(),
                    this.m_20189_() + this.f_19796_.m_188501_() * this.m_20205_() * 2.0F - this.m_20205_(),
                    this.f_19796_.m_188583_() * 0.02D, this.f_19796_.m_188583_() * 0.02D, this.f_19796_.m_188583_() * 0.02D);
            }
        } else {
            DungeonMobSupport.finish(this, MBConfig.SPARK.expDrop.get(), MBConfig.SPARK.loot.get());
            this.m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Variant", getVariant());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Without the key, the variant drawn in the constructor is kept; a stored value outside 1
        // to 4 matches no branch, so the tick does nothing.
        if (tag.m_128441_("Variant")) {
            this.f_19804_.m_135381_(DATA_COLOR, tag.m_128451_("Variant"));
        }
    }
}
