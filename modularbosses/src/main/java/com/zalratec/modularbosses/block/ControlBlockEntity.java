package com.zalratec.modularbosses.block;

import com.zalratec.modularbosses.config.MBConfig;
import com.zalratec.modularbosses.registry.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Keeps the mobs of a dungeon room. Once triggered it takes the living mobs of its room into
 * {@link #foundList}; when the last of them is gone, {@link ControlBlock} outputs its signal.
 */
public class ControlBlockEntity extends BlockEntity {

    /** Shown to the players in the room when it starts; empty shows nothing. */
    public String message = "";
    /** The room's mobs still alive; emptied as they die or are removed. */
    public final List<Mob> foundList = new ArrayList<>();
    /** Set once the room has started, so it starts only once. */
    public boolean firstSpawn;
    /** 0 or 1, written by ControlBlock from the neighbour in front. */
    public int inputPower;
    /** 0 or 1, written by ControlBlock from the neighbour clockwise of facing; 1 starts the room. */
    public int triggerPower;

    /** Mob ids read from NBT, turned back into mobs on the first tick after loading. */
    private List<UUID> savedIds = new ArrayList<>();

    public ControlBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CONTROL_BLOCK.get(), pos, state);
    }

    public void setMessage(String message) {
        this.message = message;
        m_6596_();
    }

    public void serverTick() {
        if (!(f_58857_ instanceof ServerLevel level)) return;
        if (!savedIds.isEmpty()) {
            for (UUID id : savedIds) {
                // A null or non-Mob result is skipped, and the clear below drops its id either
                // way, so a missing mob is never retried.
                if (level.m_8791_(id) instanceof Mob mob) foundList.add(mob);
            }
            savedIds.clear();
        }

        boolean changed = false;
        if (!firstSpawn && triggerPower != 0) {
            // The room is a box of the configured room size centred on this block.
            AABB room = new AABB(f_58858_).m_82377_(MBConfig.DUNGEON.roomX.get() / 2.0D,
                    MBConfig.DUNGEON.roomY.get() / 2.0D, MBConfig.DUNGEON.roomZ.get() / 2.0D);
            // With roomX at 20 the box reaches 10 past each face of this block, 21 blocks across.
            for (Mob mob : level.m_45976_(Mob.class, room)) {
                if (mob.m_6084_()) foundList.add(mob);
            }
            if (!message.isEmpty()) {
                for (Player player : level.m_45976_(Player.class, room)) {
                    player.m_5661_(Component.m_237113_(message), false);
                }
            }
            // Set even when no mob was found, so an empty room gives its signal on this same tick.
            firstSpawn = true;
            changed = true;
        }
        // True only when something was removed, so a quiet tick neither marks the entity nor
        // updates neighbours.
        if (foundList.removeIf(mob -> !mob.m_6084_())) changed = true;

        if (changed) {
            m_6596_();
            // The signal depends on the list being empty, so the neighbours read it again now.
            if (foundList.isEmpty()) level.m_46672_(f_58858_, m_58900_().m_60734_());
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        message = tag.m_128461_("message");
        firstSpawn = tag.m_128471_("firstSpawn");
        inputPower = tag.m_128451_("inputPower");
        // Missing keys read as "", false and 0, so a tag without them loads as an unstarted room.
        triggerPower = tag.m_128451_("triggerPower");
        foundList.clear();
        // The list is not cleared in place; ids are only turned into mobs on the next server tick.
        savedIds = new ArrayList<>();
        // Type 11 selects int arrays, the form a UUID is stored in.
        ListTag found = tag.m_128437_("found", 11);
        for (int i = 0; i < found.size(); i++) savedIds.add(NbtUtils.m_129233_(found.get(i)));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_("message", message);
        tag.m_128379_("firstSpawn", firstSpawn);
        tag.m_128405_("inputPower", inputPower);
        tag.m_128405_("triggerPower", triggerPower);
        ListTag found = new ListTag();
        for (Mob mob : foundList) found.add(NbtUtils.m_129226_(mob.m_20148_()));
        // Ids not yet resolved are written as well, so a save before the next tick keeps them.
        for (UUID id : savedIds) found.add(NbtUtils.m_129226_(id));
        tag.m_128365_("found", found);
    }
}
