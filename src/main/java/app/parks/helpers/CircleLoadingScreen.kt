/*
 * Shows a circular progress spinner in the middle of a full-size black layer at 30% alpha, dimming
 * whatever lies beneath while work runs.
 */
package app.parks.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
    fun CircleLoadingScreen() {
        // fillMaxSize with centered arrangement and alignment makes both the dimming layer and the
        // spinner's position follow whatever space the caller gives.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spinner's color follows the system theme: white when dark, black otherwise.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(30.dp)
                    .height(30.dp)
                    .padding(top = 40.dp),
                color = if (isSystemInDarkTheme()) Color.White else Color.Black
            )
        }
}
