/*
 * Checks the mod's start-up state and then what a world folder keeps across a restart. The first
 * test compares each deferred register with its Forge registry, counts the living entity types and
 * checks their attributes, and checks the creative tab's exact order. The second test drives its
 * own console on a new world folder. It pulls ids and health out of the captured text, stops the
 * game, starts again on that folder and compares the two outputs.
 */
package com.zalratec.modularbosses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.zalratec.modularbosses.effect.ModEffects;
import com.zalratec.modularbosses.registry.ModBlocks;
import com.zalratec.modularbosses.registry.ModCreativeTabs;
import com.zalratec.modularbosses.registry.ModEntities;
import com.zalratec.modularbosses.registry.ModItems;
import com.zalratec.modularbosses.registry.ModSounds;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import standin.Console;
import standin.Launcher;

class StartupTest {
    /** The start: every deferred entry is in its registry, living types have attributes, the tab lists in order. */
    @Test
    void theGameStartsWithTheModLoaded() {
        TestGame.reset();
        assertEquals("mb", Launcher.loadedMod().modId());
        // Map.of promises no iteration order, so no check may depend on which register comes
        // first.
        Map<DeferredRegister<?>, IForgeRegistry<?>> registers = Map.of(
                ModBlocks.BLOCKS, ForgeRegistries.BLOCKS, ModItems.ITEMS, ForgeRegistries.ITEMS,
                ModEntities.ENTITIES, ForgeRegistries.ENTITY_TYPES, ModEffects.EFFECTS, ForgeRegistries.MOB_EFFECTS,
                ModSounds.SOUND_EVENTS, ForgeRegistries.SOUND_EVENTS);
        registers.forEach((register, registry) -> {
            assertFalse(register.getEntries().isEmpty());
            for (RegistryObject<?> entry : register.getEntries()) {
                // assertSame, not assertEquals: the registry must hold the very object the
                // RegistryObject resolves to; the id is the failure message.
                assertSame(entry.get(), registry.getValue(entry.getId()), entry.getId().toString());
            }
        });

        int living = 0;
        for (RegistryObject<EntityType<?>> entry : ModEntities.ENTITIES.getEntries()) {
            // Each type is built only so instanceof can tell the living types apart.
            Entity entity = entry.get().m_20615_(TestGame.overworld());
            if (entity instanceof LivingEntity) {
                living++;
                assertTrue(DefaultAttributes.m_22301_(entry.get()), entry.getId().toString());
            }
        }
        // Fixed at twelve, so adding or removing a living entity type means changing this number.
        assertEquals(12, living);

        List<String> tab = Launcher.tabEntries(ModCreativeTabs.MAIN.get()).stream()
                .map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString()).toList();
        // Exact list equality, so moving or adding a tab entry breaks this check.
        assertEquals(List.of("mb:paragon_spawn_egg", "mb:sandworm_spawn_egg", "mb:bait", "mb:note",
                "mb:chorp_chorp_spawn_egg", "mb:heavy_chorp_spawn_egg", "mb:slime_blob", "mb:shadehowler_spawn_egg",
                "mb:tatters_spawn_egg", "mb:scythe", "mb:legends_sword", "mb:legends_bow", "mb:golem_spawn_egg",
                "mb:heart_spawn_egg", "mb:brain_spawn_egg", "mb:spark_spawn_egg", "mb:eyeball_octopus_spawn_egg",
                "mb:tick_spawn_egg", "mb:skull_spawn_egg", "mb:worm_guts_1", "mb:worm_guts_2", "mb:worm_tumor",
                "mb:control_block", "mb:force_field_gen", "mb:portal_return_block"), tab);
    }

    /**
     * Stop, then start again on the same world folder: the blocks the boss dimension's platform is
     * made of, a block entity's data, a hurt mob and the player (dimension, place, inventory) are kept.
     */
    @Test
    void theWorldFolderKeepsBlocksBlockEntitiesMobsAndThePlayer() throws IOException {
        TestGame.game(); // the mod is loaded once a run, with its client, before this second world starts
        Path world = Files.createTempDirectory("mb-world");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Console first = new Console(Launcher.start(false, world), new PrintStream(out, true, StandardCharsets.UTF_8));
        first.execute("summon mb:tatters 0 64 2");
        // The greedy (?s).* makes the capture the last summoned id, e.g. "...summoned mb:tatters
        // id 42..." gives "42".
        String tattersId = out.toString(StandardCharsets.UTF_8).replaceAll("(?s).*summoned mb:tatters id (\\d+).*", "$1");
        for (String line : List.of("setblock 3 64 3 mb:control_block", "mb controlblock 3 64 3 Hello", "give mb:legends_sword")) {
            first.execute(line);
        }
        // The Tatters' teleport roll takes a hit now and then instead of its health: attack until one lands.
        for (int i = 0; i < 50 && !out.toString(StandardCharsets.UTF_8).contains(" health 179.0/"); i++) first.execute("attack " + tattersId);
        // list runs before stop so the Tatters health line is in before; the tp puts the player in
        // mb:boss at 0.5 100 0.5 for the restart to check.
        for (String line : List.of("list", "mb dimension boss", "tp 0.5 100 0.5", "tick 1", "stop")) first.execute(line);
        String before = out.toString(StandardCharsets.UTF_8);
        // Same last-match pattern: the capture is the token after " health ", which must start
        // with "179.0/".
        String health = before.replaceAll("(?s).* mb:tatters at [^\\n]* health (\\S+).*", "$1");
        assertTrue(health.startsWith("179.0/"), before);

        // Clearing out before the second start keeps the first run's lines out of after, so the
        // contains checks cannot pass on old text.
        out.reset();
        Console again = new Console(Launcher.start(false, world), new PrintStream(out, true, StandardCharsets.UTF_8));
        for (String line : List.of("list", "block 0 99 0", "mb dimension return", "block 3 64 3")) again.execute(line);
        String after = out.toString(StandardCharsets.UTF_8);
        assertTrue(after.contains("in mb:boss, selected slot 0") && after.contains("minecraft:player at (0.50, 100.00, 0.50)"), after);
        assertTrue(after.contains("inventory: 0: 1 mb:legends_sword") && after.matches("(?s).* mb:tatters at [^\\n]* health " + health + ".*"), after);
        // The platform block at 0 99 0 in mb:boss must not read as air after the restart.
        assertFalse(after.contains("0 99 0 in mb:boss: minecraft:air"), after);
        // The "Hello" set through the console command must come back from the saved block entity
        // data.
        assertTrue(after.contains("block entity: {message:\"Hello\""), after);
    }
}
