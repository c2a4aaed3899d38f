// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/** One block with one value per property of its definition. */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    /** getBlock */
    public Block m_60734_() {
        return owner;
    }

    /** is(Block) */
    public boolean m_60713_(Block block) {
        return owner == block;
    }

    /** hasProperty */
    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) v;
    }

    /** setValue: the state of the same block with that one value changed. */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (!property.m_6908_().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        Map<Property<?>, Comparable<?>> wanted = new LinkedHashMap<>(values);
        wanted.put(property, value);
        return owner.m_49965_().hostStateFor(wanted);
    }

    /** isAir */
    public boolean m_60795_() {
        return owner.hostIsAir();
    }

    /** isSignalSource */
    public boolean m_60803_() {
        return owner.m_7899_(this);
    }

    /** getFluidState */
    public FluidState m_60819_() {
        return owner.m_5888_(this);
    }

    /** getRenderShape */
    public RenderShape m_60799_() {
        return owner.m_7514_(this);
    }

    /** canBeReplaced (by a placed block or a spilled liquid). */
    public boolean m_247087_() {
        return owner.hostIsReplaceable();
    }

    /** getDestroySpeed: the block's hardness. */
    public float m_60800_(BlockGetter level, BlockPos pos) {
        return owner.m_155943_();
    }

    /** blocksMotion: entities cannot move through it (not air, not a liquid, has a collision shape). */
    public boolean m_280296_() {
        return !m_60795_() && !(owner instanceof LiquidBlock) && !m_60812_(null, null).m_83281_();
    }

    /** getCollisionShape (the stand-in has no entity collision context, so none is passed). */
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return owner.m_5939_(this, level, pos, null);
    }

    @Override
    public String toString() {
        Object id = ForgeRegistries.BLOCKS.getKey(owner);
        // This prints the bare id, where vanilla prints Block{id} before the brackets.
        String name = id == null ? owner.getClass().getSimpleName() : id.toString();
        if (values.isEmpty()) return name;
        return name + hostPropertyNames().entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining(",", "[", "]"));
    }

    /** Each property's name and the name of its value, in definition order (host: printing and saving). */
    public Map<String, String> hostPropertyNames() {
        Map<String, String> names = new LinkedHashMap<>();
        values.forEach((property, value) -> names.put(property.m_61708_(), valueName(property, value)));
        return names;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String valueName(Property p, Comparable v) {
        return p.m_6940_(v);
    }
}
