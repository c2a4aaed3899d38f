/*
 * Throws one of two baits downward and checks three things: it lands at the player's feet, it is
 * picked back up after more than 20 ticks, and a creative player's use does not spend the stack.
 */
package com.zalratec.modularbosses.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratec.modularbosses.TestGame;
import com.zalratec.modularbosses.entity.projectile.BaitEntity;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class BaitItemTest {
    @Test
    void baitIsThrownUsingOneUpAndCanBePickedUpAgainAfterASecond() {
        TestGame.reset();
        ServerPlayer player = TestGame.player();
        // Thrown straight down, so it lies at the thrower's feet from the first tick.
        player.m_146926_(90.0F);
        try {
            String out = TestGame.run("give mb:bait 2", "use", "tick 20");
            assertTrue(out.contains("added #") && out.contains(" mb:bait at"), out);
            // Looks for baits within the player's box grown by one block, close enough for a bait
            // that fell straight down.
            List<BaitEntity> baits = TestGame.overworld().m_45976_(BaitEntity.class, player.m_20191_().m_82400_(1.0D));
            assertEquals(1, baits.size());
            assertEquals(1, player.m_150109_().m_8020_(0).m_41613_());

            // Two more ticks, 22 after the throw, and the bait is gone and back in slot 0.
            TestGame.run("tick 2");
            assertTrue(baits.get(0).m_213877_());
            assertEquals(2, player.m_150109_().m_8020_(0).m_41613_());

            TestGame.run("gamemode creative", "use");
            assertEquals(2, player.m_150109_().m_8020_(0).m_41613_());
        } finally {
            // No reset follows, so the value set at the start is put back to 0 here.
            player.m_146926_(0.0F);
        }
    }
}
