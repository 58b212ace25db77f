/*
 * Checks how the person statistics reducer builds its season choices from a
 * tournaments-and-seasons model. The reducer is assembled by hand from TagStatisticsModule's
 * provider methods, with no fragment or server involved. Every test starts from applySeasonsData
 * on an empty PersonStatisticsScreenState, and two of them pass that result on to selectFilter.
 * This follows the order the screen itself keeps: the seasons data arrives first, and the filter
 * picks come after it.
 */
package com.valvorix.features.tags.feature_tag_statistics

import com.valvorix.common.common_models.domain.season.PlayerStatTournamentDataModel
import com.valvorix.common.common_models.domain.season.PlayerStatTournamentsAndSeasonsModel
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsModule
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilter
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsFilterItem
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The season rules of the person statistics reducer, as the tab's module builds it. */
@RunWith(RobolectricTestRunner::class)
class PersonStatisticsSeasonsTest {
    /**
     * The mapper chain takes its texts from the app component's resource manager, and the table
     * and teaser mappers also take DateUtils.getInstance(). providePersonStatisticsState returns
     * the reducer whose applySeasonsData and selectFilter the tests call.
     */
    private val reducer = buildAppComponent().resourceManager.let { resources ->
        val module = TagStatisticsModule()
        val mapper = module.providePersonStatisticsUIMapper(
            module.provideTagPersonStatisticsFiltersUIMapper(resources),
            module.provideTagPersonStatisticsTableUIMapper(resources, DateUtils.getInstance()),
            module.provideTagPersonStatisticsSummaryStatsUIMapper(resources),
            resources,
        )
        val teaser = module.provideMatchTeaserUIMapper(DateUtils.getInstance(), resources)
        module.providePersonStatisticsState(mapper, module.provideMatchStatsInfoUIMapper(module.provideMatchPlayerStatsListUIMapper(), teaser, resources))
    }

    /**
     * The two tournaments share the season name 2026/27 under different ids, s3 and c3, and each
     * also has a season of its own. Because of this, the all-tournaments list has to merge seasons
     * by name. homeSeason names 2025/26, which only the cup has, as c2.
     */
    private val seasons = PlayerStatTournamentsAndSeasonsModel(
        tournamentsAndSeasons = listOf(
            PlayerStatTournamentDataModel("t1", "league", "League", listOf(Season("s1", "2024/25", order = 1), Season("s3", "2026/27", order = 3))),
            PlayerStatTournamentDataModel("t2", "cup", "Cup", listOf(Season("c2", "2025/26", order = 2), Season("c3", "2026/27", order = 3))),
        ),
        homeTournament = null,
        homeSeason = "2025/26",
    )

    @Test
    fun allTournamentsOfferEachSeasonNameOnceNewestFirstWithTheHomeSeasonSelected() {
        val state = reducer.applySeasonsData(PersonStatisticsScreenState(), seasons)
        // Four seasons give three names: the two 2026/27 entries collapse into one. The expected
        // order runs with the seasons' order values 3, 2, 1.
        assertEquals(listOf("2026/27", "2025/26", "2024/25"), state.selectedSeasonGroup!!.map { it.name })
        // c2 is expected because its name equals homeSeason 2025/26, not because of its place in
        // the list.
        assertEquals("c2", state.selectedSeasonId)
    }

    @Test
    fun aTournamentOffersItsOwnSeasonsAndPickingItAgainGoesBackToAllSeasons() {
        val loaded = reducer.applySeasonsData(PersonStatisticsScreenState(), seasons)
        val cup = PersonStatisticsFilterItem("cup", "Cup", PersonStatisticsFilter.BY_TOURNAMENT)

        // Picking the cup replaces the merged group with the cup's own seasons, c2 then c3, in the
        // order the model lists them.
        val picked = reducer.selectFilter(loaded, cup)
        assertEquals(listOf("c2", "c3"), picked.selectedSeasonGroup!!.map { it.id })
        assertEquals("c2", picked.selectedSeasonId)

        // Picking the already chosen cup again, with c3 selected, acts as a toggle back to all
        // tournaments. The group returns to the three merged names, and the selection falls back
        // to the home season c2 instead of keeping c3.
        val again = reducer.selectFilter(picked.copy(selectedSeasonId = "c3"), cup)
        assertEquals(3, again.selectedSeasonGroup!!.size)
        assertEquals("c2", again.selectedSeasonId)
    }

    @Test
    fun allTournamentsAfterATournamentOffersEverySeasonAgainWithTheHomeSeasonSelected() {
        val loaded = reducer.applySeasonsData(PersonStatisticsScreenState(), seasons)
        val picked = reducer.selectFilter(loaded, PersonStatisticsFilterItem("league", "League", PersonStatisticsFilter.BY_TOURNAMENT))

        // The all-tournaments item uses the id the loaded state carries in allTournamentsItemId,
        // so the test does not depend on that id's value. Leaving the league must restore the
        // merged list and the home season.
        val all = reducer.selectFilter(picked, PersonStatisticsFilterItem(loaded.allTournamentsItemId, "All tournaments", PersonStatisticsFilter.BY_TOURNAMENT))
        assertEquals(listOf("2026/27", "2025/26", "2024/25"), all.selectedSeasonGroup!!.map { it.name })
        assertEquals("c2", all.selectedSeasonId)
    }
}
