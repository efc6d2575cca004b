package app.campaign.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * Cached composable lambda instances for CampaignRegistrationScreen.
 */
object CampaignRegistrationLambdas {

    /**
     * Emits nothing, so it acts as an empty slot for a caller that needs a lambda argument.
     */
    var registrationEmptyLambda: @Composable () -> Unit = {
    }

    /**
     * Unlike the text-only lambdas, this one passes a colour and a style from the theme.
     */
    var dismissButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            "Dismiss",
            color = Color.Black,
            style = MaterialTheme.typography.button
        )
    }

    /**
     * Passes a modifier, a weight, a text alignment and a style from the theme.
     */
    var uhOhTitleLambda: @Composable () -> Unit = {
        Text(
            "Uh-oh!",
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
    }

    /**
     * Only the text is supplied; every other argument is left at its default.
     */
    var registrationErrorTextLambda: @Composable () -> Unit = {
        Text("Registration issue, please try again later")
    }

    /**
     * Same argument pattern as registrationErrorTextLambda, with a row receiver like the dismiss
     * button.
     */
    var submitButtonLambda: @Composable RowScope.() -> Unit = {
        Text("Submit")
    }
}
