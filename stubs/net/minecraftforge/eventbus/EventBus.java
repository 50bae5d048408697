// Stand-in for Forge's event bus: listeners are called in the order they were added.
package net.minecraftforge.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;

public class EventBus {

    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /** The event type of a lambda is not known here: such a listener takes every event posted on this bus. */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add((Consumer<Event>) listener);
    }
}
