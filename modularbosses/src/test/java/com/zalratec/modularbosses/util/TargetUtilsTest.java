/*
 * Calls TargetUtils.dropLoot on a freshly summoned mob with one good entry and six bad ones, then
 * counts the item entities near it.
 */
package com.zalratec.modularbosses.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalratec.modularbosses.TestGame;
import com.zalratec.modularbosses.registry.ModItems;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;

import org.junit.jupiter.api.Test;

class TargetUtilsTest {
    /** Rule: a 100% entry always drops its count, a 0% entry never drops, malformed entries are skipped. */
    @Test
    void dropLootDropsSureEntriesNeverZeroOnesAndSkipsMalformedOnes() {
        TestGame.reset();
        String out = TestGame.run("summon mb:tick 24 64 -8");
        // The new mob's id is read from the digits after the last " id " in the summon output.
        Entity mob = TestGame.overworld().m_6815_(Integer.parseInt(out.substring(out.lastIndexOf(" id ") + 4).trim()));
        // Entries read as chance|count|item; besides the 0% entry, the bare name, the non-numeric
        // count, the negative chance, the zero count and the unknown item must all yield nothing.
        TargetUtils.dropLoot(mob, List.of("100|2|mb:note", "0|1|mb:bait", "mb:bait", "100|x|mb:bait",
                "-5|1|mb:bait", "100|0|mb:bait", "100|1|mb:no_such_item"));
        List<ItemEntity> drops = TestGame.overworld().m_45976_(ItemEntity.class, mob.m_20191_().m_82400_(2.0D));
        assertEquals(1, drops.size());
        assertEquals(ModItems.NOTE.get(), drops.get(0).m_32055_().m_41720_());
        assertEquals(2, drops.get(0).m_32055_().m_41613_());
    }
}
