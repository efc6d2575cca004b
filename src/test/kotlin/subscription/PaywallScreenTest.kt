/*
 * Signs a user in, opens a guide and taps its image to reach the paywall.
 * Purchases.setPaidProductForTests decides whether a purchase goes through. After each test it is
 * reset to null, so every test starts unpaid. A third test narrows the shared sponsor list to the
 * subscription ad and restores the list afterwards.
 */
package subscription

import app.campaign2.AdKind
import app.campaign2.CampaignRepository
import app.campaign2.SponsorAds
import com.jalvetro.parks.free.ui.activities.Parks.Home
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The paywall over the billing stand-in, reached by a signed-in user from a guide's content area,
// and from the subscription ad on the parks home.
@RunWith(RobolectricTestRunner::class)
class PaywallScreenTest {
    private val home = Home()
    private val repository = CampaignRepository(RuntimeEnvironment.getApplication())

    /**
     * Runs after every test, pass or fail, so a paid product never carries over into another test.
     */
    @After
    fun unpaid() = Purchases.setPaidProductForTests(null)

    private fun openGuideArea() {
        runBlocking {
            repository.signUpWithEmail("bo@example.com", "secret-1")
            repository.signInWithEmail("bo@example.com", "secret-1")
        }
        home.launch()
        home.click("Guides")
        home.click("Larchmoor Highlands")
        home.await("Trails")
        // Extra clock time before the tap lets the guide screen finish its work before its image
        // is used.
        home.step(500)
        // find() also matches content descriptions, so "parkImage" reaches the image, or its
        // nearest clickable ancestor.
        home.click("parkImage")
    }

    @Test
    fun unpaidTheBuyDoesNotGoThroughAndNothingIsRestored() {
        openGuideArea()
        home.await("Premium (lifetime): \$49.99")
        home.click("Premium (annual): \$19.99")
        home.await("The purchase did not go through.")
        home.click("Restore purchases")
        home.await("There are no purchases to restore.")
        // No subscription within one second gives null; a subscription emitted in that time fails
        // the test.
        assertNull(runBlocking { withTimeoutOrNull(1000) { repository.getCurrentSubscription().first() } })
    }

    @Test
    fun paidTheGuideContentOpens() {
        // The paid product is set before launch, so the guide area opens straight onto its
        // content.
        Purchases.setPaidProductForTests("premium_annual")
        openGuideArea()
        home.await("Larch Basin")
        assertFalse(home.shows("Go Plus"))
    }

    @Test
    fun theSubscriptionAdOnTheParksHomeOpensThePaywall() {
        // The parks home picks its ads at random from the sponsors: only the subscription ad is kept.
        val sponsors = ArrayList(SponsorAds.sponsors)
        // SponsorAds.sponsors is shared, mutable state; it is narrowed here and restored in
        // finally so other tests see every sponsor.
        SponsorAds.sponsors.retainAll { it.type == AdKind.SUBSCRIPTION }
        try {
            home.launch()
            home.await("Subscription")
            home.click("Try it free")
            home.await("Go Plus")
        } finally {
            SponsorAds.sponsors.run { clear(); addAll(sponsors) }
        }
    }
}
