/*
 * Checks TeamsComponentImpl with every network source replaced by a proxy that logs each call to
 * requests and then throws IOException. The companion builds the component once for the whole
 * class and shares the settings store with it, so a test can change the locale and see the change
 * in the next request. requests is shared too, so the ranking test clears it before recording.
 */
package com.valvorix.common.common_bl.teams

import com.valvorix.common.common_bl.teams.di.TeamsApi
import com.valvorix.common.common_bl.teams.di.TeamsBlComponent
import com.valvorix.common.common_bl.teams.di.TeamsComponentImpl
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_network.source.NewsSource
import com.valvorix.core.core_network.source.PlayerStatsSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_settings.buildSettingsComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation

/** The teams component as the app builds it (TeamsComponentImpl.create: one per process), over the settings store, with the device offline. */
@RunWith(RobolectricTestRunner::class)
class TeamsComponentTest {

    /**
     * Everything here lives for the whole class, not for one test: teams, its stores and the
     * request log.
     */
    companion object {
        /** Each network request as "method arg1 arg2 ...". */
        val requests = mutableListOf<String>()
        private val settings by lazy { buildSettingsComponent() }
        private val utils by lazy { buildAppComponent() }

        /** A network source with the device offline: every call is noted, then fails as a lost connection does. */
        private inline fun <reified T> offline(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
                requests += (listOf(method.name) + args.orEmpty().filterNot { it is Continuation<*> }).joinToString(" ")
                // The call is recorded first and then thrown, so a failed call still leaves its
                // line.
                throw IOException("offline")
            } as T

        val teams: TeamsApi by lazy {
            TeamsComponentImpl.create(object : TeamsBlComponent {
                override fun getSeasonNetworkSource(): ProfileUpdateSource = offline()
                override fun getStatisticsNetworkSource(): PlayerStatsSource = offline()
                override fun getTeamsNetworkSource(): NewsSource = offline()
                override fun getResultHandler() = utils.resultHandler
                override fun getSettingsLocalSource() = settings.mainSettings
            })
        }
    }

    @Test
    fun aTeamsSeasonsAndIconFailAsAnErrorResultWhenTheNetworkIsDown() = runBlocking {
        // Club matches loads both of these for the team it shows.
        assertTrue(teams.getTeamSeasonsAndTournamentsInteractor.execute("2001") is Result2.Error)
        assertTrue(teams.getTeamIconInteractor.execute("2001") is Result2.Error)
    }

    @Test
    fun eachRankingRequestCarriesTheLanguageSetAtTheTimeOfTheCall() = runBlocking {
        // Cleared because the other test's calls also land in this shared list.
        requests.clear()
        val goals = listOf(PlayerStatAttribute.GOALS_AND_ASSISTS)
        // Trace: setting EN and then calling gives "en"; setting UK and then calling gives "uk".
        // The second call passes null for the second argument and omits the last one, which
        // reaches the source as an empty list.
        settings.mainSettings.setLocaleCode(LanguageValue.EN)
        teams.getSeasonPlayersRankStatsInteractor.execute("3101", 5, goals, listOf("2001"))
        settings.mainSettings.setLocaleCode(LanguageValue.UK)
        teams.getSeasonPlayersRankStatsInteractor.execute("3101", null, goals)

        assertEquals(
            listOf(
                "loadPlayersRankingStats 3101 5 en [GOALS_AND_ASSISTS] [2001]",
                "loadPlayersRankingStats 3101 null uk [GOALS_AND_ASSISTS] []",
            ),
            requests,
        )
    }
}
