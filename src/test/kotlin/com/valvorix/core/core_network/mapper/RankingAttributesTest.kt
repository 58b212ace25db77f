/*
 * Checks TagStatisticsTournamentMapper's translation in both directions between the app's stat
 * attribute enums and the server's ranking enums. This includes the free-kick goal attribute,
 * whose constant names differ on each side. The second test feeds the ranking mapper a ranking the
 * app has no attribute for, and a row with no player.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.core.core_network.fragment.PlayersStatFragment
import com.valvorix.core.core_network.type.StatRankingAttribute
import com.valvorix.core.core_network.type.StatRankingTeamAttribute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The ranking attributes between the app and the server: the one spelt differently, and rankings the app does not show. */
class RankingAttributesTest {
    private val mapper = TagStatisticsTournamentMapper(NetworkMapper())

    @Test
    fun attributesGoToTheServerAndComeBackUnderTheAppsNames() {
        // Order is kept when translating a list. TOTAL_ATT_FREE_KICK_GOAL becomes
        // TOTAL_ATT_FREEKICK_GOAL, while TOTAL_GOALS keeps its name.
        assertEquals(
            listOf(StatRankingAttribute.TOTAL_ATT_FREEKICK_GOAL, StatRankingAttribute.TOTAL_GOALS),
            mapper.toPlayerStatAttributes(listOf(PlayerStatAttribute.TOTAL_ATT_FREE_KICK_GOAL, PlayerStatAttribute.TOTAL_GOALS)),
        )
        // The reverse lookup restores the app's spelling, so the free-kick attribute survives a
        // round trip.
        assertEquals(PlayerStatAttribute.TOTAL_ATT_FREE_KICK_GOAL, mapper.mapPlayerStatAttribute(StatRankingAttribute.TOTAL_ATT_FREEKICK_GOAL))
        assertEquals(listOf(StatRankingTeamAttribute.TOTAL_PASS_PCT), mapper.toTeamStatAttributes(listOf(TeamStatAttribute.TOTAL_PASS_PCT)))
        // A null list maps to null, not to an empty list.
        assertNull(mapper.toPlayerStatAttributes(null))
    }

    @Test
    fun aRankingTheAppDoesNotShowIsDroppedAndRowsWithoutAPlayerAreLeftOut() {
        // The one row has null as its third value, and the test expects that row to be left out of
        // the players list.
        val rows = listOf(
            PlayersStatFragment.PlayersStatItem(1, "7", null, PlayersStatFragment.Team("2001", null)),
        )
        assertNull(mapper.mapPlayerStatAttribute(StatRankingAttribute.TOUGH_GUY))
        // TOUGH_GUY has no app attribute, so the whole ranking maps to null rather than to a
        // ranking with no players.
        assertNull(mapper.mapPlayersRankingStats(StatRankingAttribute.TOUGH_GUY, PlayersStatFragment(StatRankingAttribute.TOUGH_GUY, rows)))
        // With a known attribute the ranking is built, but its players list is empty because the
        // only row is left out.
        assertEquals(emptyList<Any>(), mapper.mapPlayersRankingStats(StatRankingAttribute.TOTAL_GOALS, PlayersStatFragment(StatRankingAttribute.TOTAL_GOALS, rows))!!.players)
    }
}
