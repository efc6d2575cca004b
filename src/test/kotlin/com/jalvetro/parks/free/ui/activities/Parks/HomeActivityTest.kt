package com.jalvetro.parks.free.ui.activities.Parks

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.campaign2.CampaignRepository
import app.teldedor.usecase.SetOnboardingCompleteUseCase
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    // The splash and loading spinners never settle, so the clock is driven by hand while the
    // view models load on their own threads.
    private fun waitFor(text: String) {
        rule.mainClock.autoAdvance = false
        repeat(400) {
            rule.mainClock.advanceTimeBy(50)
            if (rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return
            Thread.sleep(25)
        }
        throw AssertionError("\"$text\" is not shown")
    }

    @Test
    fun returningUserStartsOnTheTabsAndSwitchesTab() {
        SetOnboardingCompleteUseCase(CampaignRepository(ApplicationProvider.getApplicationContext<Context>()))()
        ActivityScenario.launch(HomeActivity::class.java).use {
            waitFor("Bookmarks")
            assertTrue(rule.onAllNodesWithText("Find Parks").fetchSemanticsNodes().isEmpty())
            rule.onNodeWithText("Guides").performClick()
            waitFor(GUIDES_TAB_TEXT)
        }
    }

    private companion object {
        const val GUIDES_TAB_TEXT = "Guides"
    }
}
