package app.text.spans

import androidx.compose.runtime.State

/** Where text reads whether the emoji font has loaded; [EmojiFontLoader] is the one in use. */
interface EmojiFontSource {
    fun getFontResult(): State<Boolean>
}

/** The answer when no emoji font will load: a state that is false for good. */
object FallbackFontProvider {
    /**
     * Created once per process, so every caller gets the same unchanging false state.
     */
    private val notLoaded = LoadedFontResult(false)

    fun provide(): State<Boolean> = notLoaded
}

/** A settled load result that never changes. */
class LoadedFontResult(override val value: Boolean) : State<Boolean>
