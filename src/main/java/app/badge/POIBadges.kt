/*
 * Renders a "Previous Visits" section with a divider, a heading and a horizontal row of at most
 * ten badge cards taken from the first AccomplishmentsFAB entry. Each card draws a badge drawable
 * chosen by badgeResId through the park or guide view model. Over the badge it shows the visit
 * year and, for high-point visits, a check overlay. Tapping a card turns the accomplishment into
 * URI-encoded Gson JSON and navigates with it as a route argument.
 */
package app.badge

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.campaign.compose.JalvetroDivider
import app.campaign.compose.parseColor
import app.poi.emptyIfNull
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.Accomplishment
import com.jalvetro.parks.free.domain.entities.AccomplishmentsFAB
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.GuidePOIDetailScreen.GuidePOIDetailScreenViewModel
import com.jalvetro.parks.free.ui.activities.Parks.ParkPOIDetailScreen.ParkPOIDetailScreenViewModel
import com.google.gson.Gson
import java.util.ArrayList

/**
 * Only the first element of accomplishments is read. At least one view model must be passed,
 * because badgeResId fails when both are null.
 */
@Composable
fun PoiBadges(
    accomplishments: ArrayList<AccomplishmentsFAB>,
    appNavController: NavController,
    parkViewModel: ParkPOIDetailScreenViewModel? = null,
    guideViewModel: GuidePOIDetailScreenViewModel? = null
) {

    JalvetroDivider()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .padding(bottom = 20.dp)
    ) {
        // The text colour follows the system dark-theme setting rather than MaterialTheme colours,
        // matching the card backgrounds below.
        Text(
            "Previous Visits",
            style = MaterialTheme.typography.body2,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black // Dynamic color

        )
    }

    // The row is 180dp tall so the 170dp cards fit with a little spare room.
    LazyRow(
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .padding(start = 4.dp)
            .height(180.dp)
    ) {
        // First ten accomplishments, most recent visit first
        val listItems =
            accomplishments.firstOrNull()?.accomplishments?.sortedByDescending { it.yearOfVisit }?.take(10)

        // Throws when accomplishments is empty or its first entry has no accomplishments list; an
        // empty inner list just renders nothing.
        itemsIndexed(listItems!!) { index, accomplishment ->

            Surface(
                modifier = Modifier
                    .height(170.dp)
                    .width(150.dp)
                    .clickable {
                        // Uri.encode keeps the JSON, which contains characters like "/", "{" and
                        // quotes, inside one route path segment so it cannot split or break route
                        // matching.
                        val accomplishmentJson =
                            Uri.encode(Gson().toJson(accomplishment))
                        // The whole accomplishment travels inside the route string, so every field
                        // Gson serializes ends up in the navigation argument.
                        appNavController.navigate("teldedor_accomplishment_detail/${accomplishmentJson}")
                    }
                    .padding(horizontal = 5.dp),
                shape = RoundedCornerShape(7.dp),
                color = if (isSystemInDarkTheme()) Color.DarkGray else Color.parseColor("#ECECEC")
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This is resolved once per card, before the Box, so the same drawable id
                    // feeds the badge image.
                    val badgeRes = badgeResId(parkViewModel, guideViewModel, accomplishment)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(if (isSystemInDarkTheme()) Color.DarkGray else Color.parseColor("#ECECEC")),
                        contentAlignment = Alignment.Center
                    ) {
                        // The Box stacks its children, so the year text and the optional check are
                        // drawn on top of this full-size badge.
                        Image(
                            painter = painterResource(id = badgeRes),
                            contentDescription = "badge image",
                            modifier = Modifier.fillMaxSize()
                        )
                        // substring(0..3) keeps the first four characters, for example
                        // "2019-08-02" becomes "2019". A null yearOfVisit prints the text "null"
                        // through the template, and a value shorter than four characters throws.
                        // The bottom padding lifts the text above the badge centre.
                        Text(
                            text = "${accomplishment.yearOfVisit?.substring(0..3)}",
                            modifier = Modifier.padding(bottom = 35.dp),
                            style = MaterialTheme.typography.body2,
                            fontWeight = FontWeight.ExtraBold, // Makes it bold
                            color = if (accomplishment.badgeImage != "") Color.White else Color.Black, // Dynamic color

                            )
                        // Missing points count as 0, so the check appears at 50 or more: 50 shows
                        // it and 49 does not.
                        if ((accomplishment.points ?: 0L) >= 50L) {
                            Image(
                                painter = painterResource(id = R.drawable.overlay_check),
                                contentDescription = "",
                                alignment = Alignment.TopCenter,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(end = 8.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

// Resolves the badge drawable through whichever view model is present
fun badgeResId(
    parkViewModel: ParkPOIDetailScreenViewModel?,
    guideViewModel: GuidePOIDetailScreenViewModel?,
    accomplishment: Accomplishment
): Int {
    // The park view model is checked first, so when both are supplied the guide view model is
    // ignored.
    val resId = if (parkViewModel != null) {
        // A null badgeImage is replaced before the lookup, so getBadgeDrawable is never given
        // null.
        parkViewModel.getBadgeDrawable((accomplishment.badgeImage ?: "").emptyIfNull())
    } else if (guideViewModel != null) {
        guideViewModel.getBadgeDrawable((accomplishment.badgeImage ?: "").emptyIfNull())
    } else {
        null
    }
    // When neither view model is present resId is null and this throws a NullPointerException,
    // which crashes the card's composition.
    return resId!!
}
