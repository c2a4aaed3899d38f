// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

import standin.Log;

/** A server-side level: owns its saved data and tells entities which players can see them. */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    /**
     * Fixed at 0 64 0 and never changed here; the game reads it from the level data and can move
     * it.
     */
    private final BlockPos sharedSpawn = new BlockPos(0, 64, 0);
    /** entity -> players it has been shown to (startSeenByPlayer sent, stopSeenByPlayer not yet). */
    private final Map<Entity, Set<ServerPlayer>> seenBy = new IdentityHashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(server.hostLevelFolder(dimension).resolve("data"));
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    /** getSharedSpawnPos */
    public BlockPos m_220360_() {
        return sharedSpawn;
    }

    /** getEntity by UUID */
    @Nullable
    public Entity m_8791_(UUID uuid) {
        for (Entity e : hostEntities()) {
            if (e.m_20148_().equals(uuid)) return e;
        }
        return null;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : hostEntities()) {
            if (e instanceof ServerPlayer p) players.add(p);
        }
        return players;
    }

    /** sendParticles: recorded; returns the number of players in the level it would reach. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        Log.debug(String.format("particles %s x%d at %.2f %.2f %.2f spread %.2f %.2f %.2f speed %.2f",
                particle, count, x, y, z, dx, dy, dz, speed));
        // Nothing is sent; this counts every player in the level, while the game counts only those
        // within 32 blocks it sent the packet to.
        return m_6907_().size();
    }

    /** One tick, then the tracking update. */
    @Override
    public void hostTick() {
        super.hostTick();
        updateTracking();
    }

    /**
     * Entities are shown to players within their type's tracking range (m_20681_ chunks x 16
     * blocks, horizontally) and hidden again when the player leaves that range or the level.
     */
    private void updateTracking() {
        List<ServerPlayer> players = m_6907_();
        for (Entity e : hostEntities()) {
            Set<ServerPlayer> seen = seenBy.computeIfAbsent(e, k -> new LinkedHashSet<>());
            double range = e.m_6095_().m_20681_() * 16.0;
            for (ServerPlayer p : players) {
                if (p == e) continue;
                double dx = p.m_20185_() - e.m_20185_();
                double dz = p.m_20189_() - e.m_20189_();
                boolean inRange = dx * dx + dz * dz <= range * range;
                if (inRange && seen.add(p)) e.m_6457_(p);
                else if (!inRange && seen.remove(p)) e.m_6452_(p);
            }
            for (ServerPlayer p : new ArrayList<>(seen)) {
                if (!players.contains(p)) {
                    seen.remove(p);
                    e.m_6452_(p);
                }
            }
        }
    }

    /** Hides the entity from everyone who saw it, and, for a player, hides everything from them. */
    private void stopTracking(Entity entity) {
        Set<ServerPlayer> seen = seenBy.remove(entity);
        if (seen != null) {
            for (ServerPlayer p : seen) entity.m_6452_(p);
        }
        if (entity instanceof ServerPlayer player) {
            for (Map.Entry<Entity, Set<ServerPlayer>> e : seenBy.entrySet()) {
                if (e.getValue().remove(player)) e.getKey().m_6452_(player);
            }
        }
    }

    @Override
    protected void hostOnRemoved(Entity entity) {
        stopTracking(entity);
    }

    @Override
    public void hostRemoveQuietly(Entity entity) {
        super.hostRemoveQuietly(entity);
        stopTracking(entity);
    }

    @Override
    public String toString() {
        return "ServerLevel[" + m_46472_().m_135782_() + "]";
    }
}
