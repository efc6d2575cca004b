/*
 * Reuses one URLSpan per UrlAnnotation and creates it on first request. The weak keys let an entry
 * be dropped once its annotation is no longer referenced.
 */
package app.text.spans

import android.text.style.URLSpan
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.UrlAnnotation
import java.util.WeakHashMap

@OptIn(ExperimentalTextApi::class)
class UrlSpanCache {

    private val cache = WeakHashMap<UrlAnnotation, URLSpan>()

    fun getUrlSpan(urlAnnotation: UrlAnnotation): URLSpan {
        return cache.getOrPut(urlAnnotation) {
            URLSpan(urlAnnotation.url)
        }
    }
}
