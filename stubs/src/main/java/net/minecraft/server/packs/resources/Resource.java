// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraft.server.packs.resources;

import java.net.URL;

/** One found resource file. */
public class Resource {
    private final URL url;

    /**
     * Only holds the URL; the game's Resource can also open its stream.
     */
    public Resource(URL url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
