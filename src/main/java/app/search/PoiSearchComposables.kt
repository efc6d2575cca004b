/*
 * Supplies reusable composable lambdas for a search icon and two text labels. Each one reads the
 * system dark-theme setting when it is composed and picks its colour from it.
 */
package app.search

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalvetro.parks.free.R

object PoiSearchComposables {

    /**
     * The tint is light gray in dark theme and black otherwise, and it is chosen again on every
     * composition.
     */
    val searchIcon: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.ic_search),
                "",
                tint = if (isSystemInDarkTheme()) Color.LightGray else Color.Black,
            )
    }

    /**
     * Differs from guidesLabel only in its text; keep their styling in step.
     */
    val parksLabel: @Composable () -> Unit = {
            Text(
                "Parks",
                Modifier.padding(5.dp),
                if (isSystemInDarkTheme()) Color.White else Color.Black,
                textAlign = TextAlign.Center,
            )
    }

    /**
     * The text is white in dark theme and black otherwise, centred, with 5 dp padding on every
     * side.
     */
    val guidesLabel: @Composable () -> Unit = {
            Text(
                "Guides",
                Modifier.padding(5.dp),
                if (isSystemInDarkTheme()) Color.White else Color.Black,
                textAlign = TextAlign.Center,
            )
    }
}
