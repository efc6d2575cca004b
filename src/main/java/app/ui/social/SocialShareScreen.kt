package app.ui.social

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.campaign.compose.fromHex
import com.jalvetro.parks.free.domain.entities.POI

/**
 * The share card of the POI social row, sized like the bookmark card beside it. A tap offers the
 * POI's name to the apps that take plain text.
 */
@Composable
fun SocialShareScreen(context: Context, poi: POI?) {
    Card(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .width(110.dp)
            .height(80.dp)
            .clickable {
                // Plain text only, so the chooser lists just the apps that accept text/plain.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    // A null POI still opens the share sheet, with empty text.
                    putExtra(Intent.EXTRA_TEXT, poi?.name ?: "")
                }
                // The null title leaves the chooser's default heading. createChooser shows the
                // list every time, even if the user picked a default app.
                context.startActivity(Intent.createChooser(shareIntent, null))
            },
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (isSystemInDarkTheme()) Color.DarkGray else Color.fromHex("#B0B0B0"),
        content = SocialShareSingletons.shareButton
    )
}
