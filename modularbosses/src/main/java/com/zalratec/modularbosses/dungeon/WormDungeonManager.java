/*
 * Keeps the list of worm dungeons as saved data and builds them one room at a time from the server
 * tick. create adds a dungeon, and onServerTick hands each unfinished one to buildNextRoom. That
 * method places the matching structure template in the boss dimension and, after the last room,
 * points the exit room's return portals back at the dungeon origin. Each change is followed by
 * m_77762_, so the list is written through m_7176_ and read back through load.
 */
package com.zalratec.modularbosses.dungeon;

import com.zalratec.modularbosses.ModularBosses;
import com.zalratec.modularbosses.block.ReturnPortalBlockEntity;
import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.registry.ModBlocks;
import com.zalratec.modularbosses.registry.ModDimensions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Owns all worm dungeons and incrementally builds them from the server tick loop. */
@Mod.EventBusSubscriber(modid = "mb", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WormDungeonManager extends SavedData {

    private static final String NAME = "mb_worm_dungeons";

    private final List<WormDungeon> dungeons = new ArrayList<>();

    /**
     * Returns the shared instance from the server's saved-data storage under NAME, built with load
     * from stored data or with the empty constructor.
     */
    public static WormDungeonManager get(MinecraftServer server) {
        return server.m_129783_().m_8895_()
                .m_164861_(WormDungeonManager::load, WormDungeonManager::new, NAME);
    }

    /** Starts a new dungeon two blocks below the worm. */
    public WormDungeon create(String id, BlockPos wormPos, String returnDimension) {
        // The room grid is generated here, but nothing is placed until the following ticks.
        WormDungeon dungeon = new WormDungeon(id,
                new BlockPos(wormPos.m_123341_(), wormPos.m_123342_() - 2, wormPos.m_123343_()),
                returnDimension);
        dungeons.add(dungeon);
        m_77762_();
        return dungeon;
    }

    /**
     * Linear search that returns the first dungeon with this id, or null if there is none.
     */
    public WormDungeon find(String id) {
        for (WormDungeon d : dungeons) {
            if (d.id.equals(id)) return d;
        }
        return null;
    }

    public boolean has(String id) {
        return find(id) != null;
    }

    public void remove(String id) {
        // Removes every dungeon with this id and flags a save only if something was removed.
        if (dungeons.removeIf(d -> d.id.equals(id))) {
            m_77762_();
        }
    }

    // -- incremental building

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase goes on, so each unfinished dungeon gets one room per tick and a full
        // dungeon takes 21 ticks. Nothing is built while the boss level is null. The list is
        // copied so it can change while being walked.
        if (event.phase != TickEvent.Phase.END) return;
        WormDungeonManager manager = get(event.getServer());
        ServerLevel boss = event.getServer().m_129880_(ModDimensions.BOSS);
        if (boss == null) return;

        for (WormDungeon dungeon : new ArrayList<>(manager.dungeons)) {
            if (!dungeon.isFinished()) {
                manager.buildNextRoom(boss, dungeon);
            }
        }
    }

    /** Places the next unbuilt room of the dungeon. */
    private void buildNextRoom(ServerLevel level, WormDungeon dungeon) {
        int roomX = MBConfig.DUNGEON.roomX.get();
        int roomZ = MBConfig.DUNGEON.roomZ.get();

        // built is the index of the room to place next, and the template id is its code
        // lowercased, for example mb:worm/wdww.
        int index = dungeon.built;
        WormRoom room = dungeon.rooms[index / WormDungeon.COLUMNS][index % WormDungeon.COLUMNS];
        BlockPos pos = dungeon.roomPos(index, roomX, roomZ);

        ResourceLocation id = new ResourceLocation("mb", "worm/" + room.templateName());
        StructureTemplate template = level.m_7654_().m_236738_().m_230407_(id).orElse(null);
        // A missing template is logged and skipped, but built still advances, so the dungeon
        // cannot stall on one room.
        if (template == null) {
            ModularBosses.LOGGER.error("Missing worm room template {}", id);
        } else {
            template.m_230328_(level, pos, pos,
                    new StructurePlaceSettings().m_74392_(true),
                    level.f_46441_, 3);
        }

        dungeon.built++;

        if (dungeon.isFinished()) {
            linkReturnPortal(level, dungeon, roomX, roomZ);
        }
        m_77762_();
    }

    /** Final room built: point its return portal back at the dungeon origin. */
    private void linkReturnPortal(ServerLevel level, WormDungeon dungeon, int roomX, int roomZ) {
        int exitRoomIndex = WormDungeon.ROWS * WormDungeon.COLUMNS - 1;
        BlockPos start = dungeon.roomPos(exitRoomIndex, roomX, roomZ);
        int roomY = MBConfig.DUNGEON.roomY.get();

        // Scan the whole exit room for return portal blocks.
        for (BlockPos p : BlockPos.m_121940_(start, start.m_7918_(roomX - 1, roomY - 1, roomZ - 1))) {
            if (level.m_8055_(p).m_60713_(ModBlocks.PORTAL_RETURN_BLOCK.get())
                    && level.m_7702_(p) instanceof ReturnPortalBlockEntity portal) {
                portal.setReturnLocation(
                        dungeon.origin.m_123341_(),
                        dungeon.origin.m_123342_(),
                        dungeon.origin.m_123343_(),
                        dungeon.returnDimension,
                        dungeon.id);
            }
        }
    }

    // -- persistence

    public static WormDungeonManager load(CompoundTag tag) {
        WormDungeonManager manager = new WormDungeonManager();
        // Type 10 selects compound entries. An absent list reads as empty, which gives an empty
        // manager.
        ListTag list = tag.m_128437_("dungeons", 10);
        for (int i = 0; i < list.size(); i++) {
            manager.dungeons.add(WormDungeon.load(list.m_128728_(i)));
        }
        return manager;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (WormDungeon d : dungeons) list.add(d.save());
        tag.m_128365_("dungeons", list);
        return tag;
    }
}
