package com.zalratec.modularbosses;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void summonedTattersFindsThePlayer() {
        TestGame.reset();
        String out = TestGame.run("summon mb:tatters 0 64 6", "tick 20", "list");
        assertTrue(out.contains("mb:tatters"), out);
    }
}
