/*
 * Shows a campaign registration form inside a card and reports how it ended through the onDone
 * callback. Until the view model's age verification state says the check is passed, only
 * AgeVerificationScreen is shown. The form then collects a full name and a terms checkbox, both
 * kept in local Compose state, and an email that lives in CampaignViewModel. The same register
 * call fires from the keyboard Done action of either field and from the Register button. The
 * outcome comes back through the firebaseRegistration state, which leads to an inline error, a
 * success callback or, alongside dialogVisible, an error dialog.
 */
package app.campaign.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.Guides.Campaign.CampaignViewModel
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedRow.FeaturedRowViewModel

import app.guides.home.CampaignResult
import theme.AppColors

@Composable
fun CampaignRegistrationScreen(campaignViewModel:CampaignViewModel, onDone : (CampaignResult) -> Unit ) {

    // Only used after a successful registration, to refresh the featured row so it reflects the
    // new registration.
    val featuredRowViewModel = hiltViewModel<FeaturedRowViewModel>()


    // Holds the name as a TextFieldValue, so the cursor and selection survive recomposition along
    // with the text. remember does not keep it across configuration changes.
    var nameField by remember { mutableStateOf(TextFieldValue("")) }
    // Starts unchecked and is sent to register as it stands, so any requirement that the terms be
    // accepted is up to register.
    var termsAccepted by remember {
        mutableStateOf(false)
    }
    // The age check comes first: until it is passed the form is not shown.
    if (campaignViewModel.ageVerification.value.isAgeHidden != true) {
        // Leaving the age screen maps to EXIT, so the caller cannot tell it apart from the close
        // image on the form.
        AgeVerificationScreen(campaignViewModel) { onDone(CampaignResult.EXIT) }
        return
    }
    // Only an explicit true counts as success. Null, meaning no finished attempt, and false,
    // meaning a failed one, both fall through to the form. This check runs during composition, so
    // it is evaluated again on each recomposition.
    if (campaignViewModel.firebaseRegistration.value.registered == true) {
        // The registration state is reset and the featured row refreshed before onDone is called,
        // so both happen before the caller reacts to REGISTRED.
        campaignViewModel.resetRegistration()
        featuredRowViewModel.refresh()
        onDone(CampaignResult.REGISTRED)
    }


    // While dialogVisible is true, the only way to close the dialog is the close button. Tapping
    // outside or pressing back does nothing, because onDismissRequest is empty.
    if (campaignViewModel.dialogVisible.value) {

        // The title, the error text and the confirm slot all come from shared lambdas in
        // CampaignRegistrationLambdas. Only the dismiss slot is built here.
        AlertDialog(
            onDismissRequest = {
            },
            confirmButton = CampaignRegistrationLambdas.registrationEmptyLambda,
            dismissButton = {
                OutlinedButton(
                    onClick = {
                        campaignViewModel.dismissDialog()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    border = BorderStroke(0.dp, Color.Transparent),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                    content = {
                        Icon(Icons.Default.Close, tint = Color.Black, contentDescription = "Close Button")
                    }
                )
            },
            title = CampaignRegistrationLambdas.uhOhTitleLambda,
            text = CampaignRegistrationLambdas.registrationErrorTextLambda,
            shape = RoundedCornerShape(10.dp)
        )

    }

    // The card has a fixed size of 300 by 300 dp whatever its content needs.
    Card(

        modifier = Modifier
            .padding(horizontal = 10.dp)
            .size(300.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 8.dp
    ) {

        Column(
            modifier = Modifier
                .background(AppColors.campaignBackground)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
        ) {

            // SpaceBetween pushes the title and the close image to opposite edges of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "Register and be at one \nwith Nature",
                    modifier = Modifier.padding(vertical = 10.dp),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )

                Image(
                    painter = painterResource(id = R.drawable.exit),
                    contentDescription = "",
                    modifier = Modifier
                        .height(35.dp)
                        .padding(top = 10.dp)
                        .clickable {
                            // The registration state is reset before EXIT is reported, so a later
                            // visit does not start from this attempt's result.
                            campaignViewModel.resetRegistration()
                            onDone(CampaignResult.EXIT)
                        }
                )
            }

            Text(
                text = "Full Name",
                modifier = Modifier.padding(bottom = 5.dp),
                color = Color.Black,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.subtitle1
            )

            Card(shape = RoundedCornerShape(5.dp)) {
                // Pressing Done here submits the current name, the view model's email and the
                // checkbox value, the same arguments the Register button sends.
                BasicTextField(
                    value = nameField,
                    onValueChange = { newText -> nameField = newText },
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(5.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        campaignViewModel.register(
                            nameField.text,
                            campaignViewModel.email.value,
                            termsAccepted
                        )
                    }),
                    maxLines = 1
                )
            }


            Text(
                text = "Email",
                modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
                color = Color.Black,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.subtitle1
            )

            Card(shape = RoundedCornerShape(5.dp)) {
                // The field shows the email read from the view model, and each edit goes through
                // updateEmail. The view model therefore owns this text, and it survives as long as
                // the view model does. The field is disabled only when isLoggedIn is exactly true;
                // null or false leave it editable.
                BasicTextField(
                    value = campaignViewModel.email.value,
                    onValueChange = { newText ->
                        campaignViewModel.updateEmail(newText)
                    },
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(5.dp),
                    enabled = campaignViewModel.loggedIn.value.isLoggedIn != true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        campaignViewModel.register(
                            nameField.text,
                            campaignViewModel.email.value,
                            termsAccepted
                        )
                    }),
                    maxLines = 1
                )
            }


            // The outer null check is what keeps the !! on the next line from throwing. The error
            // caption appears only for an explicit false, that is, after a failed attempt.
            if (campaignViewModel.firebaseRegistration.value.registered != null) {
                if (!campaignViewModel.firebaseRegistration.value.registered!!) {
                    Text(
                        text = campaignViewModel.firebaseRegistration.value.error,
                        modifier = Modifier.padding(start = 16.dp),
                        color = MaterialTheme.colors.error,
                        style = MaterialTheme.typography.caption
                    )
                }
            }


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The handler ignores the value passed in and flips the local state instead.
                // Checkbox passes the negation of checked, so the result is the same.
                Checkbox(
                    checked = termsAccepted,
                    onCheckedChange = { termsAccepted = !termsAccepted },
                    modifier = Modifier.size(25.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = Color.White,
                        uncheckedColor = Color.White,
                        checkmarkColor = AppColors.campaignBackground
                    )
                )
                // The terms text sits beside the checkbox, but tapping it opens links and does not
                // toggle acceptance.
                TermsAndConditions()
            }

            // The row is 120 dp tall, and 25 dp of that goes to the button's top padding and 25 dp
            // to its bottom padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp)
                    .padding(horizontal = 5.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // The click does not wait for a result. Success or failure shows up on a later
                // recomposition through firebaseRegistration and dialogVisible.
                Button(
                    onClick = {
                        campaignViewModel.register(nameField.text, campaignViewModel.email.value, termsAccepted)

                    },
                    modifier = Modifier
                        .padding(top = 25.dp, bottom = 25.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Black,
                        contentColor = Color.White
                    )
                ) {
                    Text(text = "Register")
                }
            }
        }
    }
}

/**
 * Renders the consent sentence with three phrases styled as links. Each phrase is located in the
 * sentence, given a blue underline and a URL string annotation over the same character range. A
 * tap looks up the annotation at the tapped offset and opens it.
 */
@Composable
fun TermsAndConditions() {
    val text = "I have read and agree to the Official Rules, Terms and Conditions, Wildpath Privacy Policy and consent to Wildpath to share entrant information with prize provides."
    // Each phrase must appear verbatim in text for its range to be right. For example, Official
    // Rules starts at index 29, after the 29 characters of the opening words, so its end is 29 +
    // 14 = 43, used as an exclusive bound.
    val officialRulesStart = text.indexOf("Official Rules")
    val officialRulesEnd = officialRulesStart + "Official Rules".length
    val privacyPolicyStart = text.indexOf("Privacy Policy")
    val privacyPolicyEnd = privacyPolicyStart + "Privacy Policy".length
    val termsAndConditionsStart = text.indexOf("Terms and Conditions")
    val termsAndConditionsEnd = termsAndConditionsStart + "Terms and Conditions".length

    // The styles and the annotations use the same start and end pairs, so the underlined
    // characters and the tappable characters are identical.
    val annotatedString = buildAnnotatedString {
        append(text)
        addStyle(
            style = SpanStyle(
                color = Color.Blue,
                textDecoration = TextDecoration.Underline
            ),
            start = officialRulesStart,
            end = officialRulesEnd
        )
        addStyle(
            style = SpanStyle(
                color = Color.Blue,
                textDecoration = TextDecoration.Underline
            ),
            start = privacyPolicyStart,
            end = privacyPolicyEnd
        )
        addStyle(
            style = SpanStyle(
                color = Color.Blue,
                textDecoration = TextDecoration.Underline
            ),
            start = termsAndConditionsStart,
            end = termsAndConditionsEnd
        )
        // Links opened when the matching span is tapped
        addStringAnnotation(
            tag = "URL",
            annotation = "https://rules.example",
            start = officialRulesStart,
            end = officialRulesEnd
        )
        addStringAnnotation(
            tag = "URL",
            annotation = "https://privacy.example/privacy.html",
            start = privacyPolicyStart,
            end = privacyPolicyEnd
        )
        addStringAnnotation(
            tag = "URL",
            annotation = "https://terms.example/terms-of-use.page",
            start = termsAndConditionsStart,
            end = termsAndConditionsEnd
        )
    }

    // The URI handler is read during composition and captured by the click lambda, because
    // composition locals cannot be read inside the callback.
    val uriHandler = LocalUriHandler.current

    // onClick gets the character offset of the tap. Querying with start and end both equal to that
    // offset returns the annotations whose range covers it. firstOrNull makes taps outside the
    // three phrases do nothing, and no two ranges overlap, so at most one link matches.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.padding(start = 5.dp),
        style = TextStyle(
            color = Color.Black,
            fontSize = 12.sp
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                .firstOrNull()?.let { annotation ->
                    uriHandler.openUri(annotation.item)
                }
        }
    )
}
