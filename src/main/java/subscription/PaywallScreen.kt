/*
 * Draws the subscription paywall as one scrolling column: a header image with a back button, a
 * title, one purchase button per offered package, then the purchase outcome, a restore button and
 * the restore outcome. Every list and outcome is read from the view model's states, so the screen
 * redraws when they change. Purchases need the hosting Activity, which is taken from the
 * composition's context.
 */
package subscription

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.campaign.compose.GuideNavigationBackButton
import app.parks.helpers.TrackingReportScreen
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Subscription.SubscriptionViewModel

/**
 * The paywall: the offered packages with their prices, each bought with a tap, and restoring
 * earlier purchases. The outcome of the last purchase and restore is shown below them.
 */
@Composable
fun PaywallScreen(navController: NavController) {
    TrackingReportScreen("PaywallScreen")
    val viewModel: SubscriptionViewModel = hiltViewModel()
    // The cast requires the screen to be hosted in an Activity context; any other context throws
    // ClassCastException here.
    val activity = LocalContext.current as Activity
    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    // Padding comes after background, so the 60dp bottom gap is filled with the theme colour.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(if (isSystemInDarkTheme()) Color.Black else Color.White)
            .padding(bottom = 60.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            Image(
                painter = painterResource(R.drawable.subsciption_image),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentScale = ContentScale.Crop
            )
            // It is drawn after the image inside the Box, so the back button sits on top of the
            // image at its top-left corner.
            GuideNavigationBackButton(navController, Modifier.padding(10.dp))
        }
        Text(
            text = "Go Plus",
            modifier = Modifier.padding(vertical = 20.dp),
            color = textColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h4
        )
        // With no offerings loaded, the loop draws no buttons. Each button passes its own package
        // and the Activity to purchase.
        viewModel.offeringsState.value.forEach { offered ->
            Button(
                onClick = { viewModel.purchase(offered, activity) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp, vertical = 5.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black, contentColor = Color.White)
            ) {
                // The label joins the title and the formatted price; for example, a package titled
                // Annual at $9.99 reads "Annual: $9.99".
                Text(text = "${offered.product.title}: ${offered.product.price.formatted}")
            }
        }
        // Null means no purchase has finished yet, so nothing is shown. The purchase and restore
        // outcomes are read from separate states, so both can show at once.
        when (viewModel.purchaseState.value.success) {
            true -> PaywallMessage("Thank you! Your subscription is active.", textColor)
            false -> PaywallMessage("The purchase did not go through.", textColor)
            null -> {}
        }
        TextButton(onClick = { viewModel.restorePurchases() }) {
            Text(text = "Restore purchases", color = textColor)
        }
        when (viewModel.restoreState.value.success) {
            true -> PaywallMessage("Your purchases are restored.", textColor)
            false -> PaywallMessage("There are no purchases to restore.", textColor)
            null -> {}
        }
    }
}

@Composable
private fun PaywallMessage(text: String, color: Color) {
    // Outcome lines use the same 30dp side inset as the package buttons and are centred.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 30.dp, vertical = 10.dp),
        color = color,
        textAlign = TextAlign.Center
    )
}
