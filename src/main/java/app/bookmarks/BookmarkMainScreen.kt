/*
 * Shows the bookmarked points of interest from the Hilt-provided view model as a scrolling list
 * headed by the bookmark top bar, or an empty-state screen when there are none. Every row is built
 * with the park source, so tapping one navigates by POI id.
 */
package app.bookmarks

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.jalvetro.parks.free.ui.activities.Bookmarks.BookmarkViewModel

import app.parks.helpers.TrackingReportScreen

@Composable
fun BookmarkMainScreen(
    navController: NavController,
){
    TrackingReportScreen("BookmarkMainScreen")

    val bookmarkViewModel: BookmarkViewModel = hiltViewModel()

    val bookmarkedState = bookmarkViewModel.pois.value
    // A null list is treated as empty, so both null and zero items lead to the no-data screen,
    // which has no top bar.
    val allPOIs = bookmarkedState.allPOIS ?: listOf()

    if (!allPOIs.isNullOrEmpty()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
                .padding(bottom = 55.dp)
        ) {
            // The top bar is the first lazy item, so it scrolls away with the list instead of
            // staying pinned.
            item {
                BookmarkTopBar(navController = navController)
            }
            itemsIndexed(allPOIs) { _, poi ->
                BookmarkListItem(
                    navController = navController,
                    poi = poi,
                    source = BookmarkSource.PARK
                )
            }
        }
    } else {
        BookmarkNoDataScreen()
    }
}
