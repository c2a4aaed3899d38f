// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.world;

import net.minecraft.world.level.Level;

/** A 1.8 view of a running level. */
public class World {
    /** isRemote */
    public final boolean field_72995_K;

    public World(Level level) {
        this.field_72995_K = level.f_46443_;
    }
}
