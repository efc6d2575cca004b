package app.parks.nearby

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.jalvetro.parks.free.R

internal object GuideTopBarComposables {

    /**
     * Title lambda: centred single-line "Guides" label, full width, white on the dark theme and
     * black on the light one.
     */
    val titleText: @Composable () -> Unit = {
        Text(
            "Guides",
            Modifier.fillMaxWidth(),
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.h6,
        )
    }

    val title: @Composable () -> Unit = {
        // Provides a value to titleText, so the title is drawn inside that provided scope.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = GuideTopBarComposables.titleText)
    }

    val avatarIcon: @Composable () -> Unit = {
        // Icon lambda: fills its size and draws the person icon with a fixed tint.
        Icon(
            painterResource(R.drawable.ic_person),
            "Avatar",
            Modifier.fillMaxSize(),
            Color.Red,
        )
    }
}
