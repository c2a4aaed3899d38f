// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** Extra data and behaviour kept at one block position, saved as NBT. */
public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    /** getType */
    public BlockEntityType<?> m_58903_() {
        return type;
    }

    /** setLevel */
    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }

    /** getBlockPos */
    public BlockPos m_58899_() {
        return f_58858_;
    }

    /** getBlockState */
    public BlockState m_58900_() {
        return blockState;
    }

    /** setBlockState: the level keeps this in step with the block at the position. */
    public void m_155250_(BlockState state) {
        this.blockState = state;
    }

    /** load: read the subclass's fields. */
    public void m_142466_(CompoundTag tag) {
    }

    /** saveAdditional: write the subclass's fields. */
    protected void m_183515_(CompoundTag tag) {
    }

    /** saveWithoutMetadata */
    public final CompoundTag m_187480_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** saveWithId: the data plus the type's registry id. */
    public final CompoundTag m_187482_() {
        CompoundTag tag = m_187480_();
        Object id = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type);
        // A type with no registry id gives a tag without "id" here, where vanilla throws for the
        // missing mapping.
        if (id != null) tag.m_128359_("id", id.toString());
        return tag;
    }

    /** setChanged: nothing to flush in the stand-in (blocks are not written to disk). */
    public void m_6596_() {
    }

    /** isRemoved */
    public boolean m_58901_() {
        return f_58859_;
    }

    /** setRemoved */
    public void m_7651_() {
        this.f_58859_ = true;
    }
}
