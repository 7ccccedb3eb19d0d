package com.renvivex.sports.fantasy.util

import android.util.Log

import kotlin.jvm.JvmStatic

object Logger {

    /**
     * A null value is logged as the text "null", because toString on a nullable receiver does not
     * throw.
     */
    fun i(value: String?, tag: String = "fantasy") {
        Log.i(tag, value.toString())
    }

    // Debug output is disabled; the d overloads intentionally do nothing.
    @JvmStatic
    fun <T> d(vararg ts: T) {
    }

    fun d(value: String?, tag: String = "fantasy") {
    }

    fun d(value: Exception?, tag: String = "fantasy") {
    }

    fun d(value: String?, e: Exception?, tag: String = "fantasy") {
    }
}
