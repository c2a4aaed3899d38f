/*
 * Gives dungeon mobs one reward step: TargetUtils drops the given experience amount, then the
 * listed loot.
 */
package com.zalratec.modularbosses.entity;

import com.zalratec.modularbosses.util.TargetUtils;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;

final class DungeonMobSupport {

    private DungeonMobSupport() {
    }

    static void finish(LivingEntity e, int exp, List<? extends String> loot) {
        TargetUtils.dropExp(e, exp);
        TargetUtils.dropLoot(e, loot);
    }
}
