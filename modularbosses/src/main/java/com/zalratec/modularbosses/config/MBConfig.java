/*
 * Builds one ForgeConfigSpec that holds the tunable numbers and loot lists for each boss, plus
 * sections for the worm dungeon rooms and the weapons. A static initializer makes one builder and
 * hands it to each nested section class in turn. Each constructor pushes a named section, defines
 * its values with range checks and pops back out. SPEC is built only once every section is
 * defined. The sections keep the returned value handles as public final fields, and callers reach
 * them through the static constants. The builder is shared, so every constructor must leave its
 * path as it found it.
 */
package com.zalratec.modularbosses.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class MBConfig {

    /**
     * Spec covering every section below; it is assigned last in the static block, so it includes
     * all values the section constructors defined.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Section holders for the spec, one constant per nested class; each is assigned exactly once
     * in the static block.
     */
    public static final Paragon PARAGON;
    public static final Heart HEART;
    public static final Brain BRAIN;
    public static final EyeballOctopus EYEBALL_OCTOPUS;
    public static final Tick TICK;
    public static final Spark SPARK;
    public static final Skull SKULL;
    public static final Dungeon DUNGEON;
    public static final Golem GOLEM;
    public static final Tatters TATTERS;
    public static final ShadeHowler SHADE_HOWLER;
    public static final ChorpChorp CHORP_CHORP;
    public static final HeavyChorp HEAVY_CHORP;
    public static final Weapons WEAPONS;

    /** Default loot entries shared by most of the boss sections. */
    private static final List<String> NOTE_LOOT = new ArrayList<>(List.of("100|1|mb:note", "1|1|mb:note"));

    static {
        // Static initializers run in textual order, and NOTE_LOOT is declared above this block, so
        // it is already set when the sections use it as their default. The order of the
        // constructor calls below is the order in which sections are defined in the spec; WEAPONS
        // is defined last even though its class is written before ShadeHowler.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        PARAGON = new Paragon(b);
        HEART = new Heart(b);
        BRAIN = new Brain(b);
        EYEBALL_OCTOPUS = new EyeballOctopus(b);
        TICK = new Tick(b);
        SPARK = new Spark(b);
        SKULL = new Skull(b);
        DUNGEON = new Dungeon(b);
        GOLEM = new Golem(b);
        TATTERS = new Tatters(b);
        SHADE_HOWLER = new ShadeHowler(b);
        CHORP_CHORP = new ChorpChorp(b);
        HEAVY_CHORP = new HeavyChorp(b);
        WEAPONS = new Weapons(b);
        // build() is called after the last section has popped, so the builder's path is back at
        // the root when the spec is finished.
        SPEC = b.build();
    }

    /**
     * There are no instances; all state lives in the static fields set up above.
     */
    private MBConfig() {}

    /**
     * Section "paragon" defines one health pool, a knee hit count and one damage value per attack.
     */
    public static final class Paragon {
        public final ForgeConfigSpec.IntValue maxHealth;
        public final ForgeConfigSpec.IntValue kneeHealth;
        public final ForgeConfigSpec.IntValue attackSeconds;
        public final ForgeConfigSpec.IntValue kickDamage;
        public final ForgeConfigSpec.IntValue jumpDamage;
        public final ForgeConfigSpec.IntValue flameDamage;
        public final ForgeConfigSpec.IntValue stompDamage;
        public final ForgeConfigSpec.IntValue backhandDamage;
        public final ForgeConfigSpec.IntValue doubleFistDamage;
        public final ForgeConfigSpec.IntValue expDrop;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> loot;

        /**
         * Keys are nested under the pushed name, so maxHealth here is "paragon.maxHealth". If the
         * pop at the end were missing, every later section would nest inside this one.
         */
        Paragon(ForgeConfigSpec.Builder b) {
            b.push("paragon");
            // defineInRange stores the default and the inclusive bounds. Forge treats a stored
            // value outside them as invalid and corrects it, so a file value of 0 here does not
            // pass as a health of 0.
            this.maxHealth = b.comment("Hp of Paragon spawns").defineInRange("maxHealth", 400, 1, 1000000);
            this.kneeHealth = b.comment("Number of hits to collapse the knees").defineInRange("kneeHealth", 10, 1, 1000);
            this.attackSeconds = b.comment("Seconds between attacks").defineInRange("attackSeconds", 4, 1, 600);
            this.kickDamage = b.comment("Kick attack damage").defineInRange("kickDamage", 60, 1, 10000);
            this.jumpDamage = b.comment("Jump attack damage").defineInRange("jumpDamage", 40, 1, 10000);
            this.flameDamage = b.comment("Flame thrower attack damage").defineInRange("flameDamage", 20, 1, 10000);
            this.stompDamage = b.comment("Stomp attack damage").defineInRange("stompDamage", 40, 1, 10000);
            this.backhandDamage = b.comment("Backhand attack damage").defineInRange("backhandDamage", 20, 1, 10000);
            this.doubleFistDamage = b.comment("Double fist slam attack damage").defineInRange("doubleFistDamage", 40, 1, 10000);
            // The minimum here is 0, so experience drops can be switched off. Every other numeric
            // field in this class except the slime slowness levels has a minimum of 1.
            this.expDrop = b.comment("Experience dropped on death").defineInRange("expDrop", 100, 0, 100000);
            // Paragon passes its own new list holding the same two entries as NOTE_LOOT, instead
            // of the shared NOTE_LOOT list.
            this.loot = MBConfig.loot(b, new ArrayList<>(List.of("100|1|mb:note", "1|1|mb:note")));
            b.pop();
        }
    }

    /** Defines the "loot" string list of the current section; an empty list is allowed. */
    private static ForgeConfigSpec.ConfigValue<List<? extends String>> loot(ForgeConfigSpec.Builder b,
                                                                            List<String> def) {
        // The validator accepts any String element, so the inner pipe-separated layout of an entry
        // is not checked here. Elements of any other type fail validation. Because this is
        // defineListAllowEmpty, an empty list is a valid value, which Spark relies on for its
        // default. Every section calls this with the key "loot", and push/pop keeps the keys
        // apart, for example "heart.loot" and "brain.loot".
        return b.defineListAllowEmpty("loot", def, o -> o instanceof String);
    }

    /**
     * Section "heart" holds health, a damage-immunity window in seconds, experience and loot.
     */
    public static final class Heart {
        public final ForgeConfigSpec.IntValue maxHealth;
        public final ForgeConfigSpec.IntValue invulSeconds;
        public final ForgeConfigSpec.IntValue expDrop;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> loot;

        Heart(ForgeConfigSpec.Builder b) {
            b.push("heart");
            this.maxHealth = b.comment("Max HP").defineInRange("maxHealth", 200, 1, 1000000);
            // The range runs from 1 to 600 seconds, so the window cannot be configured to zero.
            this.invulSeconds = b.comment("Seconds the Heart is invulnerable after taking damage").defineInRange("invulSeconds", 5, 1, 600);
            this.expDrop = b.comment("Experience dropped on death").defineInRange("expDrop", 100, 0, 100000);
            this.loot = MBConfig.loot(b, NOTE_LOOT);
            b.pop();
        }
    }

    /**
     * Section "brain" holds two separate timers, one for energy waves and one for spark waves, and
     * a count range for the spark waves.
     */
    public static final class Brain {
        public final ForgeConfigSpec.IntValue maxHealth;
        public final ForgeConfigSpec.IntValue damage;
        public final ForgeConfigSpec.IntValue attackSeconds;
        public final ForgeConfigSpec.IntValue sparkSeconds;
        public final ForgeConfigSpec.IntValue sparkMax;
        public final ForgeConfigSpec.IntValue sparkMin;
        public final ForgeConfigSpec.IntValue expDrop;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> loot;

        Brain(ForgeConfigSpec.Builder b) {
            b.push("brain");
            this.maxHealth = b.comment("Max HP").defineInRange("maxHealth", 200, 1, 1000000);
            this.damage = b.comment("Energy wave damage").defineInRange("damage", 10, 1, 10000);
            this.attackSeconds = b.comment("Seconds between energy waves").defineInRange("attackSeconds", 5, 1, 600);
            this.sparkSeconds = b.comment("Seconds between spark waves").defineInRange("sparkSeconds", 30, 1, 3600);
            // sparkMax and sparkMin are two independent values, each clamped to 1 to 100 on its
            // own. Defaults are 6 and 3.
            this.sparkMax = b.comment("Maximum spark wave count").defineInRange("sparkMax", 6, 1, 100);
            this.sparkMin = b.comment("Minimum spark wave count").defineInRange("sparkMin", 3, 1, 100);
            this.expDrop = b.comment("Experience dropped on death").defineInRange("expDrop", 100, 0, 100000);
            this.loot = MBConfig.loot(b, NOTE_LOOT);
            b.pop();
        }
    }

    /**
     * Section "eyeball_octopus" holds beam damage and how long the beam stays visible, which is
     * capped at 60 seconds.
     */
    public static final class EyeballOctopus {
        public final ForgeConfigSpec.IntValue maxHealth;
        public final ForgeConfigSpec.IntValue damage;
        public final ForgeConfigSpec.IntValue attackSeconds;
        public final ForgeConfigSpec.IntValue expDrop;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> loot;

        EyeballOctopus(ForgeConfigSpec.Builder b) {
            b.push("eyeball_octopus");
            this.maxHealth = b.comment("Max HP").defineInRange("maxHealth", 20, 1, 1000000);
            this.damage = b.comment("Beam damage").defineInRange("damage", 10, 1, 10000);
            this.attackSeconds = b.comment("Beam visible seconds").defineInRange("attackSeconds", 1, 1, 60);
            this.expDrop = b.comment("Experience dropped on death").defineInRange("expDrop", 100, 0, 100000);
            this.loot = MBConfig.loot(b, NOTE_LOOT);
            b.pop();
        }
    }

    /**
     * Section "tick" holds only health, one damage value, experience and loot.
     */
    public static final class Tick {
        public final ForgeConfigSpec.IntValue maxHealth;
        public final ForgeConfigSpec.IntValue damage;
        public final ForgeConfigSpec.IntValue expDrop;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> loot;

        Tick(ForgeConfigSpec.Builder b) {
            b.push("tick");
            this.maxHealth = b.comment("Max HP").defineInRange("maxHealth", 40, 1, 1000000);
            this.damage = b.comment("Attack damage").defineInRange("damage", 10, 1, 10000);
            this.expDrop = b.comment("Experience dropped on death").defineInRange("expDrop", 100, 0, 100000);
            this.loot = MBConfig.loot(b, NOTE_LOOT);
            b.pop();
        }
    }

    /**
     * Section "spark" splits its effects by colour: damage for orange, healing for green and a
     * blindness duration for purple, all on one shared timer.
     */
    public static final class Spark {
        public final ForgeConfigSpec.IntValue maxHealth;
        public final ForgeConfigSpec.IntValue damage;
        public final ForgeConfigSpec.IntValue heal;
        public final ForgeConfigSpec.IntValue darkSeconds;
        public final ForgeConfigSpec.IntValue attackSeconds;
        public final ForgeConfigSpec.IntValue expDrop;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> loot;

        Spark(ForgeConfigSpec.Builder b) {
            b.push("spark");
            this.maxHealth = b.comment("Max HP").defineInRange("maxHealth", 20, 1, 1000000);
            this.damage = b.comment("Damage of orange sparks").defineInRange("damage", 10, 1, 10000);
            this.heal = b.comment("Heal amount of green sparks").defineInRange("heal", 20, 1, 10000);
            this.darkSeconds = b.comment("Blindness duration of purple sparks").defineInRange("darkSeconds", 5, 1, 600);
            this.attackSeconds = b.comment("Seconds between spark effects").defineInRange("attackSeconds", 1, 1, 60);
            this.expDrop = b.comment("Experience dropped on death").defineInRange("expDrop", 100, 0, 100000);
            // Spark's default is an empty loot list, so by default nothing is listed for it. Other
            // sections default to NOTE_LOOT's two entries.
            this.loot = MBConfig.loot(b, new ArrayList<>());
            b.pop();
        }
    }

    /**
     * Section "skull" holds contact damage and a follow distance, capped at 256.
     */
    public static final class Skull {
        public final ForgeConfigSpec.IntValue maxHealth;
        public final ForgeConfigSpec.IntValue damage;
        public final ForgeConfigSpec.IntValue followDistance;
        public final ForgeConfigSpec.IntValue expDrop;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> loot;

        Skull(ForgeConfigSpec.Builder b) {
            b.push("skull");
            this.maxHealth = b.comment("Max HP").defineInRange("maxHealth", 20, 1, 1000000);
            this.damage = b.comment("Contact damage").defineInRange("damage", 10, 1, 10000);
            this.followDistance = b.comment("Distance a skull can follow a player").defineInRange("followDistance", 20, 1, 256);
            this.expDrop = b.comment("Experience dropped on death").defineInRange("expDrop", 100, 0, 100000);
            this.loot = MBConfig.loot(b, NOTE_LOOT);
            b.pop();
        }
    }

    /**
     * Section "worm_dungeon" holds room dimensions and damage per second for three hazards. It has
     * no health, experience or loot fields.
     */
    public static final class Dungeon {
        public final ForgeConfigSpec.IntValue roomX;
        public final ForgeConfigSpec.IntValue roomY;
        public final ForgeConfigSpec.IntValue roomZ;
        public final ForgeConfigSpec.IntValue acidDamage;
        public final ForgeConfigSpec.IntValue bloodDamage;
        public final ForgeConfigSpec.IntValue gasDamage;

        Dungeon(ForgeConfigSpec.Builder b) {
            b.push("worm_dungeon");
            // Each dimension is capped at 128. The defaults 21, 10 and 21 match the bundled room
            // size given in the config text, so changing them alone makes the configured size
            // differ from those rooms.
            this.roomX = b.comment("Room width (bundled rooms are 21x10x21; change only together with custom rooms)").defineInRange("roomX", 21, 1, 128);
            this.roomY = b.comment("Room height").defineInRange("roomY", 10, 1, 128);
            this.roomZ = b.comment("Room length").defineInRange("roomZ", 21, 1, 128);
            this.acidDamage = b.comment("Acid damage per second").defineInRange("acidDamage", 10, 1, 10000);
            this.bloodDamage = b.comment("Blood damage per second").defineInRange("bloodDamage", 10, 1, 10000);
            this.gasDamage = b.comment("Gas damage per second").defineInRange("gasDamage", 10, 1, 10000);
            b.pop();
        }
    }

    /**
     * Section "golem" stores multipliers rather than fixed health and damage. The config text ties
     * them to the hardness of the block the golem spawns from.
     */
    public static final class Golem {
        public final ForgeConfigSpec.IntValue maxHealthMulti;
        public final ForgeConfigSpec.IntValue damageMulti;
        public final ForgeConfigSpec.IntValue attackSeconds;
        public final ForgeConfigSpec.IntValue expDrop;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> loot;

        Golem(ForgeConfigSpec.Builder b) {
            b.push("golem");
            this.maxHealthMulti = b.comment("Golem spawn block hardness multiplied by... = max health").defineInRange("maxHealthMulti", 20, 1, 100000);
            // Both multipliers have a minimum of 1. The damage multiplier defaults to 1, so by the
            // config text the damage equals the block hardness.
            this.damageMulti = b.comment("Golem spawn block hardness multiplied by... = attack damage").defineInRange("damageMulti", 1, 1, 100000);
            this.attackSeconds = b.comment("Seconds between attacks").defineInRange("attackSeconds", 2, 1, 600);
            this.expDrop = b.comment("Experience dropped on death").defineInRange("expDrop", 100, 0, 100000);
            this.loot = MBConfig.loot(b, NOTE_LOOT);
            b.pop();
        }
    }

    /**
     * Section "tatters" holds health, thrown-scythe damage and a teleport odds value.
     */
    public static final class Tatters {
        public final ForgeConfigSpec.IntValue maxHealth;
        public final ForgeConfigSpec.IntValue scytheDamage;
        public final ForgeConfigSpec.IntValue teleportChance;
        public final ForgeConfigSpec.IntValue expDrop;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> loot;

        Tatters(ForgeConfigSpec.Builder b) {
            b.push("tatters");
            this.maxHealth = b.comment("Max HP").defineInRange("maxHealth", 200, 1, 1000000);
            this.scytheDamage = b.comment("Thrown scythe attack damage").defineInRange("scytheDamage", 20, 1, 10000);
            // The value is N in "1 in N", and the lower bound keeps N at least 1. The default 2
            // reads as one chance in two per hit.
            this.teleportChance = b.comment("Chance to teleport when hit (1 in N)").defineInRange("teleportChance", 2, 1, 100);
            this.expDrop = b.comment("Experience dropped on death").defineInRange("expDrop", 100, 0, 100000);
            this.loot = MBConfig.loot(b, NOTE_LOOT);
            b.pop();
        }
    }

    /**
     * Section "weapons" is built last and holds bonuses for the player items. It has no health,
     * experience or loot fields.
     */
    public static final class Weapons {
        public final ForgeConfigSpec.IntValue scytheDamage;
        public final ForgeConfigSpec.IntValue scytheThrowDamage;
        public final ForgeConfigSpec.IntValue swordDamage;
        public final ForgeConfigSpec.IntValue bowEnergyDamage;

        Weapons(ForgeConfigSpec.Builder b) {
            b.push("weapons");
            this.scytheDamage = b.comment("Scythe melee damage bonus").defineInRange("scytheDamage", 20, 1, 10000);
            this.scytheThrowDamage = b.comment("Thrown scythe damage").defineInRange("scytheThrowDamage", 10, 1, 10000);
            this.swordDamage = b.comment("Legend's sword damage bonus").defineInRange("swordDamage", 20, 1, 10000);
            // Per its config text, this applies only to fully charged shots.
            this.bowEnergyDamage = b.comment("Fully charged Legend's bow energy arrow damage").defineInRange("bowEnergyDamage", 40, 1, 10000);
            b.pop();
        }
    }

    /**
     * Section "shade_howler" has four attacks on one shared attackSeconds timer. Two of them, the
     * bomb and the howl, also carry their own blindness duration.
     */
    public static final class ShadeHowler {
        public final ForgeConfigSpec.IntValue maxHealth;
        public final ForgeConfigSpec.IntValue jumpDamage;
        public final ForgeConfigSpec.IntValue clawDamage;
        public final ForgeConfigSpec.IntValue bombDamage;
        public final ForgeConfigSpec.IntValue bombDarkSeconds;
        public final ForgeConfigSpec.IntValue howlDamage;
        public final ForgeConfigSpec.IntValue howlDarkSeconds;
        public final ForgeConfigSpec.IntValue attackSeconds;
        public final ForgeConfigSpec.IntValue expDrop;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> loot;

        ShadeHowler(ForgeConfigSpec.Builder b) {
            b.push("shade_howler");
            this.maxHealth = b.comment("Max HP").defineInRange("maxHealth", 200, 1, 1000000);
            this.jumpDamage = b.comment("Pounce damage").defineInRange("jumpDamage", 10, 1, 10000);
            this.clawDamage = b.comment("Claw damage").defineInRange("clawDamage", 20, 1, 10000);
            this.bombDamage = b.comment("Dark bomb damage").defineInRange("bombDamage", 50, 1, 10000);
            this.bombDarkSeconds = b.comment("Dark bomb blindness seconds").defineInRange("bombDarkSeconds", 5, 1, 600);
            this.howlDamage = b.comment("Howl damage").defineInRange("howlDamage", 20, 1, 10000);
            this.howlDarkSeconds = b.comment("Howl blindness seconds").defineInRange("howlDarkSeconds", 2, 1, 600);
            this.attackSeconds = b.comment("Seconds between attacks").defineInRange("attackSeconds", 2, 1, 600);
            this.expDrop = b.comment("Experience dropped on death").defineInRange("expDrop", 100, 0, 100000);
            this.loot = MBConfig.loot(b, NOTE_LOOT);
            b.pop();
        }
    }

    /**
     * Section "chorp_chorp" pairs contact damage with a slime blob that deals damage and applies
     * slowness at a set level for a set time.
     */
    public static final class ChorpChorp {
        public final ForgeConfigSpec.IntValue maxHealth;
        public final ForgeConfigSpec.IntValue touchDamage;
        public final ForgeConfigSpec.IntValue slimeDamage;
        public final ForgeConfigSpec.IntValue slimeSlow;
        public final ForgeConfigSpec.IntValue slimeSlowSeconds;
        public final ForgeConfigSpec.IntValue expDrop;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> loot;

        ChorpChorp(ForgeConfigSpec.Builder b) {
            b.push("chorp_chorp");
            this.maxHealth = b.comment("Max HP").defineInRange("maxHealth", 100, 1, 1000000);
            this.touchDamage = b.comment("Contact damage").defineInRange("touchDamage", 40, 1, 10000);
            this.slimeDamage = b.comment("Slime blob damage").defineInRange("slimeDamage", 10, 1, 10000);
            // This minimum is 0, unlike other strengths, because the value is an amplifier. If it
            // is passed as a potion amplifier, 0 is level I, so the default 2 is level III.
            this.slimeSlow = b.comment("Slowness level of the slime (amplifier)").defineInRange("slimeSlow", 2, 0, 10);
            this.slimeSlowSeconds = b.comment("Slowness duration in seconds").defineInRange("slimeSlowSeconds", 4, 1, 600);
            this.expDrop = b.comment("Experience dropped on death").defineInRange("expDrop", 100, 0, 100000);
            this.loot = MBConfig.loot(b, NOTE_LOOT);
            b.pop();
        }
    }

    /**
     * Section "heavy_chorp" defines the same keys as chorp_chorp under its own section name, with
     * larger defaults.
     */
    public static final class HeavyChorp {
        public final ForgeConfigSpec.IntValue maxHealth;
        public final ForgeConfigSpec.IntValue touchDamage;
        public final ForgeConfigSpec.IntValue slimeDamage;
        public final ForgeConfigSpec.IntValue slimeSlow;
        public final ForgeConfigSpec.IntValue slimeSlowSeconds;
        public final ForgeConfigSpec.IntValue expDrop;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> loot;

        HeavyChorp(ForgeConfigSpec.Builder b) {
            b.push("heavy_chorp");
            this.maxHealth = b.comment("Max HP").defineInRange("maxHealth", 600, 1, 1000000);
            this.touchDamage = b.comment("Contact damage").defineInRange("touchDamage", 100, 1, 10000);
            this.slimeDamage = b.comment("Slime blob damage").defineInRange("slimeDamage", 10, 1, 10000);
            // Same 0 to 10 amplifier range as chorp_chorp; the default 4 would be level V if it is
            // used as a potion amplifier.
            this.slimeSlow = b.comment("Slowness level of the slime (amplifier)").defineInRange("slimeSlow", 4, 0, 10);
            this.slimeSlowSeconds = b.comment("Slowness duration in seconds").defineInRange("slimeSlowSeconds", 6, 1, 600);
            this.expDrop = b.comment("Experience dropped on death").defineInRange("expDrop", 100, 0, 100000);
            this.loot = MBConfig.loot(b, NOTE_LOOT);
            b.pop();
        }
    }
}
