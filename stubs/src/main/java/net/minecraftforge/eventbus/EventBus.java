// Stand-in for Forge 1.20.1 EventBus: listeners found by @SubscribeEvent, events dispatched by type in registration order; a cancelled event goes no further.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Object owner, Method method) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Object> targets = Collections.newSetFromMap(new IdentityHashMap<>());

    /** A Class registers its public static @SubscribeEvent methods, any other object its public non-static ones; registering a target again does nothing. */
    @Override
    public synchronized void register(Object target) {
        if (!targets.add(target)) return;
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) != statics || !subscribed(m)) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires " + m.getParameterCount()
                        + " arguments. Event handler methods must require a single argument only.");
            m.setAccessible(true);
            listeners.add(new Listener(m.getParameterTypes()[0], statics ? null : target, m));
        }
    }

    /** The method, or the method it overrides in a supertype, carries @SubscribeEvent. */
    private static boolean subscribed(Method m) {
        if (m.isAnnotationPresent(SubscribeEvent.class)) return true;
        if (Modifier.isStatic(m.getModifiers())) return false;
        for (Class<?> c = m.getDeclaringClass().getSuperclass(); c != null; c = c.getSuperclass()) {
            try {
                if (c.getDeclaredMethod(m.getName(), m.getParameterTypes()).isAnnotationPresent(SubscribeEvent.class)) return true;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return false;
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            // A cancelled event skips every listener still in the list, and listeners run in the
            // order they were registered. Forge instead orders listeners by EventPriority and
            // still calls those whose @SubscribeEvent sets receiveCanceled.
            if (event.isCanceled()) break;
            if (!l.type.isInstance(event)) continue;
            try {
                l.method.invoke(l.owner, event);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException r) throw r;
                if (t instanceof Error er) throw er;
                throw new RuntimeException(t);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
