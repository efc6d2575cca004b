/*
 * Launches HomeActivity twice. The first launch has onboarding not marked done and steps through
 * every onboarding page to the tab bar. The second launch has it marked done, goes straight to the
 * tabs and switches to Guides.
 */
package com.jalvetro.parks.free.ui.activities.Parks

import app.campaign2.OnboardingPages
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val home = Home()

    @Test
    fun firstRunGoesFromSplashThroughOnboardingToTheTabs() {
        // onboarded = false skips SetOnboardingCompleteUseCase, so the onboarding pages appear.
        home.launch(onboarded = false)
        OnboardingPages.pages.forEachIndexed { index, page ->
            home.await(page.title)
            val button = if (index == OnboardingPages.pages.lastIndex) "All done" else "Next"
            // The last matching node is tapped, in case several nodes show the same button label.
            home.click(button, index = home.find(button).size - 1)
        }
        // The Bookmarks label marks that the tab bar is showing.
        home.await("Bookmarks")
        listOf("Parks", "Guides", "Profile").forEach { assertTrue(it, home.shows(it)) }
    }

    @Test
    fun returningUserStartsOnTheTabsAndSwitchesToGuides() {
        home.launch()
        home.await("Bookmarks")
        assertFalse(home.shows(OnboardingPages.pages[0].title))
        home.click("Guides")
        home.await("Top 10 Guides")
    }
}
