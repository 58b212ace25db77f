/*
 * Turns a TeamCostScreenState into the ordered item list for the team cost screen. The state's tab
 * data and ad models are read, and five injected mappers are asked for widgets in a fixed order.
 * After each widget that is actually produced, a 16 dp VerticalSpaceUIModel is appended, so gaps
 * appear only after present content. Premium status is passed to the chart, comparison and
 * insights mappers, and the two charts are dropped when they hold too few items.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.CostInsightsWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.state.TeamCostScreenState

internal class TeamCostUIMapper(
    private val playerCostChartWidgetUIMapper: PlayerCostChartWidgetUIMapper,
    private val tagTeamInformationUIMapper: TagTeamInformationUIMapper,
    private val teamCommonInfoWidgetUIMapper: TeamCommonInfoWidgetUIMapper,
    private val costInsightsWidgetUIMapper: CostInsightsWidgetUIMapper,
    private val teamFinancialComparisonWidgetUIMapper: TeamFinancialComparisonWidgetUIMapper,
) {
    fun map(state: TeamCostScreenState): ViewRenderItems {
        // Without tabData the no-argument ViewRenderItems is returned, so nothing renders: no top
        // spacer and no ad banners either.
        val tabData = state.tabData ?: return ViewRenderItems()
        return ViewRenderItems(
            list = buildList {
                // Whenever tabData exists, this top spacer comes before everything else, including
                // the header banner.
                add(
                    element = VerticalSpaceUIModel(
                        id = "team_cost_top_vertical_space",
                        sizeDp = 16,
                    ),
                )
                // The header banner carries its own bottomOffsetDp of 16 instead of being followed
                // by a spacer item.
                state.adsHeaderBannerModel?.let { adModel ->
                    add(
                        element = HeaderAdsBannerUIModel(
                            id = "tag_team_cost_header_banner_item_id",
                            adUnitId = adModel.adUnitId,
                            bottomOffsetDp = 16,
                        ),
                    )
                }
                // playersAverageAge goes in as the item and playerCount as itemPosition. The
                // spacer is added only inside let, so a null widget leaves no gap.
                teamCommonInfoWidgetUIMapper.map(
                    costTotals = tabData.totalFinancials,
                    item = tabData.playersAverageAge,
                    itemPosition = tabData.playerCount,
                )?.let { commonWidget ->
                    add(commonWidget)
                    add(
                        element = VerticalSpaceUIModel(
                            id = "team_cost_common_info_vertical_space",
                            sizeDp = 16,
                        ),
                    )
                }
                // The chart is always built but kept only when it has at least 11 items. With 10
                // or fewer, both the chart and its spacer are skipped.
                playerCostChartWidgetUIMapper
                    .buildPlayerCostWidget(
                        costPlayers = tabData.costPlayers,
                        showTeamFlag = false,
                        hasAccess = state.hasActivePremium,
                        title = StringResourceIds.stringIdZb,
                        analyticsKey = "unlock_data_cost_chart",
                    )
                    .takeIf { it.items.size >= 11 }
                    ?.let { playerCostChartWidgetUIModel ->
                        add(playerCostChartWidgetUIModel)
                        add(
                            element = VerticalSpaceUIModel(
                                id = "team_cost_price_vertical_space",
                                sizeDp = 16,
                            ),
                        )
                    }
                // Uses the same costPlayers list and the same 11-item threshold as the cost chart,
                // differing only in builder, title and analytics key.
                playerCostChartWidgetUIMapper
                    .buildPlayerSalaryWidget(
                        costPlayers = tabData.costPlayers,
                        showTeamFlag = false,
                        hasAccess = state.hasActivePremium,
                        title = StringResourceIds.stringIdLowAc,
                        analyticsKey = "unlock_data_salary_chart",
                    )
                    .takeIf { it.items.size >= 11 }
                    ?.let { playerSalaryChartWidgetUIModel ->
                        add(playerSalaryChartWidgetUIModel)
                        add(
                            element = VerticalSpaceUIModel(
                                id = "team_cost_salary_vertical_space",
                                sizeDp = 16,
                            ),
                        )
                    }
                // buildItems returns either nothing or a complete group that already contains its
                // own 8 dp separator. The group is therefore added with addAll, and a single 16 dp
                // spacer follows it.
                val financialComparisonWidgets = teamFinancialComparisonWidgetUIMapper.buildItems(
                    positions = tabData.teamFinancialPosition,
                    hasActivePremium = state.hasActivePremium,
                )
                if (financialComparisonWidgets.isNotEmpty()) {
                    addAll(financialComparisonWidgets)
                    add(
                        element = VerticalSpaceUIModel(
                            id = "team_cost_widget_financial_comparison_bottom_space",
                            sizeDp = 16,
                        ),
                    )
                }
                // mapInsights may return null, in which case neither the insights widget nor its
                // spacer is added.
                costInsightsWidgetUIMapper.mapInsights(
                    financialInsights = tabData.financialInsights,
                    hasAccess = state.hasActivePremium,
                )?.let { costInsightsWidgetUIModel ->
                    add(costInsightsWidgetUIModel)
                    add(
                        element = VerticalSpaceUIModel(
                            id = "team_cost_insights_vertical_space",
                            sizeDp = 16,
                        ),
                    )
                }
                // Two nullable steps guard this block: teamInfo must be present and createTeamTags
                // must return a model before the team information item and its spacer appear.
                tabData.teamInfo?.let { teamInfoDomain ->
                    tagTeamInformationUIMapper.createTeamTags(
                        teamInfo = teamInfoDomain,
                    )?.let { teamInformationModel ->
                        add(teamInformationModel)
                        add(
                            element = VerticalSpaceUIModel(
                                id = "team_cost_about_team_vertical_space",
                                sizeDp = 16,
                            ),
                        )
                    }
                }
                // The footer banner is always last when present and uses bottomMarginDp for its
                // own bottom spacing rather than a spacer item.
                state.adsFooterBannerModel?.let { adModel ->
                    add(
                        element = AdsFooterBannerUIModel(
                            id = "tag_team_cost_footer_banner_item_id",
                            adUnitId = adModel.adUnitId,
                            bottomMarginDp = 16,
                        ),
                    )
                }
            },
        )
    }
}
