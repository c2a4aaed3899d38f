// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/** How a template is placed: no rotation or mirroring; templates' entity lists are not placed by the stand-in. */
public class StructurePlaceSettings {
    private boolean ignoreEntities;

    /** setIgnoreEntities */
    public StructurePlaceSettings m_74392_(boolean ignoreEntities) {
        this.ignoreEntities = ignoreEntities;
        return this;
    }
}
