/*
 * Switches the app locale through the language manager and checks that several things follow it:
 * the resource configuration, the current-locale and language-value helpers, and the German-aware
 * lowercasing. The default locale is captured when the class is constructed. It is set back after
 * each test, so later tests start from the same language.
 */
package com.valvorix.common.common_utils

import android.content.Context
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.extension.toLowerCaseUnlessGerman
import com.valvorix.common.common_utils.language.getCurrentLanguageValue
import com.valvorix.common.common_utils.language.getCurrentLocale
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocaleHandlingTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The manager comes from its own freshly built app component, created per test instance
     * together with the saved initial locale.
     */
    private val languageManager = buildAppComponent().language
    private val initial = Locale.getDefault()

    @After
    fun restore() = languageManager.setLocale(initial)

    @Test
    fun setLocaleAppliesTheLanguageToResourcesAndFormatting() {
        languageManager.setLocale(Locale("de", "DE"))

        assertEquals("de", context.resources.configuration.locales[0].language)
        assertEquals(Locale("de", "DE"), getCurrentLocale())
        assertEquals(LanguageValue.DE, getCurrentLanguageValue())
        // Under German the noun keeps its capital letter. After the switch to Ukrainian, both
        // capitalised words come back lowercased.
        assertEquals("Durchschnittsalter", "Durchschnittsalter".toLowerCaseUnlessGerman())

        languageManager.setLocale(Locale("uk", "UA"))

        assertEquals(LanguageValue.UK, getCurrentLanguageValue())
        assertEquals("середній вік", "Середній Вік".toLowerCaseUnlessGerman())
    }
}
