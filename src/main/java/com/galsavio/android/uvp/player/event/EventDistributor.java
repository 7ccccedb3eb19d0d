// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.event;

import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands each player event to the handlers subscribed to its type. Subscribing twice to a type
 * still delivers an event once.
 */
public final class EventDistributor {

    private static final EventDistributor instance = new EventDistributor();

    private final Map<Integer, Set<EventHandlerInterface>> handlers = new HashMap<>();

    private EventDistributor() {
    }

    public static EventDistributor getInstance() {
        return instance;
    }

    public synchronized void subscribe(EventHandlerInterface handler, List<Integer> eventTypes) {
        for (Integer type : eventTypes) {
            Set<EventHandlerInterface> set = handlers.get(type);
            if (set == null) {
                set = new LinkedHashSet<>();
                handlers.put(type, set);
            }
            set.add(handler);
        }
    }

    public synchronized void unSubscribe(EventHandlerInterface handler, List<Integer> eventTypes) {
        for (Integer type : eventTypes) {
            Set<EventHandlerInterface> set = handlers.get(type);
            if (set != null) {
                set.remove(handler);
            }
        }
    }

    /**
     * Delivers the event on the calling thread; a handler may subscribe or unsubscribe meanwhile.
     */
    public void distribute(UVPEvent event) {
        List<EventHandlerInterface> receivers;
        synchronized (this) {
            Set<EventHandlerInterface> set = handlers.get(event.getType());
            if (set == null) {
                return;
            }
            receivers = new ArrayList<>(set);
        }
        for (EventHandlerInterface handler : receivers) {
            handler.onEvent(event);
        }
    }
}
