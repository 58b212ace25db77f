/*
 * Checks the order of requests GetMatchTableTabDataInteractorImpl makes through
 * MatchTableTabRepositoryImpl, and checks that a failed season lookup stops it. Every source is a
 * reflective proxy built by answering(), which logs each call's name and arguments into calls and
 * replies from a lambda. The log therefore shows the exact request sequence.
 */
package com.valvorix.features.match.feature_match_table.data

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.MatchTableTabData
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The match table tab: the season of the match is looked up first, then that season's table in the reader's language. */
@RunWith(RobolectricTestRunner::class)
class MatchTableTabDataTest {
    private val calls = mutableListOf<String>()
    private val table = MatchTableTabData(null, null, "t1", "tag1", true, null, false, false, null, "h", "a")

    private inline fun <reified T> answering(crossinline reply: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val values = args.orEmpty().dropLast(1) // the last argument is the continuation
            calls += (listOf(method.name) + values).joinToString(" ")
            reply(method.name, values)
        } as T

    /**
     * The season lambda runs on every season request, so a throwing lambda makes that request
     * fail.
     */
    private fun loader(season: () -> Any) = GetMatchTableTabDataInteractorImpl(
        MatchTableTabRepositoryImpl(
            resultHandler = buildAppComponent().resultHandler,
            matchNetworkSource = answering<ArticleSource> { _, _ -> table },
            settingsLocalSource = answering<SettingsLocalSource> { _, _ -> "uk" },
            matchSeasonNetworkSource = answering<ProfileUpdateSource> { _, _ -> season() },
        )
    )

    @Test
    fun seasonOfTheMatchThenItsTableInTheReadersLanguage() {
        val result = runBlocking { loader { "s2025" }.execute("m42") }

        assertEquals(Result2.Success(table), result)
        assertEquals(listOf("loadProfileStats m42", "getLocaleCode", "loadArticleRelated m42 s2025 uk"), calls)
    }

    @Test
    fun noSeasonMeansErrorAndNoTableRequest() {
        // The thrown exception must come back as Result2.Error, and the log then shows that
        // neither the locale nor the table was requested.
        val result = runBlocking { loader { throw IllegalStateException("no season") }.execute("m42") }

        assertTrue(result is Result2.Error)
        assertEquals(listOf("loadProfileStats m42"), calls)
    }
}
