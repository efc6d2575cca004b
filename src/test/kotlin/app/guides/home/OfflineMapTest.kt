/*
 * Drives the guide home through Home as a signed-in subscriber who opens Larchmoor Highlands. It
 * downloads the guide's offline map while recording every MapDownloadStatus written to Compose
 * state. It then deletes the map and expects the save prompt again, and the paid product set for
 * the test is cleared afterwards.
 */
package app.guides.home

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import app.campaign2.CampaignRepository
import app.guides.offline.MapDownloadStatus
import com.jalvetro.parks.free.ui.activities.Parks.Home
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// A subscriber saves a guide's map for offline use from the guide's home, then deletes it.
@RunWith(RobolectricTestRunner::class)
class OfflineMapTest {
    private val home = Home()

    /**
     * Clearing the paid product keeps the subscription from carrying into other tests.
     */
    @After fun unpaid() = Purchases.setPaidProductForTests(null)

    @Test
    fun aGuidesOfflineMapDownloadsWithProgressAndDeleteRemovesIt() {
        runBlocking { CampaignRepository(RuntimeEnvironment.getApplication()).signUpWithEmail("saver@example.com", "offline-7") }
        Purchases.setPaidProductForTests("jalvetro_annual")
        home.launch()
        home.click("Guides")
        home.click("Larchmoor Highlands")
        home.await("Save this guide for the offline use")
        // The download's states as the guide home receives them (the stand-in loads at once).
        val statuses = mutableListOf<MapDownloadStatus>()
        // A global write observer sees every snapshot write, including statuses overwritten before
        // any frame draws them.
        val observer = Snapshot.registerGlobalWriteObserver { ((it as? State<*>)?.value as? MapDownloadStatus)?.let(statuses::add) }
        home.click("Download map")
        // The observer is disposed before the assertions, so later writes do not reach the list.
        observer.dispose()
        assertTrue(statuses.toString(), MapDownloadStatus.DOWNLOAD_IN_PROGRESS in statuses)
        assertEquals(MapDownloadStatus.DOWNLOAD_FINISHED_SUCCESSFULLY, statuses.last())
        home.await("Guide is saved for the offline use")
        home.click("Delete map")
        home.click("Delete")
        home.await("Save this guide for the offline use")
    }
}
