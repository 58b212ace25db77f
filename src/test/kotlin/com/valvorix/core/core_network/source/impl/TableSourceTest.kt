/*
 * Builds the table source from its language, stage and table mappers over the content server's
 * Apollo client, then fetches one season's table by tournament season and again through a team by
 * season name. The client and its header provider are made with the test instance and torn down
 * together in stop().
 */
package com.valvorix.core.core_network.source.impl

import android.app.Application
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PlayoffBracketsMapper
import com.valvorix.core.core_network.mapper.TableMapper
import com.valvorix.core.core_network.mapper.TableStageMapper
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tournament and team table source against the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TableSourceTest {
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    /**
     * A pair: first is the Apollo client the source uses, second the header provider disposed
     * after the test.
     */
    private val clientAndHeaders = serverClient(server.url(), utils, "en")

    @After
    fun stop() {
        clientAndHeaders.second.dispose()
        server.stop()
    }

    @Test
    fun aSeasonsTableComesByStageAndATeamFindsItByTheSeasonName() = runBlocking {
        val common = NetworkMapper()
        val helper = MatchHelperMapper(common)
        val source = TableNetworkSourceImpl(
            clientAndHeaders.first, LanguageMapper(), TableStageMapper(helper, PlayoffBracketsMapper(DateUtils.getInstance())), TableMapper(common),
        )

        val stages = source.loadTableByTournamentId("3101", "en", "3001")
        // The empty last argument is passed as is; the team lookup must yield the same stage
        // names, in the same order, as the tournament lookup.
        val teamStages = source.loadTableBySeasonId("2026/2027", "en", "2001", "")

        assertTrue(stages.isNotEmpty())
        // Each table inside a stage must carry that stage's own name.
        assertTrue(stages.all { stage -> stage.tables.all { it.stageName == stage.stageName } })
        assertEquals(stages.map { it.stageName }, teamStages.map { it.stageName })
    }
}
