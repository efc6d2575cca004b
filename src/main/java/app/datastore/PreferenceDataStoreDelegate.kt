/*
 * Lazily builds one preferences DataStore per delegate instance and hands that same store to every
 * Context that reads the delegated property. getValue first reads the volatile cache without
 * locking. Only on a miss does it take the lock and build the store from the application context,
 * the given corruption handler, the migrations and the scope. The file path comes from
 * preferencesFile, so the store lives at the name plus the preferences_pb suffix.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * Creates the preferences DataStore once, on first access, from the application context.
 */
class PreferenceDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    private val lock = Any()

    @Volatile
    private var cachedDataStore: DataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        cachedDataStore ?: synchronized(lock) {
            // Second check: another thread may have built the store while this one waited for the
            // lock, and building twice would create two stores on one file.
            if (cachedDataStore == null) {
                val applicationContext = thisRef.applicationContext
                cachedDataStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                    produceFile = {
                        applicationContext.preferencesFile(name)
                    }
                )
            }
            cachedDataStore!!
        }
}
