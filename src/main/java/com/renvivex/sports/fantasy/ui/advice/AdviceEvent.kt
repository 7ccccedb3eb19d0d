/*
 * Advice screen events; the only case is Error, whose message may be null.
 */
package com.renvivex.sports.fantasy.ui.advice

sealed class AdviceEvent {
    data class Error(val message: String?) : AdviceEvent()
}
