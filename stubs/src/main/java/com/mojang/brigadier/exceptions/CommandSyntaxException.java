// Stand-in for Mojang's brigadier, written for this project from the mod's calls.
package com.mojang.brigadier.exceptions;

/** A command that could not be parsed or run; the message shows where the input went wrong. */
public class CommandSyntaxException extends Exception {
    private static final int CONTEXT = 10;
    private final String rawMessage;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.rawMessage = message;
        this.input = input;
        this.cursor = cursor;
    }

    /** The message without the position. */
    public String getRawMessage() {
        return rawMessage;
    }

    public String getInput() {
        return input;
    }

    public int getCursor() {
        return cursor;
    }

    @Override
    public String getMessage() {
        if (input == null || cursor < 0) return rawMessage;
        int at = Math.min(input.length(), cursor);
        String before = input.substring(Math.max(0, at - CONTEXT), at);
        return rawMessage + " at position " + at + ": " + (at > CONTEXT ? "..." : "") + before + "<--[HERE]";
    }
}
