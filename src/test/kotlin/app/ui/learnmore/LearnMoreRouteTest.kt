/*
 * Opens a learn_more route of the main graph directly and checks that its title, its description
 * string and an image are shown.
 */
package app.ui.learnmore

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Parks.Home
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The learn_more route of the main graph with the numbers the learn-more card navigates with.
@RunWith(RobolectricTestRunner::class)
class LearnMoreRouteTest {
    @Test
    fun learnMoreShowsItsImageTitleAndText() {
        // The segments after the route name are the title and then two numbers, passed exactly as
        // the learn-more card passes them.
        val home = Home().open("learn_more/Learn about Teldedor/2131165438/2131755129")
        home.await("Learn about Teldedor")
        // The expected text is read from resources, so the test follows any change to that string.
        home.await(RuntimeEnvironment.getApplication().getString(R.string.learn_more_6_description))
        // The image is found by its semantics role alone, not by its content.
        assertTrue(home.nodes().any { it.config.getOrNull(SemanticsProperties.Role) == Role.Image })
    }
}
