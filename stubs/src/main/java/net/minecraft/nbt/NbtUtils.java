// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.nbt;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

/** NBT helpers. */
public final class NbtUtils {
    private NbtUtils() {}

    /** createUUID: a UUID as an int array tag of four ints (high to low) */
    public static IntArrayTag m_129226_(UUID id) {
        long hi = id.getMostSignificantBits(), lo = id.getLeastSignificantBits();
        return new IntArrayTag(new int[] {(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo});
    }

    /** loadUUID: reads a tag written by createUUID */
    public static UUID m_129233_(Tag tag) {
        if (!(tag instanceof IntArrayTag a) || a.hostArray().length != 4) {
            throw new IllegalArgumentException("Could not convert " + tag + " to a UUID: expected an int array of length 4");
        }
        int[] v = a.hostArray();
        return new UUID((long) v[0] << 32 | (v[1] & 0xFFFFFFFFL), (long) v[2] << 32 | (v[3] & 0xFFFFFFFFL));
    }

    /** A block state as {Name, Properties}, the form structure palettes and saved levels use (host). */
    public static CompoundTag hostWriteBlockState(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())));
        CompoundTag props = new CompoundTag();
        state.hostPropertyNames().forEach(props::m_128359_);
        if (!props.m_128456_()) tag.m_128365_("Properties", props);
        return tag;
    }

    /** Reads a state written as {Name, Properties}; null for an unknown block, unknown properties are left out (host). */
    public static BlockState hostReadBlockState(CompoundTag tag) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.m_128461_("Name")));
        // An unknown block gives null here, while the game's readBlockState gives the default air
        // state.
        if (block == null) return null;
        BlockState state = block.m_49966_();
        CompoundTag props = tag.m_128469_("Properties");
        for (String key : props.m_128431_()) {
            Property<?> property = block.m_49965_().m_61081_(key);
            if (property != null) state = withValue(state, property, props.m_128461_(key));
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
        return property.m_6215_(value).map(v -> state.m_61124_(property, v)).orElse(state);
    }
}
