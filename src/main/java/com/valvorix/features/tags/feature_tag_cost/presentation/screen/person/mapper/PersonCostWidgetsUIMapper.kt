/*
 * Builds the ordered list of render items for a person's cost screen from TagPersonCostState, and
 * returns an empty ViewRenderItems while state.data is null. Each section comes from an injected
 * mapper: common info, cost chart, salary chart, financial comparison by cost and by salary,
 * insights, and player information. A section is appended only when its mapper returned something,
 * and charts only when they hold enough entries. Each added section is followed by a 16 dp spacer
 * with its own id. Optional header and footer ad banners frame the content, and
 * indexOfCurrentPlayer supplies the rank passed to the common-info mapper.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.career.CareerRoleTitle
import com.valvorix.common.common_strings.StringIds
import com.valvorix.common.common_ui.presentation.mapper.tag.PlayerTagMapper
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.state.TagPersonCostState

/**
 * Holds no mutable state of its own, and each call to buildRenderItems starts a new list, so it
 * can be called again for every new state.
 */
internal class PersonCostWidgetsUIMapper(
    private val playerInformationUIMapper: PlayerTagMapper,
    private val playerCostChartWidgetUIMapper: PlayerCostChartWidgetUIMapper,
    private val commonInfoWidgetUIMapper: TagPersonCommonInfoWidgetUIMapper,
    private val financeComparisonWidgetUIMapper: PersonFinancialComparisonMapper,
    private val personCostInsightsWidgetUIMapper: TagPersonCostInsightsWidgetUIMapper,
) {
    /**
     * The order of the appends below fixes the item order in the result: top spacer, header ad,
     * common info, cost chart, salary chart, cost comparison, salary comparison, insights, player
     * information, footer ad. Every premium-dependent mapper gets state.userHasPremium as its
     * access flag.
     */
    fun buildRenderItems(
        state: TagPersonCostState,
    ): ViewRenderItems {
        // With no data nothing at all is emitted, including the ad banners and the top spacer.
        val data = state.data ?: return ViewRenderItems()

        val resultList = mutableListOf<ListItem>()

        // Once data exists, this leading spacer is always the first item.
        resultList.add(
            VerticalSpaceUIModel(
                id = TOP_WIDGETS_SPACE_ID,
                sizeDp = 16,
            ),
        )

        // The header banner is added only when the state carries a banner model, and only its ad
        // unit id is copied. Its own 16 dp bottom offset stands in for a separate spacer.
        state.adsHeaderBannerModel?.let { model ->
            resultList.add(
                HeaderAdsBannerUIModel(
                    id = HEADER_AD_ID,
                    adUnitId = model.adUnitId,
                    bottomOffsetDp = 16,
                ),
            )
        }

        // careerIndex is 0 when the current player is not found among the ranked players.
        commonInfoWidgetUIMapper.mapCommonInfo(
            data = data,
            hasPremium = state.userHasPremium,
            careerIndex = indexOfCurrentPlayer(state),
        )?.let { model ->
            resultList.add(model)
            // The spacer is added inside the let, so a missing section leaves no stray gap.
            resultList.add(
                VerticalSpaceUIModel(
                    id = TOP_COMMON_INFO_WIDGET_SPACE_ID,
                    sizeDp = 16,
                ),
            )
        }

        // The chart mapper always returns a model, so the item count is the only gate. A chart
        // with 10 items is dropped together with its spacer, and one with 11 is shown.
        playerCostChartWidgetUIMapper.buildPlayerCostWidget(
            costPlayers = data.costPlayers,
            showTeamFlag = true,
            hasAccess = state.userHasPremium,
            title = StringIds.stringIdCostComparison,
            analyticsKey = "unlock_data_cost_comparison",
        ).let { model ->
            if (model.items.size >= MIN_COUNT_DATA_CHART_SHOWN) {
                resultList.add(model)
                resultList.add(
                    VerticalSpaceUIModel(
                        id = TOP_PRICE_WIDGET_SPACE_ID,
                        sizeDp = 16,
                    ),
                )
            }
        }

        // Built from the same costPlayers list as the cost chart but checked on its own, so either
        // chart can appear without the other.
        playerCostChartWidgetUIMapper.buildPlayerSalaryWidget(
            costPlayers = data.costPlayers,
            showTeamFlag = true,
            hasAccess = state.userHasPremium,
            title = StringIds.stringIdAnnualSalaryComparison,
            analyticsKey = "unlock_data_salary_comparison",
        ).let { model ->
            if (model.items.size >= MIN_COUNT_DATA_CHART_SHOWN) {
                resultList.add(model)
                resultList.add(
                    VerticalSpaceUIModel(
                        id = TOP_SALARY_WIDGET_SPACE_ID,
                        sizeDp = 16,
                    ),
                )
            }
        }

        // This mapper yields a list of items rather than one widget. All of them are appended, and
        // a single spacer closes the group only when the list is non-empty.
        financeComparisonWidgetUIMapper
            .mapCostItems(
                item = data.financialsCostPosition,
                hasAccess = state.userHasPremium,
            ).let { items ->
                if (items.isNotEmpty()) {
                    resultList.addAll(items)
                    resultList.add(
                        VerticalSpaceUIModel(
                            id = BOTTOM_FINANCIAL_COST_WIDGET_SPACE_ID,
                            sizeDp = 16,
                        ),
                    )
                }
            }

        // Same handling as the cost comparison above, fed by the salary position instead.
        financeComparisonWidgetUIMapper
            .mapSalaryItems(
                item = data.financialsSalaryPosition,
                hasAccess = state.userHasPremium,
            ).let { items ->
                if (items.isNotEmpty()) {
                    resultList.addAll(items)
                    resultList.add(
                        VerticalSpaceUIModel(
                            id = BOTTOM_FINANCIAL_SALARY_WIDGET_SPACE_ID,
                            sizeDp = 16,
                        ),
                    )
                }
            }

        // A missing club becomes an empty logo string. The insights mapper then leaves out the
        // club subtitle entirely.
        personCostInsightsWidgetUIMapper.mapInsights(
            financialInsights = data.insights,
            hasPremium = state.userHasPremium,
            clubLogo = data.club?.logo.orEmpty(),
        )?.let { model ->
            resultList.add(model)
            resultList.add(
                VerticalSpaceUIModel(
                    id = BOTTOM_COST_INSIGHTS_WIDGET_SPACE_ID,
                    sizeDp = 16,
                ),
            )
        }

        // Mapped without any premium flag, unlike the sections above.
        playerInformationUIMapper.map(data.playerInformation)
            ?.let { model ->
                resultList.add(model)
                resultList.add(
                    VerticalSpaceUIModel(
                        id = BOTTOM_INFO_WIDGET_SPACE_ID,
                        sizeDp = 16,
                    ),
                )
            }

        // The footer banner is the last item and uses a bottom margin rather than a trailing
        // spacer.
        state.adsFooterBannerModel?.let { model ->
            resultList.add(
                AdsFooterBannerUIModel(
                    id = FOOTER_AD_ID,
                    adUnitId = model.adUnitId,
                    bottomMarginDp = 16,
                ),
            )
        }

        return ViewRenderItems(resultList)
    }

    // Position (from 1) of the current player among players with a positive value, highest first; 0 if absent.
    private fun indexOfCurrentPlayer(state: TagPersonCostState): Int {
        // The null checks are repeated because this function reads the whole state. Any null
        // yields 0, and the yearly-salary item then sets showAdditionalInfo to false and hides the
        // rank text.
        val data = state.data ?: return 0
        // sortedWith is stable, so players with equal salaries keep their order from costPlayers,
        // and that order decides the current player's rank among ties.
        val players = data.costPlayers ?: return 0

        // Only PLAYER roles with a salary above zero are ranked, highest salary first. For
        // example, with salaries 5M, 3M (the current player) and 0, the zero is excluded and the
        // position is 2.
        return players
            .filter { it.careerRole == CareerRoleTitle.PLAYER && it.annualGrossEUR > 0 }
            .sortedWith(ValueDescendingComparator())
            .indexOfFirst { player -> player.id == state.objectId } + 1
    }

    /**
     * Each spacer id belongs to exactly one section, and the two ad ids differ, so no two items
     * built here share an id.
     */
    private companion object {
        const val FOOTER_AD_ID = "tag_person_cost_footer_banner_item_id"
        const val HEADER_AD_ID = "tag_person_cost_header_banner_item_id"

        const val TOP_WIDGETS_SPACE_ID = "person_cost_top_vertical_space"
        const val TOP_COMMON_INFO_WIDGET_SPACE_ID = "player_cost_common_info_vertical_space"
        const val TOP_PRICE_WIDGET_SPACE_ID = "person_cost_price_vertical_space"
        const val TOP_SALARY_WIDGET_SPACE_ID = "person_cost_salary_vertical_space"
        const val BOTTOM_INFO_WIDGET_SPACE_ID = "person_cost_information_vertical_space"
        const val BOTTOM_FINANCIAL_COST_WIDGET_SPACE_ID =
            "player_cost_widget_financial_comparison_by_price_bottom_space"
        const val BOTTOM_FINANCIAL_SALARY_WIDGET_SPACE_ID =
            "player_cost_widget_financial_comparison_by_salary_bottom_space"
        const val BOTTOM_COST_INSIGHTS_WIDGET_SPACE_ID = "person_cost_insights_vertical_space"

        /**
         * Charts with fewer items than this are left off the screen.
         */
        const val MIN_COUNT_DATA_CHART_SHOWN = 11
    }
}
