// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity;

/** Spawn category of an entity type. */
public enum MobCategory {
    /**
     * Only three of the game's eight spawn categories exist here.
     */
    MONSTER("monster", 70, false), CREATURE("creature", 10, true), MISC("misc", -1, true);

    private final String name;
    private final int max;
    private final boolean friendly;

    MobCategory(String name, int max, boolean friendly) {
        this.name = name;
        this.max = max;
        this.friendly = friendly;
    }

    /** getName */
    public String m_21607_() { return name; }

    /** getMaxInstancesPerChunk */
    public int m_21608_() { return max; }

    /** isFriendly */
    public boolean m_21609_() { return friendly; }
}
