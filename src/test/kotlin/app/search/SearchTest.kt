/*
 * Launches the app, taps the top bar's Search button and types into the first text field, then
 * follows results into detail screens. A third test uses the empty-description clear icon and
 * checks that the field is emptied and the no-result message disappears.
 */
package app.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jalvetro.parks.free.ui.activities.Parks.Home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The search screen, opened from the parks top bar's search button, over the bundled parks and guides.
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val home = Home()

    /**
     * Each test launches afresh, and type() fills the first text field on the screen.
     */
    private fun search(query: String) {
        home.launch()
        home.click("Search")
        home.type(query)
    }

    @Test
    fun aParkFoundByPartOfItsNameOpensItsDetail() {
        // A lowercase fragment of the name is enough to list the park.
        search("fernc")
        home.click("Ferncastle Lakes National Park")
        home.await("400 Lakeshore Drive, Ferncastle, WA")
    }

    @Test
    fun aGuideIsFoundByNameUnderGuidesAndOpens() {
        search("Larchmoor")
        // Switches the results to the guides group before tapping the guide.
        home.click("Guides")
        home.click("Larchmoor Highlands")
        home.await("Lakes")
    }

    @Test
    fun aNameMatchingNothingShowsNoResultAndClearEmptiesTheField() {
        search("Zzyzx")
        home.await("No result")
        // The field's clear icon (the only clickable one described by an empty text).
        home.nodes().first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
            .config[SemanticsActions.OnClick].action!!()
        // Lets the field recompose before its text is read.
        home.step()
        // The first node with SetText is the search field; its EditableText must be empty after
        // clearing.
        assertEquals("", home.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsProperties.EditableText].text)
        assertFalse(home.shows("No result"))
    }
}
