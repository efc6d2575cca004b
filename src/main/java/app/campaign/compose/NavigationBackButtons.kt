/*
 * Provides two overlay buttons that draw a circular backdrop and stack a clickable icon on top of
 * it. Tapping the icon calls navController.navigateUp to leave the current destination. The close
 * variant uses a 30dp white circle. The back variant uses a 50dp half-transparent radial gradient
 * that fades from dark gray to transparent. The caller's modifier places the whole button, while
 * the circle and icon sizes are fixed.
 */
package app.campaign.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.jalvetro.parks.free.R

/**
 * Only the outer Box gets the caller's modifier, so callers can position the button but cannot
 * resize the circle or the icon.
 */
@Composable
fun GuideNavigationBackButton(navController: NavController, modifier: Modifier) {
    Box(modifier = modifier) {
        // Circular backdrop behind the icon
        Column(modifier = Modifier.wrapContentSize(Alignment.TopStart)) {
            // The circle is 30dp, the same size as the icon, so it shows as a white disc behind
            // the close glyph.
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(Color.White)
            )
        }
        Row(verticalAlignment = Alignment.Top) {
            // Since clickable comes after padding(5.dp), only the inner 20dp square responds to
            // taps (30 minus 5 on each side), not the full 30dp.
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .padding(5.dp)
                    .clickable(onClick = {
                        navController.navigateUp()
                    })
            )
        }
    }
}

@Composable
fun NavigationGradientBackButton(navController: NavController, modifier: Modifier) {
    // With no center or radius given, the gradient centers in the drawn area and reaches
    // transparent at its edge, giving a soft dark spot.
    val gradient = Brush.radialGradient(
        listOf(
            Color.DarkGray,
            Color.Transparent
        )
    )
    Box(modifier = modifier) {
        // Semi-transparent circular gradient behind the icon
        Column(modifier = Modifier.wrapContentSize(Alignment.TopStart)) {
            // alpha(0.5f) halves the opacity of the whole gradient on top of its own fade to
            // transparent.
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .alpha(0.5f)
                    .clip(CircleShape)
                    .background(gradient)
            )
        }
        Row(verticalAlignment = Alignment.Top) {
            // As in the close button, the tap area is the inner 40dp square, because clickable
            // follows the 5dp padding.
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = "",
                modifier = Modifier
                    .width(50.dp)
                    .height(50.dp)
                    .padding(5.dp)
                    .clickable(onClick = {
                        navController.navigateUp()
                    })
            )
        }
    }
}
