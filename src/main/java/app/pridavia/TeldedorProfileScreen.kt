/*
 * Builds the profile and settings screen with Jetpack Compose as one scrolling list of card
 * sections, and runs the actions behind its rows: opening links, starting a feedback email,
 * signing out, deleting the account, clearing offline map data and requesting an in-app review.
 * showProfileScreen gets TeldedorMainProfileViewModel from Hilt and passes it to each section.
 * Each section reads that model's state and calls its setters, so they all share the one model.
 * Confirmation dialogs follow the list and are gated by the model's showDeleteMaps and
 * showDeleteAccount flags, while the review flow runs only while the local showInAppPrompt flag is
 * true. The nearby radius is stored on the "km" scale and multiplied by
 * DistanceSliderSettings.factor for display when another unit is chosen.
 */
package app.pridavia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.SubscriptionsType
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.NearbyListParksViewModel
import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.math.roundToInt
import app.campaign2.DistanceSliderSettings
import app.campaign2.SupportEmail
import app.campaign.compose.fromHex
import app.parks.helpers.TrackingReportScreen
import app.auth.TeldedorSource
import app.auth.toSourceString
import app.campaign.compose.NavDestination
import com.mapbox.bindgen.Value
import com.mapbox.common.TileStore
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.applyDefaultParams

/**
 * Runs the in-app review flow for as long as it stays in composition; showProfileScreen composes
 * it only while showInAppPrompt is true. The context must be an Activity, because it is cast to
 * one to launch the flow. The effect is keyed on reviewInfo, so its first run sees null and does
 * nothing, and it runs again once rememberReviewTask yields a result.
 */
@Composable
fun showInAppReview(localContext: Context, showInAppPrompt: MutableState<Boolean>) {
    // Remembered so recompositions reuse one manager; when the composable leaves composition and
    // is shown again, a new manager and a new request are made.
    val reviewManager = remember { ReviewManagerFactory.create(localContext) }
    val reviewInfo = rememberReviewTask(reviewManager)
    LaunchedEffect(key1 = reviewInfo) {
        // Nothing happens while the request is pending or has failed; the flow starts only once a
        // ReviewInfo exists.
        reviewInfo?.let { info: ReviewInfo ->
            reviewManager.launchReviewFlow(localContext as Activity, info)
                .addOnCompleteListener {
                    // Clearing the shared flag on completion, whether or not the user left
                    // a review, marks the prompt as finished for the caller.
                    showInAppPrompt.value = false
                }
        }
    }
}

/**
 * Wraps a Material AlertDialog with transparent, full-width buttons. The slot named confirmButton
 * holds the cancel button and calls onDismissClick, while the dismissButton slot shows confirmText
 * and calls onConfirmClick. A tap outside the dialog or a back press also calls onDismissClick.
 * The caller owns the visibility flag, so both callbacks must clear it or the dialog is shown
 * again on the next recomposition.
 */
@Composable
fun showAlertDialog(
    title: String = "Notice",
    text: String,
    confirmText: String,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    AlertDialog(
        onDismissRequest = { onDismissClick() },
        confirmButton = {
            Button(
                onClick = { onDismissClick() },
                modifier = Modifier.fillMaxWidth(),
                border = BorderStroke(0.dp, Color.Transparent),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
            ) {
                // cancelButton receives the button's RowScope as its argument.
                TeldedorProfileComposables.cancelButton(this)
            }
        },
        dismissButton = {
            Button(
                onClick = { onConfirmClick() },
                modifier = Modifier.fillMaxWidth(),
                border = BorderStroke(0.dp, Color.Transparent),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
            ) {
                Text(confirmText)
            }
        },
        title = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )
        },
        text = {
            Text(text = text, textAlign = TextAlign.Center)
        },
        shape = RoundedCornerShape(10.dp)
    )
}

/**
 * A tappable row of an icon and a label that hands intent to context.startActivity when tapped;
 * clickable sits on the Row, so the whole padded row is the touch target.
 */
@Composable
fun showSettingsRowWithImage(
    text: String,
    image: Int,
    context: Context,
    intent: Intent
) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 7.dp)
        .clickable {
            context.startActivity(intent)
        }
        ,verticalAlignment = Alignment.CenterVertically)
    {
        // The empty string is the content description, and the tint follows the system dark theme
        // so the icon contrasts with the card.
        Image(painter = painterResource(id = image),"",
            modifier = Modifier
                .padding(end = 5.dp)
                .size(18.dp)
                ,alignment = Alignment.Center
                ,contentScale = ContentScale.Fit
                ,colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) Color.White else Color.Black))
        // The label is red in both themes; only the icon tint changes with the theme.
        Text(text = text, color = Color.Red, style = MaterialTheme.typography.subtitle1)
    }
}

/**
 * Shows a single red "Delete account" entry; tapping it only sets the model's delete flag, and
 * showProfileScreen then shows the confirmation dialog and carries out the deletion.
 */
@Composable
fun showAccountManagementSection(profileViewModel : TeldedorMainProfileViewModel) {
    val color = if (isSystemInDarkTheme()) { Color.LightGray } else { Color.DarkGray }
    Text("MANAGE ACCOUNT",style= MaterialTheme.typography.h6, color = color,
        modifier = Modifier.padding(start = 5.dp, top = 10.dp))
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.White
    ) {
        Column(modifier = Modifier.padding(horizontal = 15.dp, vertical = 5.dp), horizontalAlignment = Alignment.Start) {
            Text("Delete account",
                modifier = Modifier
                    .clickable { profileViewModel.setShowDeleteAccount(true) }
                    .padding(vertical = 5.dp),
                color = Color.Red,
                style= MaterialTheme.typography.subtitle1)
        }
    }
}

/**
 * Lets the user pick the nearby-search unit and radius. The radius is kept in a local float state
 * on the "km" scale and written to the model on each slider move; when the unit is not "km", the
 * slider shows it multiplied by the factor. When a drag ends, the Hilt-provided
 * NearbyListParksViewModel is asked for the last location.
 */
@Composable
fun showDistanceSlider(profileViewModel: TeldedorMainProfileViewModel) {
    // Obtained here only so that the end of a drag can call requestLastLocation on it.
    val nearbyModel: NearbyListParksViewModel = hiltViewModel()
    // Seeded once from the model. Each later tap updates both this local copy, which drives the
    // chip highlighting, and the model through setNearbyRadiusUnit.
    var selectedUnit by remember { mutableStateOf(profileViewModel.distanceSettings.value.unit) }
    val setSelectedUnit: (String) -> Unit = { newUnit ->
        selectedUnit = newUnit
        profileViewModel.setNearbyRadiusUnit(newUnit)
    }
    val color = if (isSystemInDarkTheme()) { Color.LightGray } else { Color.DarkGray }
    Text("NEARBY SECTION",style= MaterialTheme.typography.h6, color = color,
        modifier = Modifier.padding(start = 5.dp, top = 10.dp))
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.White
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Unit of measurement",
                    modifier = Modifier.padding(start = 5.dp),
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.subtitle1
                )
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (isSystemInDarkTheme()) Color.DarkGray else Color.LightGray),
                    horizontalArrangement = Arrangement.End
                ) {
                    // One chip per entry in DistanceSliderSettings.filters; the entry equal to
                    // selectedUnit gets the lighter colour in each theme, Gray on dark and White
                    // on light.
                    for (filter in DistanceSliderSettings.filters) {
                        val unitColor = if (isSystemInDarkTheme()) {
                            if (filter == selectedUnit) Color.Gray else Color.DarkGray
                        } else {
                            if (filter == selectedUnit) Color.White else Color.LightGray
                        }
                        Card(
                            modifier = Modifier.padding(3.dp),
                            shape = RoundedCornerShape(10.dp),
                            backgroundColor = unitColor
                        ) {
                            // Only the text itself is clickable, not the padded card around it.
                            Text(text = filter, modifier = Modifier.clickable { setSelectedUnit(filter) })
                        }
                    }
                }
            }
            // Seeded once from the model's stored value and not re-read if the model changes
            // elsewhere. It keeps its number when the unit is switched, because only the display
            // conversion changes.
            val radius = remember { mutableFloatStateOf(profileViewModel.distanceSettings.value.value) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Worked example with a factor of 2: a stored 10 shows as 20 in the non-km unit,
                // and dragging to 30 stores 30 / 2 = 15.
                val sliderPosition = getDisplayRadius(profileViewModel, radius)
                // Range and step count switch with the unit. Every change in the non-km unit is
                // divided by factor before storing, so the model always receives a "km"-scale
                // value.
                Slider(
                    value = sliderPosition,
                    onValueChange = {
                        radius.floatValue = if (isKilometers(profileViewModel)) it else it / DistanceSliderSettings.factor
                        profileViewModel.setNearbyRadius(radius.floatValue)
                    },
                    modifier = Modifier.weight(1f, false),
                    valueRange = if (isKilometers(profileViewModel)) DistanceSliderSettings.kmRange else DistanceSliderSettings.milesRange,
                    steps = if (isKilometers(profileViewModel)) DistanceSliderSettings.kmSteps else DistanceSliderSettings.milesSteps,
                    onValueChangeFinished = { nearbyModel.requestLastLocation() },
                    colors = SliderDefaults.colors(
                        thumbColor = Color.Red,
                        activeTickColor = Color.Red,
                        inactiveTickColor = Color.LightGray
                    )
                )
                // The same conversion as getDisplayRadius, then rounded for the label, so 12.6
                // shows as "13 km". The fixed 48dp width keeps the slider from shifting as the
                // number of digits changes.
                val distance = if (isKilometers(profileViewModel)) radius.floatValue else radius.floatValue * DistanceSliderSettings.factor
                Text(
                    "${distance.roundToInt()} ${if (isKilometers(profileViewModel)) "km" else "mi"}",
                    modifier = Modifier.width(48.dp),
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }
    Text("Changing the value will affect the radius for the Nearby section.",
        style= MaterialTheme.typography.h6,
        color = if (isSystemInDarkTheme()) Color.LightGray else Color.DarkGray,
        modifier = Modifier.padding(start = 5.dp, top = 5.dp))
}

/**
 * Entry composable for the profile route. It reports the screen name to TrackingReportScreen, gets
 * the Hilt view model once and hands it to every section. It also holds two local flags:
 * removeOfflineGuides for the map switch and showInAppPrompt for the review flow. The two dialogs
 * are composed after the list, each gated by a model flag.
 */
@Composable
fun showProfileScreen(
    navController: NavController
) {
    TrackingReportScreen("TeldedorProfileScreen")
    val model: TeldedorMainProfileViewModel = hiltViewModel()
    val context = LocalContext.current
    // Local to this screen, so the switch's position is lost when the screen leaves composition;
    // only ShowDeleteMapsHandler sees its changes.
    val removeOfflineGuides = remember { mutableStateOf(false) }
    val showInAppPrompt = remember { mutableStateOf(false) }

    // Review launching is driven by composition: the social section sets this flag, and the
    // completion listener in showInAppReview clears it, which removes the review composable again.
    if(showInAppPrompt.value) {
        showInAppReview(context, showInAppPrompt)
    }

    // The 70dp bottom padding comes before the 10dp all-round padding, so content ends 80dp above
    // the bottom edge while the background still fills the whole size.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isSystemInDarkTheme()) Color.Black else Color.fromHex("#ececec"))
            .padding(bottom = 70.dp)
            .padding(10.dp)
    ) {
        // A single item holds the whole Column, so the list scrolls as one block rather than
        // composing sections lazily.
        items(1) {
            Column {
                showTopBar(navController)
                showUserDetailSection(model, navController)
                // Switch changes go to the handler built from the model, while the switch state
                // itself stays on this screen.
                showSwitchSection("MAP OPTIONS", "Remove Offline Guides", removeOfflineGuides, ShowDeleteMapsHandler(model))
                // Here the switch reads and writes the model's own state, so its position lasts as
                // long as the model does.
                showSwitchSection("CHALLENGES AND PRIZES", "Opt-out of any giveaway challenges", model.challengesOptOutState, ChallengesOptOutHandler(model))
                showDistanceSlider(model)
                showSocialSection(showInAppPrompt, context)
                showAccountManagementSection(model)
                showVersionSection()
            }
        }
    }

    // Confirming first hides the dialog. It then removes every tile region listed by a new
    // TileStore, sets that store's disk quota to zero and clears the Mapbox data stored under
    // default options for this context.
    if(model.showDeleteMaps.value) {
        showAlertDialog(text = "Are you sure you want to delete all offline maps?", confirmText = "Delete",
            onConfirmClick = {
                model.setShowDeleteMaps(false)
                // The calls a guide's own "Delete map" makes, over every map the guides saved.
                val tileStore = TileStore.create()
                tileStore.getAllTileRegions { regions -> regions.value?.forEach { tileStore.removeTileRegion(it.id) } }
                tileStore.setOption("disk-quota", Value(0L))
                MapboxMap.clearData(ResourceOptions.Builder().applyDefaultParams(context).tileStore(tileStore).build()) {}
            },
            onDismissClick = {model.setShowDeleteMaps(false)})
    }

    // On confirm, the flag is cleared before deletion. The Teldedor destination is then popped
    // inclusively and "parks" is navigated to, so Back does not return to this screen.
    if(model.showDeleteAccount.value) {
        showAlertDialog(title = "Account deletion",
            text = "Are you sure you want to delete your account? " +
                    "All data will be permanently lost.",
            confirmText = "Delete account",
            onConfirmClick = {
                model.setShowDeleteAccount(false)
                model.deleteAccount()
                navController.popBackStack(NavDestination.TeldedorDestination.route, true)
                navController.navigate("parks")
        }, onDismissClick = {model.setShowDeleteAccount(false)})
    }

}

/**
 * Card of outgoing links and actions, with every intent built inside remember so recompositions
 * reuse it. "Review" only sets showInAppPrompt, which showProfileScreen reacts to, and "Contact"
 * builds a fresh email intent on each tap through sendFeedbackEmail.
 */
@Composable
fun showSocialSection(showInAppPrompt: MutableState<Boolean>, context: Context) {
    val discountsIntent = remember { Intent(Intent.ACTION_VIEW, Uri.parse("https://www.parkguide.example/perks")) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.White
    ) {
        Column(modifier = Modifier.padding(horizontal = 15.dp, vertical = 5.dp))
        {
            Text("Discounts", modifier = Modifier
                .clickable { context.startActivity(discountsIntent) }
                .padding(vertical = 5.dp), color = Color.Red, style = MaterialTheme.typography.subtitle1)
            Text("Review ParkGuide", modifier = Modifier
                .clickable { showInAppPrompt.value = true }
                .padding(vertical = 5.dp), color = Color.Red, style = MaterialTheme.typography.subtitle1)
            Text("Contact ParkGuide", modifier = Modifier
                .clickable {
                    sendFeedbackEmail(context)
                }
                .padding(vertical = 5.dp), color = Color.Red, style = MaterialTheme.typography.subtitle1)
            // The dividers split the card into three groups: direct actions, help and legal pages,
            // and social and newsletter links.
            Divider(modifier = Modifier.padding(10.dp),
                color = if (isSystemInDarkTheme()) Color.White else Color.LightGray)
            showSettingsRowWithImage("FAQ/Support", R.drawable.faq, context,
                remember { Intent(Intent.ACTION_VIEW, Uri.parse("https://www.parkguide.example/#support")) })
            showSettingsRowWithImage("Privacy", R.drawable.security, context,
                remember { Intent(Intent.ACTION_VIEW, Uri.parse("https://www.parkguide.example/privacy.html")) })
            showSettingsRowWithImage("Terms of Service", R.drawable.termsofservice, context,
                remember { Intent(Intent.ACTION_VIEW, Uri.parse("https://www.parkguide.example/termsofservice.html")) })
            Divider(modifier = Modifier.padding(10.dp),
                color = if (isSystemInDarkTheme()) Color.White else Color.LightGray)
            showSettingsRowWithImage("Facebook", R.drawable.facebook_social, context,
                remember { Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/parkguide")) })
            showSettingsRowWithImage("TikTok", R.drawable.tiktok, context,
                remember { Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tiktok.com/@parkguide_app")) })
            showSettingsRowWithImage("Instagram", R.drawable.instagram, context,
                remember { Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/parkguide/")) })
            showSettingsRowWithImage("Email Newsletter", R.drawable.email, context,
                remember { Intent(Intent.ACTION_VIEW, Uri.parse("http://eepurl.com/NEWSLETTER_ID")) })
        }
    }
}

/**
 * A reusable labelled card with one switch. The switch writes switchValue itself before calling
 * onSwitchChange, so the callback runs with the new value already stored and the caller need not
 * update the state.
 */
@Composable
fun showSwitchSection(sectionLabel: String, optionText: String, switchValue: MutableState<Boolean>, onSwitchChange: (Boolean) -> Unit) {
    val color = if (isSystemInDarkTheme()) { Color.LightGray } else { Color.DarkGray }
    Text(sectionLabel, style= MaterialTheme.typography.h6, color = color,
        modifier = Modifier.padding(start = 5.dp, top = 10.dp))
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.White
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .padding(start = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(optionText,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                style = MaterialTheme.typography.subtitle1)
            // The checked state comes from the passed MutableState, so the switch shows whatever
            // the owner of that state holds.
            Switch(
                checked = switchValue.value,
                onCheckedChange = {
                    switchValue.value = it
                    onSwitchChange(it)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.Red,
                    checkedTrackColor = Color.Red,
                    uncheckedThumbColor = Color.LightGray,
                    uncheckedTrackColor = if (isSystemInDarkTheme()) Color.LightGray else Color.DarkGray
                )
            )
        }
    }
}

/**
 * Shows the account's email or username, its subscription type and a sign-out action, all read
 * from the model on each recomposition.
 */
@Composable
fun showUserDetailSection(profileViewModel: TeldedorMainProfileViewModel, navController: NavController) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.White
    ) {
        Column {
            val userDetail = profileViewModel.userDetail.value.user
            var email = "Email: "
            // isNotBlank treats a whitespace-only email as missing, so the username is shown
            // instead; if both are empty the text is just "Email: ".
            email += if (userDetail.email.isNotBlank()) {
                userDetail.email
            } else {
                userDetail.username
            }
            Text(
                email,
                style = MaterialTheme.typography.subtitle1,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                modifier = Modifier
                    .padding(5.dp)
                    .padding(start = 10.dp, top = 10.dp)
            )
            var subsString = "Subscription: "
            // With no active subscription, SubscriptionsType.free is appended; either value is
            // appended in its string form.
            subsString += profileViewModel.subscriptionState.value.activeSubscription?.packageType ?: SubscriptionsType.free
            Text(subsString, style = MaterialTheme.typography.subtitle1,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                modifier = Modifier
                    .padding(5.dp)
                    .padding(start = 10.dp))
            // Sign-out calls the model first and then navigates to the teldedor route with the
            // OTHER source; unlike account deletion, nothing is popped from the back stack first.
            Text("Sign-Out", modifier = Modifier
                .clickable {
                    profileViewModel.signOut()
                    navController.navigate("teldedor/" + toSourceString(TeldedorSource.OTHER))
                }
                .padding(5.dp)
                .padding(start = 10.dp, bottom = 10.dp), color = Color.Red, style = MaterialTheme.typography.subtitle1)
        }
    }
}

/**
 * Header row with a red back arrow that pops the back stack and a one-line bold "Profile" title.
 * The weights 1.5 and 2.5 split the width into 1.5/4 and 2.5/4, so on a 400dp row the back column
 * takes 150dp and the title 250dp.
 */
@Composable
fun showTopBar(
    navController: NavController
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1.5f)) {
            Row(
                modifier = Modifier.clickable {
                    navController.popBackStack()
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_browse_by),
                    contentDescription = "",
                    tint = Color.Red
                )
            }
        }
        Column(modifier = Modifier.weight(2.5f)) {
            Text(
                text = "Profile",
                modifier = Modifier.fillMaxWidth(),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MaterialTheme.typography.h5
            )
        }
    }
}

/**
 * A card whose contents come entirely from TeldedorProfileComposables.appVersionContent.
 */
@Composable
fun showVersionSection() {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.White
    ) {
        TeldedorProfileComposables.appVersionContent()
    }
}

/**
 * Opens a chooser for a plain-text send intent addressed to the support recipients. The body
 * carries the device model, the Android release and the app version text, so each message arrives
 * with device details. It is not composable, so each call builds a new intent.
 */
fun sendFeedbackEmail(context: Context) {
    val emailIntent = Intent(Intent.ACTION_SEND).apply {
        data = Uri.parse("mailto:")
        type = "text/plain"
        // The recipient comes from SupportEmail.emailAddresses, and the subject from
        // SupportEmail.subject.
        putExtra(Intent.EXTRA_EMAIL, SupportEmail.emailAddresses)
        putExtra(Intent.EXTRA_SUBJECT, SupportEmail.subject)
        putExtra(
            Intent.EXTRA_TEXT,
            "Device: ${Build.MODEL} Android Version: ${Build.VERSION.RELEASE} App Version: 6.0.28"
        )
    }
    // createChooser makes the system show the app picker every time instead of using a remembered
    // default.
    context.startActivity(
        Intent.createChooser(emailIntent,
            "Choose Email Client...")
    )
}

/**
 * Returns the stored radius on the display scale: unchanged for "km", otherwise multiplied by
 * factor, so with a factor of 2 a stored 10 returns 20.
 */
fun getDisplayRadius(profileVM: TeldedorMainProfileViewModel, distanceRadius: MutableState<Float>): Float {
    if(isKilometers(profileVM)) return distanceRadius.value
    return distanceRadius.value*DistanceSliderSettings.factor;
}

/**
 * An exact, case-sensitive comparison with "km"; every other unit string takes the non-km path.
 */
fun isKilometers(teldedorMainProfileViewModel: TeldedorMainProfileViewModel): Boolean {
    return teldedorMainProfileViewModel.distanceSettings.value.unit ==  "km"
}

/**
 * Requests review info once per manager and returns it as composable state, which is null until
 * the request completes successfully. A failed request leaves it null, so showInAppReview never
 * launches the flow for that manager.
 */
@Composable
fun rememberReviewTask(reviewManager: ReviewManager): ReviewInfo? {
    var reviewInfo by remember { mutableStateOf<ReviewInfo?>(null) }
    // Requested once per review manager, not again on the recomposition its own result causes.
    LaunchedEffect(reviewManager) {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful)
                // Writing the delegated state triggers recomposition, and the caller's effect
                // keyed on reviewInfo then runs with the new value.
                reviewInfo = request.result
        }
    }
    return reviewInfo
}
