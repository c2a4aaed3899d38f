package com.zalratec.modularbosses.dungeon;

/** One room slot in a worm dungeon's 7x3 layout. */
public class WormRoom {

    /**
     * Side states used only while generating; persisted rooms keep just their code letters.
     */
    public static final int OPEN = 0;
    public static final int DOOR = 1;
    public static final int WALL = 2;

    /** Per side: OPEN, DOOR or WALL. */
    public int north = OPEN, east = OPEN, south = OPEN, west = OPEN;

    /** "W"/"D" per side (north, east, south, west); the template name is these four letters lowercased. */
    public final String[] code = {"W", "W", "W", "W"};

    /**
     * For example, north wall, east door, south wall, west door gives "wdwd".
     */
    public String templateName() {
        return String.join("", code).toLowerCase();
    }
}
