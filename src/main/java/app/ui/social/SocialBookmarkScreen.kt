/*
 * Shows a fixed-size bookmark card for a point of interest. Tapping it adds or removes that
 * bookmark, or sends a user who is not logged in to the teldedor route. A view model obtained
 * through Hilt holds the login and bookmark state. The composable asks it to refresh the bookmark
 * state for the poi, then reads both values when tapped and when drawing the icon. Nullable flags
 * are compared with true, so a null login or bookmark value takes the logged-out or not-bookmarked
 * path.
 */
package app.ui.social

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import app.auth.TeldedorSource
import app.auth.toSourceString
import app.campaign.compose.parseColor

import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Bookmarks.BookmarkViewModel

/**
 * Card that toggles the bookmark state of poi for a logged-in user, or sends a logged-out user to
 * the teldedor route for the OTHER category.
 */
@Composable
fun SocialBookmarkScreen(poi: POI?, navController: NavController) {
    val viewModel: BookmarkViewModel = hiltViewModel()

    // This runs on every composition of this body, not only the first, so the view model is asked
    // to refresh for the current poi each time the card recomposes.
    viewModel.updateBookmarkedState(poi)

    Card(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .width(110.dp)
            .height(80.dp)
            .clickable {
                // State is read inside the click lambda, so a tap acts on the values current at
                // tap time rather than at composition; a null isLogged fails the == true check and
                // falls through to navigation.
                val isLoggedIn = viewModel.isUserLoggedIn.value.isLogged
                if (isLoggedIn == true) {
                    val isBookmarked = viewModel.isBookmarked.value.isBookmarked
                    // A screen given a null poi has nothing to bookmark, so the tap does nothing.
                    poi ?: return@clickable

                    // A null bookmark flag counts as not bookmarked, so the tap adds the poi.
                    if (isBookmarked == true) {
                        viewModel.removeBookmark(poi)
                    } else {
                        viewModel.addBookmark(poi)
                    }
                } else  {
                    // The route is built by appending the category value to "teldedor/", so it
                    // must match the pattern the nav graph registers.
                    navController.navigate(
                        "teldedor/" + toSourceString(TeldedorSource.OTHER)
                    )
                }
            },
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.parseColor("#B0B0B0"),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weights 2 and 1 split the column height between the icon row and the label row; in
            // the 80dp card that is roughly 53dp and 27dp.
            Row(
                modifier = Modifier.weight(2f).padding(3.dp)
            ) {
                Box(
                    modifier = Modifier.size(50.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Box draws its children in order, so this circle is the backdrop and the
                    // bookmark icon drawn next sits on top of it, centred.
                    Image(
                        painter = painterResource(id = R.drawable.circle),
                        contentDescription = "",
                        modifier = Modifier.size(50.dp),
                        contentScale = ContentScale.Crop
                    )

                    // This uses the same null-as-false rule as the click handler, so the icon
                    // shown matches what a tap will do.
                    val icon = if (viewModel.isBookmarked.value.isBookmarked == true) {
                        painterResource(id = R.drawable.bookmark_added)
                    } else {
                        painterResource(id = R.drawable.bookmark)
                    }

                    Image(
                        painter = icon,
                        contentDescription = "",
                        modifier = Modifier.height(25.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }

            Row(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = "Bookmark",
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }
        }
    }
}
