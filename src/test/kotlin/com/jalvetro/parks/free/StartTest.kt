package com.jalvetro.parks.free

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.jalvetro.parks.free.ui.activities.Parks.HomeActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app the way the launcher does and prints what the screen shows. Run on request only:
 * mvn -B test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<HomeActivity>()

    @Test
    fun start() {
        composeRule.waitForIdle()
        // Two seconds of compose time let timed start-up content run before printing.
        composeRule.mainClock.advanceTimeBy(2_000)
        composeRule.waitForIdle()
        // The unmerged tree at unlimited depth puts every node in the output.
        println(composeRule.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
    }
}
