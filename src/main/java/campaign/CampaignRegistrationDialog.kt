package campaign

import androidx.compose.runtime.Composable
import app.guides.home.CustomRegistrationDialog

/**
 * The campaign guide's dialog for a user not yet registered: the registration, after the age
 * check. onDismiss is called however it ends.
 */
@Composable
fun campaignRegistrationDialog(onDismiss: () -> Unit) {
    // No other outcome is passed on; the caller learns only that the dialog closed.
    CustomRegistrationDialog { onDismiss() }
}
