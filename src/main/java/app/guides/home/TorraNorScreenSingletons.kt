package app.guides.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

// Compose internal class for singleton composable lambdas extracted from TorraNorScreen.

internal object TorraNorScreenSingletons {

    /**
     * Delete offline map button content.
     */
    val `lambda-1`: Function3<RowScope, Composer, Int, Any?> =
        composableLambdaInstance(
            key = -981405337,
            tracked = false,
        ) { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 81) != 16 || !composer.skipping) {
                // Tracing is wrapped inside the recompose branch, so a skipped invocation records
                // no trace event.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -981405337,
                        changed,
                        -1,
                        "com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.ComposableSingletons\$TorraNorScreenKt.lambda-1.<anonymous> (TorraNorScreen.kt:449)",
                    )
                }
                Text(
                    text = "Delete",
                    color = Color.f(),
                    style = MaterialTheme.typography.d(),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping keeps the slot table aligned with the group this lambda opened when no
                // recomposition is needed.
                composer.skipToGroupEnd()
            }
        }

    /**
     * Cancel button in delete confirmation dialog.
     */
    val `lambda-2`: Function3<RowScope, Composer, Int, Any?> =
        composableLambdaInstance(
            key = -1855070939,
            tracked = false,
        ) { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 81) != 16 || !composer.skipping) {
                // Same layout as the delete label, differing only in the text and the colour
                // accessor.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1855070939,
                        changed,
                        -1,
                        "com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.ComposableSingletons\$TorraNorScreenKt.lambda-2.<anonymous> (TorraNorScreen.kt:424)",
                    )
                }
                Text(
                    text = "Cancel",
                    color = Color.a(),
                    style = MaterialTheme.typography.d(),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached only when the changed bits report nothing new and the composer is
                // allowed to skip.
                composer.skipToGroupEnd()
            }
        }

    /**
     * "Delete offline map" header text in confirmation dialog.
     */
    val `lambda-3`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            key = -1026607050,
            tracked = false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 11) != 2 || !composer.skipping) {
                // With no scope parameter the skip test masks with 11 and compares against 2,
                // rather than 81 and 16 used by the RowScope lambdas above.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1026607050,
                        changed,
                        -1,
                        "com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.ComposableSingletons\$TorraNorScreenKt.lambda-3.<anonymous> (TorraNorScreen.kt:403)",
                    )
                }
                // fillMaxWidth lets the TextAlign setting position the header across the whole
                // dialog width instead of within the text's own bounds.
                Text(
                    text = "Delete offline map",
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.e(),
                    textAlign = TextAlign.a(),
                    style = MaterialTheme.typography.f(),
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

    /**
     * "Are you sure you want to delete this offline map?" — delete confirmation dialog body.
     */
    val `lambda-4`: Function2<Composer, Int, Any?> =
        composableLambdaInstance(
            key = 684043797,
            tracked = false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        684043797,
                        changed,
                        -1,
                        "com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.ComposableSingletons\$TorraNorScreenKt.lambda-4.<anonymous> (TorraNorScreen.kt:411)",
                    )
                }
                // The body text has no dynamic inputs, so it is held as a single instance and only
                // redrawn when the composer cannot skip.
                Text(text = "Are you sure you want to delete this offline map?")
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
}
