package com.renvivex.sports.fantasy

import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** A Preferences DataStore in a fresh file under [dir], as the app's stores are. */
fun testDataStore(dir: File, name: String = "test"): DataStore<Preferences> =
    PreferenceDataStoreFactory.create(produceFile = { File(dir, "$name.preferences_pb") })

/** The stored entries by key name, as they are on disk. */
fun DataStore<Preferences>.stored(): Map<String, Any> =
    runBlocking { data.first().asMap().mapKeys { it.key.name } }

/**
 * Starts the default FirebaseApp with the component registrars the libraries' manifests declare,
 * so FirebaseCrashlytics.getInstance(), which the repository error paths call, answers.
 */
fun startTestFirebase(app: Application) {
    val registrars = Bundle()
    listOf("crashlytics.CrashlyticsRegistrar", "installations.FirebaseInstallationsRegistrar",
        "sessions.FirebaseSessionsRegistrar", "datatransport.TransportRegistrar", "FirebaseCommonKtxRegistrar")
        .forEach { registrars.putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
    shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
        packageName = app.packageName
        name = "com.google.firebase.components.ComponentDiscoveryService"
        metaData = registrars
        applicationInfo = app.applicationInfo
    })
    FirebaseApp.clearInstancesForTest()
    FirebaseApp.initializeApp(app, FirebaseOptions.Builder()
        .setApplicationId("1:1:android:1").setApiKey("test-key").setProjectId("test").build())
}
