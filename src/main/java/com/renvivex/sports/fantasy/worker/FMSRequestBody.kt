/*
 * Request body combining app and device fields with a string map of identifiers.
 */
package com.renvivex.sports.fantasy.worker

data class FMSRequestBody(
    val app: FMSRequestApp,
    val device: FMSRequestDevice,
    val identifiers: Map<String, String>
)
