// Stand-in for Forge's game event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        public final List<Object> listeners = new ArrayList<>();

        public void register(Object listener) { listeners.add(listener); }

        public boolean post(Event event) {
            for (Object listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    // Canceled events still reach later listeners here; Forge skips them unless
                    // receiveCanceled is set.
                    if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            return event.canceled;
        }
    }

    public static class Event {
        private boolean canceled;

        public void setCanceled(boolean canceled) { this.canceled = canceled; }
    }
}
