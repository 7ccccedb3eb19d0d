// Part of the app's partial player core, written from its callers.
package com.galsavio.android.uvp.player.config.dao;

/**
 * A named value of a configuration module.
 */
public class Parameter {

    private final Object value;

    public Parameter(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
