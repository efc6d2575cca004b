/*
 * Shows a campaign's how-to-play panel as one scrollable card holding a title row with a close
 * image, the rules list in a white inner card, and two buttons. The button labels come from
 * lambdas held in CampaignHowToPlayLambdas, which are built once when the object is first accessed
 * and are read again at each composition. Closing and starting are handed back to the caller
 * through onClose and onStart. The second button instead opens an external page through the
 * platform URI handler.
 */
package app.campaign.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.jalvetro.parks.free.R
import theme.AppColors

/**
 * Cached composable lambda instances for HowToPlayScreen.
 */
object CampaignHowToPlayLambdas {

    /**
     * Row-scoped so it can be passed directly as a Button's content slot; because it is a var,
     * assigning a new lambda changes the label the next time the screen composes.
     */
    var playNowButton: @Composable RowScope.() -> Unit = {
        Text(
            "Play now!",
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Same shape as playNowButton with a different label; the button that uses it reverses the
     * colours to a white background with black text.
     */
    var prizingButton: @Composable RowScope.() -> Unit = {
        Text(
            "Prizing",
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The campaign's rules with "Play now!" (onStart) and "Prizing" (the official rules, where the
 * prizes are listed); the close image calls onClose.
 */
@Composable
fun HowToPlayScreen(navController: NavController?, onClose: () -> Unit, onStart: () -> Unit) {
    // Read here during composition because composition locals can't be read inside the
    // non-composable click callback below.
    val uriHandler = LocalUriHandler.current
    // A lazy list with a single item lets the card scroll vertically when it is taller than the
    // screen.
    LazyColumn {
        item {
            Card(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                backgroundColor = AppColors.background,
                elevation = 8.dp
            ) {
                // Repeats the card's background on the inner column and pads 20dp on both sides
                // and the bottom, leaving the top spacing to the title row.
                Column(
                    modifier = Modifier
                        .background(AppColors.background)
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 20.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp)
                    ) {
                        // Weights 5f and 1f split the row, giving the title five sixths of the
                        // width and the exit image the remaining sixth.
                        Text(
                            "How to Play",
                            modifier = Modifier.weight(5f),
                            color = Color.Black,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h6
                        )
                        // Tapping the image only calls onClose, so hiding the panel is left to the
                        // caller.
                        Image(
                            painter = painterResource(id = R.drawable.exit),
                            contentDescription = "",
                            modifier = Modifier
                                .size(35.dp)
                                .weight(1f)
                                .clickable { onClose() }
                        )
                    }
                    Card(
                        shape = RoundedCornerShape(10.dp),
                        backgroundColor = Color.White
                    ) {
                        ChallengeRulesList()
                    }
                    // SpaceEvenly puts equal gaps before, between and after the two buttons.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 15.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        Button(
                            onClick = { onStart() },
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black, contentColor = Color.White),
                            content = CampaignHowToPlayLambdas.playNowButton
                        )
                        // The page opens through the handler captured above, outside the app's
                        // navigation.
                        Button(
                            onClick = { uriHandler.openUri("https://rules.example") },
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = Color.Black),
                            content = CampaignHowToPlayLambdas.prizingButton
                        )
                    }
                }
            }
        }
    }
}
