// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

/** Random stroll; the stand-in's strolls already keep to the mob's height, out of deep water. */
public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        // Unlike the game's version, this stub never prefers land spots.
        super(mob, speedModifier);
    }
}
