// Stand-in for Mojang's brigadier, written for this project from the mod's calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;
import java.util.Map;

/** The root of the command tree; it reads nothing. */
public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null, s -> true);
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public void parse(StringReader reader, Map<String, Object> arguments) {
    }
}
