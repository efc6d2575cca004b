package app.locale

/** Reads the platform's locales and parses language tags into platform locales. */
interface LocaleProvider {
    fun getLocales(): AppLocaleList

    /**
     * Takes a BCP 47 tag such as "en-US".
     */
    fun parseLanguageTag(languageTag: String): PlatformLocale
}

/** A locale of the platform, known by its BCP 47 language tag. */
interface PlatformLocale {
    fun getLanguageTag(): String
}

/** The ordered locales in use, most preferred first. */
class AppLocaleList(val localeList: List<AppLocale>)

/** Holds the one [LocaleProvider] of the process. */
object LocaleServiceHolder {
    /**
     * Created once when the object is first used, so every caller of get shares this provider.
     */
    private val provider: LocaleProvider = AndroidLocaleProvider()

    fun get(): LocaleProvider = provider
}
