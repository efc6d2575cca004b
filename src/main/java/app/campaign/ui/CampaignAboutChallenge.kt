/*
 * Shows the challenge's rules as a scrollable card. A header row holds a centered bold title and
 * an exit image whose click calls the caller's onClick. Below it, an inner white card lists the
 * rules from the top-level challengeRules list, which ChallengeRulesList renders in order. The
 * composable keeps no state of its own, so what closing does is decided entirely by the onClick
 * the caller passes.
 */
package app.campaign.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalvetro.parks.free.R
import theme.AppColors

@Composable
fun CampaignAboutChallenge(onClick: () -> Unit) {
    // The card sits in a LazyColumn's single item so the whole card can scroll when the rules are
    // taller than the screen.
    LazyColumn {
        item {
            val shape = RoundedCornerShape(10.dp)
            // The outer card pads 10.dp on each side and shares the background color with the
            // column inside it, so only its rounded edge and elevation set it apart.
            Card(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(),
                shape = shape,
                backgroundColor = AppColors.background,
                elevation = 8.dp

            ) {
                Column(
                    modifier = Modifier
                        .background(color = AppColors.background)
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 20.dp)
                ) {

                    // Title and exit image split the row's width by weight, 5 to 1, so the title
                    // gets five sixths of the row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp)
                    ) {
                        Text(
                            "About the Challenge",
                            modifier = Modifier
                                .weight(5f),
                            color = Color.Black,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h6
                        )

                        Image(
                            painter = painterResource(id = R.drawable.exit),
                            contentDescription = "",
                            modifier = Modifier
                                .size(35.dp)
                                .weight(1f)
                                .clickable {
                                    // This is the only way out of the panel offered here; the
                                    // composable itself hides nothing.
                                    onClick()
                                }
                        )
                    }
                    // The rules get their own white card so they stand out against the header's
                    // background color.
                    Card(
                        shape = RoundedCornerShape(10.dp),
                        backgroundColor = Color.White
                    ) {
                        ChallengeRulesList()
                    }
                }
            }

        }
    }
}

/**
 * The challenge's rules, one to a line, with a divider between two rules.
 */
@Composable
fun ChallengeRulesList() {
    Column(modifier = Modifier.padding(10.dp)) {
        // Only rules after the first get a divider above them, so the four rules draw three
        // dividers.
        challengeRules.forEachIndexed { index, rule ->
            if (index > 0) Divider(modifier = Modifier.padding(vertical = 8.dp))
            Text(text = rule, color = Color.Black)
        }
    }
}

/**
 * The list order is the display order; adding a string here adds a line and a divider with no
 * other change.
 */
val challengeRules = listOf(
    "Register for the challenge with your name and e-mail.",
    "Visit the places of the guide and check in to earn verified badges.",
    "Every verified badge adds points to your score.",
    "The explorers with the most points when the challenge ends win the prizes."
)
