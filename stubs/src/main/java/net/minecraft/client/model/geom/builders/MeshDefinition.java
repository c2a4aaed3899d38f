// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

/** Holds the root of an unbaked part tree. */
public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(CubeListBuilder.m_171558_(), PartPose.f_171404_);

    /** getRoot */
    public PartDefinition m_171576_() {
        return root;
    }
}
