// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/** The shared vanilla properties the mod and the host use. */
public final class BlockStateProperties {
    private BlockStateProperties() {}

    /** FACING: any of the six directions. */
    public static final DirectionProperty f_61372_ = DirectionProperty.m_61549_("facing", Direction.values());
    /** HORIZONTAL_FACING */
    public static final DirectionProperty f_61374_ =
            DirectionProperty.m_61549_("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    /** POWERED */
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
    /** LEVEL (0..15) of liquids: 0 is a source. */
    public static final IntegerProperty f_61422_ = IntegerProperty.m_61631_("level", 0, 15);
}
