package com.zalratec.modularbosses.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratec.modularbosses.TestGame;
import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.entity.ParagonEntity;
import com.zalratec.modularbosses.registry.ModItems;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class WeaponsTest {
    private static int summon(String type, String at) {
        return added(TestGame.run("summon " + type + " " + at), type);
    }

    /** The id of the first entity of the type the printed lines say was added, or -1. */
    private static int added(String out, String type) {
        // The type is quoted so it matches literally. The trailing space rules out longer type
        // names.
        Matcher m = Pattern.compile("added #(\\d+) " + Pattern.quote(type) + " ").matcher(out);
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    private static boolean fired(String out) {
        // Ids are positive, and added() gives -1 when nothing of that type appeared.
        return added(out, "minecraft:arrow") > 0 || added(out, "mb:energy_arrow") > 0;
    }

    private static Inventory inventory() {
        return TestGame.player().m_150109_();
    }

    private static String hurt(int id, String type, float amount) {
        // Two decimals with a dot; for example, 5 becomes "5.00".
        return String.format(Locale.ROOT, "hurt #%d %s: %.2f from ", id, type, amount);
    }

    /** A thrown scythe leaves the hand, hurts the mob it passes and comes back into its slot. */
    @Test
    void thrownScytheHurtsTheMobItPassesAndComesBack() {
        TestGame.reset();
        int villager = summon("minecraft:villager", "0 64 5");
        inventory().m_6836_(4, new ItemStack(ModItems.SCYTHE.get()));
        TestGame.run("select 4");
        int scythe = added(TestGame.run("use"), "mb:scythe");
        assertTrue(scythe > 0);
        // Throwing empties slot 4 until the scythe returns.
        assertTrue(inventory().m_8020_(4).m_41619_());
        String out = TestGame.run("tick 60");
        assertTrue(out.contains(hurt(villager, "minecraft:villager", MBConfig.WEAPONS.scytheThrowDamage.get())
                + "player_attack by #1"), out);
        assertTrue(out.contains("removed #" + scythe + " mb:scythe"), out);
        assertTrue(inventory().m_8020_(4).m_150930_(ModItems.SCYTHE.get()));
    }

    /**
     * The scythe hits every part of a multipart boss it overlaps (both Paragon knees in one tick);
     * caught while its slot is taken, it moves the stack there to a free slot, with no free slot
     * it drops; one never caught drops as an item after 600 ticks.
     */
    @Test
    void scytheHitsEachPartAndReturnsIntoATakenSlotOrDrops() {
        TestGame.reset();
        ParagonEntity paragon = (ParagonEntity) TestGame.overworld().m_6815_(summon("mb:paragon", "0 64 5"));
        TestGame.run("give mb:scythe", "use");
        int most = 0;
        for (int t = 0; t < 10; t++) {
            // KneeHits is read from the saved tag before and after each tick. The largest rise in
            // one tick must be 2, meaning both knees were hit.
            int before = paragon.m_20240_(new CompoundTag()).m_128451_("KneeHits");
            TestGame.run("tick 1");
            most = Math.max(most, paragon.m_20240_(new CompoundTag()).m_128451_("KneeHits") - before);
        }
        assertEquals(2, most);

        TestGame.reset();
        // The arrows take slot 0 while the scythe is away. On return the scythe moves them to the
        // free slot 1.
        TestGame.run("give mb:scythe", "use", "give minecraft:arrow 5", "tick 60");
        assertTrue(inventory().m_8020_(0).m_150930_(ModItems.SCYTHE.get()));
        assertEquals(5, inventory().m_8020_(1).m_41613_());

        TestGame.reset();
        // 2304 arrows are 36 stacks of 64, enough to fill every main slot, so the returning scythe
        // cannot fit and drops.
        TestGame.run("give mb:scythe", "use", "give minecraft:arrow 2304");
        String out = TestGame.run("tick 60");
        assertTrue(out.contains("dropped 1 mb:scythe"), out);
        // Slot 0 keeps what filled it.
        assertTrue(inventory().m_8020_(0).m_150930_(Items.f_42412_));

        TestGame.reset();
        // The player is moved far away so the scythe is never caught. No drop by tick 593, then a
        // drop by tick 603, pins the 600-tick limit.
        TestGame.run("give mb:scythe", "use", "tick 3", "tp 0 64 20000");
        out = TestGame.run("tick 590");
        assertFalse(out.contains("item=1 mb:scythe"), out);
        out = TestGame.run("tick 10");
        assertTrue(out.contains("minecraft:item") && out.contains("item=1 mb:scythe"), out);
    }

    /**
     * Blocking with the Legend's Sword halves a hit plus one; it strikes for the base damage plus
     * the config bonus, and hitting and mining cost it no durability.
     */
    @Test
    void legendsSwordBlocksAndStrikesWithoutWear() {
        TestGame.reset();
        TestGame.run("give mb:legends_sword");
        ItemStack sword = inventory().m_8020_(0);
        int skull = summon("mb:skull", "0 64 2");
        String out = TestGame.run("use 100");
        float bite = MBConfig.SKULL.damage.get();
        // A blocked bite hurts (1 + bite) / 2; for example, a bite of 7 gives 4.00.
        assertTrue(out.contains(hurt(1, "minecraft:player", (1 + bite) / 2) + "mob_attack by #" + skull), out);
        out = TestGame.run("attack " + skull);
        // A base of 1 plus swordDamage.
        assertTrue(out.contains(hurt(skull, "mb:skull", 1 + MBConfig.WEAPONS.swordDamage.get())), out);
        // Mining a block also leaves the damage value at 0.
        sword.m_41720_().m_6813_(sword, TestGame.overworld(), Blocks.f_50069_.m_49966_(), new BlockPos(0, 63, 0), TestGame.player());
        assertEquals(0, sword.m_41773_());
    }

    /** Damage of the exempt (bypasses armour) tag, here the worm gas, is not reduced by blocking. */
    @Test
    void blockingDoesNotReduceExemptDamage() {
        TestGame.reset();
        TestGame.run("give mb:legends_sword", "setblock 20 64 0 mb:worm_gas", "tp 20.5 64 0.5");
        try {
            String out = TestGame.run("use 25");
            // Full gasDamage with source "generic" despite the block.
            assertTrue(out.contains(hurt(1, "minecraft:player", MBConfig.DUNGEON.gasDamage.get()) + "generic"), out);
        } finally {
            TestGame.run("setblock 20 64 0 minecraft:air");
        }
    }

    /** A full 20-tick draw fires an energy arrow with the config damage and uses one arrow. */
    @Test
    void fullDrawOfLegendsBowFiresAnEnergyArrow() {
        TestGame.reset();
        int heart = summon("mb:heart", "0 64 8");
        TestGame.run("give mb:legends_bow", "give minecraft:arrow 4");
        // 25 use ticks exceed the 20-tick full draw. 5 more ticks let the arrow reach the heart 8
        // blocks away.
        String out = TestGame.run("use 25", "tick 5");
        assertTrue(added(out, "mb:energy_arrow") > 0, out);
        assertTrue(out.contains(hurt(heart, "mb:heart", MBConfig.WEAPONS.bowEnergyDamage.get()) + "player_attack by #1"), out);
        // Slot 1 went from 4 to 3 arrows.
        assertEquals(3, inventory().m_8020_(1).m_41613_());
    }

    /**
     * Charge and ammo: a 10-tick draw fires a normal arrow at 5/12 of full speed with Power, Punch
     * and Flame applied, using one arrow; a 1-tick draw fires nothing; without arrows nothing
     * fires unless in creative (energy arrow) or with Infinity (an arrow only creative players
     * may pick up).
     */
    @Test
    void bowChargeCurveAndAmmoRules() {
        TestGame.reset();
        TestGame.run("give mb:legends_bow", "give minecraft:arrow 4");
        ItemStack bow = inventory().m_8020_(0);
        bow.m_41663_(Enchantments.f_44988_, 2);
        bow.m_41663_(Enchantments.f_44989_, 1);
        bow.m_41663_(Enchantments.f_44990_, 1);
        String out = TestGame.run("use 10");
        AbstractArrow arrow = (AbstractArrow) TestGame.overworld().m_6815_(added(out, "minecraft:arrow"));
        assertEquals(-1, added(out, "mb:energy_arrow"));
        // A 10-tick draw gives 5/12 of full speed 3.0, that is 1.25.
        assertEquals(3.0 * 5 / 12, arrow.m_20184_().m_82553_(), 0.1);
        // Base 2.0 plus 2 × 0.5 + 0.5 for the level-2 enchantment gives 3.5.
        assertEquals(2.0 + 2 * 0.5 + 0.5, arrow.m_36789_(), 1.0E-9);
        assertEquals(1, arrow.m_20240_(new CompoundTag()).m_128451_("knockback"));
        assertTrue(arrow.m_6060_());
        assertEquals(3, inventory().m_8020_(1).m_41613_());

        out = TestGame.run("use 1");
        assertFalse(fired(out), out);
        assertEquals(3, inventory().m_8020_(1).m_41613_());

        // Emptying slot 1 leaves the player with no arrows.
        inventory().m_6836_(1, ItemStack.f_41583_);
        assertFalse(fired(TestGame.run("use 25")));
        TestGame.run("gamemode creative");
        assertTrue(added(TestGame.run("use 25"), "mb:energy_arrow") > 0);
        TestGame.run("gamemode survival");
        bow.m_41663_(Enchantments.f_44952_, 1);
        // The arrow fired with Infinity and no ammo.
        arrow = (AbstractArrow) TestGame.overworld().m_6815_(added(TestGame.run("use 10"), "minecraft:arrow"));
        assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, arrow.f_36705_);
    }
}
