// Stand-in for Mojang's brigadier, written for this project from the mod's calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Parses one argument value from the command text. */
public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;
}
