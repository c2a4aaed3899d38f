package com.zalratec.modularbosses.block;

import com.zalratec.modularbosses.dungeon.WormDungeonManager;
import com.zalratec.modularbosses.registry.ModBlockEntities;
import com.zalratec.modularbosses.util.BossTeleporter;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The exit of a worm dungeon: once linked by the dungeon, a player standing in the portal is sent
 * back to the return location and the finished dungeon is removed.
 */
public class ReturnPortalBlockEntity extends BlockEntity {

    /**
     * Block coordinates of the return point; 0, 0, 0 until setReturnLocation is called.
     */
    private int returnX;
    private int returnY;
    private int returnZ;
    /** Dimension id such as "minecraft:overworld"; empty until the portal is linked. */
    private String returnDimension = "";
    private String dungeonId = "";

    public ReturnPortalBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RETURN_PORTAL.get(), pos, state);
    }

    public void setReturnLocation(int x, int y, int z, String dimension, String dungeonId) {
        this.returnX = x;
        this.returnY = y;
        this.returnZ = z;
        this.returnDimension = dimension;
        this.dungeonId = dungeonId;
        // Marked changed so the link is written on the next save.
        m_6596_();
    }

    public void serverTick() {
        // An unlinked portal sends no one anywhere.
        if (returnDimension.isEmpty() || !(f_58857_ instanceof ServerLevel level)) return;
        // Only players whose box overlaps this portal's own block space are sent.
        for (ServerPlayer player : level.m_45976_(ServerPlayer.class, new AABB(f_58858_))) {
            // The stored id must be a valid resource location string, or building the
            // ResourceLocation throws.
            ServerLevel target = level.m_7654_().m_129880_(
                    ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(returnDimension)));
            // A dimension that no longer exists falls back to the overworld, so no one is stuck.
            if (target == null) target = level.m_7654_().m_129783_();
            BossTeleporter.teleport(player, target, Vec3.m_82539_(new BlockPos(returnX, returnY, returnZ)));
            // Runs once per player sent, so the same id can be removed several times in one tick.
            WormDungeonManager.get(level.m_7654_()).remove(dungeonId);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Missing keys read as 0 and "", so a tag without them loads as an unlinked portal.
        returnX = tag.m_128451_("returnX");
        returnY = tag.m_128451_("returnY");
        returnZ = tag.m_128451_("returnZ");
        returnDimension = tag.m_128461_("returnDimension");
        dungeonId = tag.m_128461_("dungeonId");
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("returnX", returnX);
        tag.m_128405_("returnY", returnY);
        tag.m_128405_("returnZ", returnZ);
        tag.m_128359_("returnDimension", returnDimension);
        tag.m_128359_("dungeonId", dungeonId);
    }
}
