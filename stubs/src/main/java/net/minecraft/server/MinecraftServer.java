// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import standin.DataFiles;
import standin.Log;

/**
 * The game server: one level per dimension, the players, the command dispatcher, structure
 * templates, and the world folder: each level's saved data, blocks and entities, and the player.
 */
public class MinecraftServer {
    /** Half the side of the stone floor laid round the overworld spawn. */
    private static final int FLOOR_RADIUS = 32;
    /** In each level folder: the level's blocks, block ticks and entities. */
    private static final String LEVEL_FILE = "level.dat";
    /** In the world folder: the player. */
    private static final String PLAYER_FILE = "player.dat";

    private final Path worldDir;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
    }

    /**
     * Creates the overworld and one level per data/<ns>/dimension/<path>.json on the class path;
     * each reads its level file back when the world folder has one, and a new overworld gets a
     * stone floor under the spawn. Saved data is read when first asked for.
     */
    public void hostStart() {
        ServerLevel overworld = new ServerLevel(this, Level.f_46428_);
        levels.put(Level.f_46428_, overworld);
        for (DataFiles.Found file : DataFiles.find("dimension", ".json")) {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, file.id());
            if (!levels.containsKey(key)) levels.put(key, new ServerLevel(this, key));
        }
        for (ServerLevel level : levels.values()) {
            CompoundTag saved = read(hostLevelFolder(level.m_46472_()).resolve(LEVEL_FILE));
            if (saved != null) {
                level.hostLoad(saved);
            } else if (level == overworld) {
                BlockPos spawn = overworld.m_220360_();
                // The game generates terrain; here a new overworld only gets this floor, 65 by 65
                // stone blocks one below the spawn.
                for (int dx = -FLOOR_RADIUS; dx <= FLOOR_RADIUS; dx++) {
                    for (int dz = -FLOOR_RADIUS; dz <= FLOOR_RADIUS; dz++) {
                        overworld.m_7731_(spawn.m_7918_(dx, -1, dz), Blocks.f_50069_.m_49966_(), 2);
                    }
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (ResourceKey<Level> key : levels.keySet()) names.add(key.m_135782_().toString());
        Log.event("server started with levels " + String.join(", ", names));
    }

    /** The folder a level's files go in: the world folder for the overworld, dimensions/<ns>/<path> otherwise. */
    public Path hostLevelFolder(ResourceKey<Level> dimension) {
        if (dimension.equals(Level.f_46428_)) return worldDir;
        ResourceLocation id = dimension.m_135782_();
        return worldDir.resolve("dimensions").resolve(id.m_135827_()).resolve(id.m_135815_());
    }

    /** One server tick: ServerTickEvent START, every level's tick, ServerTickEvent END. */
    public void hostTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : new ArrayList<>(levels.values())) level.hostTick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** Writes every level's dirty saved data and its level file, and the player. */
    public void hostSave() {
        for (ServerLevel level : levels.values()) {
            level.m_8895_().m_78151_();
            write(hostLevelFolder(level.m_46472_()).resolve(LEVEL_FILE), level.hostSave());
        }
        // Every player writes the same player.dat, so with several players the last one wins; the
        // game keeps one file per player UUID under playerdata.
        for (ServerPlayer player : players) write(worldDir.resolve(PLAYER_FILE), player.m_20240_(new CompoundTag()));
    }

    @Nullable
    private static CompoundTag read(Path file) {
        if (!Files.isRegularFile(file)) return null;
        try {
            return NbtIo.readCompressed(file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read " + file, e);
        }
    }

    private static void write(Path file, CompoundTag tag) {
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            NbtIo.writeCompressed(tag, file.toFile());
        } catch (IOException e) {
            throw new UncheckedIOException("Could not write " + file, e);
        }
    }

    public List<ServerPlayer> hostPlayers() {
        return Collections.unmodifiableList(players);
    }

    /**
     * Adds the player to the server and to the level it stands in; a player saved in this world
     * first reads itself back (its own load: level, place, inventory ...).
     */
    public void hostAddPlayer(ServerPlayer player) {
        CompoundTag saved = read(worldDir.resolve(PLAYER_FILE));
        if (saved != null) player.m_20258_(saved);
        players.add(player);
        player.m_9236_().m_7967_(player);
    }

    public CommandDispatcher<CommandSourceStack> hostDispatcher() {
        return dispatcher;
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    /** getLevel: null when the dimension does not exist. */
    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    /** getAllLevels */
    public Iterable<ServerLevel> m_129785_() {
        return Collections.unmodifiableCollection(levels.values());
    }

    /** getStructureManager */
    public StructureTemplateManager m_236738_() {
        return structureManager;
    }
}
