/*
 * Holds two empty nested classes that carry no data beyond their type.
 */
package com.renvivex.sports.fantasy.ui.settings

class Events {
    class PushSettingsSavedEvent
    class PushSettingsChangedEvent
}
