package com.zalratec.modularbosses;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import standin.Console;
import standin.Launcher;

/**
 * The game as a player starts it (integrated client and server, README start) and its console, shared
 * by the tests: the host loads the mod once per run, so every test class uses this one game.
 */
public final class TestGame {
    /**
     * A new temporary folder for each test run, so no world data carries over from one run to the
     * next.
     */
    public static final Path RUN_DIR;
    private static final Launcher GAME;
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static final Console CONSOLE;

    static {
        try {
            RUN_DIR = Files.createTempDirectory("mb-test");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Started once in the static block; every test class shares this game and its console.
        GAME = Launcher.start(true, RUN_DIR);
        CONSOLE = new Console(GAME, new PrintStream(OUT, true, StandardCharsets.UTF_8));
    }

    private TestGame() {}

    public static Launcher game() {
        return GAME;
    }

    public static ServerPlayer player() {
        return GAME.player();
    }

    public static ServerLevel overworld() {
        return GAME.server().m_129783_();
    }

    /**
     * Types the lines at the console and returns everything printed meanwhile (console answers and
     * the host's event lines).
     */
    public static synchronized String run(String... lines) {
        // System.out is swapped so the host's event lines are captured with the console answers;
        // finally puts it back even if a line throws.
        PrintStream old = System.out;
        OUT.reset();
        PrintStream capture = new PrintStream(OUT, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        try {
            for (String line : lines) CONSOLE.execute(line);
        } finally {
            System.setOut(old);
        }
        String text = OUT.toString(StandardCharsets.UTF_8);
        // Echoed to the real output, so the test log still shows what ran.
        old.print(text);
        return text;
    }

    /**
     * A clean start for a test: every entity but the player is discarded, and the player is back in
     * the overworld at 0 64 0 in survival, healed, without effects, hurt immunity or fall distance, with an empty
     * inventory.
     */
    public static void reset() {
        ServerPlayer player = player();
        // Moved back first, so the tp below lands in the overworld.
        if (player.m_9236_() != overworld()) {
            player.m_8999_(overworld(), 0, 64, 0, 0, 0);
        }
        for (ServerLevel level : GAME.server().m_129785_()) {
            for (Entity e : level.hostEntities()) {
                if (e != player) e.m_146870_();
            }
        }
        run("gamemode survival", "tp 0 64 0", "select 0", "input 0 0");
        player.m_21219_();
        player.m_21153_(player.m_21233_());
        // Slots 0 to 40 inclusive: 41 slots, the 36 main ones, 4 armor and the offhand.
        for (int slot = 0; slot <= 40; slot++) player.m_150109_().m_6836_(slot, ItemStack.f_41583_);
        player.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
        player.f_19789_ = 0;
        run("tick 1");
        // Cleared only after the tick, so nothing set during that tick is still standing when the
        // test begins.
        player.f_19802_ = 0;
    }
}
