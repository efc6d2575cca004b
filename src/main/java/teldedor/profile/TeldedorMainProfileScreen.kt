/*
 * Draws the Teldedor profile home as one lazy list: a header item with the title, a Settings link,
 * the badge card and a section label, then one card per badge category. The badge and the category
 * list come from the view model's states, so the screen redraws as they load. Tapping a category
 * serialises it to JSON and passes it in the route, so the accomplishment screen receives the
 * whole category rather than an id.
 */
package teldedor.profile

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.campaign.compose.NavDestination
import app.campaign.compose.fromHex
import app.parks.helpers.TrackingReportScreen
import com.google.gson.Gson
import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel

/**
 * The signed-in user's Teldedor home: the badge header, one row per badge category that opens its
 * accomplishments, and the link to the profile settings.
 */
@Composable
fun TeldedorMainProfileScreen(navController: NavController) {
    TrackingReportScreen("TeldedorMainProfileScreen")
    // hiltViewModel gives the instance held by the current ViewModelStoreOwner, so the states it
    // has read survive recomposition.
    val model: TeldedorMainProfileViewModel = hiltViewModel()
    // The badge is read on every recomposition, so the header below draws whatever badge the state
    // holds at that moment.
    val badge = model.badgeState.value.badge
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    val cardColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.White

    // Modifier order matters here. The background is drawn first over the whole list, then the
    // 70dp and 10dp paddings add up, giving 10dp at the top and sides and 80dp at the bottom
    // inside the coloured area.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) Color.Black else Color.fromHex("#ececec"))
            .padding(bottom = 70.dp)
            .padding(10.dp)
    ) {
        // The title row, badge card and label sit in a single item, so they scroll as one block
        // above the category cards.
        item {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Teldedor", color = textColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h5)
                Text("Settings",
                    modifier = Modifier
                        .clickable { navController.navigate(NavDestination.TeldedorProfileDestination.route) }
                        .padding(5.dp),
                    color = Color.Red,
                    style = MaterialTheme.typography.subtitle1)
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = cardColor
            ) {
                Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    // getBadgeDrawable turns the badge's image name into the drawable resource id
                    // that painterResource needs. The badge text also serves as the image
                    // description.
                    Image(
                        painter = painterResource(model.getBadgeDrawable(badge.badgeImage)),
                        contentDescription = badge.badgeText,
                        modifier = Modifier.size(80.dp)
                    )
                    Column(modifier = Modifier.padding(start = 10.dp)) {
                        Text(badge.badgeText, color = textColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h6)
                        // Points and visits are shown as a number followed by a unit word, for
                        // example 120 points and 4 visits.
                        Text("${badge.points} points", color = textColor, style = MaterialTheme.typography.subtitle1)
                        Text("${badge.visits} visits", color = textColor, style = MaterialTheme.typography.subtitle1)
                    }
                }
            }
            Text("ACCOMPLISHMENTS", style = MaterialTheme.typography.h6,
                color = if (isSystemInDarkTheme()) Color.LightGray else Color.DarkGray,
                modifier = Modifier.padding(start = 5.dp, top = 10.dp))
        }
        // One row per badge category; it opens the category's accomplishment list.
        items(model.circleIndicatorState.value.value.orEmpty()) { progress ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp)
                    .clickable {
                        // Gson writes the category as JSON, and Uri.encode escapes its braces,
                        // quotes and slashes so it travels as one segment of the
                        // teldedor_accomplishment route. The destination receives the category
                        // only as this JSON text.
                        val json = Uri.encode(Gson().toJson(progress))
                        navController.navigate("teldedor_accomplishment/$json")
                    },
                shape = RoundedCornerShape(10.dp),
                backgroundColor = cardColor
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(progress.title, color = textColor, style = MaterialTheme.typography.subtitle1)
                    // The red count is the number of items in the category, or 0 when itemsArray
                    // is null.
                    Text("${progress.itemsArray.orEmpty().size}", color = Color.Red, style = MaterialTheme.typography.subtitle1)
                }
            }
        }
    }
}
