/*
 * Builds a search screen with a single-line query field, two tabs that switch between park and
 * guide results, and the results list for the selected tab. Every keystroke sends the query to
 * both view-model searches, whichever tab is showing. The query, the selected tab and the field
 * label are composition-local state, and the tab click handlers always change the label and tab
 * flag together. The results composables receive only the nav controller, and they are drawn only
 * while the query is non-empty.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.parks.helpers.TrackingReportScreen
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Search.SearchScreen.SearchScreenViewModel

@Composable
fun SearchScreen(
    navController: NavHostController
) {

    // hiltViewModel resolves the instance from the current ViewModelStoreOwner, so recompositions
    // reuse the same view model and both search calls below reach that one object.
    val viewModel: SearchScreenViewModel = hiltViewModel()

    // Held with remember, so the text lasts across recompositions only while this composable stays
    // in the composition.
    var searchQuery by remember { mutableStateOf("") }
    // true while the parks results are selected, false for guides
    var parksSelected by remember { mutableStateOf(true) }
    // Starts as "Search Parks" to match the initial parksSelected of true. The two tab click
    // handlers keep the label and the flag in step.
    var titleValue by remember { mutableStateOf("Search Parks") }
    // The controller can be null when no software keyboard is available, which is why onSearch
    // calls hide through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val configuration = LocalConfiguration.current
    // Each tab Surface is given half of this width before its padding, so on a 360dp-wide screen
    // each tab gets 180dp.
    val screenWidth = configuration.screenWidthDp.dp

    TrackingReportScreen(screenName = "SearchScreen")

    // Read during composition, so a system theme change recomposes the screen and every colour
    // choice below follows it.
    val isDarkTheme = isSystemInDarkTheme()
    Column(
            Modifier
                    .fillMaxSize()
                    .background(if (isDarkTheme) Color.Black else Color.White),
    ) {
        Row(
                Modifier
                        .fillMaxWidth()

        ) {

            // Both searches run on each edit regardless of the selected tab, so switching tabs
            // shows results for the current text without another search call.
            TextField(
                    value = searchQuery,
                    onValueChange = { query ->
                        searchQuery = query
                        viewModel.searchPOIs(query)
                        viewModel.searchGuides(query)
                    },
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(if (isDarkTheme) Color.DarkGray else Color.White),
                    textStyle = TextStyle(color = if (isDarkTheme) Color.LightGray else Color.Black),
                    label = {
                        Text(titleValue)
                    },
                    leadingIcon = {
                        PoiSearchComposables.searchIcon()
                    },
                    trailingIcon = {
                        Icon(
                                painterResource(R.drawable.material_ic_clear_black_24dp),
                                "",
                                Modifier.clickable {
                                    // an empty query closes the screen, otherwise the query is cleared
                                    if (searchQuery.isBlank()) {
                                        // isBlank also matches whitespace-only text, so a query
                                        // like "  " closes the screen instead of being cleared.
                                        navController.navigateUp()
                                    }
                                    // Runs in both branches. After navigateUp it only resets an
                                    // already blank query. Clearing here does not call searchPOIs
                                    // or searchGuides, but the result lists are hidden once the
                                    // query is empty.
                                    searchQuery = ""
                                },
                                tint = if (isDarkTheme) Color.LightGray else Color.Black
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(
                            onSearch = { keyboardController?.hide() }
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(10.dp),
                    colors = TextFieldDefaults.textFieldColors(
                            textColor = if (isDarkTheme) Color.LightGray else Color.Black,
                            cursorColor = Color.Black,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.LightGray,
                            focusedLabelColor = Color.Transparent,
                            unfocusedLabelColor = if (isDarkTheme) Color.LightGray else Color.Black,
                            disabledLabelColor = if (isDarkTheme) Color.LightGray else Color.Black,
                            placeholderColor = if (isDarkTheme) Color.DarkGray else Color.LightGray,
                            disabledPlaceholderColor = Color.LightGray
                    )
            )
        }

        // Tab row. Each Surface's colour and click handler read parksSelected, so exactly one tab
        // shows as highlighted.
        Row(
                modifier = Modifier
                        .padding(horizontal = 7.dp)
                        .padding(bottom = 5.dp)
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Surface(
                    modifier = Modifier
                            .width(screenWidth / 2)
                            .padding(5.dp)
                            .padding(start = 20.dp)
                            .clickable {
                                // The guard makes tapping the already selected tab a no-op. Within
                                // the guard, the negation always sets the flag from false to true.
                                if (!parksSelected) {
                                    titleValue = "Search Parks"
                                    parksSelected = !parksSelected
                                }
                            },
                    shape = RoundedCornerShape(5.dp),
                    color = if (isDarkTheme) {
                        // The selected tab is drawn lighter than the unselected one: Gray against
                        // DarkGray in dark theme, and LightGray against White in light theme.
                        if (parksSelected) Color.Gray else Color.DarkGray
                    } else {
                        if (parksSelected) Color.LightGray else Color.White
                    },
                    elevation = 10.dp
            ) {
                PoiSearchComposables.parksLabel()
            }
            Surface(
                    modifier = Modifier
                            .width(screenWidth / 2)
                            .padding(5.dp)
                            .padding(end = 20.dp)
                            .clickable {
                                // This mirrors the parks tab: it acts only when parks is selected,
                                // so the negation always sets the flag from true to false.
                                if (parksSelected) {
                                    titleValue = "Search Guides"
                                    parksSelected = !parksSelected
                                }
                            },
                    shape = RoundedCornerShape(5.dp),
                    color = if (isDarkTheme) {
                        // Uses the inverted condition of the parks tab, so the two tabs never
                        // share the highlight colour.
                        if (!parksSelected) Color.Gray else Color.DarkGray
                    } else {
                        if (!parksSelected) Color.LightGray else Color.White
                    },
                    elevation = 10.dp
            ) {
                PoiSearchComposables.guidesLabel()
            }
        }

        // The results area depends only on the tab flag and the query length. With an empty query,
        // neither list is composed.
        if (parksSelected) {
            // Uses a length check rather than isBlank, so a query of one space (length 1) still
            // shows the list, even though the clear icon would treat it as blank.
            if (searchQuery.length > 0) {
                // Only the nav controller is passed. This call does not hand the query to the
                // list.
                SearchParksList(
                        navController = navController
                )
            }
        } else {
            if (searchQuery.length > 0) {
                // Same as the parks branch: composed only for a non-empty query and given just the
                // nav controller.
                SearchGuidesList(
                        navController = navController
                )
            }
        }
    }
}
