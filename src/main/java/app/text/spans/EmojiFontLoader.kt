/*
 * Reports, as Compose State, whether the EmojiCompat font is ready, and caches that State in
 * fontResult. Until EmojiCompat is configured, each call returns the fallback. While loading, it
 * hands out a mutable state that an init callback flips to true.
 */
package app.text.spans

import androidx.emoji2.text.EmojiCompat
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class EmojiFontLoader : EmojiFontSource {

    private var fontResult: State<Boolean>? = if (EmojiCompat.isConfigured()) {
        createFontResult()
    } else {
        null
    }

    override fun getFontResult(): State<Boolean> {
        // The fallback is never cached, so a call made after configuration still builds the real
        // result.
        return fontResult ?: if (EmojiCompat.isConfigured()) {
            createFontResult().also { fontResult = it }
        } else {
            FallbackFontProvider.provide()
        }
    }

    fun createFontResult(): State<Boolean> {
        val instance = EmojiCompat.get()
        val status = instance.loadState
        return if (status == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            LoadedFontResult(true)
        } else {
            // Starts as not loaded and flips once EmojiCompat finishes initializing
            val result = mutableStateOf(false)
            instance.registerInitCallback(
                object : EmojiCompat.InitCallback() {
                    override fun onFailed(throwable: Throwable?) {
                        // On failure only the cache switches to the fallback, and any state
                        // already handed out stays false.
                        fontResult = FallbackFontProvider.provide()
                    }

                    override fun onInitialized() {
                        result.value = true
                        fontResult = LoadedFontResult(true)
                    }
                }
            )
            result
        }
    }
}
