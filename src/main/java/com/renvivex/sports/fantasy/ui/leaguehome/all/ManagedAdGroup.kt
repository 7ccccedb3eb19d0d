/*
 * Stores ManagedAd instances keyed by list position in a SparseArray. get returns null for a
 * position with nothing stored, and put replaces any ad already at that position.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.util.SparseArray

class ManagedAdGroup {
    private val mAds = SparseArray<ManagedAd?>()
    operator fun get(position: Int): ManagedAd? {
        return mAds[position]
    }

    fun put(position: Int, ad: ManagedAd) {
        mAds.put(position, ad)
    }

    fun loadAds() {
    }

    fun pause() {
    }

    fun resume() {
    }

    fun destroyAndClear() {
    }
}
