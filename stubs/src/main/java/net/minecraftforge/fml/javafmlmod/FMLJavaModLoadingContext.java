// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/** The loading context of the mod being loaded: it owns the mod's event bus. */
public final class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;

    private final String modId;
    private final IEventBus modEventBus;

    private FMLJavaModLoadingContext(String modId) {
        this.modId = modId;
        this.modEventBus = new EventBus("mod:" + modId);
    }

    /** Host: starts loading the given mod with a fresh mod bus and makes it the current context. */
    public static FMLJavaModLoadingContext hostBegin(String modId) {
        current = new FMLJavaModLoadingContext(modId);
        return current;
    }

    public static FMLJavaModLoadingContext get() {
        if (current == null) throw new IllegalStateException("No mod is being loaded");
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    public String hostModId() {
        return modId;
    }
}
