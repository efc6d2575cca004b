/*
 * Exercises three helpers in this package. Before emoji metadata loads, the font result is false,
 * and it turns true after loading. A typeface holder becomes stale when a result further up its
 * chain changes, while its own typeface stays the same. A URL span cache returns one span per
 * annotation.
 */
package app.text.spans

import android.graphics.Typeface
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.UrlAnnotation
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextSpansTest {
    @Test
    fun fontResultTurnsTrueOnceEmojiCompatHasLoaded() {
        var loaded: EmojiCompat.MetadataRepoLoaderCallback? = null
        // The loader only keeps the callback it is given, so loading finishes exactly when the
        // test calls onLoaded.
        EmojiCompat.reset(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { loaded = it }) {})
        val result = EmojiFontLoader().getFontResult()
        assertFalse(result.value)
        loaded!!.onLoaded(MetadataRepo.create(Typeface.DEFAULT))
        // Runs work queued on the main looper so that the load can reach the result.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(result.value)
    }

    @Test
    fun typefaceHolderNoticesAChangedResultUpItsChain() {
        val parentResult = mutableStateOf<Any>(Typeface.DEFAULT)
        // The parent holder is the second argument; only the parent's state changes below.
        val holder = TypefaceHolder(mutableStateOf(Typeface.SERIF), TypefaceHolder(parentResult, null))
        assertFalse(holder.isStale)
        parentResult.value = Typeface.MONOSPACE
        // A change in an ancestor's state is enough to make the holder stale.
        assertTrue(holder.isStale)
        // Becoming stale does not replace the typeface the holder already has.
        assertSame(Typeface.SERIF, holder.typeface)
    }

    @OptIn(ExperimentalTextApi::class)
    @Test
    fun urlSpanIsMadeOncePerAnnotation() {
        val cache = UrlSpanCache()
        val annotation = UrlAnnotation("https://example.org")
        assertEquals("https://example.org", cache.getUrlSpan(annotation).url)
        // Both calls must return the same instance, not two equal spans.
        assertSame(cache.getUrlSpan(annotation), cache.getUrlSpan(annotation))
    }
}
