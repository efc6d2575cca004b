/*
 * Builds the parks home screen as a single scrolling column. ParksMainScreen gets the view model
 * and scroll state, passes them to ParksMainScreenContent, and marks the overlay as seen when the
 * lifecycle reports destruction. The content requests fine location on first composition, and that
 * result feeds the view model's locationPermissionState. This flag chooses between the nearby
 * lists and LocationNotGrantedCard. The card sends the user to the system app-details page and, on
 * return, writes a fresh permission check into the same flag, so both permission paths end in that
 * one value.
 */
package app.parks.nearby

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.NearByFilterEnum
import com.jalvetro.parks.free.ui.ComposableLifecycle
import com.jalvetro.parks.free.ui.activities.Parks.ParksViewModel
import app.campaign.compose.JalvetroDivider
import app.campaign.compose.parseColor
import app.guides.state.GuidesStateScreen
import app.search.browse.BrowseByScreen

/**
 * Card asking the user to enable location from system settings; the activity is used only for its
 * package name in the settings URI.
 */
@Composable
fun LocationNotGrantedCard(
    parksViewModel: ParksViewModel,
    title: String,
    description: String,
    activity: Activity
) {
    // The context is taken during composition so that the later result callback can query the
    // permission without a composable scope.
    val context: Context = LocalContext.current
    // Re-checks the permission when the user comes back from the app settings screen
    val settingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        parksViewModel.locationPermissionState.value = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
    // Card and text colours are picked from the system dark-theme setting: a dark-grey card with
    // white text in dark mode, a white card with black text otherwise.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp).padding(top = 20.dp),
        backgroundColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.White,
        elevation = 10.dp
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.padding(vertical = 20.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.location),
                    contentDescription = "",
                    modifier = Modifier.height(70.dp),
                    colorFilter = ColorFilter.tint(Color.Red)
                )
            }
            Text(
                title,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
            Text(
                description,
                modifier = Modifier.padding(vertical = 15.dp),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
            // Opens the app-details settings page with a URI such as "package:" followed by the
            // package name; it goes through settingsLauncher so that returning from settings runs
            // the permission recheck above.
            Button(
                onClick = {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri: Uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    settingsLauncher.launch(intent)
                },
                modifier = Modifier.width(200.dp).padding(bottom = 5.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.parseColor("#654321"),
                    contentColor = Color.White
                ),
                content = ParksMainScreenComposables.goToSettingsLabel
            )
        }
    }
    // The divider sits after the Card, not inside it, so it spans the parent column below the
    // card.
    JalvetroDivider()
}

@Composable
fun ParksMainScreen(navController: NavController) {
    val parksViewModel = hiltViewModel<ParksViewModel>()

    val scrollState = rememberScrollState()
    app.parks.helpers.TrackingReportScreen("ParksMainScreen")

    Box {
        ParksMainScreenContent(scrollState, parksViewModel, navController)
    }

    // Runs the block for every lifecycle event but acts only on ON_DESTROY, writing true only when
    // overlaySeen is still false, so setOverlaySeen is not called again once it is set.
    ComposableLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!parksViewModel.overlaySeen.value) {
                parksViewModel.setOverlaySeen(true)
            }
        }
    }
}

@Composable
fun ParksMainScreenContent(
    scrollState: ScrollState,
    parksViewModel: ParksViewModel,
    navController: NavController
) {
    // The whole column scrolls as one unit with the shared scrollState; the sections appear top to
    // bottom in the order they are declared below.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
            .padding(bottom = 60.dp)
    ) {
        val context = LocalContext.current
        // The callback does not use the returned boolean; it has the view model recompute the
        // permission state from the context.
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            parksViewModel.updateLocationPermission(context)
        }
        // Requests the location permission once, when the screen enters composition
        LaunchedEffect(Unit) {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // The hosting context must be an AppCompatActivity; any other context makes this cast
        // throw a ClassCastException.
        val activity: Activity = LocalContext.current as AppCompatActivity

        ParksTopBar(navController)

        // While the flag is false, the card takes the place of the unfiltered nearby list, and the
        // five filtered lists further down are skipped too.
        if (parksViewModel.locationPermissionState.value) {
            // A null filter gives the general nearby list, at the same 230.dp height as the
            // filtered lists.
            NearbyList(230.dp, null, navController)
        } else {
            LocationNotGrantedCard(
                parksViewModel = parksViewModel,
                "Find parks nearby",
                "Allow Parkly to use your location to\nshow nearby parks",
                activity
            )
        }

        // The first ad shows whether or not permission is granted, between the top section and the
        // filtered lists.
        app.ads.AdScreen(null, navController, placement = app.campaign.compose.AdPlacement.PARK)

        if (parksViewModel.locationPermissionState.value) {
            // One fixed-height list per filter, shown in this order only when location is granted.
            NearbyList(230.dp, NearByFilterEnum.HIST, navController)
            NearbyList(230.dp, NearByFilterEnum.WLVIEW, navController)
            NearbyList(230.dp, NearByFilterEnum.HIKE, navController)
            NearbyList(230.dp, NearByFilterEnum.SWIM, navController)
            NearbyList(230.dp, NearByFilterEnum.PICKNICK, navController)
        }

        // The second ad uses the same placement as the first but requests the rectangle shape.
        app.ads.AdScreen(
            null,
            navController,
            placement = app.campaign.compose.AdPlacement.PARK,
            adShape = app.campaign2.AdShape.RECTANGLE
        )

        // The browse and guides sections always close the column, whatever the permission state.
        BrowseByScreen(navController, "Parks")
        GuidesStateScreen(navController)
    }
}
