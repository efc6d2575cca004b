package app.text.spans

import android.text.style.URLSpan
import z1.j0_2
import java.util.WeakHashMap

class UrlSpanCache {

    /**
     * Weak keys let entries drop once an annotation is unreferenced elsewhere.
     */
    private val cache = WeakHashMap<j0_2, URLSpan>()

    fun getUrlSpan(urlAnnotation: j0_2): URLSpan {
        return cache.getOrPut(urlAnnotation) {
            URLSpan(urlAnnotation.a())
        }
    }
}
