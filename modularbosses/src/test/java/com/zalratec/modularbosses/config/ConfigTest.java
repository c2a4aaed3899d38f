/*
 * Checks the common config file the game writes at start, and how its values are read. One test
 * reads the written file from the run directory. The other writes an edited copy to a temporary
 * folder, loads it into the mod's config, and checks summoned bosses' health. It then reloads the
 * shared folder and resets the game in a finally block.
 */
package com.zalratec.modularbosses.config;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.zalratec.modularbosses.TestGame;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class ConfigTest {
    /**
     * The first test reads mb-common.toml from here and expects the game's start to have written
     * it already.
     */
    private static final Path SHARED = TestGame.RUN_DIR.resolve("config");

    /** The start writes config/mb-common.toml with every section, its values, defaults and comments. */
    @Test
    void theMissingFileIsWrittenWithDefaultsAndComments() throws IOException {
        String file = Files.readString(SHARED.resolve("mb-common.toml"));
        for (String section : new String[] {"paragon", "heart", "brain", "eyeball_octopus", "tick", "spark", "skull",
                "worm_dungeon", "golem", "tatters", "shade_howler", "chorp_chorp", "heavy_chorp", "weapons"}) {
            assertTrue(file.contains("[" + section + "]"), section);
        }
        // Pins the exact layout of the tatters entry: section header, comments, range line, then
        // maxHealth = 200.
        assertTrue(file.matches("(?s).*\\[tatters]\\s+#Max HP\\s+#Range: 1 ~ 1000000\\s+maxHealth = 200\\s.*"), file);
    }

    /** A changed value is read back (Tatters spawns with it); an out-of-range one falls back to its default. */
    @Test
    void presentValuesAreReadBackAndOutOfRangeOnesFallBack() throws IOException {
        TestGame.reset();
        Path dir = Files.createTempDirectory("mb-config");
        // [^\[]*? cannot pass a '[', so each edit stays inside its own section. In "$1333", Java
        // reads $1 as group 1 (only one group exists) followed by "333", so tatters becomes 333.
        // "$10" likewise gives heart 0, which the test expects to be rejected, leaving heart at
        // 200.
        String file = Files.readString(SHARED.resolve("mb-common.toml"))
                .replaceFirst("(\\[tatters][^\\[]*?maxHealth = )200", "$1333")
                .replaceFirst("(\\[heart][^\\[]*?maxHealth = )200", "$10");
        Files.writeString(dir.resolve("mb-common.toml"), file);
        // The first config registered with the loading context is the one loaded and restored
        // below.
        ModConfig config = ModLoadingContext.get().hostConfigs().get(0);
        try {
            config.hostLoad(dir);
            String out = TestGame.run("summon mb:tatters 20 64 20", "summon mb:heart 24 64 20");
            assertTrue(out.contains("mb:tatters at (20.00, 64.00, 20.00) health 333.0/333.0"), out);
            assertTrue(out.contains("mb:heart at (24.00, 64.00, 20.00) health 200.0/200.0"), out);
        } finally {
            config.hostLoad(SHARED);
            TestGame.reset();
        }
    }
}
