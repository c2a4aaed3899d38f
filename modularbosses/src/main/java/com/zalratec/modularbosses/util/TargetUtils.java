package com.zalratec.modularbosses.util;

import com.zalratec.modularbosses.ModularBosses;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/** Random numbers, rewards and target searches shared by the mod's mobs. */
public final class TargetUtils {

    /** For callers without an entity (the 1.8 note). */
    private static final Random RANDOM = new Random();

    private TargetUtils() {}

    /** Inclusive on both ends: getRanNum(1, 3) returns 1, 2 or 3. */
    public static int getRanNum(int min, int max) {
        // max must not be below min, or the bound is zero or less and Random.nextInt throws
        // IllegalArgumentException. getRanNum(5, 5) always returns 5.
        return RANDOM.nextInt(max - min + 1) + min;
    }

    /** Inclusive on both ends, drawn from the entity's own random. */
    public static int getRanNum(Entity entity, int min, int max) {
        // The same range rule applies: max must not be below min.
        return entity.m_217043_().m_188503_(max - min + 1) + min;
    }

    /** Experience orbs worth {@code amount} in total at the entity; server only. */
    public static void dropExp(Entity entity, int amount) {
        // Amounts of zero or less, and calls on the client, drop nothing.
        if (amount > 0 && entity.m_9236_() instanceof ServerLevel server) {
            ExperienceOrb.m_147082_(server, entity.m_20182_(), amount);
        }
    }

    /**
     * Each entry is "chance|count|item id" with the chance in percent, e.g. "100|1|mb:note".
     * Malformed entries (not three parts, a chance or count that is not a number, a negative chance,
     * a count below one, an unknown item) are skipped with a warning.
     */
    public static void dropLoot(Entity entity, List<? extends String> entries) {
        for (String entry : entries) {
            // split drops trailing empty strings, so "100|1|" yields two parts and is skipped.
            String[] parts = entry.split("\\|");
            // parts[0] and parts[1] are read only when there are exactly three parts. Otherwise id
            // stays null.
            ResourceLocation id = parts.length == 3 ? ResourceLocation.m_135820_(parts[2].trim()) : null;
            int chance = id == null ? -1 : parseOr(parts[0], -1);
            int count = id == null ? -1 : parseOr(parts[1], -1);
            // chance is -1 whenever id is null, so containsKey is never reached with a null id.
            // Chances above 100 behave like 100.
            if (chance < 0 || count < 1 || !ForgeRegistries.ITEMS.containsKey(id)) {
                ModularBosses.LOGGER.warn("Skipping malformed loot entry \"{}\"", entry);
                continue;
            }
            // nextInt(100) is 0 to 99, so 100 always drops and 0 never does.
            if (entity.m_217043_().m_188503_(100) < chance) {
                // Each entry rolls on its own, so several entries can drop in one call.
                entity.m_19983_(new ItemStack(ForgeRegistries.ITEMS.getValue(id), count));
            }
        }
    }

    private static int parseOr(String text, int fallback) {
        try {
            // The text is trimmed, so " 50 " parses as 50. Any other text that is not an integer
            // gives the fallback.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * A random player in the box round the entity (horizontal on x and z, vertical on y) that is
     * alive, not in creative mode and in the entity's line of sight; null when there is none.
     */
    public static Player findRandomVisiblePlayer(LivingEntity entity, double horizontal, double vertical) {
        List<Player> found = new ArrayList<>();
        // The entity's own box is grown by the distances on each side, so the search spans 2 *
        // horizontal more than the entity's width.
        for (Player player : entity.m_9236_().m_45976_(Player.class,
                entity.m_20191_().m_82377_(horizontal, vertical, horizontal))) {
            if (player.m_6084_() && !player.m_150110_().f_35937_ && entity.m_142582_(player)) {
                found.add(player);
            }
        }
        // Every player found is equally likely to be picked.
        return found.isEmpty() ? null : found.get(entity.m_217043_().m_188503_(found.size()));
    }

    /**
     * The mob's target while it is alive and not a creative player; without one, once a second a
     * random visible player in the box round the mob (as findRandomVisiblePlayer) becomes it. Null
     * when there is none.
     */
    public static LivingEntity keepOrFindTarget(Mob mob, double horizontal, double vertical) {
        LivingEntity target = mob.m_5448_();
        // A target that is not a player is kept for as long as it is alive. The target is cleared
        // on the mob too, so the mob does not keep chasing a dead or creative player between
        // searches.
        if (target != null && (!target.m_6084_() || target instanceof Player p && p.m_150110_().f_35937_)) {
            mob.m_6710_(null);
            target = null;
        }
        // The search runs on ticks 19, 39, 59 and so on. On other ticks a mob without a target
        // gets null.
        if (target == null && mob.f_19797_ % 20 == 19) {
            target = findRandomVisiblePlayer(mob, horizontal, vertical);
            if (target != null) mob.m_6710_(target);
        }
        return target;
    }

    /** Every other entity in the box round the entity (horizontal on x and z, vertical on y). */
    public static List<Entity> getList(Entity entity, double horizontal, double vertical) {
        // The box is grown the same way as in findRandomVisiblePlayer, and the entity itself is
        // excluded.
        return entity.m_9236_().m_45933_(entity, entity.m_20191_().m_82377_(horizontal, vertical, horizontal));
    }

    /** True when no block with a collision shape lies between the entity's eyes and the point. */
    public static boolean canPosBeSeen(Entity entity, double x, double y, double z) {
        // Fluids are ignored, so water or lava between the eyes and the point does not block
        // sight.
        return entity.m_9236_().m_45547_(new ClipContext(entity.m_146892_(), new Vec3(x, y, z),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_6662_() == HitResult.Type.MISS;
    }

    /**
     * Blocks from the point down to the first solid block: 0 when the point is inside one,
     * Integer.MAX_VALUE when there is none above the bottom of the level.
     */
    public static int distToFloor(Entity entity, double x, double y, double z) {
        Level level = entity.m_9236_();
        // A point in block y 64 above a solid block at y 60 returns 4.
        BlockPos pos = BlockPos.m_274561_(x, y, z);
        // The scan stops at the bottom of the level, so it never checks below it.
        for (int dist = 0; pos.m_123342_() - dist >= level.m_141937_(); dist++) {
            if (level.m_8055_(pos.m_6625_(dist)).m_280296_()) {
                return dist;
            }
        }
        return Integer.MAX_VALUE;
    }
}
