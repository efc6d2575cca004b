/*
 * Shows a campaign reminder as a card with a heading, a message, two equal-width buttons and an
 * underlined text link. Each of the three controls calls the one onClick callback with a different
 * BadgeReminderChoice. The composable keeps no state and changes nothing itself when clicked, so
 * what the card shows is decided only by its caller.
 */
package app.campaign

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import theme.AppColors

/**
 * Reminder card offering three choices; every choice is reported only through onClick with a
 * BadgeReminderChoice value, so the caller decides what each one does and whether the card stays
 * shown.
 */
@Composable
fun CampaignEarnedBadgeReminder(onClick: (BadgeReminderChoice) -> Unit){
    // The padding comes before the Card's own shape and shadow in the modifier chain, so it acts
    // as a 1dp outer margin rather than inner spacing.
    Card(
        modifier = Modifier
            .padding(horizontal = 1.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 8.dp,
    ) {
                    // The background is set on the Column rather than the Card, so it covers the
                    // Card's default surface colour, and the Card's rounded clip still trims its
                    // corners.
                    Column(
            modifier = Modifier
                .background(AppColors.campaignBackground),
            horizontalAlignment = Alignment.Start,
                ) {
                // TextAlign.Center only centres lines within this Text's own width. Because the
                // Column aligns children at Start and the Text does not fill the width, a heading
                // that fits on one line sits at the left, after its 30dp padding.
                Text(
                    text = "Don't forget to be at one with Nature with Northwind",
                    modifier = Modifier
                        .padding(horizontal = 30.dp, vertical = 15.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )
                // This text has no vertical padding, so the gap above it is the heading's 15dp
                // bottom padding and the gap below it is the button row's 15dp padding.
                Text(
                    text = "You’ve earned a verified badge! Do you want to add this badge as a part of the Northwind campaign?",
                    modifier = Modifier
                        .padding(horizontal = 20.dp),
                    textAlign = TextAlign.Center
                )
                // SpaceEvenly splits the leftover width into three equal gaps around the two fixed
                // 130dp buttons. For example, a 320dp inner width leaves 60dp, which gives 20dp
                // before, between and after them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                        // The "Yes" button reports ADDBADGE. Its fixed 130dp width keeps it the
                        // same size as the other button whatever the label lengths are.
                        Button(
                            onClick = {
                                onClick(BadgeReminderChoice.ADDBADGE)
                            },
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Black
                            ),
                            modifier = Modifier
                                .width(130.dp)
                        ) {
                            Text(
                                text = "Yes",
                                color = Color.White,
                                textAlign = TextAlign.Center
                            )
                        }
                        // The "Maybe later" button reports LATER.
                        Button(
                            onClick = {
                                onClick(BadgeReminderChoice.LATER)
                            },
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Black
                            ),
                            modifier = Modifier
                                .width(130.dp)
                        ) { Text(
                            text = "Maybe later",
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                        }
                }
                //Not intrested
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 15.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // This is a clickable Text rather than a Button. Arrangement.End pushes it to
                    // the right, and since the row only has bottom padding, it sits flush with the
                    // right edge.
                    Text(
                        text = "Not interested at all",
                        modifier = Modifier
                            .clickable {
                                // Reports the third choice, using the enum name exactly as it is
                                // declared.
                                onClick(BadgeReminderChoice.NOTINTRESTED)
                            },
                        color = Color.Black,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
        }

}
