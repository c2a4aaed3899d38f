// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.entity.player;

/** What a player may do; set from the game mode. */
public class Abilities {
    /** invulnerable */
    public boolean f_35934_;
    /** mayfly */
    public boolean f_35936_;
    /** instabuild (creative) */
    public boolean f_35937_;

    /** The abilities of the game mode: creative or survival. */
    public void hostSetCreative(boolean creative) {
        f_35934_ = creative;
        f_35936_ = creative;
        f_35937_ = creative;
    }

    void hostCopyFrom(Abilities other) {
        f_35934_ = other.f_35934_;
        f_35936_ = other.f_35936_;
        f_35937_ = other.f_35937_;
    }
}
