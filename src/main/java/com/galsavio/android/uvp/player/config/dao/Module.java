// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.config.dao;

import java.util.Map;

/**
 * A named section of the player configuration (e.g. a tracker's settings) with its parameters.
 */
public class Module {

    private final Map<String, Parameter> parameters;

    public Module(Map<String, Parameter> parameters) {
        this.parameters = parameters;
    }

    /**
     * @return the parameter, or null when the module has none of that name
     */
    public Parameter getParameter(String name) {
        return parameters.get(name);
    }
}
