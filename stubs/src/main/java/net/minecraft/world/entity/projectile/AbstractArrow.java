// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * An arrow: flies like a thrown projectile with gravity 0.05; hurting an entity deals
 * speed x base damage (more when critical), adds knockback and fire; hitting a block makes it
 * stick there, after which a player walking into it may pick it up.
 */
public abstract class AbstractArrow extends Projectile {

    /** Who may pick up an arrow lying in the ground. */
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }

    /** pickup */
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0D;
    private boolean crit;
    private int knockback;
    private boolean inGround;
    private int groundTicks;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    /** Shot by a living entity: starts below its eyes; a player's arrows may be picked up. */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        m_5602_(shooter);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    @Override
    protected void m_8097_() {
    }

    /** setBaseDamage */
    public void m_36781_(double damage) { this.baseDamage = damage; }

    /** getBaseDamage */
    public double m_36789_() { return baseDamage; }

    /** setCritArrow */
    public void m_36762_(boolean crit) { this.crit = crit; }

    /** isCritArrow */
    public boolean m_36792_() { return crit; }

    /** setKnockback */
    public void m_36735_(int knockback) { this.knockback = knockback; }

    /** getPickupItem: the item a player gets back. */
    protected abstract ItemStack m_7941_();

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Stays put even if its block is removed; the game's arrow starts falling again then.
        if (inGround) {
            // Lies still; gone after a minute.
            if (!m_9236_().f_46443_ && ++groundTicks >= 1200) m_146870_();
            return;
        }
        HitResult hit = hostFindHit();
        if (hit != null && !m_213877_()) m_6532_(hit);
        if (m_213877_() || inGround) return;
        Vec3 motion = m_20184_();
        double nx = m_20185_() + motion.f_82479_;
        double ny = m_20186_() + motion.f_82480_;
        double nz = m_20189_() + motion.f_82481_;
        if (motion.m_82556_() > 1.0E-7D) hostFaceMotion(motion);
        Vec3 slowed = motion.m_82490_(0.99D);
        if (!m_20068_()) slowed = new Vec3(slowed.f_82479_, slowed.f_82480_ - 0.05D, slowed.f_82481_);
        m_20256_(slowed);
        m_6034_(nx, ny, nz);
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        Entity target = hit.m_82443_();
        double speed = m_20184_().m_82553_();
        int damage = Mth.m_14165_(Mth.m_14008_(speed * baseDamage, 0.0D, 2.147483647E9D));
        if (crit) damage += f_19796_.m_188503_(damage / 2 + 2);
        Entity owner = m_19749_();
        DamageSource source = m_9236_().m_269111_().m_269418_(this, owner);
        if (m_6060_()) target.m_20254_(5);
        if (target.m_6469_(source, damage)) {
            // Any entity is pushed at full strength; the game pushes only living entities, scaled
            // down by knockback resistance.
            if (knockback > 0) {
                Vec3 push = new Vec3(m_20184_().f_82479_, 0.0D, m_20184_().f_82481_).m_82541_().m_82490_(knockback * 0.6D);
                if (push.m_82556_() > 0.0D) target.m_5997_(push.f_82479_, 0.1D, push.f_82481_);
            }
            if (!m_9236_().f_46443_) m_146870_();
        } else {
            // Bounced off: turns round and drops back slowly.
            m_20256_(m_20184_().m_82490_(-0.1D));
            m_146922_(m_146908_() + 180.0F);
            f_19859_ += 180.0F;
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hit) {
        // Sticks a little short of the point it hit.
        Vec3 back = m_20184_().m_82541_().m_82490_(0.05D);
        Vec3 at = hit.m_82450_().m_82546_(back);
        m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        m_20256_(Vec3.f_82478_);
        inGround = true;
        crit = false;
    }

    /** playerTouch: a grounded arrow goes to a player allowed to pick it up. */
    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || !inGround || m_213877_()) return;
        boolean taken = switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
            case CREATIVE_ONLY -> player.m_150110_().f_35937_;
            default -> false;
        };
        if (taken) {
            standin.Log.event(player.hostName() + " picked up arrow " + m_19879_());
            m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128347_("damage", baseDamage);
        tag.m_128379_("crit", crit);
        tag.m_128379_("inGround", inGround);
        tag.m_128405_("knockback", knockback);
        tag.m_128405_("pickup", f_36705_.ordinal());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("damage")) baseDamage = tag.m_128459_("damage");
        crit = tag.m_128471_("crit");
        inGround = tag.m_128471_("inGround");
        knockback = tag.m_128451_("knockback");
        f_36705_ = Pickup.values()[Math.max(0, Math.min(2, tag.m_128451_("pickup")))];
    }

    @Override
    public void hostCopyStateFrom(Entity serverEntity) {
        super.hostCopyStateFrom(serverEntity);
        if (serverEntity instanceof AbstractArrow a) {
            crit = a.crit;
            inGround = a.inGround;
        }
    }
}
