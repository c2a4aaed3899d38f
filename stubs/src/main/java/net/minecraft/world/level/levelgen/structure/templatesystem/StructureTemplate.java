// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import standin.Log;

/**
 * A saved structure in the vanilla file layout: "palette" of {Name, Properties}
 * and "blocks" of {pos: [x, y, z], state: palette index, nbt: block entity data}.
 */
public class StructureTemplate {
    private final List<BlockInfo> blocks = new ArrayList<>();
    private String name = "structure";

    private record BlockInfo(int x, int y, int z, BlockState state, CompoundTag nbt) {}

    /** Reads the template from its NBT; palette entries naming unknown blocks are left out. */
    public void hostLoad(ResourceLocation id, CompoundTag tag) {
        name = id.toString();
        blocks.clear();
        ListTag paletteTag = tag.m_128437_("palette", 10);
        List<BlockState> palette = new ArrayList<>();
        for (int i = 0; i < paletteTag.size(); i++) palette.add(NbtUtils.hostReadBlockState(paletteTag.m_128728_(i)));
        ListTag list = tag.m_128437_("blocks", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag b = list.m_128728_(i);
            ListTag pos = b.m_128437_("pos", 3);
            int index = b.m_128451_("state");
            if (pos.size() != 3 || index < 0 || index >= palette.size() || palette.get(index) == null) continue;
            CompoundTag nbt = b.m_128441_("nbt") ? b.m_128469_("nbt") : null;
            blocks.add(new BlockInfo(pos.m_128763_(0), pos.m_128763_(1), pos.m_128763_(2), palette.get(index), nbt));
        }
    }

    /**
     * placeInWorld: sets each block at pos + its offset with the given flags and loads the saved
     * block entity data into the block entity that appears; prints the placement. False when the
     * template is empty.
     */
    public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
                             RandomSource random, int flags) {
        if (blocks.isEmpty()) return false;
        for (BlockInfo info : blocks) {
            BlockPos at = pos.m_7918_(info.x, info.y, info.z);
            // The settings, pivot and random are unused here, where vanilla would rotate, mirror
            // and process each block first.
            level.m_7731_(at, info.state, flags);
            if (info.nbt != null) {
                BlockEntity be = level.m_7702_(at);
                if (be != null) {
                    be.m_142466_(info.nbt.m_6426_());
                    be.m_6596_();
                }
            }
        }
        Log.event("placed " + name + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_()
                + " in " + level.m_46472_().m_135782_() + " (" + blocks.size() + " blocks)");
        return true;
    }
}
