package app.parks.nearby

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.campaign.compose.AdPlacement
import com.jalvetro.parks.free.R

internal object SubscriptionViewComposables {
    val tryItFreeLabel: @Composable RowScope.() -> Unit = {
        // "Try it free" label; only the weight and style are set, leaving every other argument
        // at its default.
        Text(
            "Try it free",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.button
        )
    }
}

/**
 * The subscription ad: its picture and a "Try it free" button that opens the paywall. Inside a
 * guide the guide's own graph holds the paywall route, elsewhere the app's graph does.
 */
@Composable
fun SubscriptionView(navController: NavController?, appNavController: NavController?, source: AdPlacement) {
    val paywallNavController =
        if (source == AdPlacement.GUIDE) navController ?: appNavController else appNavController ?: navController
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(R.drawable.subsciption_image),
            contentDescription = "Subscription",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        Button(
            onClick = { paywallNavController?.navigate("paywall") },
            modifier = Modifier.padding(10.dp),
            content = SubscriptionViewComposables.tryItFreeLabel
        )
    }
}
