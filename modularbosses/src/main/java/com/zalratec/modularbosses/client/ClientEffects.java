package com.zalratec.modularbosses.client;

import com.zalratec.modularbosses.entity.SandWormEntity;
import com.zalratec.modularbosses.entity.SparkEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side-only effects for the boss attacks that act on the local player:
 * camera shake, the sandworm segment repel and the spark kick.
 */
public final class ClientEffects {

    private ClientEffects() {}

    /** Camera shake on the client if the player is near {@code source}. */
    public static void camShake(Entity source, float dist, float strength) {
        Player p = Minecraft.m_91087_().f_91074_;
        if (p == null) return;
        // The source box is widened by dist sideways but only 4 blocks up and down, so height
        // counts less than horizontal distance.
        if (!p.m_20191_().m_82381_(source.m_20191_().m_82377_(dist, 4.0, dist))) return;
        p.m_19884_(0.0, strength);
    }

    /**
     * Pushes the local player away from any sandworm segment whose body box
     * they are near.
     */
    public static void segmentRepel(SandWormEntity worm) {
        Player p = Minecraft.m_91087_().f_91074_;
        if (p == null) return;
        for (Vec3 s : worm.segPos) {
            if (s == null) continue;
            // Each segment body is a 15 by 15 by 15 box resting on the segment point, then grown
            // by 10 on every side before the overlap test.
            AABB body = new AABB(s.f_82479_ - 7.5, s.f_82480_, s.f_82481_ - 7.5,
                    s.f_82479_ + 7.5, s.f_82480_ + 15.0, s.f_82481_ + 7.5).m_82400_(10.0);
            if (!p.m_20191_().m_82381_(body)) continue;
            double dx = p.m_20185_() - s.f_82479_, dz = p.m_20189_() - s.f_82481_;
            // dx/d and dz/d make a unit direction, so the sideways push is 3 at any distance.
            double d = Math.sqrt(dx * dx + dz * dz);
            // Below 1e-4 the direction is undefined, so only the upward push is applied.
            if (d > 1e-4) p.m_5997_(dx / d * 3.0, 3.0, dz / d * 3.0);
            else p.m_5997_(0, 3.0, 0);
        }
    }

    /**
     * Launches the local player away from the spark if they are near it, not
     * in creative flight-ability mode and not currently invulnerable.
     */
    public static void sparkKick(SparkEntity spark, double speedH, double speedV) {
        Player p = Minecraft.m_91087_().f_91074_;
        // Players who can fly, or who still have invulnerability ticks, are left alone.
        if (p == null || p.m_150110_().f_35937_ || p.f_19802_ != 0) return;
        if (!p.m_20191_().m_82381_(spark.m_20191_().m_82400_(4.0))) return;
        // The push is taken from the box centre, not the entity position.
        double cx = (spark.m_20191_().f_82288_ + spark.m_20191_().f_82291_) * 0.5;
        double cz = (spark.m_20191_().f_82290_ + spark.m_20191_().f_82293_) * 0.5;
        double dx = p.m_20185_() - cx, dz = p.m_20189_() - cz;
        // Distance again: the player is pushed away at speedH wherever they stand.
        double d = Math.sqrt(dx * dx + dz * dz);
        if (d > 1e-4) p.m_5997_(dx / d * speedH, speedV, dz / d * speedH);
        else p.m_5997_(0, speedV, 0);
    }
}
