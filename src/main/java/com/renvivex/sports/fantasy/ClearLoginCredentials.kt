/*
 * Empties the whole preferences set being edited, removing every stored key, not only login
 * values.
 */
package com.renvivex.sports.fantasy

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearLoginCredentials() {
    this.clear()
}
