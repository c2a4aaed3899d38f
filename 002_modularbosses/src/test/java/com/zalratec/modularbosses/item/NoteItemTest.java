package com.zalratec.modularbosses.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratec.modularbosses.TestGame;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class NoteItemTest {
    /** A carried note gets a variant 1 to 3 on its first server tick and keeps it. */
    @Test
    void aCarriedNoteGetsItsVariantOnce() {
        TestGame.reset();
        TestGame.run("give mb:note");
        ItemStack note = TestGame.player().m_150109_().m_8020_(0);
        assertFalse(note.m_41782_());
        TestGame.run("tick 1");
        int variant = note.m_41784_().m_128451_("Variant");
        assertTrue(variant >= 1 && variant <= 3, "variant " + variant);
        TestGame.run("tick 20");
        assertEquals(variant, note.m_41784_().m_128451_("Variant"));
    }
}
