/*
 * Checks CostRepositoryImpl through two of its adapters, using hand-written sources. The team
 * source returns fixed data and records each id it receives, while the tournament and person
 * sources throw one shared exception. The team adapter must return Result2.Success holding equal
 * data, and the tournament adapter must return a Result2.Error carrying the same exception
 * instance that was thrown.
 */
package com.valvorix.features.tags.feature_tag_cost

import android.app.Application
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.cost.TagCostPersonData
import com.valvorix.common.common_models.domain.cost.TagCostTeamData
import com.valvorix.common.common_models.domain.cost.TagCostTournamentData
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchersImpl
import com.valvorix.common.common_utils.result_handler.impl.ResultHandlerImpl
import com.valvorix.core.core_network.source.CountrySource
import com.valvorix.core.core_network.source.ProfileSource
import com.valvorix.core.core_network.source.StatsSource
import com.valvorix.features.tags.feature_tag_cost.data.CostRepositoryImpl
import com.valvorix.features.tags.feature_tag_cost.data.CostTeamRepositoryAdapter
import com.valvorix.features.tags.feature_tag_cost.data.CostTournamentRepositoryAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The cost tab's data layer: each loader hands its stat id to its source and returns failures as Result2.Error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CostRepositoryTest {

    /**
     * Ids the team source received, in call order. Exactly one is expected.
     */
    private val requested = mutableListOf<String>()
    private val teamData = TagCostTeamData(emptyList(), emptyList(), null, null, null, null, playerCount = 23)
    /**
     * A single instance, so assertSame can prove the error reaches Result2.Error unchanged.
     */
    private val outage = IllegalStateException("server down")

    private val repository = CostRepositoryImpl(
        costTeamNetworkSource = object : ProfileSource {
            override suspend fun loadProfile(teamStatId: String): TagCostTeamData = teamData.also { requested += teamStatId }
        },
        costTournamentNetworkSource = object : StatsSource {
            override suspend fun loadStats(tournamentStatId: String): TagCostTournamentData = throw outage
        },
        costPersonNetworkSource = object : CountrySource {
            override suspend fun loadCountry(personStatId: String): TagCostPersonData = throw outage
        },
        resultHandler = ResultHandlerImpl(CoroutineDispatchersImpl()),
    )

    @Test
    fun loadersPassTheStatIdAndWrapFailures() = runBlocking {
        assertEquals(Result2.Success(teamData), CostTeamRepositoryAdapter(repository).loadCostHistory("team_stat_7"))
        assertEquals(listOf("team_stat_7"), requested)

        val failed = CostTournamentRepositoryAdapter(repository).loadCostSummary("cup_stat_1")
        // The cast fails the test with a ClassCastException if the result is not an Error.
        assertSame(outage, (failed as Result2.Error).error)
    }
}
