// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.eventbus.api;

/** Base of every event posted on an event bus. */
public class Event {
    private boolean canceled;

    public Event() {}

    /** True when this event class or one of its superclasses carries {@link Cancelable}. */
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("Event " + getClass().getName() + " is not cancelable");
        }
        this.canceled = cancel;
    }
}
