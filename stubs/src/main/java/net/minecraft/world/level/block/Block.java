// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/** A block type: its states (from the properties it adds) and its default state. */
public class Block extends BlockBehaviour implements ItemLike {
    /** Every state of every block made so far, by numeric id (the id is the list index). */
    private static final List<BlockState> STATE_BY_ID = new ArrayList<>();
    private static final Map<BlockState, Integer> ID_BY_STATE = new IdentityHashMap<>();

    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.hostCreate(BlockState::new);
        // Ids are given at construction, even to unregistered blocks; vanilla numbers the states
        // of registered blocks only.
        for (BlockState s : f_49792_.m_61056_()) {
            ID_BY_STATE.put(s, STATE_BY_ID.size());
            STATE_BY_ID.add(s);
        }
        defaultState = f_49792_.m_61090_();
    }

    /** createBlockStateDefinition: subclasses add their properties. */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** registerDefaultState */
    protected final void m_49959_(BlockState state) {
        defaultState = state;
    }

    /** defaultBlockState */
    public final BlockState m_49966_() {
        return defaultState;
    }

    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext ctx) {
        return m_49966_();
    }

    /** box: a shape given in pixels (0..16) of the block. */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** getId: the state's numeric id (0, air's id, for null). */
    public static int m_49956_(BlockState state) {
        Integer id = state == null ? null : ID_BY_STATE.get(state);
        return id == null ? 0 : id;
    }

    /** stateById: unknown ids give air. */
    public static BlockState m_49803_(int id) {
        if (id >= 0 && id < STATE_BY_ID.size()) return STATE_BY_ID.get(id);
        return Blocks.f_50016_.m_49966_();
    }

    /** asItem: the block item made for this block, or air when there is none. */
    @Override
    public Item m_5456_() {
        Item item = Item.f_41373_.get(this);
        return item == null ? Items.f_41852_ : item;
    }

    @Override
    public String toString() {
        Object id = ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
