// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.registries.ForgeRegistries;

import standin.Log;

/**
 * One dimension: a block map (air where nothing is set), block entities, scheduled block ticks and
 * the entity list. {@link #hostTick()} advances it by one game tick.
 */
public abstract class Level implements BlockGetter {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ =
            ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();

    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;
    private long tickOrder;
    private DamageSources damageSources;

    private record ScheduledTick(BlockPos pos, Block block, long due, long order) {}

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** getServer: none outside a server level. */
    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    /** getMinBuildHeight: the stand-in's levels all span the overworld's heights. */
    public int m_141937_() {
        return -64;
    }

    /** getRandom */
    public RandomSource m_213780_() {
        return f_46441_;
    }

    /** damageSources */
    public DamageSources m_269111_() {
        if (damageSources == null) damageSources = new DamageSources();
        return damageSources;
    }

    // ---- blocks

    private static BlockPos copy(BlockPos pos) {
        return new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * setBlock: stores the state, keeps the block entity in step (made for entity blocks, dropped
     * when the block changes), calls the new block's onPlace and, with flag 1, neighborChanged of
     * the six neighbours. Returns false when nothing changed.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // There is no height check; vanilla setBlock returns false for positions outside the build
        // height.
        BlockPos at = copy(pos);
        BlockState old = m_8055_(at);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(at);
        else blocks.put(at, state);

        // The old block's onRemove never runs here, unlike vanilla, which calls it when the block
        // changes.
        BlockEntity be = blockEntities.get(at);
        if (be != null && old.m_60734_() != state.m_60734_()) {
            be.m_7651_();
            blockEntities.remove(at);
            be = null;
        }
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            if (be == null) {
                be = entityBlock.m_142194_(at, state);
                if (be != null) {
                    be.m_142339_(this);
                    blockEntities.put(at, be);
                }
            } else {
                be.m_155250_(state);
            }
        }

        // This runs on client levels too; vanilla calls onPlace only on the server.
        state.m_60734_().m_6807_(state, this, at, old, (flags & 64) != 0);
        // Neighbour shape updates are skipped here; vanilla runs them unless flag 16 is set.
        if ((flags & 1) != 0) {
            // The neighbours learn which block changed: the new one, or the removed one when air took its place.
            m_46672_(at, state.m_60795_() ? old.m_60734_() : state.m_60734_());
        }
        return true;
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    /** removeBlock: air takes its place. */
    public boolean m_7471_(BlockPos pos, boolean moving) {
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (moving ? 64 : 0));
    }

    /** updateNeighborsAt: neighborChanged of the six blocks around pos. */
    public void m_46672_(BlockPos pos, Block changed) {
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            BlockState ns = m_8055_(n);
            ns.m_60734_().m_6861_(ns, this, n, changed, pos, false);
        }
    }

    /** scheduleTick: the block's tick runs after the delay if the block is still there (server only). */
    public void m_186460_(BlockPos pos, Block block, int delay) {
        if (f_46443_) return;
        BlockPos at = copy(pos);
        for (ScheduledTick t : scheduledTicks) {
            if (t.block == block && t.pos.equals(at)) return;
        }
        scheduledTicks.add(new ScheduledTick(at, block, gameTime + Math.max(0, delay), tickOrder++));
    }

    /** getSignal: the weak signal the block at pos gives toward {@code side}. */
    public int m_277185_(BlockPos pos, Direction side) {
        // Only the weak signal is read; vanilla also takes the direct signal into a block that
        // conducts redstone.
        BlockState state = m_8055_(pos);
        return state.m_60734_().m_6378_(state, this, pos, side);
    }

    /** getBestNeighborSignal: the strongest signal any of the six neighbours gives toward pos. */
    public int m_277173_(BlockPos pos) {
        int best = 0;
        for (Direction d : Direction.values()) {
            best = Math.max(best, m_277185_(pos.m_121945_(d), d));
        }
        return best;
    }

    // ---- entities

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        if (entity == null || entities.contains(entity)) return false;
        if (entity.m_9236_() != this) entity.hostSetLevel(this);
        entities.add(entity);
        if (!f_46443_) Log.event("added " + entity.hostDescribe());
        return true;
    }

    /** A snapshot of the live (not removed) entities. */
    public List<Entity> hostEntities() {
        List<Entity> live = new ArrayList<>();
        for (Entity e : entities) {
            if (!e.m_213877_()) live.add(e);
        }
        return live;
    }

    /** Drops the entity from this level without marking it removed (it moves to another level). */
    public void hostRemoveQuietly(Entity entity) {
        entities.remove(entity);
    }

    /** The live entities plus the parts of multipart ones. */
    private List<Entity> entitiesAndParts() {
        List<Entity> all = new ArrayList<>();
        for (Entity e : entities) {
            if (e.m_213877_()) continue;
            all.add(e);
            if (e.isMultipartEntity() && e.getParts() != null) {
                for (PartEntity<?> part : e.getParts()) all.add(part);
            }
        }
        return all;
    }

    /** getEntity by id (parts included). */
    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entitiesAndParts()) {
            if (e.m_19879_() == id) return e;
        }
        return null;
    }

    /** getEntitiesOfClass: entities of the class whose box touches the area. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        List<T> found = new ArrayList<>();
        for (Entity e : entitiesAndParts()) {
            if (type.isInstance(e) && e.m_20191_().m_82381_(area)) found.add(type.cast(e));
        }
        return found;
    }

    /** getEntities: every entity but {@code except} whose box touches the area. */
    public List<Entity> m_45933_(@Nullable Entity except, AABB area) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entitiesAndParts()) {
            if (e != except && e.m_20191_().m_82381_(area)) found.add(e);
        }
        return found;
    }

    /** players */
    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof Player p) players.add(p);
        }
        return players;
    }

    /** getNearestPlayer: the closest non-spectator player within the distance (negative: any distance). */
    @Nullable
    public Player m_45930_(Entity from, double distance) {
        Player nearest = null;
        double best = Double.MAX_VALUE;
        for (Player p : m_6907_()) {
            if (p.m_213877_() || p.m_5833_()) continue;
            double d = p.m_20280_(from);
            if ((distance < 0 || d < distance * distance) && d < best) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }

    // ---- effects (recorded, not played)

    /** addParticle */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Log.debug(String.format("particle %s at %.2f %.2f %.2f", particle, x, y, z));
    }

    /** playSound */
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        Log.debug(String.format("sound %s (%s) at %.2f %.2f %.2f volume %.2f pitch %.2f",
                ForgeRegistries.SOUND_EVENTS.getKey(sound), source, x, y, z, volume, pitch));
    }

    // ---- ticking

    /**
     * One game tick: block entity tickers, due scheduled block ticks, then each live entity's tick
     * followed by entityInside of the blocks its box overlaps; removed entities are dropped.
     */
    public void hostTick() {
        gameTime++;

        // Block entities tick first here; a vanilla server level ticks them after scheduled ticks
        // and entities.
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.m_58901_()) continue;
            tickBlockEntity(be);
        }

        if (this instanceof ServerLevel server) {
            List<ScheduledTick> due = new ArrayList<>();
            for (ScheduledTick t : scheduledTicks) {
                if (t.due <= gameTime) due.add(t);
            }
            scheduledTicks.removeAll(due);
            due.sort(Comparator.comparingLong(ScheduledTick::due).thenComparingLong(ScheduledTick::order));
            for (ScheduledTick t : due) {
                BlockState state = m_8055_(t.pos);
                if (state.m_60734_() == t.block) t.block.m_213897_(state, server, t.pos, f_46441_);
            }
        }

        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_() || e.m_9236_() != this) continue;
            e.m_8119_();
            if (!e.m_213877_() && e.m_9236_() == this) insideBlocks(e);
        }

        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) {
                entities.remove(e);
                hostOnRemoved(e);
                if (!f_46443_) Log.event("removed " + e.hostDescribe());
            }
        }
    }

    // ---- the host's save

    /**
     * The level as the host writes it at stop: its blocks (a palette of states and the positions,
     * with each block entity's own save), the block ticks still due, and every entity but the
     * players through its own save.
     */
    public CompoundTag hostSave() {
        CompoundTag tag = new CompoundTag();
        Map<BlockState, Integer> index = new HashMap<>();
        ListTag palette = new ListTag(), blockList = new ListTag(), ticks = new ListTag(), entityList = new ListTag();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            CompoundTag b = posTag(e.getKey());
            b.m_128405_("state", index.computeIfAbsent(e.getValue(), state -> {
                palette.add(NbtUtils.hostWriteBlockState(state));
                return palette.size() - 1;
            }));
            BlockEntity be = blockEntities.get(e.getKey());
            if (be != null) b.m_128365_("nbt", be.m_187482_());
            blockList.add(b);
        }
        for (ScheduledTick t : scheduledTicks) {
            CompoundTag b = posTag(t.pos);
            b.m_128359_("block", String.valueOf(ForgeRegistries.BLOCKS.getKey(t.block)));
            b.m_128405_("delay", (int) (t.due - gameTime));
            ticks.add(b);
        }
        for (Entity e : entities) {
            CompoundTag saved = new CompoundTag();
            if (!(e instanceof Player) && e.m_20223_(saved)) entityList.add(saved);
        }
        tag.m_128365_("palette", palette);
        tag.m_128365_("blocks", blockList);
        tag.m_128365_("ticks", ticks);
        tag.m_128365_("entities", entityList);
        return tag;
    }

    /**
     * Reads back what {@link #hostSave} wrote: the blocks as they were (nothing placed or updated),
     * their block entities through their own load, the due block ticks, then each entity made by
     * its type and loaded through its own load.
     */
    public void hostLoad(CompoundTag tag) {
        ListTag palette = tag.m_128437_("palette", 10);
        ListTag blockList = tag.m_128437_("blocks", 10);
        for (int i = 0; i < blockList.size(); i++) {
            CompoundTag b = blockList.m_128728_(i);
            BlockState state = NbtUtils.hostReadBlockState(palette.m_128728_(b.m_128451_("state")));
            if (state == null) continue;
            BlockPos at = posOf(b);
            blocks.put(at, state);
            BlockEntity be = state.m_60734_() instanceof EntityBlock entityBlock ? entityBlock.m_142194_(at, state) : null;
            if (be == null) continue;
            be.m_142339_(this);
            be.m_142466_(b.m_128469_("nbt"));
            blockEntities.put(at, be);
        }
        ListTag ticks = tag.m_128437_("ticks", 10);
        for (int i = 0; i < ticks.size(); i++) {
            CompoundTag t = ticks.m_128728_(i);
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(t.m_128461_("block")));
            if (block != null) m_186460_(posOf(t), block, t.m_128451_("delay"));
        }
        ListTag entityList = tag.m_128437_("entities", 10);
        for (int i = 0; i < entityList.size(); i++) {
            CompoundTag saved = entityList.m_128728_(i);
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(saved.m_128461_("id")));
            Entity entity = type == null ? null : type.m_20615_(this);
            if (entity == null) continue;
            entity.m_20258_(saved);
            m_7967_(entity);
        }
    }

    private static CompoundTag posTag(BlockPos pos) {
        CompoundTag tag = new CompoundTag();
        tag.m_128385_("pos", new int[] {pos.m_123341_(), pos.m_123342_(), pos.m_123343_()});
        return tag;
    }

    private static BlockPos posOf(CompoundTag tag) {
        int[] p = tag.m_128465_("pos");
        return new BlockPos(p[0], p[1], p[2]);
    }

    /** Called when a removed entity is purged from the list. */
    protected void hostOnRemoved(Entity entity) {
    }

    @SuppressWarnings("unchecked")
    private void tickBlockEntity(BlockEntity be) {
        BlockState state = be.m_58900_();
        if (!(state.m_60734_() instanceof EntityBlock entityBlock)) return;
        BlockEntityTicker<BlockEntity> ticker =
                entityBlock.m_142354_(this, state, (BlockEntityType<BlockEntity>) be.m_58903_());
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
    }

    private void insideBlocks(Entity e) {
        AABB box = e.m_20191_();
        int x0 = (int) Math.floor(box.f_82288_ + 1.0E-7), x1 = (int) Math.floor(box.f_82291_ - 1.0E-7);
        int y0 = (int) Math.floor(box.f_82289_ + 1.0E-7), y1 = (int) Math.floor(box.f_82292_ - 1.0E-7);
        int z0 = (int) Math.floor(box.f_82290_ + 1.0E-7), z1 = (int) Math.floor(box.f_82293_ - 1.0E-7);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = m_8055_(pos);
                    if (state.m_60795_()) continue;
                    state.m_60734_().m_7892_(state, this, pos, e);
                    if (e.m_213877_()) return;
                }
            }
        }
    }
}
