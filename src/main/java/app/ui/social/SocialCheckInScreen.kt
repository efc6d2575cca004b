/*
 * Renders a scrollable check-in sheet for a POI as one list item. The item stacks a title row with
 * a Cancel action, an optional static map, a message card chosen by checkInStatus, a divider and a
 * banner ad. The caller works out the status and gets it back through onClick when the user
 * confirms. Proximity and timing are not computed here. visitedPOIs and bookmarkedPOIs are only
 * passed through to the map.
 */
package app.ui.social

import android.annotation.SuppressLint
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ads.AdScreen
import app.campaign.compose.AdPlacement
import app.campaign.compose.JalvetroDivider
import app.campaign.compose.parseColor
import app.campaign2.AdShape
import app.parks.nearby.LocationNotGrantedCard
import app.poimap.StaticPOIMap
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.POI
import com.jalvetro.parks.free.ui.activities.Parks.ParksViewModel

/**
 * The Cancel text is the only control in this composable that writes openCheckInScreen, so
 * dismissal depends on the caller observing that shared state.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun SocialCheckInScreen(
    poi:POI?,
    checkInStatus: CheckInStatus,
    openCheckInScreen:MutableState<Boolean>,
    onClick: (CheckInStatus) -> Unit,
    visitedPOIs:MutableState<Set<String>?>,
    bookmarkedPOIs:MutableState<List<POI>?>,
    activity:Activity,
    navController:NavController
) {

    // Everything sits inside a single item, so the LazyColumn adds scrolling but no lazy loading
    // of separate rows.
    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .background(if (isSystemInDarkTheme()) {
            Color.Black
        }
        else{
            Color.White
        })





    ) {



            item {

                Row (modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly) {

                    // This empty column has the same weight as the other two, so each takes a
                    // third of the row and the title stays centered opposite Cancel.
                    Column (modifier = Modifier.weight(1f)){

                    }

                    Column (modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally){

                                Text(
                                    text = "Check In",
                                    fontWeight = FontWeight.Bold

                                )


                    }


                    Column (modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.End){

                                Text(
                                    text = "Cancel",

                                    color = Color.Red,

                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.padding(end = 7.dp).clickable {

                                        // Writing false to the shared state is what hides the
                                        // sheet, since the caller owns where it is shown.
                                        openCheckInScreen.value = false

                                    }

                                    )


                    }

                }

                    // The map is only shown when the POI has coordinates
                    if (poi?.latitude!=0.0 && poi?.longitude!=0.0){
                        val name = poi?.name?:""
                        // Location and radius drawing are both switched on here, so the sheet
                        // shows how far the check-in area reaches around the POI.
                        app.poimap.StaticPOIMap(poi, visitedPOIs = visitedPOIs, bookmarkedPOIs = bookmarkedPOIs, poiName = name, showLocation = true, showRadius = true)
                        JalvetroDivider()

                    }


                    // hiltViewModel returns the same instance for the current view model store
                    // owner on every recomposition. Only the location-permission card below uses
                    // it.
                    val model = hiltViewModel<ParksViewModel>()

                    // Each proximity branch gives CheckInDetailScreen a message, a text color, an
                    // icon, a callback and two reminder lines. Any status without a branch falls
                    // to the empty else and shows no card.
                    when(checkInStatus){

                        CheckInStatus.NOTNEAR -> {


                            val textColor = Color.Red
                            // Not being near leads to the red color and the non-verified reward
                            // reminder.
                            val reminders = listOf("To get a verified badge you need to be within a radius of 1000m from destination center location.","For non-verified visit you will earn 2 points")
                            CheckInDetailScreen("Looks like you’re not near the destination. Would you like to record a previous visit?",textColor,R.drawable.not_near,{onClick(CheckInStatus.NOTNEAR)},reminders)

                        }
                        CheckInStatus.NEAR -> {


                            // The green color is built from a hex string with the imported
                            // parseColor helper rather than a Color constant.
                            val textColor = Color.parseColor("#719F32")

                            val reminders = listOf("When you're not nearby you can always record a previous visit","For verified visit you will earn 50 points")

                            // The lambda binds the status to onClick, so the detail card calls
                            // back without knowing which case it is in.
                            CheckInDetailScreen("You are nearby. Please proceed with the check in and receive a verified badge!",textColor,R.drawable.near_icon,{onClick(CheckInStatus.NEAR)},reminders)

                        }
                        CheckInStatus.NEARTIMELIMIT -> {


                            val textColor = Color.Red

                            // Being nearby inside the 24-hour window reuses the not-near icon and
                            // red color, because the visit cannot be verified either way.
                            val reminders = listOf("Even if you are nearby, 24 hours needs to be passed before another check-in","For non-verified visit you will earn 2 points",)
                            CheckInDetailScreen("You are nearby but it's been less than 24 hours since your last visit.",textColor,R.drawable.not_near,{onClick(CheckInStatus.NEARTIMELIMIT)},reminders)



                        }
                        CheckInStatus.LOCATIONNOTPROVIDED -> {




                                // The Activity is handed to the card together with the view model
                                // and the two text lines.
                                LocationNotGrantedCard(model,"Unable to check in","Allow Trailmark to use your location to\n" +
                                        "continue with check in",activity)

                        }

                        CheckInStatus.POIDONTHAVELOCATION -> {


                            // This status means the POI itself has no location, as opposed to the
                            // device location that is missing above.
                            app.ui.social.POIDoesNotHaveLocation()
                        }
                        else -> {


                        }
                    }


                    Divider(modifier = Modifier
                        .padding(10.dp)
                        .alpha(0.4f), color = Color.Gray)

                    // The banner ad is placed after every status card, separated from it by the
                    // faded divider.
                    app.ads.AdScreen(null, navController, app.campaign.compose.AdPlacement.PARK, app.campaign2.AdShape.BANNER)

            }



        }


}
