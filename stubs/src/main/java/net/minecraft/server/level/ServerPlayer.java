// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import standin.Log;

/**
 * The server's player: belongs to a server, moves between its levels with teleportTo, keeps a
 * respawn dimension and position, and respawns there 20 ticks after dying.
 */
public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;
    private ResourceKey<Level> respawnDimension = Level.f_46428_;
    private BlockPos respawnPosition;
    private int deadTicks;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(EntityType.f_20532_, level, name);
        this.f_8924_ = server;
    }

    /** getRespawnDimension */
    public ResourceKey<Level> m_8963_() {
        return respawnDimension;
    }

    /** getRespawnPosition: null when none was set (the world spawn is used). */
    public BlockPos m_8961_() {
        return respawnPosition;
    }

    /** setRespawnPosition */
    public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        // angle, forced and sendMessage are ignored; the game stores the first two and may message
        // the player.
        this.respawnDimension = pos == null ? Level.f_46428_ : dimension;
        this.respawnPosition = pos;
        Log.event(hostName() + " respawn point set to " + (pos == null ? "world spawn" : pos.m_123341_() + " "
                + pos.m_123342_() + " " + pos.m_123343_() + " in " + respawnDimension.m_135782_()));
    }

    /**
     * teleportTo: within the same level a plain move; to another level the player leaves this
     * level's entity list quietly and is added to the other one.
     */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        ServerLevel from = (ServerLevel) m_9236_();
        if (level == from) {
            m_7678_(x, y, z, yaw, pitch);
            return;
        }
        from.hostRemoveQuietly(this);
        hostSetLevel(level);
        m_7678_(x, y, z, yaw, pitch);
        Log.event(hostName() + " changed dimension " + from.m_46472_().m_135782_() + " -> " + level.m_46472_().m_135782_()
                + " at " + String.format("%.1f %.1f %.1f", x, y, z));
        level.m_7967_(this);
    }

    /** addAdditionalSaveData: besides the player data, the dimension it stands in. */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("Dimension", m_9236_().m_46472_().m_135782_().toString());
    }

    /** readAdditionalSaveData: the player data, and the saved dimension's level when the server has it. */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ServerLevel level = f_8924_.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(tag.m_128461_("Dimension"))));
        if (level != null) hostSetLevel(level);
    }

    /** tickDeath: a dead player respawns 20 ticks later instead of being removed. */
    @Override
    protected void m_6153_() {
        // The game waits for the client's respawn request and makes a new player object; here the
        // same object respawns itself.
        if (++deadTicks >= 20) {
            deadTicks = 0;
            hostRespawn();
        }
    }

    /** Back to full health at the respawn position (or the world spawn) of the respawn dimension. */
    public void hostRespawn() {
        ServerLevel target = f_8924_.m_129880_(respawnDimension);
        BlockPos pos = respawnPosition;
        if (target == null || pos == null) {
            if (target == null) target = f_8924_.m_129783_();
            pos = target.m_220360_();
        }
        m_21219_();
        m_20095_();
        m_21153_(m_21233_());
        f_20890_ = false;
        f_20919_ = 0;
        m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
        f_19789_ = 0.0F;
        Log.event(hostName() + " respawned");
        m_8999_(target, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, m_146908_(), 0.0F);
    }
}
