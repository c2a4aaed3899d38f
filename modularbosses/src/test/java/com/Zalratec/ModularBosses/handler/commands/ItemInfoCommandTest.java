package com.Zalratec.ModularBosses.handler.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratec.modularbosses.TestGame;

import org.junit.jupiter.api.Test;

class ItemInfoCommandTest {
    /** The client command and its aliases tell the held item's id; an empty hand gets no answer and no error. */
    @Test
    void itemInfoTellsTheHeldItemsId() {
        TestGame.reset();
        // Before any give the hand is empty: the command must print nothing at all, not even an
        // error line.
        assertEquals("", TestGame.run("whatisthis"));
        TestGame.run("give mb:legends_sword", "tick 1");
        // The aliases differ in case, so each spelling is run exactly as a player would type it.
        for (String name : new String[] {"whatisthis", "mbitem", "ItemInfo", "MBItemInfo"}) {
            String out = TestGame.run(name);
            assertTrue(out.contains("[chat] Player: \u00a76Item ModID:ItemName = \u00a7bmb:legends_sword"), name + ": " + out);
        }
    }
}
