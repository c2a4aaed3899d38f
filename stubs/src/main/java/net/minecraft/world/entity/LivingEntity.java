// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import standin.Log;

/**
 * An entity with health and attributes: takes damage (with Forge's attack and hurt events and
 * hurt-invulnerability ticks), dies and ticks its death, carries effects, uses items, walks with
 * gravity and friction, and remembers who hurt it.
 */
public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    /** hurtTime, hurtDuration */
    public int f_20916_, f_20917_;
    /** deathTime */
    public int f_20919_;
    /** lastHurtByPlayerTime */
    protected int f_20889_;
    /** dead */
    protected boolean f_20890_;
    /** lastHurt: the amount of the hit that started the invulnerability window */
    protected float f_20898_;
    /** yBodyRot, yBodyRotO, yHeadRot, yHeadRotO */
    public float f_20883_, f_20884_, f_20885_, f_20886_;
    /** xxa, yya, zza: movement input (strafe, up, forward) */
    public float f_20900_, f_20901_, f_20902_;
    /** jumping */
    protected boolean f_20899_;
    /** swinging, swingTime */
    public boolean f_20911_;
    public int f_20913_;
    /** swingingArm */
    public InteractionHand f_20912_;
    /** useItem, useItemRemaining */
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private float speed;
    private int noActionTime;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable private Entity lastHurtMob;
    private int lastHurtMobTimestamp;
    @Nullable protected Player f_20888_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.m_21153_(this.m_21233_());
        this.f_20883_ = this.f_20885_ = this.m_146908_();
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_()
                .m_22266_(Attributes.f_22276_)
                .m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_)
                .m_22266_(Attributes.f_22285_);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    // ---- attributes and health ------------------------------------------------------------

    /** getAttributes */
    public AttributeMap m_21204_() { return attributes; }

    /** getAttribute */
    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }

    /** getAttributeBaseValue */
    public double m_21172_(Attribute attribute) { return attributes.m_22185_(attribute); }

    /** getHealth */
    public float m_21223_() { return f_19804_.m_135370_(DATA_HEALTH_ID); }

    /** setHealth: kept between 0 and the max health. */
    public void m_21153_(float health) {
        f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, m_21233_())));
    }

    /** getMaxHealth */
    public final float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    /** heal */
    public void m_5634_(float amount) {
        float health = m_21223_();
        // Forge's LivingHealEvent is never posted here, so listeners cannot change or cancel a
        // heal, unlike the Forge host.
        if (health > 0.0F) m_21153_(health + amount);
    }

    /** isDeadOrDying */
    public boolean m_21224_() { return m_21223_() <= 0.0F; }

    @Override
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }

    /** getMobType */
    public MobType m_6336_() { return MobType.f_21640_; }

    /** canBeSeenAsEnemy: not for invulnerable entities, creative or spectating players. */
    public boolean m_142066_() {
        if (m_20147_() || m_5833_() || !m_6084_()) return false;
        return !(this instanceof Player p && p.m_150110_().f_35934_);
    }

    /** canAttack */
    public boolean m_6779_(LivingEntity target) {
        // There is no Peaceful-difficulty check here, unlike vanilla, which refuses a player as a
        // target on Peaceful.
        return target.m_142066_();
    }

    // ---- damage and death -----------------------------------------------------------------

    /**
     * hurt: Forge's LivingAttackEvent first (canceled: no hit). Within the invulnerability window
     * only the part of a bigger hit above the last one counts.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (m_6673_(source)) return false;
        if (m_9236_().f_46443_) return false;
        if (m_21224_()) return false;
        noActionTime = 0;
        boolean fullHit = true;
        if (f_19802_ > 10) {
            if (amount <= f_20898_) return false;
            m_6475_(source, amount - f_20898_);
            f_20898_ = amount;
            fullHit = false;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20917_ = 10;
            f_20916_ = f_20917_;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living && attacker != this) m_6703_(living);
        if (attacker instanceof Player player) {
            f_20889_ = 100;
            f_20888_ = player;
        }
        if (fullHit) {
            m_5834_();
            Entity pusher = source.m_7640_() != null ? source.m_7640_() : attacker;
            if (pusher != null && pusher != this) {
                double dx = pusher.m_20185_() - m_20185_();
                double dz = pusher.m_20189_() - m_20189_();
                if (dx * dx + dz * dz > 1.0E-4) m_147240_(0.4D, dx, dz);
            }
        }
        if (m_21224_()) {
            SoundEvent death = m_5592_();
            // There is no totem check before death here, unlike vanilla, where a held Totem of
            // Undying can cancel the death.
            if (death != null) m_5496_(death, m_6121_(), m_6100_());
            m_6667_(source);
        } else if (fullHit) {
            SoundEvent hurt = m_7975_(source);
            if (hurt != null) m_5496_(hurt, m_6121_(), m_6100_());
        }
        return true;
    }

    /** actuallyHurt: Forge's LivingHurtEvent may change the amount; then health is taken off. */
    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) return;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (amount <= 0) return;
        // Only the hurt event is applied here. Unlike vanilla with Forge, armour, protection
        // enchantments, Resistance, absorption hearts and Forge's LivingDamageEvent never reduce
        // the amount.
        m_21153_(m_21223_() - amount);
        Log.event(String.format(Locale.ROOT, "hurt %s: %.2f from %s, health left %.2f/%.2f",
                hostShortName(), amount, source, m_21223_(), m_21233_()));
    }

    /** knockback: away from (dx, dz), reduced by knockback resistance. */
    public void m_147240_(double strength, double dx, double dz) {
        AttributeInstance resistance = m_21051_(Attributes.f_22278_);
        strength *= 1.0D - (resistance == null ? 0.0D : resistance.m_22135_());
        if (strength <= 0.0D) return;
        f_19812_ = true;
        Vec3 m = m_20184_();
        double len = Math.sqrt(dx * dx + dz * dz);
        double px = dx / len * strength, pz = dz / len * strength;
        // No LivingKnockBackEvent is posted, unlike Forge, whose listeners can cancel or change
        // the knockback.
        m_20334_(m.f_82479_ / 2.0D - px, m_20096_() ? Math.min(0.4D, m.f_82480_ / 2.0D + strength) : m.f_82480_, m.f_82481_ / 2.0D - pz);
    }

    /** die: marks the entity dead, prints it and drops experience earned by a player's hit. */
    public void m_6667_(DamageSource source) {
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        Log.event("death " + hostShortName() + " (" + source + ")");
        Entity killer = source.m_7639_();
        if (killer instanceof LivingEntity living) living.m_21335_(this);
        if (m_9236_() instanceof ServerLevel server && f_20889_ > 0 && m_6149_()) {
            int xp = m_213860_();
            if (xp > 0) ExperienceOrb.m_147082_(server, m_20182_(), xp);
        }
    }

    /** tickDeath: after 20 ticks of dying the server removes the body. */
    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) {
            m_142687_(RemovalReason.KILLED);
        }
    }

    /** causeFallDamage: a fall of more than 3 blocks hurts. */
    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        // This stub ignores Jump Boost and posts no LivingFallEvent, unlike vanilla with Forge,
        // where both can lower or cancel the damage.
        int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
        if (damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }

    /** shouldDropExperience */
    public boolean m_6149_() { return true; }

    /** getExperienceReward */
    public int m_213860_() { return 0; }

    /** getHurtSound */
    @Nullable
    protected SoundEvent m_7975_(DamageSource source) { return null; }

    /** getDeathSound */
    @Nullable
    protected SoundEvent m_5592_() { return null; }

    /** getSoundVolume */
    protected float m_6121_() { return 1.0F; }

    /** getVoicePitch */
    public float m_6100_() { return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F; }

    /** getLastHurtByMob */
    @Nullable
    public LivingEntity m_21188_() { return lastHurtByMob; }

    /** getLastHurtByMobTimestamp */
    public int m_21213_() { return lastHurtByMobTimestamp; }

    /** setLastHurtByMob */
    public void m_6703_(@Nullable LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = f_19797_;
    }

    /** getLastHurtMob */
    @Nullable
    public LivingEntity m_21214_() { return lastHurtMob instanceof LivingEntity l ? l : null; }

    /** setLastHurtMob */
    public void m_21335_(Entity target) {
        lastHurtMob = target;
        lastHurtMobTimestamp = f_19797_;
    }

    /** doHurtTarget: a plain living entity only notes the target. */
    public boolean m_7327_(Entity target) {
        m_21335_(target);
        return false;
    }

    /** swing */
    public void m_6674_(InteractionHand hand) {
        f_20911_ = true;
        f_20913_ = 0;
        f_20912_ = hand;
    }

    /** getAttackAnim: 0..1 through the six-tick swing. */
    public float m_21324_(float partialTick) {
        return f_20911_ ? Math.min(1.0F, (f_20913_ + partialTick) / 6.0F) : 0.0F;
    }

    // ---- effects --------------------------------------------------------------------------

    /** addEffect */
    public boolean m_7292_(MobEffectInstance instance) { return m_147207_(instance, null); }

    /** addEffect with a source: a new effect starts; a stronger or longer one updates the old. */
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        if (old == null) {
            // This stub skips the canBeAffected check and Forge's effect events, unlike vanilla,
            // where some mobs refuse some effects and listeners can block an effect.
            activeEffects.put(instance.m_19544_(), instance);
            instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
            Log.debug("effect " + instance + " on " + hostShortName());
            return true;
        }
        if (old.m_19558_(instance)) {
            old.m_19544_().m_6386_(this, attributes, old.m_19564_());
            old.m_19544_().m_6385_(this, attributes, old.m_19564_());
            return true;
        }
        return false;
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    /** getEffect */
    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    /** getActiveEffectsMap */
    public Map<MobEffect, MobEffectInstance> m_21221_() { return activeEffects; }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        effect.m_6386_(this, attributes, removed.m_19564_());
        return true;
    }

    /** removeAllEffects */
    public boolean m_21219_() {
        if (activeEffects.isEmpty()) return false;
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) m_21195_(effect);
        return true;
    }

    /** tickEffects: each effect acts when due and counts down; the server drops expired ones. */
    protected void m_21217_() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (!instance.m_19552_(this, () -> {}) && !m_9236_().f_46443_) {
                m_21195_(instance.m_19544_());
            }
        }
    }

    // ---- equipment and item use -----------------------------------------------------------

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** getMainHandItem */
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    /** getOffhandItem */
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    /** startUsingItem: holds the stack in that hand in use for the item's use duration. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            f_20935_ = stack;
            f_20936_ = stack.m_41720_().m_8105_(stack);
            usedHand = hand;
        }
    }

    /** isUsingItem */
    public boolean m_6117_() { return !f_20935_.m_41619_() && f_20936_ > 0; }

    /** getUseItem */
    public ItemStack m_21211_() { return f_20935_; }

    /** getUseItemRemainingTicks */
    public int m_21212_() { return f_20936_; }

    /** getTicksUsingItem */
    public int m_21252_() { return m_6117_() ? f_20935_.m_41720_().m_8105_(f_20935_) - f_20936_ : 0; }

    /** getUsedItemHand */
    public InteractionHand m_7655_() { return usedHand; }

    /** releaseUsingItem: the item's releaseUsing with the ticks left, then stop. */
    public void m_21253_() {
        if (!f_20935_.m_41619_()) f_20935_.m_41720_().m_5551_(f_20935_, m_9236_(), this, f_20936_);
        m_5810_();
    }

    /** stopUsingItem */
    public void m_5810_() {
        f_20935_ = ItemStack.f_41583_;
        f_20936_ = 0;
    }

    /** updatingUsingItem: counts the use down while the same stack stays in the hand. */
    protected void m_21329_() {
        if (!m_6117_()) return;
        if (m_21120_(usedHand) != f_20935_) {
            m_5810_();
            return;
        }
        // When the count runs out, this stub only stops. Vanilla finishes the use instead
        // (finishUsingItem, e.g. eating food) and ticks the item on each use tick.
        if (--f_20936_ <= 0) m_5810_();
    }

    // ---- ticking and movement -------------------------------------------------------------

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_21329_();
        // The swing always lasts six ticks here, unlike vanilla, where Haste shortens it and
        // Mining Fatigue lengthens it.
        if (f_20911_ && ++f_20913_ >= 6) {
            f_20911_ = false;
            f_20913_ = 0;
        }
        if (!m_213877_()) m_8107_();
        if (m_6109_()) hostTurnBody();
    }

    @Override
    public void m_6075_() {
        if (!hostFreshCopy()) {
            f_20884_ = f_20883_;
            f_20886_ = f_20885_;
        }
        super.m_6075_();
        if (f_20916_ > 0) --f_20916_;
        if (m_21224_()) m_6153_();
        if (f_20889_ > 0) --f_20889_; else f_20888_ = null;
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) m_6703_(null);
        if (lastHurtMob != null && (!lastHurtMob.m_6084_() || f_19797_ - lastHurtMobTimestamp > 100)) lastHurtMob = null;
        m_21217_();
        if (m_21223_() > m_21233_()) m_21153_(m_21233_());
    }

    /** The body follows the way the entity faces while it moves and keeps within 75 degrees of the head. */
    private void hostTurnBody() {
        double dx = m_20185_() - f_19854_, dz = m_20189_() - f_19856_;
        if (!(this instanceof Mob)) {
            f_20885_ = m_146908_();
        }
        if (dx * dx + dz * dz > 2.5E-7D) f_20883_ = m_146908_();
        float diff = wrapDegrees(f_20885_ - f_20883_);
        if (diff > 75.0F) f_20883_ = f_20885_ - 75.0F;
        else if (diff < -75.0F) f_20883_ = f_20885_ + 75.0F;
    }

    static float wrapDegrees(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    /** isEffectiveAi: the server runs the entity's AI. */
    public boolean m_21515_() { return !m_9236_().f_46443_; }

    /** isControlledByLocalInstance: this side moves the entity. */
    public boolean m_6109_() { return m_21515_(); }

    /** isImmobile */
    protected boolean m_6107_() { return m_21224_(); }

    /** aiStep: decisions (server), jumping, then travel with the input. */
    public void m_8107_() {
        Vec3 m = m_20184_();
        m_20334_(Math.abs(m.f_82479_) < 0.003D ? 0 : m.f_82479_, Math.abs(m.f_82480_) < 0.003D ? 0 : m.f_82480_,
                Math.abs(m.f_82481_) < 0.003D ? 0 : m.f_82481_);
        if (m_6107_()) {
            f_20899_ = false;
            f_20900_ = 0.0F;
            f_20902_ = 0.0F;
        } else if (m_21515_()) {
            ++noActionTime;
            m_6140_();
        }
        if (f_20899_) {
            if (m_20069_()) m_20256_(m_20184_().m_82520_(0.0D, 0.04D, 0.0D));
            else if (m_20096_()) m_6135_();
        }
        f_20900_ *= 0.98F;
        f_20902_ *= 0.98F;
        if (m_6109_()) m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
    }

    /** serverAiStep */
    protected void m_6140_() {
    }

    /** getNoActionTime */
    public int m_21216_() { return noActionTime; }

    /** travel: walk input with ground or air friction, gravity 0.08 (a quarter in liquid). */
    public void m_7023_(Vec3 input) {
        boolean liquid = m_20069_();
        float friction = liquid ? 0.8F : m_20096_() ? 0.6F * 0.91F : 0.91F;
        // On the ground the block's slipperiness (0.6) cubed balances 0.216, so the walk impulse is the speed.
        float amount = liquid || !m_20096_() ? 0.02F : m_6113_();
        m_19920_(amount, input);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 m = m_20184_();
        double my = m.f_82480_;
        if (!m_20068_()) my -= liquid ? 0.02D : 0.08D;
        m_20334_(m.f_82479_ * friction, my * (liquid ? 0.8D : 0.98D), m.f_82481_ * friction);
    }

    /** jumpFromGround */
    protected void m_6135_() {
        Vec3 m = m_20184_();
        // Jump speed here is always 0.42, unlike vanilla, which scales it by the block's jump
        // factor, adds Jump Boost and a sprint push, and posts Forge's LivingJumpEvent.
        m_20334_(m.f_82479_, 0.42D, m.f_82481_);
        f_19812_ = true;
    }

    /** setJumping */
    public void m_6862_(boolean jumping) { this.f_20899_ = jumping; }

    /** getSpeed */
    public float m_6113_() { return speed; }

    /** setSpeed */
    public void m_7910_(float speed) { this.speed = speed; }

    /** getYHeadRot */
    @Override
    public float m_6080_() { return f_20885_; }

    /** setYHeadRot */
    @Override
    public void m_5616_(float rot) { f_20885_ = rot; }

    /** hasLineOfSight: no solid block between the two eyes (within 128 blocks). */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        double dist = Math.sqrt(from.m_82557_(to));
        if (dist > 128.0D) return false;
        // Sight is tested by sampling points 0.2 blocks apart and checking the block at each one,
        // unlike vanilla, which traces the ray against block collision shapes.
        int steps = (int) Math.ceil(dist / 0.2D);
        BlockPos last = null;
        for (int i = 1; i < steps; i++) {
            double t = i / (double) steps;
            BlockPos p = BlockPos.m_274561_(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t,
                    from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
            if (p.equals(last)) continue;
            last = p;
            if (hostIsSolid(p)) return false;
        }
        return true;
    }

    @Override
    public boolean m_6087_() { return !m_213877_(); }

    @Override
    public boolean m_6094_() { return m_6084_() && !m_5833_(); }

    // ---- NBT ------------------------------------------------------------------------------

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
        tag.m_128376_("HurtTime", (short) f_20916_);
        tag.m_128376_("DeathTime", (short) f_20919_);
        ListTag attrs = new ListTag();
        // Only each attribute's base value is saved, unlike vanilla, which also saves modifiers,
        // absorption and the hurt-by timestamp.
        for (AttributeInstance instance : attributes.hostInstances()) {
            CompoundTag a = new CompoundTag();
            a.m_128359_("Name", instance.m_22099_().m_22087_());
            a.m_128347_("Base", instance.m_22115_());
            attrs.add(a);
        }
        tag.m_128365_("Attributes", attrs);
        if (!activeEffects.isEmpty()) {
            ListTag effects = new ListTag();
            for (MobEffectInstance instance : activeEffects.values()) effects.add(instance.m_19555_(new CompoundTag()));
            tag.m_128365_("ActiveEffects", effects);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        ListTag attrs = tag.m_128437_("Attributes", 10);
        for (int i = 0; i < attrs.size(); i++) {
            CompoundTag a = attrs.m_128728_(i);
            for (Attribute attribute : hostKnownAttributes()) {
                if (attribute.m_22087_().equals(a.m_128461_("Name"))) {
                    AttributeInstance instance = m_21051_(attribute);
                    if (instance != null) instance.m_22100_(a.m_128459_("Base"));
                }
            }
        }
        ListTag effects = tag.m_128437_("ActiveEffects", 10);
        for (int i = 0; i < effects.size(); i++) {
            MobEffectInstance instance = MobEffectInstance.m_19560_(effects.m_128728_(i));
            if (instance != null) m_7292_(instance);
        }
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        f_20916_ = tag.m_128448_("HurtTime");
        f_20919_ = tag.m_128448_("DeathTime");
    }

    private static List<Attribute> hostKnownAttributes() {
        return List.of(Attributes.f_22276_, Attributes.f_22277_, Attributes.f_22278_, Attributes.f_22279_, Attributes.f_22280_,
                Attributes.f_22281_, Attributes.f_22282_, Attributes.f_22283_, Attributes.f_22284_, Attributes.f_22285_);
    }

    // ---- host -----------------------------------------------------------------------------

    /**
     * Client mirror: besides the entity state, attributes, health, effects, death and hurt time,
     * body and head yaw and the use-item state. The next tick keeps the copied previous values.
     */
    @Override
    public void hostCopyStateFrom(Entity server) {
        super.hostCopyStateFrom(server);
        if (!(server instanceof LivingEntity living)) return;
        attributes.m_22159_(living.attributes);
        activeEffects.clear();
        for (MobEffectInstance instance : living.activeEffects.values()) activeEffects.put(instance.m_19544_(), new MobEffectInstance(instance));
        f_20919_ = living.f_20919_;
        f_20916_ = living.f_20916_;
        f_20917_ = living.f_20917_;
        f_20890_ = living.f_20890_;
        f_20883_ = living.f_20883_;
        f_20884_ = living.f_20884_;
        f_20885_ = living.f_20885_;
        f_20886_ = living.f_20886_;
        f_20911_ = living.f_20911_;
        f_20913_ = living.f_20913_;
        f_20912_ = living.f_20912_;
        usedHand = living.usedHand;
        f_20935_ = living.f_20935_.m_41619_() ? ItemStack.f_41583_ : m_21120_(usedHand);
        if (f_20935_.m_41619_() && !living.f_20935_.m_41619_()) f_20935_ = living.f_20935_;
        f_20936_ = living.f_20936_;
    }

    @Override
    public String hostDescribe() {
        StringBuilder sb = new StringBuilder(super.hostDescribe());
        sb.append(String.format(Locale.ROOT, " health %.1f/%.1f", m_21223_(), m_21233_()));
        if (m_21224_()) sb.append(" (dying ").append(f_20919_).append(")");
        if (!activeEffects.isEmpty()) sb.append(" effects ").append(activeEffects.values());
        return sb.toString();
    }

    /** "#id type" for event lines. */
    protected String hostShortName() {
        net.minecraft.resources.ResourceLocation key = m_6095_().hostId();
        return "#" + m_19879_() + " " + (key == null ? getClass().getSimpleName() : key.toString());
    }
}
