// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.damagesource;

import java.util.Set;

/** The vanilla damage types the host hands out (tags as in vanilla's data pack). */
public final class DamageTypes {
    private DamageTypes() {}

    private static final String ARMOR = "bypasses_armor";
    private static final String SHIELD = "bypasses_shield";
    private static final String FIRE = "is_fire";
    private static final String FALL = "is_fall";
    private static final String PROJECTILE = "is_projectile";

    /**
     * Unlike vanilla, whose DamageTypes holds registry keys and reads tag membership from
     * data-pack tag files, this stub builds each type directly with a fixed tag set.
     */
    public static final DamageType GENERIC = new DamageType("generic", "generic", Set.of(ARMOR, SHIELD));
    public static final DamageType MAGIC = new DamageType("magic", "magic", Set.of(ARMOR, SHIELD, "witch_resistant_to", "avoids_guardian_thorns"));
    public static final DamageType WITHER = new DamageType("wither", "wither", Set.of(ARMOR, SHIELD, "witch_resistant_to"));
    public static final DamageType FALL_DAMAGE = new DamageType("fall", "fall", Set.of(ARMOR, SHIELD, FALL));
    public static final DamageType ON_FIRE = new DamageType("on_fire", "onFire", Set.of(ARMOR, SHIELD, FIRE, "burns_armor_stands"));
    public static final DamageType MOB_ATTACK = new DamageType("mob_attack", "mob", Set.of());
    public static final DamageType PLAYER_ATTACK = new DamageType("player_attack", "player", Set.of());
    public static final DamageType ARROW = new DamageType("arrow", "arrow", Set.of(PROJECTILE));
    public static final DamageType THROWN = new DamageType("thrown", "thrown", Set.of(PROJECTILE));
}
