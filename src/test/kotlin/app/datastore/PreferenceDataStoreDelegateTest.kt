/*
 * Exercises createPreferenceDataStore delegates on the application context. One store is written,
 * then read back both through its data flow and by parsing its file with PreferencesSerializer.
 * The other starts from a corrupt file that its ReplaceFileCorruptionHandler replaces.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

private val Context.settings by createPreferenceDataStore("settings")
private val park = stringPreferencesKey("park")
/**
 * When the file fails to parse, the handler's preferences, park = "reset", take its place.
 */
private val Context.damaged by createPreferenceDataStore(
    "damaged",
    corruptionHandler = ReplaceFileCorruptionHandler { preferencesOf(park to "reset") }
)

@RunWith(RobolectricTestRunner::class)
class PreferenceDataStoreDelegateTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun storedPreferenceReadsBackFromTheStoreAndItsFile() = runBlocking {
        context.settings.edit { it[park] = "Acadia" }
        assertEquals("Acadia", context.settings.data.first()[park])
        val file = context.preferencesFile("settings")
        assertEquals("Acadia", PreferencesSerializer.readFrom(file.inputStream()).preferencesMap["park"]!!.string)
    }

    @Test
    fun corruptFileIsReplacedByTheHandlersPreferences() = runBlocking {
        // Three bytes that do not parse are written before the store's first read, and the parent
        // directory is created first in case it does not exist yet.
        context.preferencesFile("damaged").apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(-1, -1, -1))
        assertEquals("reset", context.damaged.data.first()[park])
    }
}
