/*
 * Converts TeldedorSource to and from strings and picks the screen to show: a source-specific
 * profile screen when the sign-in view model reports signed in, otherwise sign-up.
 */
package app.auth

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.pridavia.showProfileScreen
import com.jalvetro.parks.free.ui.activities.Teldedor.TeldedorSignInViewModel
import teldedor.profile.TeldedorMainProfileScreen
import teldedor.profile.TeldedorSignUp

/**
 * Produces exactly the strings parseSource accepts, so a round trip keeps the same source.
 */
fun toSourceString(source: TeldedorSource): String =
    when (source) {
        TeldedorSource.OTHER -> "OTHER"
        TeldedorSource.PARK -> "PARK"
    }

/**
 * Any other string, including a different letter case, gives null.
 */
fun parseSource(source: String): TeldedorSource? =
    when (source) {
        "OTHER" -> TeldedorSource.OTHER
        "PARK" -> TeldedorSource.PARK
        else -> null
    }

@Composable
fun TeldedorMainScreen(
    navController: NavHostController,
    source: TeldedorSource
) {

    val signInViewModel: TeldedorSignInViewModel = hiltViewModel()
    val authState = signInViewModel.loginState.value

    // A null isSignedIn counts as signed out and shows sign-up.
    if (authState.isSignedIn == true) {
        when (source) {
            TeldedorSource.OTHER -> {
                TeldedorMainProfileScreen(navController = navController)
            }
            TeldedorSource.PARK -> {
                showProfileScreen(navController = navController)
            }
            else -> {
            }
        }
    } else {
        TeldedorSignUp(navController = navController)
    }
}
