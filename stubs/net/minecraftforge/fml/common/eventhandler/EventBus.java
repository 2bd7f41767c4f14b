// Stand-in for Forge's EventBus: register finds an object's @SubscribeEvent methods, and post calls
// each one whose parameter accepts the event.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> targets = new ArrayList<>();
    private final List<Method> handlers = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
                targets.add(target);
                handlers.add(method);
            }
        }
    }

    /** Returns whether a handler cancelled the event. */
    public boolean post(Event event) {
        // Calls matching handlers in registration order, even after one cancels; Forge orders them
        // by priority and skips those not set to receive cancelled events.
        for (int index = 0; index < handlers.size(); index++) {
            Method handler = handlers.get(index);
            if (handler.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.invoke(targets.get(index), event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Event handler " + handler + " failed", e.getCause());
                }
            }
        }
        return event.isCanceled();
    }
}
