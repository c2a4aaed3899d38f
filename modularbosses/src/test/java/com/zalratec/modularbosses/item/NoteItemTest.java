package com.zalratec.modularbosses.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratec.modularbosses.TestGame;

import org.junit.jupiter.api.Test;

class NoteItemTest {
    private static String variant(String list) {
        // Without a Variant tag, the whole text is left, and that fails the [123] check.
        return list.replaceAll("(?s).*inventory: 0: 1 mb:note \\{Variant:(\\d+)}.*", "$1");
    }

    /** A carried note gets a variant 1 to 3 on its first server tick and keeps it; list shows it. */
    @Test
    void aCarriedNoteGetsItsVariantOnce() {
        TestGame.reset();
        String out = TestGame.run("give mb:note", "list");
        // Before any tick, the note has no variant.
        assertFalse(out.contains("Variant"), out);
        String variant = variant(TestGame.run("tick 1", "list"));
        assertTrue(variant.matches("[123]"), variant);
        // 20 more ticks keep the same value.
        assertEquals(variant, variant(TestGame.run("tick 20", "list")));
    }
}
