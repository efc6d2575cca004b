/*
 * Holds composable slot lambdas: a centred bold "Parks" title and three red icons built from
 * drawables. The title lambda wraps titleText in a high content-alpha scope before it draws. Each
 * icon uses fillMaxSize, so whatever slot hosts it decides how big it appears. The title's colour
 * is read from the system dark-theme setting at each composition.
 */
package app.parks.nearby

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.jalvetro.parks.free.R

internal object ParksTopBarComposables {

    /**
     * Colour comes from the system theme rather than MaterialTheme colours: white when dark, black
     * when light; maxLines = 1 keeps the label on a single line.
     */
    val titleText: @Composable () -> Unit = {
            Text(
                "Parks", 
                Modifier.fillMaxWidth(), 
                color = if (isSystemInDarkTheme()) Color.White else Color.Black, 
                fontWeight = FontWeight.Bold, 
                textAlign = TextAlign.Center, 
                maxLines = 1, 
                style = MaterialTheme.typography.h6, 
            )
    }

    /**
     * Wraps titleText in a provided value, so the title draws inside that scope.
     */
    val title: @Composable () -> Unit = {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = ParksTopBarComposables.titleText)
    }

    /**
     * Person drawable tinted red; fillMaxSize makes it take the full bounds its enclosing slot
     * gives, so sizing belongs there.
     */
    val profileIcon: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.ic_person), 
                "Avatar", 
                Modifier.fillMaxSize(), 
                Color.Red, 
            )
    }

    /**
     * Map drawable, tinted red and sized by its container like the other icons.
     */
    val searchMapIcon: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.ic_map), 
                "Avatar", 
                Modifier.fillMaxSize(), 
                Color.Red, 
            )
    }

    /**
     * Search drawable carrying the "Search" content description for accessibility services.
     */
    val searchIcon: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.ic_search), 
                "Search", 
                Modifier.fillMaxSize(), 
                Color.Red, 
            )
    }
}
