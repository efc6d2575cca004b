package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

object TeldedorSignInComposables {
    val signInErrorCancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Cancel",
            color = Color.Red,
            style = MaterialTheme.typography.caption
        )
    }

    val signInErrorDismissButton: @Composable () -> Unit = {
        // Draws nothing.
    }

    /**
     * Same text and arguments as resetErrorTitle, differing only in key. Edit both to keep the
     * two error headings alike.
     */
    val signInErrorTitle: @Composable () -> Unit = {
        Text(
            "Uh-oh!",
            Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5
        )
    }

    /**
     * Identical to signInErrorCancelLabel.
     */
    val resetErrorCancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Cancel",
            color = Color.Red,
            style = MaterialTheme.typography.caption
        )
    }

    /**
     * Like signInErrorDismissButton, this renders nothing, under a separate key.
     */
    val resetErrorDismissButton: @Composable () -> Unit = {
    }

    /**
     * Duplicate body of signInErrorTitle. See the note there about keeping them in step.
     */
    val resetErrorTitle: @Composable () -> Unit = {
        Text(
            "Uh-oh!",
            Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5
        )
    }

    val emailLabelContent: @Composable () -> Unit = {
        // passwordLabelContent shares this exact argument list, so a change here usually belongs
        // there too.
        Text(
            "Email",
            color = Color.LightGray
        )
    }

    val passwordLabelContent: @Composable () -> Unit = {
        Text(
            "Password",
            color = Color.LightGray
        )
    }

    /**
     * Unlike the cancel labels, this one also passes a font weight and a different style.
     */
    val signInButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            "Sign in",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
    }
}
