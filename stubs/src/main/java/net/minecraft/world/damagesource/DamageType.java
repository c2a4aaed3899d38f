// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.damagesource;

import java.util.Set;

/** A kind of damage: its message id and the vanilla damage-type tags it belongs to. */
public record DamageType(String id, String msgId, Set<String> hostTags) {
    /** msgId */
    public String f_268677_() { return msgId; }
}
