// Stand-in for the Minecraft 1.20.1 / Forge host, written for this project from the mod's calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** The bus behind IEventBus: a list of typed listeners, called in priority then registration order. */
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call, int order) {}

    private final String name;
    private final List<Listener> listeners = new ArrayList<>();

    public EventBus(String name) {
        this.name = name;
    }

    @Override
    public synchronized void register(Object target) {
        // Forge ignores a second register call for a target that is already registered, but this
        // stub adds the target's methods again, so each of them would then run twice on every
        // post.
        boolean statics = target instanceof Class<?>;
        Class<?> owner = statics ? (Class<?>) target : target.getClass();
        int found = 0;
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event argument");
                }
                m.setAccessible(true);
                Object receiver = statics ? null : target;
                add(params[0], sub.priority(), sub.receiveCanceled(), event -> invoke(m, receiver, event));
                found++;
            }
            if (statics) break;
        }
        if (found == 0) {
            throw new IllegalArgumentException(owner.getName() + " has no " + (statics ? "static" : "instance")
                    + " @SubscribeEvent methods to register on the " + name + " bus");
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge also works out the event type of lambdas and method references. This stub reads it
        // only from a named class that implements Consumer with an Event type argument, so a call
        // such as addListener(this::onSetup) throws here instead.
        Class<?> type = eventTypeOf(consumer.getClass());
        if (type == null) {
            throw new IllegalArgumentException("Cannot tell the event type of " + consumer
                    + "; use addListener(priority, receiveCanceled, eventType, consumer)");
        }
        @SuppressWarnings("unchecked")
        Class<T> eventType = (Class<T>) type;
        addListener(EventPriority.NORMAL, false, eventType, consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(eventType, priority, receiveCanceled, event -> consumer.accept((T) event));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        synchronized (this) {
            for (Listener l : listeners) {
                if (l.type().isInstance(event)) matching.add(l);
            }
        }
        matching.sort(Comparator.comparing(Listener::priority).thenComparingInt(Listener::order));
        for (Listener l : matching) {
            if (event.isCanceled() && !l.receiveCanceled()) continue;
            l.call().accept(event);
        }
        return event.isCanceled();
    }

    @Override
    public String toString() {
        return "EventBus[" + name + "]";
    }

    private synchronized void add(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
        listeners.add(new Listener(type, priority, receiveCanceled, call, listeners.size()));
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException re) throw re;
            if (cause instanceof Error err) throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The T of a Consumer<T> implemented by a named class, or null (lambdas carry no type). */
    private static Class<?> eventTypeOf(Class<?> c) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType p && p.getRawType() == Consumer.class
                        && p.getActualTypeArguments()[0] instanceof Class<?> arg && Event.class.isAssignableFrom(arg)) {
                    return arg;
                }
            }
        }
        return null;
    }
}
