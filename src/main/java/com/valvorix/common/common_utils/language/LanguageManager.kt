package com.valvorix.common.common_utils.language

import android.content.Context
import java.util.Locale

interface LanguageManager {
    /** Applies [locale] to [context]'s resources and as the process default. */
    fun setAppLocale(context: Context, locale: Locale)

    /** Makes [locale] the one dates, numbers and texts are formatted in. */
    fun setCurrentLocale(locale: Locale)

    /** Switches the app to [locale]: both of the above, on the application context. */
    fun setLocale(locale: Locale)
}
