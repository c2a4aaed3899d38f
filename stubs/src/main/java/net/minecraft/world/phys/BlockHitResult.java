// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/** A hit on a block face (or a miss, which has the same fields). */
public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean miss;
    private final boolean inside;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this(false, location, direction, blockPos, inside);
    }

    private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        super(location);
        this.miss = miss;
        this.direction = direction;
        this.blockPos = blockPos;
        this.inside = inside;
    }

    /** miss */
    public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos pos) {
        return new BlockHitResult(true, location, direction, pos, false);
    }

    /** withDirection */
    public BlockHitResult m_82432_(Direction d) {
        return new BlockHitResult(miss, f_82445_, d, blockPos, inside);
    }

    /** withPosition */
    public BlockHitResult m_82430_(BlockPos pos) {
        return new BlockHitResult(miss, f_82445_, direction, pos, inside);
    }

    /** getBlockPos */
    public BlockPos m_82425_() { return blockPos; }
    /** getDirection */
    public Direction m_82434_() { return direction; }
    /** isInside */
    public boolean m_82436_() { return inside; }

    @Override
    public Type m_6662_() {
        return miss ? Type.MISS : Type.BLOCK;
    }
}
