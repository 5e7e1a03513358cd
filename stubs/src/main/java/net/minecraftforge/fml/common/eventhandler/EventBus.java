// Stand-in for Minecraft Forge 1.12.2: reflective event bus with priorities and generic event filtering.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final class Listener {
        final Object target;
        final Method method;
        final Class<?> eventType;
        final Type genericArg;
        final SubscribeEvent info;

        Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            Type param = method.getGenericParameterTypes()[0];
            this.genericArg = param instanceof ParameterizedType ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
            this.info = method.getAnnotation(SubscribeEvent.class);
        }

        boolean accepts(Event event) {
            if (!eventType.isInstance(event)) {
                return false;
            }
            if (event instanceof GenericEvent && genericArg instanceof Class) {
                return genericArg.equals(((GenericEvent<?>) event).getGenericType());
            }
            return true;
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();
    private final List<Object> registered = new ArrayList<Object>();

    /**
     * A Class object registers its static @SubscribeEvent methods, any other object its instance
     * ones. Registering the same target twice has no effect.
     */
    public void register(Object target) {
        for (Object o : registered) {
            if (o == target) {
                return;
            }
        }
        registered.add(target);
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            // A @SubscribeEvent method that takes other than one parameter is silently skipped
            // here, whereas Forge's register throws an IllegalArgumentException for it.
            if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterTypes().length != 1) {
                continue;
            }
            if (Modifier.isStatic(m.getModifiers()) != isClass) {
                continue;
            }
            if (!Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but its parameter is not an Event");
            }
            m.setAccessible(true);
            listeners.add(new Listener(isClass ? null : target, m));
        }
    }

    /** Calls every matching subscriber in priority order; returns whether the event ended canceled. */
    public boolean post(Event event) {
        List<Listener> snapshot = new ArrayList<Listener>(listeners);
        for (EventPriority priority : EventPriority.values()) {
            for (Listener l : snapshot) {
                if (l.info.priority() != priority || !l.accepts(event)) {
                    continue;
                }
                if (event.isCanceled() && !l.info.receiveCanceled()) {
                    continue;
                }
                // A subscriber's exception is rethrown here without being logged, whereas Forge's
                // bus first hands it to its exception handler, which logs it, and then rethrows.
                try {
                    l.method.invoke(l.target, event);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
        }
        return event.isCanceled();
    }
}
