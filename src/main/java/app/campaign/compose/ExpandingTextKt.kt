/*
 * Shows a description cut to eight lines with a More/Less toggle, and adds hex-string helpers to
 * Color. The body Text stores each layout result in state. An effect keyed on that result either
 * restores the full text when expanded, or, when collapsed and overflowing, cuts the text at the
 * end of the eighth line. Cutting it also turns on both click targets. Each toggle changes
 * maxLines, which forces a new layout and runs the effect again.
 */
@file:JvmName("ExpandingTextKt")

package app.campaign.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp

/**
 * An expandable text composable that shows a truncated version of text with "More"/"Less" toggle.
 */
@Composable
fun POIDescriptionText(
    modifier: Modifier = Modifier,
    text: String
) {
    var isExpanded by remember { mutableStateOf(false) }
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    var isOverflowing by remember { mutableStateOf(false) }
    // Keyed on text, so new input resets the shown text; the other flags keep their values.
    var displayedText by remember(text) { mutableStateOf(text) }
    var moreLabel by remember { mutableStateOf("More") }

    // Update displayed text whenever a new text layout arrives
    val currentLayoutResult = textLayoutResult
    // Each onTextLayout call yields a new result object, so this effect runs after every layout
    // pass.
    LaunchedEffect(currentLayoutResult) {
        currentLayoutResult?.let { layoutResult ->
            if (isExpanded) {
                displayedText = text
                moreLabel = "Less"
            } else {
                // Only a collapsed layout that went past eight lines overflows. Otherwise nothing
                // changes and both toggles stay disabled.
                if (layoutResult.hasVisualOverflow) {
                    // Index 7 is the eighth line, which exists because overflow means all eight
                    // lines were filled. For example, if that line ends at offset 412, the first
                    // 412 characters are kept.
                    val lastCharIndex = layoutResult.getLineEnd(7)
                    moreLabel = "More"
                    val substring = text.substring(0, lastCharIndex)
                    // Trailing spaces and periods are stripped, so "ends here. " becomes "ends
                    // here".
                    displayedText = substring.dropLastWhile { it == ' ' || it == '.' }
                    isOverflowing = true
                }
            }
        }
    }

    Text(
        text = displayedText,
        color = if (isSystemInDarkTheme()) {Color.Companion.White} else {Color.Companion.Black},
        maxLines = if (isExpanded) Int.MAX_VALUE else 8,
        onTextLayout = { textLayoutResult = it },
        modifier = modifier
            .clickable(
                enabled = isOverflowing,
                onClick = { isExpanded = !isExpanded }
            )
            .animateContentSize()
    )
    Column(
        horizontalAlignment = Alignment.End,
        modifier = Modifier
            .fillMaxWidth()
    ){
        // This label toggles the same flag as tapping the body.
        Text(
            text = moreLabel,
            color = Color.Gray,
            modifier = Modifier
                .clickable(
                    enabled = isOverflowing,
                    onClick = { isExpanded = !isExpanded }
                )
                .padding(horizontal = 15.dp)
                .padding(bottom = 10.dp))
    }
}

/**
 * The Android parser accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
 * IllegalArgumentException on an unknown colour string.
 */
fun Color.Companion.fromHex(colorString: String): Color {
    return Color(android.graphics.Color.parseColor(colorString))
}

/**
 * The same hex parser under the name its other callers (and the Java constant classes) use.
 */
fun Color.Companion.parseColor(colorString: String): Color = fromHex(colorString)
