/*
 * Lays out a 7-by-3 grid of rooms and decides which sides of each room get doors, so a path runs
 * from the entrance room at row 0, column 0 to the exit room at row 6, column 2. The constructor
 * runs generate once. Only each room's four code letters and the built counter are saved.
 * WormDungeonManager raises that counter as it places one room template per tick, and roomPos
 * turns a row-major room index into a world position.
 */
package com.zalratec.modularbosses.dungeon;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

/**
 * The 7x3 worm-boss dungeon. Rooms are placed one per server tick; once all 21 rooms
 * exist, the return portal in the last room is linked back to the dungeon origin.
 *
 * <p>Layout: room index = row * 3 + column; columns step along +X and rows along -Z
 * from the origin.
 */
public class WormDungeon {

    public static final int ROWS = 7;
    public static final int COLUMNS = 3;

    public final String id;
    public final BlockPos origin;
    public final String returnDimension;

    /** [row][column]. */
    public WormRoom[][] rooms;
    /** Rooms built so far. */
    public int built;

    /**
     * Drives the door rolls in generate. It is a fresh unseeded instance per dungeon, so layouts
     * differ between dungeons, and load keeps the saved codes rather than rolling again.
     */
    private final Random random = new Random();

    public WormDungeon(String id, BlockPos origin, String returnDimension) {
        this.id = id;
        this.origin = origin;
        this.returnDimension = returnDimension;
        generate();
    }

    /**
     * Called only by load. It takes an already filled grid and skips generate, so the side fields
     * of these rooms stay OPEN and only their code letters matter.
     */
    private WormDungeon(String id, BlockPos origin, String returnDimension, WormRoom[][] rooms, int built) {
        this.id = id;
        this.origin = origin;
        this.returnDimension = returnDimension;
        this.rooms = rooms;
        this.built = built;
    }

    /**
     * built is the index of the next room to place, so it counts from 0 up to ROWS * COLUMNS = 21.
     */
    public boolean isFinished() {
        return built >= ROWS * COLUMNS;
    }

    /**
     * Inclusive on both ends: ranNum(1, 100) is nextInt(100) + 1, a value from 1 to 100, so the
     * test <= 11 in generate passes 11 times in 100.
     */
    private int ranNum(int min, int max) {
        return random.nextInt((max - min) + 1) + min;
    }

    private void newRoomArray() {
        rooms = new WormRoom[ROWS][COLUMNS];
        for (int y = 0; y < ROWS; y++) {
            for (int x = 0; x < COLUMNS; x++) {
                rooms[y][x] = new WormRoom();
            }
        }
    }

    /**
     * Repeats passes until one pass changes no room. Each pass pins the entrance and exit, copies
     * each neighbour's doors onto the facing side, then adds doors and walls to every room that
     * touches a door but still has an undecided side. Rooms never reached keep all sides OPEN and
     * the code WWWW.
     */
    private void generate() {
        if (rooms == null) newRoomArray();

        boolean roomGen = false;

        while (!roomGen) {
            roomGen = true;

            // Redone on every pass, because newRoomArray may have reset the grid since the last
            // one.
            rooms[0][0].east = WormRoom.DOOR;
            rooms[6][2].west = WormRoom.DOOR;
            rooms[0][0].south = WormRoom.WALL;
            rooms[0][0].north = WormRoom.WALL;
            rooms[0][0].west = WormRoom.WALL;
            rooms[6][2].north = WormRoom.WALL;
            rooms[6][2].south = WormRoom.WALL;
            rooms[6][2].east = WormRoom.WALL;
            rooms[0][0].code[3] = "W";
            rooms[0][0].code[2] = "W";
            rooms[0][0].code[0] = "W";
            rooms[0][0].code[2] = "W";
            rooms[0][0].code[1] = "W";
            rooms[6][2].code[0] = "W";

            // A room gets a north door when the room at y + 1 has a south door, and likewise for
            // the other sides. Sides on the grid edge become walls. This loop only ever sets a
            // side to DOOR and never clears one.
            for (int y = 0; y < ROWS; y++) {
                for (int x = 0; x < COLUMNS; x++) {
                    if (y + 1 < ROWS) {
                        if (rooms[y + 1][x].south == WormRoom.DOOR) {
                            rooms[y][x].north = WormRoom.DOOR;
                            rooms[y][x].code[0] = "D";
                        }
                    } else {
                        rooms[y][x].north = WormRoom.WALL;
                        rooms[y][x].code[0] = "W";
                    }

                    if (x + 1 < COLUMNS) {
                        if (rooms[y][x + 1].west == WormRoom.DOOR) {
                            rooms[y][x].east = WormRoom.DOOR;
                            rooms[y][x].code[1] = "D";
                        }
                    } else {
                        rooms[y][x].east = WormRoom.WALL;
                        rooms[y][x].code[1] = "W";
                    }

                    if (y - 1 >= 0) {
                        if (rooms[y - 1][x].north == WormRoom.DOOR) {
                            rooms[y][x].south = WormRoom.DOOR;
                            rooms[y][x].code[2] = "D";
                        }
                    } else {
                        rooms[y][x].south = WormRoom.WALL;
                        rooms[y][x].code[2] = "W";
                    }

                    if (x - 1 >= 0) {
                        if (rooms[y][x - 1].east == WormRoom.DOOR) {
                            rooms[y][x].west = WormRoom.DOOR;
                            rooms[y][x].code[3] = "D";
                        }
                    } else {
                        rooms[y][x].west = WormRoom.WALL;
                        rooms[y][x].code[3] = "W";
                    }
                }
            }

            for (int y = 0; y < ROWS; y++) {
                for (int x = 0; x < COLUMNS; x++) {
                    WormRoom room = rooms[y][x];

                    // Setting roomGen to false forces another pass, so the doors added here are
                    // copied into the neighbours they face.
                    if ((room.north == WormRoom.DOOR || room.east == WormRoom.DOOR
                            || room.south == WormRoom.DOOR || room.west == WormRoom.DOOR)
                            && (room.north == WormRoom.OPEN || room.east == WormRoom.OPEN
                            || room.south == WormRoom.OPEN || room.west == WormRoom.OPEN)) {
                        roomGen = false;
                        int doorCount = 0;
                        // Each round rolls an 11% chance for every open side, then counts all
                        // doors, earlier ones included, and repeats until there are at least two.
                        // For example, a room entered from the south needs one more door from
                        // these rolls. A room that already has two doors still gets one round of
                        // rolls.
                        while (doorCount < 2) {
                            doorCount = 0;
                            if (room.north == WormRoom.OPEN && ranNum(1, 100) <= 11) room.north = WormRoom.DOOR;
                            if (room.east == WormRoom.OPEN && ranNum(1, 100) <= 11) room.east = WormRoom.DOOR;
                            if (room.south == WormRoom.OPEN && ranNum(1, 100) <= 11) room.south = WormRoom.DOOR;
                            if (room.west == WormRoom.OPEN && ranNum(1, 100) <= 11) room.west = WormRoom.DOOR;

                            if (room.north == WormRoom.DOOR) { doorCount++; room.code[0] = "D"; }
                            if (room.east == WormRoom.DOOR) { doorCount++; room.code[1] = "D"; }
                            if (room.south == WormRoom.DOOR) { doorCount++; room.code[2] = "D"; }
                            if (room.west == WormRoom.DOOR) { doorCount++; room.code[3] = "D"; }
                        }

                        if (room.north == WormRoom.OPEN) { room.north = WormRoom.WALL; room.code[0] = "W"; }
                        if (room.east == WormRoom.OPEN) { room.east = WormRoom.WALL; room.code[1] = "W"; }
                        if (room.south == WormRoom.OPEN) { room.south = WormRoom.WALL; room.code[2] = "W"; }
                        if (room.west == WormRoom.OPEN) { room.west = WormRoom.WALL; room.code[3] = "W"; }
                    }
                }
            }

            // Fixes the code letters of the entrance, the exit, and the sides of the rooms north
            // of the entrance and south of the exit that face them. Only code changes here, and
            // code is what picks the placed templates.
            rooms[0][0].code[0] = "W";
            rooms[0][0].code[1] = "D";
            rooms[0][0].code[2] = "W";
            rooms[0][0].code[3] = "W";
            rooms[1][0].code[2] = "W";
            rooms[5][2].code[0] = "W";
            rooms[6][2].code[0] = "W";
            rooms[6][2].code[1] = "W";
            rooms[6][2].code[2] = "W";
            rooms[6][2].code[3] = "D";

            // A row with no north door anywhere would cut the dungeon in two: start over.
            if (roomGen) {
                // Row 6 is not checked, since its north side is always the grid edge. A reset
                // empties every room, so the next pass starts over from the pinned entrance and
                // exit.
                for (int y = 0; y <= ROWS - 2; y++) {
                    if (rooms[y][0].code[0].equals("W")
                            && rooms[y][1].code[0].equals("W")
                            && rooms[y][2].code[0].equals("W")) {
                        roomGen = false;
                        newRoomArray();
                        break;
                    }
                }
            }
        }
    }

    /** Placement position for room {@code index}. */
    public BlockPos roomPos(int index, int roomX, int roomZ) {
        // Splits a row-major index, so index 20 is row 6, column 2. With roomX = roomZ = 16, that
        // room is 32 blocks along the first axis and 96 blocks back along the third axis from
        // origin, at origin's height.
        int row = index / COLUMNS;
        int col = index % COLUMNS;
        return new BlockPos(origin.m_123341_() + roomX * col, origin.m_123342_(), origin.m_123343_() - roomZ * row);
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", id);
        tag.m_128405_("x", origin.m_123341_());
        tag.m_128405_("y", origin.m_123342_());
        tag.m_128405_("z", origin.m_123343_());
        tag.m_128359_("returnDimension", returnDimension);
        tag.m_128405_("built", built);
        ListTag codes = new ListTag();
        for (WormRoom[] row : rooms) {
            for (WormRoom room : row) {
                // Rooms are written row by row as four-letter strings, for example DWWD for doors
                // north and west.
                codes.add(StringTag.m_129297_(String.join("", room.code)));
            }
        }
        tag.m_128365_("rooms", codes);
        return tag;
    }

    public static WormDungeon load(CompoundTag tag) {
        WormRoom[][] rooms = new WormRoom[ROWS][COLUMNS];
        // Element type 8 is the NBT string type. Codes are read back in the same row-major order.
        // An absent entry becomes WWWW, a shorter string keeps W for its missing sides, and extra
        // letters are ignored.
        ListTag codes = tag.m_128437_("rooms", 8);
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            WormRoom room = new WormRoom();
            String code = i < codes.size() ? codes.m_128778_(i) : "WWWW";
            for (int k = 0; k < 4 && k < code.length(); k++) {
                room.code[k] = String.valueOf(code.charAt(k));
            }
            rooms[i / COLUMNS][i % COLUMNS] = room;
        }
        return new WormDungeon(
                tag.m_128461_("id"),
                new BlockPos(tag.m_128451_("x"), tag.m_128451_("y"), tag.m_128451_("z")),
                tag.m_128461_("returnDimension"),
                rooms,
                tag.m_128451_("built"));
    }
}
