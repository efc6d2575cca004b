package app.ui.learnmore

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalvetro.parks.free.R

/**
 * Composables for the LearnMore screens.
 */
object LearnMoreComposables {
    /**
     * Card content of the LearnMore screen: the Teldedor learn-more image.
     */
    @JvmField
    val learnMoreImage: @Composable () -> Unit = {
        // Get the Context from LocalContext
        val context = LocalContext.current

        // Create the ImageRequest outside the Image composable
        val learnMoreRequest = ImageRequest.Builder(context)
            .data(R.drawable.learn_more_6)
            .crossfade(true)
            .build()

        AsyncImage(
            model = learnMoreRequest,
            contentDescription = "",
            modifier = Modifier.height(300.dp),
            placeholder = painterResource(R.drawable.default_poi),
            contentScale = ContentScale.Fit
        )
    }

    /**
     * Returns the shared lambda so Java callers and the Card use one instance.
     */
    @JvmStatic
    fun getComposable() = learnMoreImage
}
