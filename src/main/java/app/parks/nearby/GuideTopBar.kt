/*
 * Draws a flat, white app bar whose title comes from GuideTopBarComposables.title() in the h6 text
 * style, with a menu icon button over its right end. Pressing the button discards any saved back
 * stack state for the "parks" route, then navigates to the "teldedor/" route. The route's path
 * argument is the string that toSourceString gives for TeldedorSource.PARK. The only state
 * involved is the NavController passed in by the caller.
 */
package app.parks.nearby

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.auth.TeldedorSource
import app.auth.toSourceString

/**
 * White top bar for the guide, with the title "Guides" and a menu button that opens the park travelogues
 * list.
 */
@Composable
fun GuideTopBar(navController: NavController) {
    // The 32dp Box stacks two Rows. The first fills the box and centres the title vertically. The
    // second is aligned to CenterEnd, so the button is drawn over the right edge of the title area
    // rather than placed after it. The clearBackStack call comes before navigate, so a later
    // restore of "parks" does not bring back its previously saved stack. Medium content alpha dims
    // the menu icon.
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Color.White,
        elevation = 0.dp,
        content = {
            Box(
                modifier = Modifier.height(32.dp),
                content = {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            ProvideTextStyle(
                                value = MaterialTheme.typography.h6,
                                content = {
                                    GuideTopBarComposables.title()
                                },
                            )
                        },
                    )
                    Row(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            CompositionLocalProvider(
                                LocalContentAlpha provides ContentAlpha.medium,
                                content = {
                                    IconButton(
                                        onClick = {
                                            navController.clearBackStack("parks")
                                            navController.navigate("teldedor/${toSourceString(TeldedorSource.PARK)}")
                                        },
                                        enabled = true,
                                        content = {
                                            Icon(
                                                imageVector = Icons.Default.Menu,
                                                contentDescription = "Open travelogues list",
                                            )
                                        },
                                    )
                                },
                            )
                        },
                    )
                },
            )
        },
    )
}
