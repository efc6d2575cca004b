/*
 * Draws the app's startup visuals in Compose: a logo with a small spinner, and a prompt that
 * offers a new app version. SplashScreen gets onboarding and update state from a Hilt view model.
 * Once the onboarding status is known, it either navigates onward or sets a local flag that adds
 * UpdateAvailableScreen. That screen shows release notes from remote config and hands the user's
 * choice back through onUpdate and onUpdateLater. "Update later" resumes the same navigation the
 * splash would have done.
 */
package app.campaign.compose

import android.content.Intent
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.RemoteConfigAppInfo

import app.parks.helpers.TrackingReportScreen
import com.jalvetro.parks.free.ui.activities.Helpers.SplashScreenViewModel

/**
 * Stateless logo-and-spinner layout; the caller's modifier gets full height and width added, and
 * the group is centred vertically with 40dp between children.
 */
@Composable
fun LoadingScreen(
 modifier: Modifier
) {
   Column(modifier.fillMaxHeight().fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(40.dp, Alignment.CenterVertically),
      horizontalAlignment = Alignment.CenterHorizontally)
   {
      Image(
         painter = painterResource(id = R.drawable.ic_logo),
         contentDescription = "",
         modifier = Modifier.fillMaxWidth(),

         )
      // The colour follows the system dark-theme setting, not MaterialTheme: white when dark,
      // black otherwise.
      CircularProgressIndicator(
         modifier = Modifier.width(15.dp).height(15.dp),
         color = if (isSystemInDarkTheme()) Color.White else Color.Black,
      )

   }
}

@Composable
fun SplashScreen(
   navController: NavHostController,
) {
   TrackingReportScreen("SplashScreen")
   val viewModel: SplashScreenViewModel = hiltViewModel()
   // Plain remember keeps the flag across recompositions but not across configuration changes.
   val showUpdateScreen = remember { mutableStateOf(false) }
   val launcher =
      rememberLauncherForActivityResult(
         contract = ActivityResultContracts.StartActivityForResult(),
      ) {
      }
   // Keyed on the onboarding value, so the effect restarts whenever it changes, e.g. from null to
   // true; updateRequired is not a key, so it is read only at that moment.
   LaunchedEffect(viewModel.onboarding.value.isOnboardingComplete) {
      // Null means the status is not loaded yet, so nothing happens until the view model supplies
      // true or false.
      if (viewModel.onboarding.value.isOnboardingComplete != null) {
         // When updateRequired is true, the update screen is shown instead of navigating.
         // Onward navigation then only happens through onUpdateLater.
         if (viewModel.updateRequired.value) {
            // Navigation is skipped here; the user continues only through the update screen's
            // callbacks.
            showUpdateScreen.value = true
         } else {
            // Only an explicit false goes to "onboard"; true goes to "app_entry_point".
            if (viewModel.onboarding.value.isOnboardingComplete == false) {
               // popUpTo with inclusive removes "splash_screen" itself from the back stack, so
               // Back cannot return to the splash.
               navController.navigate("onboard") { popUpTo("splash_screen") { inclusive = true } }
            } else {
               navController.navigate("app_entry_point") { popUpTo("splash_screen") { inclusive = true } }
            }
         }
      }
   }

   // This column stays in composition while the update screen is shown; both are emitted into the
   // caller's layout.
   Column(
      modifier = Modifier.fillMaxHeight().fillMaxWidth(),
      verticalArrangement = Arrangement.spacedBy(40.dp, Alignment.CenterVertically),
      horizontalAlignment = Alignment.CenterHorizontally,
   ) {
      Image(
         painter = painterResource(id = R.drawable.ic_logo),
         contentDescription = "",
         modifier = Modifier.fillMaxWidth(),
      )
      CircularProgressIndicator(
         modifier = Modifier.width(15.dp).height(15.dp),
         color = if (isSystemInDarkTheme()) Color.White else Color.Black,
      )
   }

   // Read during composition, so setting the flag in the effect recomposes this function and adds
   // the update screen.
   if (showUpdateScreen.value) {
      // Receives the remote config value current at this composition; a later change recomposes it
      // with the new value.
      UpdateAvailableScreen(
         appInfo = viewModel.remoteConfigState.value,
         onUpdate = {
            // Open the Play Store listing
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(
               viewModel.remoteConfigState.value.appVersion?.android?.forceUpdateStoreUrl ?: "https://play.google.com/store/apps/details?id=com.jalvetro.parks.free"
            )
            intent.setPackage("com.android.vending")
            launcher.launch(intent)
         },
         onUpdateLater = {
            if (viewModel.onboarding.value.isOnboardingComplete == false) {
               // Same branching as the startup path, so "later" lands where normal startup would:
               // false goes to "onboard", anything else to "app_entry_point".
               navController.navigate("onboard") { popUpTo("splash_screen") { inclusive = true } }
            } else {
               navController.navigate("app_entry_point") { popUpTo("splash_screen") { inclusive = true } }
            }
         },
      )

   }
}

/**
 * Layout only; what Update and Update later do is decided entirely by the caller's lambdas.
 */
@Composable
fun UpdateAvailableScreen(
   appInfo: RemoteConfigAppInfo,
   onUpdate: () -> Unit,
   onUpdateLater: () -> Unit,

) {
   // Color.parseColor takes a hex string such as "#ECECEC" and returns a Compose Color with alpha ff.
   Column(
      modifier = Modifier.fillMaxHeight().fillMaxWidth().background(Color.parseColor("#ECECEC")).padding(top = 40.dp),
      verticalArrangement = Arrangement.Center, // Center vertically
      horizontalAlignment = Alignment.CenterHorizontally // Center horizontally
   ) {
      Column(
         modifier = Modifier.fillMaxWidth(),
         horizontalAlignment = Alignment.CenterHorizontally,
      ) {
         Image(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
         )
         Text(
            text = "New version available", // Display the update message
            modifier = Modifier.padding(top = 40.dp, bottom = 40.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6

         )
         // The "What's New" block appears only when remote config has Android version data.
         appInfo.appVersion?.android?.let { android ->
            Column(
               modifier = Modifier.fillMaxWidth().padding(start = 15.dp),
               horizontalAlignment = Alignment.Start
            ) {

               Text(
                  text = "What's New",
                  modifier = Modifier.padding(top = 40.dp, bottom = 20.dp),


                  )

               // The description is optional; without it the "What's New" heading still shows,
               // with nothing under it.
               android.description?.let {
                  Text(
                     text = it,
                     modifier = Modifier.padding(top = 0.dp, bottom = 20.dp),
                  )

               }
            }
         }
      }

      // Kept apart from the top section so the buttons get their own 40dp bottom padding.
      Column(
         modifier = Modifier.fillMaxWidth().padding(bottom = 40.dp),
         horizontalAlignment = Alignment.CenterHorizontally
      ) {
         // Both actions sit inside this let, so with no Android version data this section shows no
         // buttons.
         appInfo.appVersion?.android?.let { android ->
            Button(
               onClick = onUpdate,
               modifier = Modifier.width(200.dp),
               shape = RoundedCornerShape(40),
               colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFEF3D1F))
            ) { Text("Update") }
            // Compares to false, so forceUpdateRequired values true and null both hide the link,
            // leaving Update as the only action.
            if (android.forceUpdateRequired == false){
               Row(
                  modifier = Modifier.padding(top = 20.dp)
               ) {
                  // A clickable underlined Text rather than a Button, which styles it as a
                  // secondary link under the red Update button.
                  Text(
                     "Update later",
                     modifier = Modifier.clickable(onClick = onUpdateLater),
                     fontWeight = FontWeight.Bold,
                     textDecoration = TextDecoration.Underline
                  )
               }
            }
         }

      }
   }
}
