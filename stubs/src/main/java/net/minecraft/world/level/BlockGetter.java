// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Read access to blocks. */
public interface BlockGetter {
    /** getBlockState */
    BlockState m_8055_(BlockPos pos);

    /** getBlockEntity */
    @Nullable
    BlockEntity m_7702_(BlockPos pos);

    /**
     * clip: walks the block spaces the segment passes through, in order, and returns the first hit
     * on a collision shape; a miss (type MISS) at the end point when there is none.
     */
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.from, to = ctx.to;
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
        int ex = (int) Math.floor(to.f_82479_), ey = (int) Math.floor(to.f_82480_), ez = (int) Math.floor(to.f_82481_);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = dx == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dx);
        double tdy = dy == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dy);
        double tdz = dz == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dz);
        double tx = dx > 0 ? (x + 1 - from.f_82479_) * tdx : dx < 0 ? (from.f_82479_ - x) * tdx : Double.MAX_VALUE;
        double ty = dy > 0 ? (y + 1 - from.f_82480_) * tdy : dy < 0 ? (from.f_82480_ - y) * tdy : Double.MAX_VALUE;
        double tz = dz > 0 ? (z + 1 - from.f_82481_) * tdz : dz < 0 ? (from.f_82481_ - z) * tdz : Double.MAX_VALUE;
        while (true) {
            BlockHitResult hit = hostClipBlock(new BlockPos(x, y, z), from, to);
            if (hit != null) return hit;
            // Minecraft returns a miss at once for a zero-length ray, but this loop still tests
            // its start block.
            if (x == ex && y == ey && z == ez) break;
            if (tx <= ty && tx <= tz) {
                if (tx > 1) break;
                x += sx;
                tx += tdx;
            } else if (ty <= tz) {
                if (ty > 1) break;
                y += sy;
                ty += tdy;
            } else {
                if (tz > 1) break;
                z += sz;
                tz += tdz;
            }
        }
        Direction back;
        if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= Math.abs(dz)) back = dx > 0 ? Direction.WEST : Direction.EAST;
        else if (Math.abs(dy) >= Math.abs(dz)) back = dy > 0 ? Direction.DOWN : Direction.UP;
        else back = dz > 0 ? Direction.NORTH : Direction.SOUTH;
        return BlockHitResult.m_82426_(to, back, new BlockPos(ex, ey, ez));
    }

    /** The nearest point where the segment meets the collision shape of the block at pos, or null. */
    @Nullable
    private BlockHitResult hostClipBlock(BlockPos pos, Vec3 from, Vec3 to) {
        // Read without the ray's entity, unlike Minecraft, whose COLLIDER shape uses that entity's
        // collision context.
        VoxelShape shape = m_8055_(pos).m_60812_(this, pos);
        if (shape.m_83281_()) return null;
        BlockHitResult best = null;
        double bestDist = Double.MAX_VALUE;
        for (AABB local : shape.m_83299_()) {
            AABB box = local.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            Optional<Vec3> point = box.m_82371_(from, to);
            if (point.isEmpty()) continue;
            Vec3 p = point.get();
            double d = p.m_82557_(from);
            if (d < bestDist) {
                bestDist = d;
                best = new BlockHitResult(p, faceAt(box, p), pos, false);
            }
        }
        return best;
    }

    /** The face of the box the point lies on (the closest one). */
    private static Direction faceAt(AABB box, Vec3 p) {
        double[] dist = {
                Math.abs(p.f_82480_ - box.f_82289_), Math.abs(p.f_82480_ - box.f_82292_),
                Math.abs(p.f_82481_ - box.f_82290_), Math.abs(p.f_82481_ - box.f_82293_),
                Math.abs(p.f_82479_ - box.f_82288_), Math.abs(p.f_82479_ - box.f_82291_)};
        Direction[] faces = {Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
        int best = 0;
        for (int i = 1; i < 6; i++) {
            // Strict less-than sends ties at edges and corners to the earlier face in this order;
            // Minecraft instead takes the face the ray crossed.
            if (dist[i] < dist[best]) best = i;
        }
        return faces[best];
    }
}
