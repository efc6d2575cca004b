package app.permissions

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect

/**
 * Asks for the user's location (fine or coarse) when composed, then tells [onShown] so the caller
 * can record that the prompt was shown and not compose it again.
 */
@Composable
fun LocationPermissionPrompt(onShown: () -> Unit) {
    // The result callback is empty, so grants and denials are not acted on here.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
    // SideEffect runs after every successful recomposition, so the caller must stop composing this
    // once onShown fires, or the request launches again.
    SideEffect {
        launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        onShown()
    }
}
