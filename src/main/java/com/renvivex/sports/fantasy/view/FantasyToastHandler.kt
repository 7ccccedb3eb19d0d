/*
 * Lets an implementer display a toast from a ToastInfo.
 */
package com.renvivex.sports.fantasy.view

interface FantasyToastHandler {
    fun showToast(toastInfo: ToastInfo)
}
