/*
 * Converts the platform default LocaleList into an AppLocaleList and caches it. The list is
 * rebuilt only when LocaleList.getDefault() returns a different instance. Comparing and updating
 * the cache happen together under one lock.
 */
package app.locale

import android.os.LocaleList
import app.text.spans.Lock
import app.text.spans.LockProvider
import java.util.ArrayList
import java.util.Locale

class AndroidLocaleProvider : LocaleProvider {

    private val lock: Lock = LockProvider.create()
    private var cachedLocales: AppLocaleList? = null
    private var lastLocaleList: LocaleList? = null

    override fun getLocales(): AppLocaleList {
        // The default list is read before locking, and only the cache check and update are
        // guarded.
        val localeList = LocaleList.getDefault()

        return synchronized(lock) {

            val cached = cachedLocales

            // Rebuild only when the platform hands out a different LocaleList instance
            if (cached == null || localeList !== lastLocaleList) {

                val size = localeList.size()
                val mapped = ArrayList<AppLocale>(size)
                repeat(size) { i ->

                    val platformLocale =
                        JavaPlatformLocale(localeList[i])

                    mapped.add(
                        AppLocale(platformLocale)
                    )
                }

                val result = AppLocaleList(mapped)

                cachedLocales = result
                // Saving the instance next to the result lets the next call with the same instance
                // skip the rebuild.
                lastLocaleList = localeList

                result

            } else {
                cached
            }
        }
    }

    /**
     * Locale.forLanguageTag ignores ill-formed subtags instead of throwing.
     */
    override fun parseLanguageTag(languageTag: String): PlatformLocale =
        JavaPlatformLocale(
            Locale.forLanguageTag(languageTag)
        )
}
