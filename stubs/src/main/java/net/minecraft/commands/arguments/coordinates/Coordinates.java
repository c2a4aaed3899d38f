// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.commands.arguments.coordinates;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

/** Parsed coordinates that may be relative to the source. */
public interface Coordinates {
    /** getPosition */
    Vec3 m_6955_(CommandSourceStack source);

    /** getBlockPos */
    default BlockPos m_119568_(CommandSourceStack source) {
        Vec3 v = m_6955_(source);
        return BlockPos.m_274561_(v.f_82479_, v.f_82480_, v.f_82481_);
    }
}
