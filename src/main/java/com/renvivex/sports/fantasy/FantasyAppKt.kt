/*
 * Holds the shared "fantasy" log tag; JvmName exposes it to Java through the FantasyAppKt class.
 */
@file:JvmName("FantasyAppKt")

package com.renvivex.sports.fantasy

const val TAG = "fantasy"
