/*
 * Holds shared composable content for the onboarding screens, here a single white "Next" label
 * meant to sit inside a button's row.
 */
package app.onboard.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Because the lambda is a property of an object, one instance is shared by every screen that
 * passes it as button content. The 30 dp horizontal padding widens the button around the text.
 */
object OnBoardComposables {

    // Content of the outlined "Next" button on the onboarding screens
    val nextButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Next",
            color = Color.White,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier
                .padding(horizontal = 30.dp)
        )
    }
}
