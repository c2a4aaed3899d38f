// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** An event bus: listeners are registered, events are posted to every listener of their type. */
public interface IEventBus {
    /**
     * A Class registers its static {@link SubscribeEvent} methods; any other object registers its
     * instance {@link SubscribeEvent} methods.
     */
    void register(Object target);

    /** A listener whose event type is read from the consumer's class (not possible for lambdas). */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    /** Sends the event to every listener of its type in priority order; returns true if it ended canceled. */
    boolean post(Event event);
}
