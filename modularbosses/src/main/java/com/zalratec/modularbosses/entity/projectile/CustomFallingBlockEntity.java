/*
 * A short-lived block launched upward that falls under its own simple gravity and, on the server,
 * damages and flings entities it brushes against, removing itself after 20 ticks. When built it
 * copies the block state at a given position, and the id of that state is its only spawn data, so
 * clients show the same block. It keeps nothing in saves: nothing is written, and loading one
 * removes it.
 */
package com.zalratec.modularbosses.entity.projectile;

import com.zalratec.modularbosses.registry.ModEntities;
import com.zalratec.modularbosses.registry.ModTags;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.network.NetworkHooks;

public class CustomFallingBlockEntity extends Entity implements IEntityAdditionalSpawnData {

    /**
     * Air until the constructor copies a real state or spawn data supplies one.
     */
    private BlockState blockState = Blocks.f_50016_.m_49966_();
    private int damage;

    public CustomFallingBlockEntity(EntityType<? extends CustomFallingBlockEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    public CustomFallingBlockEntity(Level level, Entity owner, double x, double y, double z, float velocity,
                                    float yaw, BlockPos blockPos, int damage) {
        // Only vertical speed is set; horizontal motion starts at zero and nothing in the tick
        // adds any.
        this(ModEntities.CUSTOM_FALLING_BLOCK.get(), level);
        this.blockState = level.m_8055_(blockPos);
        this.damage = damage;
        this.m_6034_(x, y, z);
        this.m_146922_(yaw);
        this.m_20334_(0.0D, velocity, 0.0D);
    }

    public BlockState getBlockState() {
        return blockState;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = this.m_20184_();
        // Each tick takes 0.04 off the vertical speed, moves, then keeps 98% of the motion;
        // launched at 0.5, the next stored vertical speed is (0.5 - 0.04) * 0.98, about 0.45.
        motion = new Vec3(motion.f_82479_, motion.f_82480_ - 0.04D, motion.f_82481_);
        this.m_6478_(MoverType.SELF, motion);
        this.m_20256_(motion.m_82490_(0.98D));
        if (!this.m_9236_().f_46443_) {
            hitEntities();
            if (this.f_19797_ > 20) {
                this.m_146870_();
            }
        }
    }

    private void hitEntities() {
        // The search box is this entity's box widened by 0.2 on x and z only, not on y.
        List<Entity> list = this.m_9236_().m_45933_(this, this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D));
        for (Entity other : list) {
            // Skips other falling blocks, entity parts, anything tagged as a boss, and entities
            // whose f_19802_ is non-zero.
            if (!(other instanceof CustomFallingBlockEntity)
                    && !(other instanceof PartEntity<?>)
                    && !other.m_6095_().m_204039_(ModTags.BOSSES)
                    && other.f_19802_ == 0) {
                double dx = other.m_20185_() - this.m_20185_();
                double dz = other.m_20189_() - this.m_20189_();
                double dist = Math.sqrt(dx * dx + dz * dz);
                other.m_6469_(this.m_9236_().m_269111_().m_268989_(), this.damage);
                // Flings the entity 0.2 horizontally away from the block's centre plus 1.2 upward;
                // within 0.0001 of the centre the direction can't be normalised, so only the
                // upward push is given.
                if (dist > 0.0001D) {
                    other.m_5997_(dx / dist * 0.2D, 1.2D, dz / dist * 0.2D);
                } else {
                    other.m_5997_(0.0D, 1.2D, 0.0D);
                }
                other.f_19864_ = true;
            }
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Removing on load means a block saved mid-fall never reappears.
        this.m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public boolean m_142391_() {
        return false;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buf) {
        // readSpawnData must read this single int back in the same order and type.
        buf.writeInt(Block.m_49956_(this.blockState));
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buf) {
        this.blockState = Block.m_49803_(buf.readInt());
    }
}
