// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The overridable behaviour of a block, with the defaults of a plain solid block. */
public abstract class BlockBehaviour {
    private final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** skipRendering: whether the face toward {@code other} is hidden. */
    public boolean m_6104_(BlockState state, BlockState other, Direction face) {
        return false;
    }

    /** isSignalSource */
    public boolean m_7899_(BlockState state) {
        return false;
    }

    /** getSignal: weak power given toward {@code side}. */
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction side) {
        return 0;
    }

    /** getDirectSignal: strong power given toward {@code side}. */
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction side) {
        return 0;
    }

    /** neighborChanged */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moving) {
    }

    /** onPlace */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
    }

    /** tick: a scheduled block tick came due. */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** entityInside: an entity overlaps this block this tick. */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return Shapes.m_83144_();
    }

    /** getCollisionShape: the shape when the block has collision, else empty. */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return properties.hasCollision ? m_5940_(state, level, pos, ctx) : Shapes.m_83040_();
    }

    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /** getFluidState */
    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }

    public boolean hostIsAir() {
        return properties.isAir;
    }

    public boolean hostIsReplaceable() {
        return properties.replaceable;
    }

    /** defaultDestroyTime: the hardness. */
    public float m_155943_() {
        return properties.destroyTime;
    }

    public static class Properties {
        private float destroyTime;
        private float explosionResistance;
        private boolean hasCollision = true;
        private boolean isAir;
        private boolean replaceable;
        private boolean hasLootTable = true;
        private ToIntFunction<BlockState> lightEmission = s -> 0;

        protected Properties() {}

        /** of: a fresh set (hardness 0, with collision). */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** copy: the settings of an existing block. */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties from = block.properties;
            Properties p = new Properties();
            p.destroyTime = from.destroyTime;
            p.explosionResistance = from.explosionResistance;
            p.hasCollision = from.hasCollision;
            p.isAir = from.isAir;
            p.replaceable = from.replaceable;
            p.hasLootTable = from.hasLootTable;
            p.lightEmission = from.lightEmission;
            return p;
        }

        /** strength(hardness, resistance) */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        /** strength(both) */
        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        /** noCollission */
        public Properties m_60910_() {
            this.hasCollision = false;
            return this;
        }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> light) {
            this.lightEmission = light;
            return this;
        }

        /** noLootTable */
        public Properties m_222994_() {
            this.hasLootTable = false;
            return this;
        }

        /** Marks the air blocks. */
        public Properties hostAir() {
            this.isAir = true;
            this.hasCollision = false;
            this.replaceable = true;
            return this;
        }

        /** Placing a block or spilling a liquid may overwrite this block (air, liquids). */
        public Properties hostReplaceable() {
            this.replaceable = true;
            return this;
        }
    }
}
