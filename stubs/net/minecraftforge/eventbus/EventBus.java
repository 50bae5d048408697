// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {

    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /** A lambda's event type is not known here: it takes every event posted on this bus. */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // The cast is unchecked, so a listener given an event of another type throws
        // ClassCastException.
        listeners.add((Consumer<Event>) listener);
    }

    /** Each @SubscribeEvent method of the class takes the events of its parameter type. */
    public void register(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                Class<?> eventType = method.getParameterTypes()[0];
                listeners.add(event -> {
                    if (!eventType.isInstance(event)) return;
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                });
            }
        }
    }

    /**
     * Unlike Forge, a canceled event still reaches every later listener here.
     */
    public boolean post(Event event) {
        for (Consumer<Event> listener : listeners) {
            listener.accept(event);
        }
        return event.isCanceled();
    }
}
