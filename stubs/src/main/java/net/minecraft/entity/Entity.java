// Stand-in for the Minecraft 1.8 game members the 1.8 classes call, written for this project from the mod's calls.
package net.minecraft.entity;

/** A 1.8 view of a running (1.20.1) entity. */
public class Entity {
    /** ticksExisted, read from the entity when the view is made or refreshed */
    public int field_70173_aa;

    private final net.minecraft.world.entity.Entity entity;

    public Entity(net.minecraft.world.entity.Entity entity) {
        this.entity = entity;
        hostRefresh();
    }

    /** Reads the entity's current values into the 1.8 fields. */
    public void hostRefresh() {
        // Goes stale between refreshes; 1.8 counted it up each tick.
        field_70173_aa = entity.f_19797_;
    }

    public net.minecraft.world.entity.Entity hostEntity() {
        return entity;
    }
}
