package com.renvivex.sports.fantasy.repository

/**
 * File-private constants, not visible outside this file.
 */
private const val BRAND: String = "cydevia"
private const val CLIENT_ID: String = "YOUR_CLIENT_ID"
private const val CLIENT_SECRET: String = "YOUR_CLIENT_SECRET"
