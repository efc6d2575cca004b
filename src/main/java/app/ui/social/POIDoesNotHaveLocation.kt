/*
 * Shows a fixed notice that check-in is unavailable: a small image above bold red text, centered
 * in a full-width column 500 dp tall.
 */
package app.ui.social

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.jalvetro.parks.free.R

@Composable
fun POIDoesNotHaveLocation(){
    // The fixed 500 dp height, not the content size, sets the space the notice takes; the Center
    // arrangement puts the image and text in the middle of it.
    Column(modifier = Modifier
        .height(500.dp)
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(id = R.drawable.not_near),
            contentDescription = "",
            modifier = Modifier.height(40.dp))
        // The h6 style sets the size, while the explicit weight and color override its defaults.
        Text("Check In is unavailable",
            color = Color.Red,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.h6)
    }
}
