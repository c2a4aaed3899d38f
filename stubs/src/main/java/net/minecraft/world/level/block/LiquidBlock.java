// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The block form of a fluid: level 0 is the source, higher levels flowing parts. Fluids do not spread here. */
public class LiquidBlock extends Block {
    /** LEVEL */
    public static final IntegerProperty f_54688_ = BlockStateProperties.f_61422_;

    private final Supplier<? extends FlowingFluid> fluid;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
        super(properties);
        this.fluid = fluid;
        m_49959_(f_49792_.m_61090_().m_61124_(f_54688_, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54688_);
    }

    /** getFluid (Forge) */
    public FlowingFluid getFluid() {
        return fluid.get();
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        FlowingFluid f = getFluid();
        // Levels above 0 all give the default flowing state here; Minecraft sets the amount from
        // the level.
        return state.m_61143_(f_54688_) == 0 ? f.m_5615_().m_76145_() : f.m_5613_().m_76145_();
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Always empty, ignoring ctx, unlike Minecraft, which can give source blocks a standable
        // top.
        return Shapes.m_83040_();
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }
}
