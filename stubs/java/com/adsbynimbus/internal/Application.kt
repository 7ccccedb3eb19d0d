// Stand-in for the Nimbus ads SDK: Kotlin top-level com.adsbynimbus.internal.getApplication()
// (not served by the registry). Written in Kotlin because callers import it as a top-level function.
package com.adsbynimbus.internal

import android.app.Application

/** The application Nimbus.initialize was given; throws like the SDK when Nimbus is not initialized. */
fun getApplication(): Application =
    NimbusInternal.application ?: throw IllegalStateException("Nimbus has not been initialized")
