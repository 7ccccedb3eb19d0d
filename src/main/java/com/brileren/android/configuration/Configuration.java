package com.brileren.android.configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The identities the consent state belongs to, and the listeners for configuration events.
 */
public class Configuration {

    /** Called when the event it was added for is raised. */
    public interface EventListener {
        void onEvent();
    }

    private final Map<Event, List<EventListener>> listeners = new EnumMap<>(Event.class);
    private Map<String, String> identities;

    public Configuration(Map<String, String> identities) {
        this.identities = identities;
    }

    public Map<String, String> getIdentities() {
        return identities;
    }

    /**
     * Replaces the identities, for example after a login or logout.
     */
    public void setIdentities(Map<String, String> identities) {
        this.identities = identities;
    }

    public void addEventListener(Event event, EventListener listener) {
        synchronized (listeners) {
            List<EventListener> list = listeners.get(event);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(event, list);
            }
            list.add(listener);
        }
    }

    /**
     * Calls every listener added for the event, in the order they were added.
     */
    public void raise(Event event) {
        List<EventListener> toCall;
        synchronized (listeners) {
            List<EventListener> list = listeners.get(event);
            toCall = list == null ? Collections.<EventListener>emptyList() : new ArrayList<>(list);
        }
        for (EventListener listener : toCall) {
            listener.onEvent();
        }
    }
}
