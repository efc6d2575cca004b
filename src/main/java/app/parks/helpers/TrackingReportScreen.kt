/*
 * Sets Crashlytics custom keys for the screen when it is opened and again when it leaves
 * composition. The effect is keyed on Unit, so a changed screenName does not rerun it.
 */
package app.parks.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

@Composable
public fun TrackingReportScreen(screenName: String) {
  DisposableEffect(Unit) {
    val crashlytics = Firebase.crashlytics
    crashlytics.setCustomKey("screen_open", screenName)
    onDispose {
      crashlytics.setCustomKey("screen_exit", screenName)
    }
  }
}
