/*
 * Assembles the whole tournament cost screen from TagTournamentCostState into one ordered
 * ViewRenderItems list. It calls the summary, team chart, cost table, player chart, insights and
 * tournament tag mappers in a fixed order, and puts a 16 dp spacer with its own id after each
 * section that appears. Ads banners open and close the list when the state carries their models.
 * Premium access from the state is passed to every mapper that locks or blurs content.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.CostInsightsWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.TeamCostChartWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state.TagTournamentCostState
import com.valvorix.common.common_ui.presentation.mapper.tag.TournamentTagMapper

internal class TagTournamentScreenUIMapper(
    private val costTableUIMapper: TagTournamentCostTableUIMapper,
    private val playerCostChartUIMapper: PlayerCostChartWidgetUIMapper,
    private val costInsightsUIMapper: CostInsightsWidgetUIMapper,
    private val teamCostChartUIMapper: TeamCostChartWidgetUIMapper,
    private val tournamentInformationUIMapper: TournamentTagMapper,
    private val commonInfoUIMapper: TagTournamentCommonInfoWidgetUIMapper
) {

    /**
     * Items go into a mutable list in display order, and that list is wrapped in ViewRenderItems
     * only at the end.
     */
    fun toRenderItems(state: TagTournamentCostState): ViewRenderItems {
        var itemsRender: List<ListItem> = emptyList()
        val items = mutableListOf<ListItem>()

        items += VerticalSpaceUIModel(
            id = "top_space_tournament_tag_cost_vertical_item_id",
            sizeDp = 16
        )

        // With no data the method returns an empty ViewRenderItems, and the top spacer already
        // added to items is dropped; the top spacer is only returned when data exists.
        val data = state.data ?: return ViewRenderItems(itemsRender)

        state.adsHeaderBannerModel?.let { headerBannerModel ->
            items += HeaderAdsBannerUIModel(
                id = HEADER_BANNER_ITEM_ID,
                adUnitId = headerBannerModel.adUnitId,
                bottomOffsetDp = 16
            )
        }

        // The summary widget and its spacer are added only when the builder returns a widget,
        // which happens only if at least one summary row could be built.
        commonInfoUIMapper.buildInfoWidget(data)?.let {
            items += it
            items += VerticalSpaceUIModel(
                id = TOURNAMENT_COST_MAIN_INFO_VERTICAL_SPACE,
                sizeDp = 16
            )
        }

        // The team market value chart and its spacer are shown only when the built widget holds at
        // least 7 items; smaller results are built and then discarded.
        teamCostChartUIMapper.buildTeamCostWidget(data.teams, hasAccess = state.hasActivePremium).run {
            if (this.items.size >= 7) {
                items += this
                items += VerticalSpaceUIModel(
                    id = TOURNAMENT_TEAMS_COST_PRICE_VERTICAL_SPACE,
                    sizeDp = 16
                )
            }
        }

        // The team salary chart uses the same threshold of at least 7 items.
        teamCostChartUIMapper.buildTeamSalaryWidget(data.teams, hasAccess = state.hasActivePremium).run {
            if (this.items.size >= 7) {
                items += this
                items += VerticalSpaceUIModel(
                    id = TOURNAMENT_TEAMS_COST_SALARY_VERTICAL_SPACE,
                    sizeDp = 16
                )
            }
        }

        // The cost table result may be empty, when there are no teams, and is appended anyway. The
        // bottom spacer that follows is added in every case where data exists.
        items += costTableUIMapper.buildItems(
            data = data,
            hasPremium = state.hasActivePremium,
            sortData = state.tableCostSortDataModel
        )

        items += VerticalSpaceUIModel(
            id = "bottom_space_tournament_tag_cost_vertical_item_id",
            sizeDp = 16
        )

        // Each top player chart is shown only with at least 10 items and carries its own analytics
        // key for the unlock action.
        val topPlayersPriceChartItem = playerCostChartUIMapper.buildPlayerCostWidget(
            costPlayers = data.topPlayersByCost,
            showTeamFlag = true,
            hasAccess = state.hasActivePremium,
            title = StringResourceIds.topPlayersCostTitle,
            analyticsKey = "unlock_data_top_5_champs_cost"
        )
        if (topPlayersPriceChartItem.items.size >= 10) {
            items += topPlayersPriceChartItem
            items += VerticalSpaceUIModel(
                id = TOURNAMENT_PLAYERS_COST_PRICE_VERTICAL_SPACE,
                sizeDp = 16
            )
        }

        val topPlayersSalaryChartItem = playerCostChartUIMapper.buildPlayerSalaryWidget(
            costPlayers = data.topPlayersBySalary,
            showTeamFlag = true,
            hasAccess = state.hasActivePremium,
            title = StringResourceIds.topPlayersSalaryTitle,
            analyticsKey = "unlock_data_top_5_champs_salary"
        )
        if (topPlayersSalaryChartItem.items.size >= 10) {
            items += topPlayersSalaryChartItem
            items += VerticalSpaceUIModel(
                id = TOURNAMENT_PLAYERS_COST_SALARY_VERTICAL_SPACE,
                sizeDp = 16
            )
        }

        // Insights and tournament tags are appended only when their mappers return a non-null
        // result, each followed by its spacer.
        costInsightsUIMapper.mapInsights(
            financialInsights = data.financialInsights,
            hasAccess = state.hasActivePremium
        )?.run {
            items += this
            items += VerticalSpaceUIModel(
                id = TOURNAMENT_COST_INSIGHTS_VERTICAL_SPACE,
                sizeDp = 16
            )
        }

        tournamentInformationUIMapper.createTournamentTags(data.tournamentInformation)?.run {
            items += this
            items += VerticalSpaceUIModel(
                id = TOURNAMENT_COST_INFORMATION_VERTICAL_SPACE,
                sizeDp = 16
            )
        }

        // The footer banner, when present, is always the final item.
        state.adsFooterBannerModel?.let { phoneFooterModel ->
            items += AdsFooterBannerUIModel(
                id = FOOTER_BANNER_ITEM_ID,
                adUnitId = phoneFooterModel.adUnitId,
                bottomMarginDp = 16
            )
        }

        // The assembled list replaces the empty default only on this path.
        itemsRender = items
        return ViewRenderItems(itemsRender)
    }

    private companion object {
        private const val HEADER_BANNER_ITEM_ID = "tag_team_cost_header_banner_item_id"
        private const val FOOTER_BANNER_ITEM_ID = "tag_team_cost_footer_banner_item_id"
        private const val TOURNAMENT_COST_MAIN_INFO_VERTICAL_SPACE = "tournament_cost_main_info_vertical_space"
        private const val TOURNAMENT_COST_INFORMATION_VERTICAL_SPACE = "tournament_cost_information_vertical_space"
        private const val TOURNAMENT_COST_INSIGHTS_VERTICAL_SPACE = "tournament_cost_insights_vertical_space"
        private const val TOURNAMENT_TEAMS_COST_PRICE_VERTICAL_SPACE = "tournament_teams_cost_price_vertical_space"
        private const val TOURNAMENT_PLAYERS_COST_PRICE_VERTICAL_SPACE = "tournament_players_cost_price_vertical_space"
        private const val TOURNAMENT_TEAMS_COST_SALARY_VERTICAL_SPACE = "tournament_teams_cost_salary_vertical_space"
        private const val TOURNAMENT_PLAYERS_COST_SALARY_VERTICAL_SPACE = "tournament_players_cost_salary_vertical_space"
    }
}
