/*
 * Robolectric tests of CampaignRepository. They cover bookmark writes read back through the
 * bookmarks flow, and that a list already read does not change afterwards. They also cover the
 * default app info and a failed sign-in after sign-up. A helper collects a flow's first matching
 * value while pumping the main looper.
 */
package app.campaign2

import android.os.Looper
import com.google.gson.Gson
import com.jalvetro.parks.free.domain.entities.POI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CampaignRepositoryTest {
    private val repository = CampaignRepository(RuntimeEnvironment.getApplication())

    // Collects off the main thread while the main looper runs the Task listeners posted to it.
    private fun <T> Flow<T>.awaitFirst(predicate: (T) -> Boolean): T = runBlocking {
        val result = async(Dispatchers.IO) { first(predicate) }
        // Without idling the looper, listeners posted to the main thread would never run and first
        // would wait forever.
        while (!result.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        result.await()
    }

    @Test
    fun bookmarkWrittenIsReadBackThroughTheListener() {
        runBlocking { repository.signUpWithEmail("reader@example.com", "secret-1") }
        // The POI is built from JSON by Gson, with only id, name and park_id set.
        val poi = Gson().fromJson("""{"id":7,"name":"Old Faithful","park_id":2}""", POI::class.java)
        assertTrue(repository.addBookmark(poi).awaitFirst { true })
        // The predicate skips an empty first emission and waits for the written bookmark.
        val bookmarks = repository.getBookmarksFlow().awaitFirst { it.isNotEmpty() }
        assertEquals(listOf(7 to "Old Faithful"), bookmarks.map { it.itemId to it.itemName })
    }

    @Test
    fun bookmarksReadOnceStayAsTheyWereAfterTheReadEnds() {
        runBlocking { repository.signUpWithEmail("keeper@example.com", "secret-1") }
        val first = Gson().fromJson("""{"id":7,"name":"Old Faithful","park_id":2}""", POI::class.java)
        val second = Gson().fromJson("""{"id":8,"name":"Grand Prismatic","park_id":2}""", POI::class.java)
        assertTrue(repository.addBookmark(first).awaitFirst { true })
        val bookmarks = repository.getBookmarksFlow().awaitFirst { it.isNotEmpty() }
        assertTrue(repository.addBookmark(second).awaitFirst { true })
        // The list from the earlier read still holds only POI 7 after POI 8 is added, so a read
        // returns a fixed list and not a live view.
        assertEquals(listOf(7 to "Old Faithful"), bookmarks.map { it.itemId to it.itemName })
    }

    @Test
    fun appInfoFallsBackToTheShippedDefault() {
        val appInfo = repository.getAppInfo().awaitFirst { true }
        // Without a Remote Config value, the shipped default gives an Android minimum version of
        // 6.0.0.
        assertEquals("6.0.0", appInfo?.appVersion?.android?.minimumVersion)
    }

    @Test
    fun signInWithTheWrongPasswordFailsAfterSignUp() = runBlocking {
        assertTrue(repository.signUpWithEmail("walker@example.com", "right-pass").isSuccessful == true)
        repository.signOut()
        val signIn = repository.signInWithEmail("walker@example.com", "wrong-pass")
        // isSuccessful may be null, so == true counts null as failure, and the wrong password
        // leaves the user signed out.
        assertFalse(signIn.isSuccessful == true)
        assertFalse(repository.isAuthenticated())
    }
}
