/*
 * Renders a scrollable detail page with a 200dp header image, a back button laid over the top of
 * that image, a centered title and a body text read from a string resource. Colors follow the
 * system dark theme. In dark mode the page is black with light-gray text, and in light mode it is
 * white with black text. The overlaid back button is the only navigation control, and it calls
 * navigateUp on the passed NavController.
 */
package app.campaign.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavController
import app.parks.helpers.TrackingReportScreen

/**
 * Shows a header image, a bold title and a body text. The body is the string resource passed as
 * descriptionId, not the title.
 */
@Composable
fun LearnMoreScreen(@DrawableRes imageRes: Int, title:String, @StringRes descriptionId:Int, navController: NavController) {
    // TrackingReportScreen is called on each composition of this screen with the fixed label
    // "LearnMoreScreen", whatever title is shown.
    TrackingReportScreen("LearnMoreScreen")
    // The context is used only to turn descriptionId into the body text further down.
    val context = LocalContext.current
    // rememberScrollState keeps the scroll offset across recompositions, so a long body does not
    // jump back to the top.
    val scrollState = rememberScrollState()
    // Because background and padding come after verticalScroll, they apply to the scrolled
    // content. The background spans the full content height, and the 60dp bottom gap appears only
    // after scrolling to the end.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(
                if(isSystemInDarkTheme()){
                    Color.Black
                }
                else {
                    Color.White
                }
            )
            .padding(bottom = 60.dp)) {
        // A Box stacks its children, so the back button, drawn after the image, sits on top of the
        // image's top-start corner.
        Box(modifier = Modifier) {
            // ContentScale.Fit keeps the whole image visible inside the full-width, 200dp-tall
            // area, leaving empty bands when the aspect ratios differ.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentScale = ContentScale.Fit,
            )
            NavigationGradientBackButton(
                navController,
                Modifier
                    .padding(top = 3.dp)
                    .fillMaxWidth()
            )
        }

        // The two padding calls add up to 20dp top, 10dp bottom and 10dp on each side.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 10.dp)
            .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            // maxLines = 2 cuts a longer title off after its second line.
            Text(
                text = title,
                color = if(isSystemInDarkTheme()){
                    Color.LightGray
                }
                else {
                    Color.Black
                },
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.headlineMedium
            )
        }

        // A 30dp padding on every side keeps the body text away from the screen edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(30.dp)) {
            // A descriptionId that does not resolve to a string makes getString throw during
            // composition.
            Text(
                text = context.getString(descriptionId),
                color = if(isSystemInDarkTheme()){
                    Color.LightGray
                }
                else {
                    Color.Black
                }
            )
        }
    }
}
