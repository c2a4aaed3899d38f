// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;

/** A block position argument: x y z, each absolute or ~relative. */
public class BlockPosArgument implements ArgumentType<Coordinates> {
    private BlockPosArgument() {}

    /** blockPos */
    public static BlockPosArgument m_118239_() {
        return new BlockPosArgument();
    }

    /**
     * getLoadedBlockPos: the position resolved against the source; it must lie within the
     * level's build height (384 blocks up from its minimum; every chunk of the stand-in level
     * counts as loaded).
     */
    public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        BlockPos pos = context.getArgument(name, Coordinates.class).m_119568_(context.getSource());
        int minY = context.getSource().m_81372_().m_141937_();
        // The height is fixed at 384 here; the game uses the level's own height.
        if (pos.m_123342_() < minY || pos.m_123342_() >= minY + 384) throw new CommandSyntaxException("That position is out of this world!");
        return pos;
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        return WorldCoordinates.m_120887_(reader);
    }
}
