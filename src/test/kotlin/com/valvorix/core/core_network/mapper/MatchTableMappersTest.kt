/*
 * Drives two table-tab mappers with hand-built fragments. PlayoffBracketsMapper gets one bracket
 * layer holding a two-match series, a single match and a lone team. It must turn each node into a
 * duel and also list every match of the round. MatchHelperMapper is checked for a standings row's
 * last-result circles, the mapping of a rank delta to a direction, and the legend lookup for a
 * known key and an unknown one.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.table.TableRankChange
import com.valvorix.common.common_models.domain.table.TournamentLegend
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.core.core_network.fragment.BracketFragment
import com.valvorix.core.core_network.fragment.BracketMatchFragment
import com.valvorix.core.core_network.fragment.LastMatchResultFragment
import com.valvorix.core.core_network.fragment.Logo
import com.valvorix.core.core_network.fragment.Match
import com.valvorix.core.core_network.fragment.OnStatMatchSeriesLite
import com.valvorix.core.core_network.fragment.PairTeamFragment
import com.valvorix.core.core_network.fragment.StatTeamFragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatResult
import com.valvorix.core.core_network.type.StatWinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules of the table tab's mappers: playoff duels and winners, and a standings line's marks. */
class MatchTableMappersTest {

    private fun team(id: String) = PairTeamFragment(id, "Team $id", null, Logo("https://img/$id.png"))

    /**
     * Builds an ended match with the home side on 1 and the away side on 0. Only the id, the
     * winner and the two team ids vary between calls.
     */
    private fun match(id: String, winner: StatWinner?, home: String, away: String) = BracketMatchFragment(
        id, "2026-05-01", winner, BracketMatchFragment.Home("statTeamLite", team(home)), 1, null, 0, null,
        BracketMatchFragment.Away("statTeamLite", team(away)), MatchStatus.ENDED,
    )

    @Test
    fun playoffRoundPairsSeriesSingleMatchesAndWaitingTeamsIntoDuels() {
        // The series node names t2 as its winner while both of its matches have a null winner, so
        // that duel's winner must come from the series itself. The single match's winner is AWAY,
        // which is t4. The lone-team node has no match at all.
        val layer = BracketFragment.Layer(
            BracketFragment.Round("r1", "1/4", "2026-05-01", "2026-05-10"),
            listOf(
                BracketFragment.Node(BracketFragment.Value("statMatchSeriesLite", OnStatMatchSeriesLite(BracketFragment.Winner("t2"), listOf(
                    BracketFragment.Item("statMatchLite", match("m1", null, "t1", "t2")),
                    BracketFragment.Item("statMatchLite", match("m2", null, "t2", "t1")),
                )), null, null)),
                BracketFragment.Node(BracketFragment.Value("statMatchLite", null, BracketFragment.OnStatMatchLite("statMatchLite", match("m3", StatWinner.AWAY, "t3", "t4")), null)),
                BracketFragment.Node(BracketFragment.Value("statTeamLite", null, null, StatTeamFragment.OnStatTeamLite("statTeamLite", team("t5")))),
            ),
        )
        val round = PlayoffBracketsMapper(DateUtils.getInstance()).mapPlayoffBrackets(listOf(BracketFragment(listOf(layer)))).single()
        // The series' matches are flattened into the round's match list in their own order,
        // followed by the single match. The lone team adds no match.
        assertEquals(listOf("m1", "m2", "m3"), round.matches.map { it.id })
        // Each duel's first team is the home team of its first match. For the series that is t1,
        // even though t2 hosts the second match.
        assertEquals(listOf("t1", "t3", "t5"), round.duels.map { it.team1?.teamId })
        // For the single match, an AWAY winner resolves to the away team's id. The team without an
        // opponent gets no winner.
        assertEquals(listOf("t2", "t4", null), round.duels.map { it.winnerId })
        // A node with only a team becomes a duel with an empty second slot.
        assertNull(round.duels[2].team2)
    }

    @Test
    fun standingsLineMarksItsLatestResultAndTheDirectionOfItsRankChange() {
        val helper = MatchHelperMapper(NetworkMapper())
        // The null entry is dropped, so three circles remain. They keep the input order rather
        // than being sorted by the Match value.
        val circles = helper.mapLastGamesResults(listOf(
            LastMatchResultFragment(Match("a", 100), StatResult.WIN), null,
            LastMatchResultFragment(Match("b", 300), StatResult.LOSE), LastMatchResultFragment(Match("c", 200), null),
        ))
        assertEquals(listOf("a", "b", "c"), circles.map { it.matchId })
        // A null StatResult gives a null result, not a default state.
        assertEquals(listOf(MatchResultState.WIN, MatchResultState.LOSE, null), circles.map { it.result })
        // b is the only circle marked most recent. It carries the largest Match value, 300, and is
        // not last in the list, so list position is not what decides.
        assertEquals(listOf(false, true, false), circles.map { it.isMatchMostRecent })
        // 2 maps to UP, -1 to DOWN, 0 to STAYED and null to null.
        assertEquals(listOf(TableRankChange.UP, TableRankChange.DOWN, TableRankChange.STAYED, null), listOf(2, -1, 0, null).map { helper.mapRankChange(it) })
        // A known outcome key maps to its legend, while an unknown key gives null instead of
        // throwing.
        assertEquals(TournamentLegend.EIGHT_FINALS, helper.mapLegend("8th_finals"))
        assertNull(helper.mapLegend("no_such_outcome"))
    }
}
