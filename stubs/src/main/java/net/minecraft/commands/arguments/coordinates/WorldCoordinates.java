// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

/** Three coordinates, each absolute ("12") or relative to the source ("~", "~-3", "~0.5"). */
public class WorldCoordinates implements Coordinates {
    private final boolean[] relative;
    private final double[] value;

    private WorldCoordinates(boolean[] relative, double[] value) {
        this.relative = relative;
        this.value = value;
    }

    /** parseInt: block coordinates, where absolute values must be whole numbers. */
    public static WorldCoordinates m_120887_(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        boolean[] rel = new boolean[3];
        double[] val = new double[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    throw new CommandSyntaxException("Incomplete (expected 3 coordinates)", reader.getString(), start);
                }
                reader.skip();
            }
            if (!reader.canRead() || reader.peek() == ' ') {
                throw new CommandSyntaxException("Expected a coordinate", reader.getString(), reader.getCursor());
            }
            // The game's BlockPosArgument passes input starting with ^ to local coordinates, and
            // both that argument and this one then accept it; this stub rejects it with an error
            // instead.
            if (reader.peek() == '^') {
                throw new CommandSyntaxException("Local coordinates (^) are not supported here", reader.getString(), reader.getCursor());
            }
            if (reader.peek() == '~') {
                rel[i] = true;
                reader.skip();
                val[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0.0D;
            } else {
                val[i] = reader.readInt();
            }
        }
        return new WorldCoordinates(rel, val);
    }

    @Override
    public Vec3 m_6955_(CommandSourceStack source) {
        Vec3 base = source.m_81371_();
        double[] b = {base.f_82479_, base.f_82480_, base.f_82481_};
        double[] out = new double[3];
        for (int i = 0; i < 3; i++) out[i] = relative[i] ? b[i] + value[i] : value[i];
        return new Vec3(out[0], out[1], out[2]);
    }
}
