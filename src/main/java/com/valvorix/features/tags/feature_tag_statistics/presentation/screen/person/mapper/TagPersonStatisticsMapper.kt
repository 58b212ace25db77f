/*
 * Builds the ordered list of render items for the person statistics screen from one
 * PersonStatisticsScreenState. The list is a fixed top-to-bottom sequence: a top spacer, an
 * optional header ad, a widget header, the filter panel, summary stats, the statistics table, a
 * bottom spacer and an optional footer ad. The filter panel, summary stats and table come from
 * three injected mappers. The summary and table mappers both read the same season stats, selected
 * tournament id and all-tournaments id from the state, so both show the same tournament selection.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonStatisticsWidgetHeader
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state.PersonStatisticsScreenState

internal class TagPersonStatisticsMapper(
    private val tagPersonStatisticsFiltersUIMapper: PersonStatisticsFilterPanelMapper,
    private val tagPersonStatisticsTableUIMapper: TagPersonStatisticsTableMapper,
    private val tagPersonStatisticsSummaryStatsUIMapper: PlayerSummaryStatsMapper,
    private val resourceManager: ResourceManager
) {
    fun buildRenderItems(
        state: PersonStatisticsScreenState
    ): ViewRenderItems {
        val filtersModel = tagPersonStatisticsFiltersUIMapper.map(state)
        val items = mutableListOf<ListItem>().apply {
            add(
                VerticalSpaceUIModel(
                    id = "person_stat_table_top_space_item_id",
                    sizeDp = 16
                )
            )
            // The header ad is added only when both the banner model and its adUnitId are
            // non-null; otherwise no slot or offset is reserved for it.
            state.adsHeaderBannerModel?.adUnitId?.let {
                add(
                    HeaderAdsBannerUIModel(
                        id = "ads_header_banner_item_id",
                        adUnitId = it,
                        bottomOffsetDp = 16
                    )
                )
            }
            // The header uses a TOP_ROUNDED background, and the table items added below end with a
            // BOTTOM_ROUNDED footer or empty item, so moving items between them changes how the
            // card's corners line up.
            add(
                PersonStatisticsWidgetHeader(
                    id = "person_stat_table_widget_header_item_id",
                    title = resourceManager.getString(StringResourceIds.personStatisticsTableTitle),
                    backgroundMainType = BackgroundMainType.TOP_ROUNDED
                )
            )
            add(filtersModel)
            // The summary stats get both the per-match season data and the separate summary data,
            // plus the same tournament selection the table uses below.
            addAll(
                tagPersonStatisticsSummaryStatsUIMapper.map(
                    playerStats = state.seasonMatchesStatsData,
                    selectedTournamentId = state.selectedTournamentId,
                    allTournamentsItemId = state.allTournamentsItemId,
                    summaryMatchesStats = state.summaryMatchesStatsData
                )
            )
            addAll(
                tagPersonStatisticsTableUIMapper.buildTableItems(
                    personStats = state.seasonMatchesStatsData,
                    tournamentId = state.selectedTournamentId,
                    allTournamentsItemId = state.allTournamentsItemId
                )
            )
            add(
                VerticalSpaceUIModel(
                    id = "person_stat_table_bottom_space_item_id",
                    sizeDp = 16
                )
            )
            // Like the header ad, the footer ad appears only when a non-null adUnitId is present.
            state.adsFooterBannerModel?.adUnitId?.let {
                add(
                    AdsFooterBannerUIModel(
                        id = "ads_footer_banner_item_id",
                        adUnitId = it,
                        bottomMarginDp = 16
                    )
                )
            }
        }
        // The list is wrapped as built, with no diffing or dedup, so item ids must already be
        // distinct for the consumer.
        return ViewRenderItems(list = items)
    }
}
