/*
 * Checks the rules of several common_ui mappers on hand-built domain models. The rules covered are
 * match teaser rows, rank-stat rows, playoff duels, factoids, match statistics, meetings history,
 * short teaser cards and team tags. Each test builds a mapper with ResourceManagerImpl over
 * Robolectric application resources, plus DateUtilsImpl and DateFormatter where the mapper needs
 * them. It then asserts on the UI models that come out. The recurring theme is position-dependent
 * styling: first, middle, last or only items get different BackgroundMainType or BackgroundType
 * values, and a closing button changes which item rounds the card's bottom.
 */
package com.valvorix.common.common_ui.presentation.mapper

import android.app.Application
import android.content.Context
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel
import com.valvorix.common.common_models.domain.team.TeamNamedEntry
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagHeader
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemUIModel
import com.valvorix.common.common_models.domain.match.MatchFactoid
import com.valvorix.common.common_models.domain.match.MatchStage
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.TeamInfo
import com.valvorix.common.common_models.domain.match.TeaserBettingOdds
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.match_new.MatchHistory
import com.valvorix.common.common_models.domain.match_new.MatchHistoryItem
import com.valvorix.common.common_models.domain.match_new.MatchHistoryTeam
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsItemModel
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsItemType
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsModel
import com.valvorix.common.common_models.domain.match_new.MatchTeam
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffBracket
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffDuel
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffGame
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffTeam
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatModel
import com.valvorix.common.common_models.domain.statistics.PlayersRankingStatsModel
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.match.MatchFactoidsMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsWidgetMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapper
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchFactoidUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchMeetingsHistoryMatchesUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.date.impl.DateUtilsImpl
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The common_ui mappers' rules: teaser rows, rank-stat blocks, playoff duels, factoids. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiMappersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Strings are read through the application's resources; the ViewContext hands out a null
     * context.
     */
    private val resources = ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    })

    /**
     * Home scores 2 and away scores 1. Both teams share the same optional penalty count, and the
     * start time is the current moment.
     */
    private fun match(id: String, state: MatchState, odds: List<TeaserBettingOdds> = emptyList(), penalties: Int? = null) =
        TeaserMatchModel(
            id = id, matchState = state, matchStage = MatchStage.FIRST_HALF, tournamentName = "UPL",
            startTime = System.currentTimeMillis(), currentMinute = "12", onlyDate = false,
            homeTeamModel = TeamInfo("h", "Home", "home.png", score = 2, penaltyScore = penalties),
            awayTeamModel = TeamInfo("a", "Away", "away.png", score = 1, penaltyScore = penalties),
            roundName = "", userSubscribed = false, bettingOdds = odds,
        )

    @Test
    fun teasersAreRoundedByPositionAndOnlyBettableMatchesShowOdds() {
        val mapper = MatchTeaserMapper(DateUtilsImpl(), DateFormatter, resources)
        val odds = listOf(TeaserBettingOdds("Bookie", 1.5f, 3f, 4.25f))
        // A not-started match with odds, an ended match with odds and penalties 4, and a live
        // match without odds.
        val rows = mapper.mapMatches(
            listOf(match("1", MatchState.MATCH_NOT_STARTED, odds), match("2", MatchState.MATCH_ENDED, odds, 4), match("3", MatchState.MATCH_LIVE)),
            favoriteMatchesIds = setOf("2"),
        )
        // Position decides the rounding: the first row rounds its top, middle rows stay flat and
        // the last row rounds its bottom.
        assertEquals(listOf(BackgroundMainType.TOP_ROUNDED, BackgroundMainType.FLAT, BackgroundMainType.BOTTOM_ROUNDED), rows.map { it.backgroundMainType })
        // Only the not-started match shows betting, even though the ended match also carries odds.
        assertEquals(listOf(true, false, false), rows.map { it.showBettingSection })
        // Each odd is shown as its outcome label, two spaces and two decimals: 1.5f becomes '1
        // 1.50'.
        assertEquals("1  1.50", rows[0].bettingHomeWin)
        assertEquals("X  3.00", rows[0].bettingDraw)
        // A row is marked favorite only when its id is in favoriteMatchesIds; here that is only
        // match 2.
        assertEquals(listOf(false, true, false), rows.map { it.favoriteSelected })
        assertEquals(listOf(MatchTeaserUIModel.StatusType.FUTURE, MatchTeaserUIModel.StatusType.FINISHED, MatchTeaserUIModel.StatusType.LIVE), rows.map { it.statusType })
        // Live matches show no date; a not-started match has no status text; only scored penalties show.
        assertEquals(listOf(true, true, false), rows.map { it.showDate })
        assertEquals(listOf(false, true, true), rows.map { it.showStatus })
        // Only the ended match had a penalty count, so only it shows penalties, with the home
        // count 4 as text.
        assertEquals(listOf(false, true, false), rows.map { it.showPenaltyScore })
        assertEquals("4", rows[1].homePenaltyScore)
        // A not-started match shows no score, while ended and live matches do.
        assertEquals(listOf(false, true, true), rows.map { it.showScore })

        // A lone row is both first and last, so it is rounded all round.
        assertEquals(BackgroundMainType.ROUNDED, mapper.mapMatches(listOf(match("1", MatchState.MATCH_LIVE)), emptySet()).single().backgroundMainType)
        // MatchState.UNKNOWN makes mapMatches throw IllegalArgumentException.
        assertTrue(runCatching { mapper.mapMatches(listOf(match("1", MatchState.UNKNOWN)), emptySet()) }.exceptionOrNull() is IllegalArgumentException)
    }

    /**
     * Every stat shows the value '7' with rank 1. The photo is 'p' plus the id plus '.png', and
     * all stats share the same team logo.
     */
    private fun stat(id: String, attribute: PlayerStatAttribute) =
        PlayerStatModel(id, "e$id", "p$id.png", "Player $id", "t", "team.png", "7", attribute, 1)

    @Test
    fun rankStatRowsFollowTheAttributeOrderAndABlockWithoutALeaderIsDropped() {
        val mapper = RankStatsMapper(resources)
        // The assists group comes first in the input and holds one player; the goals group holds
        // four.
        val rows = mapper.buildRows(
            listOf(
                PlayersRankingStatsModel(PlayerStatAttribute.TOTAL_ASSISTS, listOf(stat("a1", PlayerStatAttribute.TOTAL_ASSISTS))),
                PlayersRankingStatsModel(PlayerStatAttribute.TOTAL_GOALS, (1..4).map { stat("g$it", PlayerStatAttribute.TOTAL_GOALS) }),
            ),
            showPlayerLogo = false,
        )!!
        // Goals come before assists although the input has them the other way round, so the rows
        // follow the attribute order and not the input order.
        assertEquals(listOf("g1", "a1"), rows.map { it.player1.id })
        // At most three players; after the leader the team logo stands in for the player photo.
        assertEquals("g3", rows[0].player3?.id)
        // The leader keeps its own photo, pg1.png.
        assertEquals("pg1.png", rows[0].player1.logoUrl)
        assertEquals("team.png", rows[0].player2?.logoUrl)
        // The assists group has only one player, so its second slot is null.
        assertNull(rows[1].player2)

        // A group whose only entry is null has no leader, so the whole result is null rather than
        // an empty list.
        assertNull(mapper.buildRows(listOf(PlayersRankingStatsModel(PlayerStatAttribute.TOTAL_GOALS, listOf(null))), true))
    }

    @Test
    fun playoffLegsAlternateVenueAndPenaltiesJoinTheScore() {
        val mapper = PlayoffDuelMapper(DateFormatter, DateUtilsImpl(), resources)
        val a = PlayoffTeam("A", "Alpha", "a.png")
        val b = PlayoffTeam("B", "Beta", "b.png")
        // Alpha plays at home in legs 1 and 3 and away in leg 2. Leg 2 ends in a shootout, and leg
        // 3 has no score yet.
        val duel = PlayoffDuel(
            team1 = a, team2 = b, winnerId = "B", id = "d1",
            games = listOf(
                PlayoffGame("g1", "", a, b, homeScore = 2, awayScore = 1),
                PlayoffGame("g2", "", b, a, homeScore = 1, awayScore = 0, penaltyHome = 4, penaltyAway = 3),
                PlayoffGame("g3", "", a, b, homeScore = null, awayScore = null),
            ),
        )
        val rounds = listOf(
            PlayoffBracket("r1", "1/8", "", emptyList(), listOf(duel)),
            PlayoffBracket("r2", "1/4", "", emptyList(), emptyList()),
        )
        // With expandedIds containing d1 the duel is expanded. The round has a single duel, so the
        // second slot of the row is empty.
        val row = mapper.mapRoundDuels(rounds[0], expandedIds = setOf("d1")).single()
        // Scores are read from each team's side: Alpha scores 2 at home, then 0 away, and the
        // unplayed leg shows '-'.
        assertEquals(listOf("2", "0", "-"), row.duel1.team1.scores)
        assertEquals(listOf("1", "1", "-"), row.duel1.team2.scores)
        // Each leg is shown as home:away, and penalties are appended in brackets as (4:3). Missing
        // scores give '-:-'.
        assertEquals(listOf("2:1", "1:0 (4:3)", "-:-"), row.duel1.games.map { it.score })
        // winnerId is B, so Alpha is the loser and Beta is not.
        assertTrue(row.duel1.team1.isLooser)
        assertFalse(row.duel1.team2.isLooser)
        assertTrue(row.duel1.isExpanded)
        assertNull(row.duel2)
        // The only row is also the last one, so it rounds the bottom of the card.
        assertEquals(BackgroundMainType.BOTTOM_ROUNDED, row.backgroundMainType)

        // r2 is the last round, so there is a previous round to show and no next one.
        val header = mapper.mapDuelsHeader(rounds, "r2", BackgroundMainType.FLAT)!!
        assertEquals(true to false, header.isShowPrev to header.isShowNext)
        // An unknown round id gives no header at all.
        assertNull(mapper.mapDuelsHeader(rounds, "none", BackgroundMainType.FLAT))
    }

    @Test
    fun factoidsShowFourRowsUnlessAllAreAskedFor() {
        val mapper = MatchFactoidsMapper(resources)
        val factoids = (1..6).map { MatchFactoid("$it", "fact $it", iconUrl = "i$it.png") }
        // By default only the first four of the six factoids are built.
        val rows = mapper.buildFactoids(factoids).filterIsInstance<MatchFactoidUIModel>()
        assertEquals(4, rows.size)
        // Every row but the last has a separator, and the last one rounds the card.
        assertEquals(listOf(true, true, true, false), rows.map { it.showSeparator })
        assertEquals(BackgroundMainType.BOTTOM_ROUNDED, rows.last().backgroundMainType)
        // showAll lifts the limit to all six, and an empty list maps to an empty result.
        assertEquals(6, mapper.buildFactoids(factoids, showAll = true).filterIsInstance<MatchFactoidUIModel>().size)
        assertTrue(mapper.buildFactoids(emptyList()).isEmpty())
    }

    @Test
    fun shortStatisticsKeepTheKeyRowsFirstAndSplitTheBarByShare() {
        val mapper = MatchStatisticsWidgetMapper(resources)
        // Seven entries, one of them null. SHOTS and POSSESSION appear in the middle of the input.
        val stats = MatchStatisticsModel(
            MatchTeam("h", "h.png", "Home"), MatchTeam("a", "a.png", "Away"),
            listOf(
                MatchStatisticsItemModel(MatchStatisticsItemType.CORNER_KICKS, 0, 0),
                MatchStatisticsItemModel(MatchStatisticsItemType.YELLOW_CARDS, 2, 1),
                MatchStatisticsItemModel(MatchStatisticsItemType.OFFSIDE, 1, 1),
                MatchStatisticsItemModel(MatchStatisticsItemType.SHOTS, 6, 2),
                null,
                MatchStatisticsItemModel(MatchStatisticsItemType.POSSESSION, 60, 40),
                MatchStatisticsItemModel(MatchStatisticsItemType.GOAL_KICKS, 3, 3),
            ),
        )
        val short = mapper.map(stats, isFullData = false)
        val rows = short.filterIsInstance<MatchStatisticsItemUIModel>()
        // The short form keeps five of the six non-null stats and puts SHOTS and POSSESSION first,
        // whatever their place in the input.
        assertEquals(5, rows.size)
        assertTrue(rows[0].id.endsWith("SHOTS") && rows[1].id.endsWith("POSSESSION"))
        // Possession is shown with a percent sign. Shots of 6 and 2 give a home share of
        // 6/(6+2)=0.75.
        assertEquals("60%" to 0.75f, rows[1].homeValueText to rows[0].homePercentage)
        // The third row splits evenly at 0.5.
        assertEquals(0.5f, rows[2].homePercentage)
        // The teams header at index 1 carries the home yellow-card count 2.
        assertEquals(2, (short[1] as MatchStatisticsTeamsUIModel).homeYellowCardsNumber)
        // The short form ends with a button.
        assertTrue(short.last() is MatchWidgetButtonUIModel)

        val full = mapper.map(stats, isFullData = true)
        // The full form shows all six non-null entries, skips the null one and has no button, so
        // its last stat row rounds the card.
        assertEquals(6, full.filterIsInstance<MatchStatisticsItemUIModel>().size)
        assertEquals(BackgroundMainType.BOTTOM_ROUNDED, (full.last() as MatchStatisticsItemUIModel).backgroundMainType)
        // Null statistics give an empty list.
        assertTrue(mapper.map(null, isFullData = true).isEmpty())
    }

    @Test
    fun meetingsHistoryShowsPenaltiesOnlyForShootoutsAndTheButtonClosesTheCard() {
        val mapper = MeetingsHistoryUIMapper(DateUtilsImpl(), resources)
        val home = MatchTeam("h", "h.png", "Home")
        val away = MatchTeam("a", "a.png", "Away")
        // The three leading counts are passed as they stand. m1 was decided on penalties 5 to 4,
        // with its flag set. m2 has no penalty scores and the flag clear.
        val history = MatchHistory(
            1, 0, 1,
            listOf(
                MatchHistoryItem("m1", MatchHistoryTeam("h", "", "Home", 5, 1), MatchHistoryTeam("a", "", "Away", 4, 1), 0L, true),
                MatchHistoryItem("m2", MatchHistoryTeam("h", "", "Home", null, 2), MatchHistoryTeam("a", "", "Away", null, 0), 0L, false),
            ),
            home, away,
        )
        val withButton = mapper.mapMeetingsHistory(false, history, isWidgetRightButtonSelected = true)
        val matches = withButton.filterIsInstance<MatchMeetingsHistoryMatchesUiModel>().single()
        // The shootout meeting's penalty text contains both 5 and 4, and the other meeting's text
        // is empty.
        assertTrue(matches.matches[0].penaltyScore.contains("5") && matches.matches[0].penaltyScore.contains("4"))
        assertEquals("", matches.matches[1].penaltyScore)
        // The button follows the matches block, so the block stays flat.
        assertEquals(BackgroundMainType.FLAT, matches.backgroundMainType)
        assertTrue(withButton.last() is MatchWidgetButtonUIModel)

        val closed = mapper.mapMeetingsHistory(false, history, isWidgetRightButtonSelected = false)
        // Without the button the matches block is last and rounds the card's bottom.
        assertEquals(BackgroundMainType.BOTTOM_ROUNDED, (closed.last() as MatchMeetingsHistoryMatchesUiModel).backgroundMainType)
        // A null history gives an empty list.
        assertTrue(mapper.mapMeetingsHistory(false, null, isWidgetRightButtonSelected = true).isEmpty())
    }
    /**
     * An ended 1:1 match whose duel winner is the home side. The away penalty count is always 3,
     * and the home count and the hadPenalties flag are optional.
     */
    private fun shortTeaser(id: String, homePenalties: Int? = null, hadPenalties: Boolean = false) = ShortTeaserMatchModel(
        id = id, matchState = MatchState.MATCH_ENDED, matchStage = MatchStage.SECOND_HALF,
        startTime = System.currentTimeMillis(), currentMinute = "90",
        homeTeamModel = TeamInfo("h", "Real Madrid CF", "home.png", score = 1, penaltyScore = homePenalties),
        awayTeamModel = TeamInfo("a", "Porto", "away.png", score = 1, penaltyScore = 3),
        hadPenalties = hadPenalties, roundName = "", duelWinnerTeamId = "h", isUserSubscribed = false, onlyDate = false,
    )

    @Test
    fun shortTeasersComeInCardsOfThreeAndAnAdKeepsTheLastMatchOpen() {
        val mapper = MatchShortTeaserUIMapper(resources, DateFormatter)
        val matches = (1..4).map { shortTeaser("$it") }
        // Four matches and no ad.
        val plain = mapper.mapTeaserList(matches, adTeaser = null)!!.matchesList
        // The matches are chunked into cards of three, which gives one card of 3 and one of 1.
        assertEquals(listOf(3, 1), plain.map { it.matchTeaserList.size })
        // photoType follows the position in the card: FIRST, MIDDLE, LAST in the full card and
        // SINGLE for a lone match.
        assertEquals(
            listOf(BackgroundType.FIRST, BackgroundType.MIDDLE, BackgroundType.LAST, BackgroundType.SINGLE),
            plain.flatMap { card -> card.matchTeaserList.map { (it as MatchItem).photoType } },
        )
        val ad = AdTeaserModel("ad", "https://ad", "logo", null, null, "Ad", onClickAd = {})
        val withAd = mapper.mapTeaserList(matches, ad)!!.matchesList
        // The same ad instance ends every card.
        assertTrue(withAd.all { it.matchTeaserList.last() === ad })
        // With the ad last in each card, no match is LAST: the third match becomes MIDDLE and the
        // lone match becomes FIRST.
        assertEquals(
            listOf(BackgroundType.FIRST, BackgroundType.MIDDLE, BackgroundType.MIDDLE, BackgroundType.FIRST),
            withAd.flatMap { card -> card.matchTeaserList.filterIsInstance<MatchItem>().map { it.photoType } },
        )
        // An empty match list gives null even when an ad is supplied.
        assertNull(mapper.mapTeaserList(emptyList(), ad))

        val item = mapper.mapTeaserList(listOf(shortTeaser("9", homePenalties = 4, hadPenalties = true)), null)!!
            .matchesList.single().matchTeaserList.single() as MatchItem
        // The penalty counts are appended after the score with a dash between them: 1:1 with 4 and
        // 3 gives '1:1 (4-3)'.
        assertEquals("1:1 (4-3)", item.matchResult)
        // A home name of several words is split at its first space. A one-word away name leaves
        // the second line empty.
        assertEquals(listOf("Real", "Madrid CF", "Porto", ""), listOf(item.homeTeam, item.homeTeamSecondName, item.awayTeam, item.awayTeamSecondName))
        // duelWinnerTeamId is h, so only the home side is marked as winner, and the list cannot be
        // modified.
        assertTrue(item.homeTeamWinner && !item.awayTeamWinner && !item.canModifyList)
    }

    @Test
    fun aLiveMatchAtHalfTimeCountsAsNotPlayedAndAMissingPenaltySidePrintsZero() {
        val mapper = MatchShortTeaserUIMapper(resources, DateFormatter)
        val halfTime = Match(
            id = "5", matchState = MatchState.MATCH_LIVE, matchStage = MatchStage.HALF_TIME,
            startTime = System.currentTimeMillis(), currentMinute = "45",
            homeTeamModel = TeamInfo("h", "Home", "h.png", score = 0, penaltyScore = 2),
            awayTeamModel = TeamInfo("a", "Away", "a.png", score = 0),
        )
        // Arguments after the background type are passed as they stand; match id 5 is in the first
        // id set.
        val item = mapper.mapMatchShortTeaser(halfTime, BackgroundType.SINGLE, true, "feed_", 0, setOf("5"), emptySet(), emptySet())!!
        // The id is the prefix, then match_short_teaser_, then the match id, then _item_id.
        assertEquals("feed_match_short_teaser_5_item_id", item.id)
        // A live match at half time counts as not played, shows no live indicator, and takes the
        // half-time string as its status.
        assertTrue(item.matchNotPlayed)
        assertFalse(item.showLiveIndicator)
        assertEquals(resources.getString(StringResourceIds.halfTime), item.matchStatus)
        // The away side has no penalty count, so it prints 0: '0:0 (2-0)'.
        assertEquals("0:0 (2-0)", item.matchResult)
        // The match id 5 is in the favorites set, so the item is marked favorite and cannot be
        // modified.
        assertTrue(item.isFavorite && !item.canModifyList)
    }

    @Test
    fun teamTagRowsAreDroppedWhenEmptyAndGroupsAreCountedLargestFirst() {
        val mapper = TagTeamInformationUIMapper(resources)
        // A national team with a position, titles, three group entries and one leader.
        val national = com.valvorix.common.common_models.domain.team.TeamInfo(
            id = "t", type = TeamType.NATIONAL_TEAM, position = 3, titles = 2,
            groups = listOf(TeamNamedEntry("g1", "A"), TeamNamedEntry("g2", "B"), TeamNamedEntry("g3", "B")),
            leaders = listOf(TeamNamedEntry("l", "Coach")),
        )
        // Position, titles and calendar are club-only, so the squad row is gone and grouped is the only row.
        val tags = mapper.createTeamTags(national)!!
        // Only one component is left.
        assertEquals(1, tags.components.size)
        val grouped = tags.components.single().itemList
        assertTrue(grouped.first() is TagHeader)
        // Groups are counted by name, largest first, as B twice and A once. Unlike the player
        // trophies, the ', ' separator is an item of its own.
        assertEquals(listOf("B", " (2)", ", ", "A", " (1)"), grouped.drop(1).map { (it as TagInformationItemUIModel).text })
        // The B entry takes the id of the first entry named B, g2.
        assertEquals("g2", (grouped[1] as TagInformationItemUIModel).id)
        // A club with no data at all maps to null.
        assertNull(mapper.createTeamTags(com.valvorix.common.common_models.domain.team.TeamInfo(id = "e", type = TeamType.CLUB)))
    }
}
