package com.jalvetro.parks.free.ui.activities.Parks

import app.campaign2.OnboardPages2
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
        home.launch(onboarded = false)
        OnboardPages2.pages.forEachIndexed { index, page ->
            home.await(page.title)
            val button = if (index == OnboardPages2.pages.lastIndex) "All done" else "Next"
            home.click(button, index = home.find(button).size - 1)
        }
        home.await("Bookmarks")
        listOf("Parks", "Guides", "Profile").forEach { assertTrue(it, home.shows(it)) }
    }

    @Test
    fun returningUserStartsOnTheTabsAndSwitchesToGuides() {
        home.launch()
        home.await("Bookmarks")
        assertFalse(home.shows(OnboardPages2.pages[0].title))
        home.click("Guides")
        home.await("Top 10 Guides")
    }
}
