/*
 * Renders one accomplishment's items as a list with three tab views: the items in the order they
 * arrive, the items with the newest visit first, and only the items with at least 50 points. Three
 * remembered flags hold the tab choice. Each tab click sets one flag and clears the other two, and
 * the matching if-block below composes its own LazyColumn. Each row shows the item name, a badge
 * drawable looked up through the profile view model, the first four characters of yearOfVisit, and
 * a check overlay once points reach 50. Tapping a row turns the item into JSON with Gson,
 * URI-encodes it and navigates to the detail route with it as a path segment.
 */
package app.pridavia

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.campaign.compose.fromHex
import app.parks.helpers.BackNavigationButton
import app.parks.helpers.TrackingReportScreen
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.AccomplishmentProgressModel
import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel
import com.google.gson.Gson

/**
 * Takes the accomplishment object directly instead of loading it; the only thing fetched here is
 * badge drawable ids from the view model. navController serves both the back button and the
 * navigation to item detail.
 */
@Composable
fun TeldedorAccomplishmentScreen(
    navController: NavController,
    accomplishment: AccomplishmentProgressModel
) {
    TrackingReportScreen("TeldedorAccomplishmentScreen")
    // The shared profile view model supplies getBadgeDrawable, which maps a badge name to a
    // drawable id for painterResource.
    val model = hiltViewModel<TeldedorMainProfileViewModel>()
    // The three flags together encode one tab choice. Only the click handlers below keep exactly
    // one of them true, and they do it by always assigning all three. The start values make
    // ALPHABETICAL the first tab shown. Plain remember keeps these across recompositions but not
    // across recreation of the activity, as it is not rememberSaveable.
    var alphabeticalSelected by remember { mutableStateOf(true) }
    var recentSelected by remember { mutableStateOf(false) }
    var verifiedSelected by remember { mutableStateOf(false) }
    // Read during composition, and every colour choice on this screen branches on it, so a theme
    // change recomposes the whole screen with the other palette.
    val isDark = androidx.compose.foundation.isSystemInDarkTheme()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(if (isDark) Color.Black else Color.White)
            .padding(bottom = 40.dp)
    ) {
        // Box stacks its children, so the back button is drawn over the start of the full-width
        // title row instead of pushing the title aside; the title stays centred on the whole
        // width.
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (isDark) Color.Black else Color.White)
                    .padding(13.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // maxLines = 1 cuts long titles to one line. The Row centres the text's own width,
                // so the Start alignment changes little.
                Text(
                    text = accomplishment.title,
                    color = if (isDark) Color.White else Color.Black,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = MaterialTheme.typography.h2
                )
            }
            BackNavigationButton(navController = navController)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isDark) Color.Black else Color.White)
                .padding(top = 5.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // A selected label gets the strong colour and an underline, and an unselected one gets
            // a muted grey. In dark theme, for example, a selected label is white and an
            // unselected one is Color.Gray.
            Text(
                text = "ALPHABETICAL",
                color = if (alphabeticalSelected) {
                    if (isDark) Color.White else Color.Black
                } else {
                    if (isDark) Color.Gray else Color.LightGray
                },
                fontWeight = FontWeight.ExtraBold,
                textDecoration = if (alphabeticalSelected) TextDecoration.Underline else TextDecoration.None,
                modifier = Modifier.clickable {
                    // Writing all three flags in one handler keeps exactly one tab active. Compose
                    // observes the writes and recomposes, which swaps which list block below is
                    // composed.
                    alphabeticalSelected = true
                    recentSelected = false
                    verifiedSelected = false
                }
            )
            Text(
                text = "RECENT",
                color = if (recentSelected) {
                    if (isDark) Color.White else Color.Black
                } else {
                    if (isDark) Color.Gray else Color.LightGray
                },
                fontWeight = FontWeight.ExtraBold,
                textDecoration = if (recentSelected) TextDecoration.Underline else TextDecoration.None,
                modifier = Modifier.clickable {
                    alphabeticalSelected = false
                    recentSelected = true
                    verifiedSelected = false
                }
            )
            Text(
                text = "VERIFIED",
                color = if (verifiedSelected) {
                    if (isDark) Color.White else Color.Black
                } else {
                    if (isDark) Color.Gray else Color.LightGray
                },
                fontWeight = FontWeight.ExtraBold,
                textDecoration = if (verifiedSelected) TextDecoration.Underline else TextDecoration.None,
                modifier = Modifier.clickable {
                    alphabeticalSelected = false
                    recentSelected = false
                    verifiedSelected = true
                }
            )
        }

        // List area under the tabs. fromHex turns the hex text into a Color, giving a darker panel
        // in dark theme and a light grey one otherwise.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.fromHex(if (isDark) "#161616" else "#ECECEC"))
        ) {
            // A remember inside this if-block lives only while the branch is composed. Switching
            // to another tab drops the sorted list, and coming back sorts itemsArray again.
            if (recentSelected) {
                // Newest year of visit first
                val sorted = remember {
                    // The list is sorted on the date text of yearOfVisit, latest first. Items
                    // with no year map to null, and sortedByDescending places nulls after every
                    // real year.
                    accomplishment.itemsArray?.sortedByDescending { it.yearOfVisit }
                }
                LazyColumn(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                    // sorted is null when itemsArray is null; the elvis then falls back to an
                    // empty list, so the LazyColumn simply shows no rows.
                    itemsIndexed(sorted ?: emptyList()) { _, item ->
                        val badgeImage = item.badgeImage ?: ""
                        // A null badgeImage is looked up as an empty name. The returned id goes
                        // straight into painterResource below, which needs a drawable resource id.
                        val badgeResource = model.getBadgeDrawable(badgeImage)
                        // Here clip comes before padding, so the rounded corners are cut on the
                        // full 60 dp bounds, including the 4 dp bottom gap, rather than on the 56
                        // dp area that carries the background as in the other two tabs.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .padding(bottom = 4.dp)
                                .background(if (isDark) Color.Gray else Color.White)
                                .clickable {
                                    // Uri.encode keeps characters of the JSON such as '/' or '?'
                                    // inside a single path segment of the route. The whole item
                                    // travels in the route, not an index, so the sorted order does
                                    // not matter to the detail screen.
                                    val json = Uri.encode(Gson().toJson(item))
                                    navController.navigate("teldedor_accomplishment_detail/$json")
                                }
                        ) {
                            // The weights 2f and 1f split the row width two to one between the
                            // name column and the badge column, with each padding taken inside its
                            // share. A 300 dp row, for example, gives 200 dp and 100 dp.
                            Column(
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    .weight(2f)
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = item.itemName ?: "",
                                    color = if (isDark) Color.White else Color.Black,
                                    textAlign = TextAlign.Start,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.h6
                                )
                            }
                            Column(
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .padding(vertical = 4.dp)
                                    .weight(1f),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.End
                            ) {
                                // Three layers stack in this 50 dp square. The badge is drawn
                                // first, then the year text across the full width at the top, and
                                // last the check overlay, which is drawn above both.
                                Box(modifier = Modifier.height(50.dp).width(50.dp)) {
                                    Image(
                                        painter = painterResource(badgeResource),
                                        contentDescription = "",
                                        modifier = Modifier.fillMaxSize()
                                    )
                                    // slice(0..3) keeps the characters at indices 0 to 3, so a
                                    // ten-character date text shows only its first four. A null
                                    // yearOfVisit gives null through ?., and orEmpty turns that
                                    // into an empty label.
                                    Text(
                                        text = item.yearOfVisit?.slice(0..3).orEmpty(),
                                        modifier = Modifier
                                            .padding(bottom = 5.dp)
                                            .fillMaxWidth(),
                                        color = Color.White,
                                        fontWeight = FontWeight.ExtraBold,
                                        textAlign = TextAlign.Center
                                    )
                                    // Null points count as 0, so such an item never shows the
                                    // check. An item with 49 points shows none, and one with 50 or
                                    // more shows it. The VERIFIED tab uses the same 50-point
                                    // limit.
                                    if ((item.points ?: 0L) >= 50L) {
                                        Image(
                                            painter = painterResource(R.drawable.overlay_check),
                                            contentDescription = "",
                                            modifier = Modifier.fillMaxSize(),
                                            alignment = Alignment.Center
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Shows itemsArray in the order the model holds it; this block does no sorting. A null
            // array falls back to an empty list as in the other tabs.
            if (alphabeticalSelected) {
                LazyColumn(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                    itemsIndexed(accomplishment.itemsArray ?: emptyList()) { _, item ->
                        val badgeImage = item.badgeImage ?: ""
                        val badgeResource = model.getBadgeDrawable(badgeImage)
                        // Here padding comes before clip, so the rounded corners are cut on the 56
                        // dp area that carries the background.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp)
                                .padding(bottom = 4.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(if (isDark) Color.Gray else Color.White)
                                .clickable {
                                    val json = Uri.encode(Gson().toJson(item))
                                    navController.navigate("teldedor_accomplishment_detail/$json")
                                }
                        ) {
                            Column(
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    .weight(2f)
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = item.itemName ?: "",
                                    color = if (isDark) Color.White else Color.Black,
                                    textAlign = TextAlign.Start,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.h6
                                )
                            }
                            Column(
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .padding(vertical = 3.dp)
                                    .weight(1f),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.End
                            ) {
                                // This box is 60 dp tall, against 50 dp in the other tabs, and the
                                // year text inside it has no bottom padding.
                                Box(modifier = Modifier.height(60.dp).width(50.dp)) {
                                    Image(
                                        painter = painterResource(badgeResource),
                                        contentDescription = "",
                                        modifier = Modifier.fillMaxSize()
                                    )
                                    Text(
                                        text = item.yearOfVisit?.slice(0..3).orEmpty(),
                                        modifier = Modifier.fillMaxWidth(),
                                        color = Color.White,
                                        fontWeight = FontWeight.ExtraBold,
                                        textAlign = TextAlign.Center
                                    )
                                    // The threshold is the same as in RECENT. fillMaxSize has
                                    // already fixed the size to the box before height(50.dp) is
                                    // applied, and a later size modifier is held inside those
                                    // incoming constraints, so the overlay still fills the 60 dp
                                    // box.
                                    if ((item.points ?: 0L) >= 50L) {
                                        Image(
                                            painter = painterResource(R.drawable.overlay_check),
                                            contentDescription = "",
                                            modifier = Modifier.fillMaxSize().height(50.dp),
                                            alignment = Alignment.Center
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (verifiedSelected) {
                // Not wrapped in remember, so the filter runs again on every recomposition of this
                // branch. Items with null points count as 0 and are left out, and the result keeps
                // the order of itemsArray.
                val verified = accomplishment.itemsArray?.filter { (it.points ?: 0L) >= 50L }
                LazyColumn(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                    itemsIndexed(verified ?: emptyList()) { _, item ->
                        val badgeImage = item.badgeImage ?: ""
                        val badgeResource = model.getBadgeDrawable(badgeImage)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp)
                                .padding(bottom = 4.dp)
                                .clip(RoundedCornerShape(5.dp))
                                .background(if (isDark) Color.Gray else Color.White)
                                .clickable {
                                    // Same route and encoding as the other tabs; the tapped item
                                    // itself is sent, so its place in the filtered list does not
                                    // matter.
                                    val json = Uri.encode(Gson().toJson(item))
                                    navController.navigate("teldedor_accomplishment_detail/$json")
                                }
                        ) {
                            Column(
                                modifier = Modifier
                                    .padding(start = 20.dp)
                                    .weight(2f)
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = item.itemName ?: "",
                                    color = if (isDark) Color.White else Color.Black,
                                    textAlign = TextAlign.Start,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.h6
                                )
                            }
                            Column(
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .padding(vertical = 3.dp)
                                    .weight(1f),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.End
                            ) {
                                Box(modifier = Modifier.height(50.dp).width(50.dp)) {
                                    Image(
                                        painter = painterResource(badgeResource),
                                        contentDescription = "",
                                        modifier = Modifier.fillMaxSize()
                                    )
                                    Text(
                                        text = item.yearOfVisit?.slice(0..3).orEmpty(),
                                        modifier = Modifier
                                            .padding(bottom = 5.dp)
                                            .fillMaxWidth(),
                                        color = Color.White,
                                        fontWeight = FontWeight.ExtraBold,
                                        textAlign = TextAlign.Center
                                    )
                                    // There is no points check here, because every item in this
                                    // list has already passed the 50-point filter, so the overlay
                                    // is drawn for each row.
                                    Image(
                                        painter = painterResource(R.drawable.overlay_check),
                                        contentDescription = "",
                                        modifier = Modifier.fillMaxSize(),
                                        alignment = Alignment.Center
                                    )
                                }
                            }
                        }
                        // Only this tab draws a Divider after each row. It sits outside the Row,
                        // so it adds to each LazyColumn item's height instead of falling inside
                        // the 60 dp row.
                        Divider(
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .background(Color.White)
                        )
                    }
                }
            }
        }
    }
}
