/*
 * Holds a title's photo URL, icon name, three text lines and updated value, all optional.
 */
package com.renvivex.sports.fantasy.data.datatable

data class TableTitleValues(
    val photo_url: String? = null,
    val icon: String? = null,
    val line1: String? = null,
    val line2: String? = null,
    val line3: String? = null,
    val updated: String? = null
)
