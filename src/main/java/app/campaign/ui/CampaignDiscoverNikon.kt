/*
 * Shows a dismissible promotional card for binoculars inside a scrolling list, made of a bold
 * title row with a close icon and a long description. The description is an annotated string in
 * which two substrings, an online link and a phone number, are styled as links and tagged with
 * "URL" annotations. A tap on the text maps the character offset back to those annotations and
 * opens the matching URI through the platform URI handler.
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.jalvetro.parks.free.R

import theme.AppColors

/**
 * The caller decides what dismissal means: the only interaction handed back is onClick, which
 * fires when the close icon is tapped. Link taps are handled here and never reach the caller.
 */
@Composable
fun CampaignDiscoverNikon(onClick: () -> Unit) {
    // A single item is enough; the lazy list is what lets the long description scroll when it is
    // taller than the screen.
    LazyColumn {
        item {
            Card(
                shape = RoundedCornerShape(10.dp),
                backgroundColor = AppColors.cardBackground,
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                elevation = 8.dp
            ) {
                Column(
                    modifier = Modifier
                        .background(AppColors.cardBackground)
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 20.dp)
                ) {
                    // Weights split the row so the title gets five sixths of the width and the
                    // close icon one sixth, which keeps the centred title off the icon.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp)
                    ) {
                        Text(
                            textAlign = TextAlign.Center,
                            text = "Discover Acme",
                            color = Color.Black,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.subtitle1,
                            modifier = Modifier
                                .weight(5f)
                        )
                        val imageClose = painterResource(R.drawable.exit)
                        // The image is 35 dp tall, and its width comes from its row weight rather
                        // than from the size value.
                        Image(
                            painter = imageClose,
                            contentDescription = "",
                            modifier = Modifier
                                .size(35.dp)
                                .weight(1f)
                                .clickable {
                                    onClick()
                                },
                        )
                    }

                    // Style ranges and annotations are matched by character offset, so each range
                    // must line up exactly with the text appended below.
                    val annotatedDescription = buildAnnotatedString {
                        val description =
                            "Acme binoculars have an established history for extraordinary value. Building on Acme's eminence as a global leader in precision optics, they provide binoculars for virtually any application, making it easy to find brilliant, impeccable optics for your own specific needs. Most models feature Acme multilayer-coated lenses of a high quality to provide astonishingly bright, razor-sharp images. All models feature rugged construction, and finely tuned ergonomic engineering for comfortable handling during long hours of use. Whatever your passion--be it birdwatching, baseball, stargazing an ocean crossing, or a night at the opera--Acme has the ideal binoculars for you.\n \nAcme Inc. is the U.S. distributor of Acme Sports and Recreational Optics premium binoculars, fieldscopes and laser rangefinders; products expertly engineered from Acme's vast experience as a global leader in precision optics. Acme is renowned for setting new standards in product design and performance for an award-winning array of consumer and professional equipment for video and image capture, including the revolutionary Acme Z series mirrorless cameras, D-SLR cameras, NIKKOR optics, Speedlights and COOLPIX(R) compact digital cameras. For more information on Acme's full line of recreational optics, please visit online or call 1-800-555-0199."
                        val visitOnline = "visit online"
                        // indexOf returns the first match, and each link phrase occurs once in the
                        // text. The end index is exclusive: a match at index 100 for the
                        // 12-character "visit online" gives the range 100 to 112.
                        val visitStartIndex = description.indexOf(visitOnline)
                        val visitEndIndex = visitStartIndex + visitOnline.count()
                        val call = "1-800-555-0199"
                        val callStartIndex = description.indexOf(call)
                        val callEndIndex = callStartIndex + call.count()
                        // Offsets are computed from the same description string that is appended
                        // here, so they stay valid only as long as nothing is appended before it.
                        append(description)
                        // Underline and blue color only mark the links visually; what a tap does
                        // comes from the string annotations added below.
                        addStyle(
                            style = SpanStyle(
                                color = Color.Blue,
                                textDecoration = TextDecoration.Underline
                            ),
                            start = visitStartIndex,
                            end = visitEndIndex
                        )
                        addStyle(
                            style = SpanStyle(
                                color = Color.Blue,
                                textDecoration = TextDecoration.Underline
                            ),
                            start = callStartIndex,
                            end = callEndIndex
                        )
                        // Both annotations share the "URL" tag so a single lookup in the click
                        // handler finds either one. The tel: scheme lets the platform handler hand
                        // the phone number to a dialer instead of a browser.
                        addStringAnnotation(
                            tag = "URL",
                            annotation = "https://optics.example/sport-optics.page",
                            start = visitStartIndex,
                            end = visitEndIndex
                        )
                        addStringAnnotation(
                            tag = "URL",
                            annotation = "tel:1-800-555-0199",
                            start = callStartIndex,
                            end = callEndIndex
                        )
                    }
                    // The URI handler is a composition local, so it is read here during
                    // composition; the click lambda below only captures it.
                    val uriHandler = LocalUriHandler.current

                    Card(
                        shape = RoundedCornerShape(10.dp),
                        backgroundColor = Color.White,
                    ) {
                        Column {
                            // On a tap, the handler looks up "URL" annotations whose range covers
                            // the tapped offset, using the same start and end. A tap outside both
                            // link ranges finds none, and firstOrNull then yields null, so nothing
                            // happens.
                            ClickableText(
                                text = annotatedDescription,
                                onClick = { offset ->
                                    annotatedDescription.getStringAnnotations(
                                        "URL",
                                        start = offset,
                                        end = offset
                                    ).firstOrNull()?.let { annotation ->
                                        uriHandler.openUri(annotation.item)
                                    }
                                },
                                modifier = Modifier.padding(10.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
