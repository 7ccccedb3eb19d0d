/*
 * Toast message plus a checkmark flag that defaults to false.
 */
package com.renvivex.sports.fantasy.view

data class ToastInfo(val message: String, val showCheckmark: Boolean = false)
