package app.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalvetro.parks.free.R

/**
 * Cached composable lambda instances for BadgeEarnedScreen.
 * Each lambda is created once, when the object is first used.
 */
object BadgeEarnedLambdas {

    // Text showing "1 pin!"
    var onePinText: @Composable () -> Unit = {
        Text(
            "1 pin!",
            Modifier.padding(horizontal = 50.dp, vertical = 10.dp),
            Color.Red,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.h6
        )
    }
}

/**
 * The badge a check-in just earned: title, badge picture, its text and the points in the given
 * colour; a verified (POI) badge also shows its check overlay and the pin it adds. The close icon
 * calls onClose, which is how the caller hides it.
 */
@Composable
fun BadgeEarnedScreen(
    title: String,
    points: String,
    picture: Int,
    onClose: () -> Unit,
    color: Color,
    isPOIBadge: Boolean,
    text: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Close",
                modifier = Modifier.padding(10.dp).clickable { onClose() }
            )
        }
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 20.dp),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Box(modifier = Modifier.padding(10.dp).size(120.dp), contentAlignment = Alignment.Center) {
            Image(painter = painterResource(picture), contentDescription = "badge image", modifier = Modifier.size(120.dp))
            if (isPOIBadge) {
                Image(painter = painterResource(R.drawable.overlay_check), contentDescription = "", modifier = Modifier.size(120.dp))
            }
        }
        Text(text = text, color = Color.Black, textAlign = TextAlign.Center)
        Text(text = points, modifier = Modifier.padding(10.dp), color = color, fontWeight = FontWeight.Bold)
        if (isPOIBadge) {
            Card(modifier = Modifier.padding(bottom = 10.dp), shape = RoundedCornerShape(10.dp), content = BadgeEarnedLambdas.onePinText)
        }
    }
}
