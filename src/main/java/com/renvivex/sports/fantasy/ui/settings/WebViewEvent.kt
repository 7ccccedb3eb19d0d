/*
 * Defines the two web view loading states the help center emits.
 */
package com.renvivex.sports.fantasy.ui.settings

sealed class WebViewEvent {
    data object Loading : WebViewEvent()

    data object Loaded : WebViewEvent()

}
