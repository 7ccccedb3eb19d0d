package com.renvivex.sports.fantasy.util

/**
 * Function form of [String.parseBoolean]: only "1", "1.0" or "true" in any letter case give true.
 */
fun parseBoolean(value: String?): Boolean = value.parseBoolean()
