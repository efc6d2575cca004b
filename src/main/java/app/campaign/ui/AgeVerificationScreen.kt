/*
 * Asks for the user's age in a card and passes the parsed number to CampaignViewModel.verifyAge,
 * which decides the outcome. On each recomposition the card reads ageVerification back and swaps
 * the input for a refusal message once isRefused is set. The typed text lives only in this
 * composable, and the exit image calls onExit without touching the view model.
 */
package app.campaign.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Guides.Campaign.CampaignViewModel
import theme.AppColors

/**
 * Asks the user's age before the registration; under the age limit the user is refused.
 */
@Composable
fun AgeVerificationScreen(campaignViewModel: CampaignViewModel, onExit: () -> Unit) {
    // The raw text, empty at first. remember keeps it across recompositions but not across a
    // configuration change.
    var ageField by remember { mutableStateOf("") }
    Card(
        modifier = Modifier.padding(horizontal = 10.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier
                .background(AppColors.campaignBackground)
                .padding(20.dp)
        ) {
            Row {
                Text(
                    text = "How old are you?",
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6
                )
                Image(
                    painter = painterResource(id = R.drawable.exit),
                    contentDescription = "",
                    modifier = Modifier
                        .height(35.dp)
                        .clickable { onExit() }
                )
            }
            // Reading .value subscribes this composable, so the view model's verdict redraws the
            // card. Once the user is refused, the field and the button are gone.
            if (campaignViewModel.ageVerification.value.isRefused) {
                // The message takes the constant itself, so the text always shows the limit that
                // verifyAge applies.
                Text(
                    text = "Sorry, you must be ${CampaignViewModel.AGE_LIMIT} or older to join the challenge.",
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = MaterialTheme.colors.error
                )
            } else {
                Card(shape = RoundedCornerShape(5.dp), modifier = Modifier.padding(vertical = 10.dp)) {
                    // KeyboardType.Number only asks for a numeric keyboard. The field still
                    // accepts any text, which is why the click handler parses what was typed.
                    BasicTextField(
                        value = ageField,
                        onValueChange = { ageField = it },
                        modifier = Modifier
                            .background(Color.White)
                            .fillMaxWidth()
                            .padding(5.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        maxLines = 1
                    )
                }
                // Parsing: " 17 " trims to 17; "", "abc", "17.5" or a number too large for Int all
                // give null, and verifyAge receives that null.
                Button(
                    onClick = { campaignViewModel.verifyAge(ageField.trim().toIntOrNull()) },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black, contentColor = Color.White)
                ) {
                    Text(text = "Continue")
                }
            }
        }
    }
}
