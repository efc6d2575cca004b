/*
 * Renders a card with a title row and a paragraph of description text, and one phrase inside that
 * text is a tappable web link. The close icon in the title row only calls the caller's onClick
 * callback, so dismissing the card is left to the caller. The link works in three steps: the
 * phrase's character range is found in the description, that range is styled and tagged with a URL
 * annotation, and a tap at a character offset looks up that annotation and opens its URL through
 * the platform URI handler.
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import com.jalvetro.parks.free.R
import theme.AppColors

@Composable
fun CampaignDestinations(onClick: () -> Unit) {
    // A LazyColumn with one item lets the card scroll when the description is taller than the
    // screen.
    LazyColumn {
        item {
            Surface(
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                color = AppColors.lightGrey,
                elevation = 8.dp
            ) {
                Column(
                    modifier = Modifier
                        .background(AppColors.lightGrey)
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 20.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp)
                    ) {
                        // The title gets weight 5 and the icon weight 1, so the title takes five
                        // sixths of the row's width and the icon one sixth.
                        Text(
                            text = "Summit Getaways",
                            modifier = Modifier
                                .weight(5f),
                            color = Color.Black,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h6
                        )

                        // Tapping this icon only invokes onClick and changes no state here.
                        Image(
                            painter = painterResource(R.drawable.exit),
                            contentDescription = "",
                            modifier = Modifier
                                .size(35.dp)
                                .weight(1f)
                                .clickable { onClick() }
                        )
                    }

                    // The handler is read here during composition because a CompositionLocal
                    // cannot be read inside the later click lambda.
                    val uriHandler = LocalUriHandler.current
                    val description =
                        "Wild places inspire us. We want the same for you. It all starts with choosing your destination. From fly fishing in Yosemite Valley to snowmobiling in the Tetons and everywhere in between, the choice is yours. Locate your next unforgettable vacation today and make every moment memorable. Visit Summit Getaways for more to plan your next experience."
                    val linkText = "Summit Getaways"
                    // The link phrase must appear in the description, since indexOf returns -1
                    // when it is absent, and only its first occurrence becomes the link.
                    val startIndex = description.indexOf(linkText)
                    // The end index is exclusive, so a 15-character phrase starting at index s
                    // covers s through s+14.
                    val endIndex = startIndex + linkText.length
                    // The style and the annotation share the same start and end, so the text that
                    // looks like a link is exactly the text that opens the URL.
                    val annotatedLinkString = buildAnnotatedString {
                        append(description)
                        addStyle(
                            style = SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline),
                            start = startIndex,
                            end = endIndex
                        )
                        // The "URL" tag must match the tag used in the tap lookup below, or taps
                        // will find no annotation.
                        addStringAnnotation(
                            tag = "URL",
                            annotation = "https://summit-getaways.example/",
                            start = startIndex,
                            end = endIndex
                        )
                    }

                    Surface(
                        shape = RoundedCornerShape(10.dp),
                        color = Color.White
                    ) {
                        Column {
                            // A zero-width query at the tapped offset returns only annotations
                            // covering that character, so taps outside the link find nothing and
                            // open nothing.
                            ClickableText(
                                text = annotatedLinkString,
                                modifier = Modifier.padding(10.dp),
                                onClick = { offset ->
                                    // Opens the URL attached to the tapped link text, if any
                                    annotatedLinkString.getStringAnnotations(
                                        tag = "URL", start = offset,
                                        end = offset
                                    )
                                        .firstOrNull()?.let { annotation ->
                                            uriHandler.openUri(annotation.item)
                                        }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
