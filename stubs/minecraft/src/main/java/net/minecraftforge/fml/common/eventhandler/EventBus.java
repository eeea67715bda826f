/* Stand-in for the game (Minecraft 1.12.2 with Forge and JEI): written from the mod's calls, not the game's own code. */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private final List<Object[]> handlers = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Subscribes an object's @SubscribeEvent methods, or a class's static ones; each target once. */
    public void register(Object target) {
        if (!registered.add(target)) {
            return;
        }
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass
                    && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                handlers.add(new Object[] {isClass ? null : target, m});
            }
        }
    }

    /** Hands the event to each handler of its type in turn until one cancels it; true when cancelled. */
    public boolean post(Event event) {
        for (Object[] handler : handlers) {
            Method m = (Method) handler[1];
            if (event.isCanceled()) {
                break;
            }
            if (m.getParameterTypes()[0].isInstance(event) && sameGeneric(m, event)) {
                try {
                    m.invoke(handler[0], event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }

    private static boolean sameGeneric(Method m, Event event) {
        Type param = m.getGenericParameterTypes()[0];
        if (!(event instanceof GenericEvent) || !(param instanceof ParameterizedType)) {
            return true;
        }
        Type wanted = ((ParameterizedType) param).getActualTypeArguments()[0];
        return !(wanted instanceof Class) || wanted == ((GenericEvent<?>) event).getGenericType();
    }
}
