/*
 * Builds the flat list of items for the club matches table screen from a ClubMatchesScreenState,
 * in this order: an optional header ad, the filter items, a divider, the mode switcher, and then
 * either the table rows or one empty placeholder. TableContentMapper builds the filter items and
 * the raw table content from TableState. TableUiMapper turns that content into rows. Items appear
 * in the list in the order they are added, so moving an add call moves that item on screen.
 */
package com.valvorix.features.clubs.club_matches.presentation.mapper.table

import com.valvorix.common.common_models.domain.ButtonsSwitcherModel
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.mapper.table.TableContentMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableUiMapper
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.share.ShareButtonUIModel
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesDividerUiModel
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode
import com.valvorix.features.clubs.club_matches.presentation.models.EmptyItem
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import com.valvorix.features.clubs.club_matches.presentation.screen.state.TableState

internal class ClubMatchesUiMapper(
    private val filtersUIMapper: TableContentMapper,
    private val tableUiMapper: TableUiMapper,
) {

    /**
     * Maps each mode to the button category of the same name. The when is an exhaustive expression
     * over the enum, so a new ClubMatchesMode will not compile until it is mapped here.
     */
    private fun ClubMatchesMode.toButtonCategory() = when (this) {
        ClubMatchesMode.CALENDAR -> ButtonCategory.CALENDAR
        ClubMatchesMode.RESULTS -> ButtonCategory.RESULTS
        ClubMatchesMode.TABLE -> ButtonCategory.TABLE
    }

    /**
     * Both branches return a ButtonsSwitcherModel with the same id, so this slot of the list keeps
     * one stable item whether the mode buttons are shown or hidden.
     */
    private fun buildModeSection(screenState: ClubMatchesScreenState): ListItem {
        val showModeSection = screenState.matchFiltersState.showSelectionModeSection
        val selectedCategory = screenState.matchFiltersState.selectedMode.toButtonCategory()
        return if (showModeSection) {
            ButtonsSwitcherModel(
                id = "top_selection_mode_section_item_id",
                buttons = screenState.matchFiltersState.availableModes.map { mode ->
                    ButtonModel(
                        category = mode.toButtonCategory(),
                        checked = mode.toButtonCategory() == selectedCategory,
                    )
                }.let { buttons ->
                    // The share button follows the mode buttons only when there is a link to share
                    if (screenState.shareLink.isNotEmpty()) {
                        buttons + ShareButtonUIModel("button_share_item_id")
                    } else {
                        buttons
                    }
                },
                shareEnabled = false,
                backgroundResId = DrawableIds.BACKGROUND,
                shareBackgroundRes = DrawableIds.SHARE_BACKGROUND,
            )
        } else {
            // With the mode section hidden there are no buttons, and a share link is signalled
            // only through shareEnabled.
            ButtonsSwitcherModel(
                id = "top_selection_mode_section_item_id",
                buttons = emptyList<Any>(),
                shareEnabled = screenState.shareLink.isNotEmpty(),
                backgroundResId = DrawableIds.BACKGROUND,
                shareBackgroundRes = DrawableIds.SHARE_BACKGROUND,
            )
        }
    }

    /**
     * Filter order is season, then the season's tournament, then stage, then side or group,
     * depending on the current stage type.
     */
    private fun buildFiltersItem(tableState: TableState): List<Any> = buildList {
        // Keys of seasons are season names, used as both id and name; tournaments come from the
        // entry of the selected season name.
        if (tableState.seasons != null) {
            add(
                filtersUIMapper.buildSeasonFilters(
                    seasons = tableState.seasons.keys.map { NamedIdModel(it, it) },
                    currentSeason = tableState.filters.selectedSeason,
                )
            )
            // The map lookup gives null when the selected season is not a key of the seasons map,
            // and that null is what gets passed as tournaments.
            addAll(
                filtersUIMapper.buildTournamentFilters(
                    tournaments = tableState.seasons[tableState.filters.selectedSeason],
                    selectedTournamentName = tableState.filters.selectedTournament,
                )
            )
        }
        // Stage filters are added even when seasons is null, so a table-only state still shows its
        // stages.
        addAll(
            filtersUIMapper.buildStageFilters(
                stages = tableState.tables,
                selectedStage = tableState.filters.selectedStage,
            )
        )
        // Side filters belong to REGULAR stages and group filters to GROUP stages; a null
        // currentTable matches neither, so neither kind is added.
        if (tableState.currentTable?.stageType == TableStageType.REGULAR) {
            addAll(
                filtersUIMapper.buildSideFilters(
                    tableState.filters.selectedSide
                )
            )
        }
        if (tableState.currentTable?.stageType == TableStageType.GROUP) {
            addAll(
                filtersUIMapper.buildGroupFilters(
                    table = tableState.currentTable,
                    group = tableState.filters.selectedGroup,
                )
            )
        }
    }

    fun buildScreenItems(screenState: ClubMatchesScreenState): List<Any> {
        val tableState = screenState.tableState
        return buildList {
            // The header banner is added only when both the banner model and its adUnitId are
            // non-null.
            screenState.adsHeaderBannerModel?.adUnitId?.let {
                add(AdsHeaderBannerUIModel("header_banner_item_id", it, 16))
            }
            addAll(buildFiltersItem(tableState))
            add(ClubMatchesDividerUiModel("filter_to_select_mode_divider_item_id"))
            add(buildModeSection(screenState))
            // The club's objectId is passed as the team id. A null selectedSide gives a null tab
            // rather than a default.
            val content = filtersUIMapper.buildContent(
                table = tableState.currentTable,
                teamId = screenState.objectId,
                tab = tableState.filters.selectedSide?.sides,
                group = tableState.filters.selectedGroup,
                round = tableState.filters.selectedRoundId,
                expandedPlayoffDuelsIds = tableState.expandedDuelIds,
            )
            // Empty content gives a single EmptyItem and skips the bottom banner, so that ad
            // appears only under a non-empty table.
            if (content.isEmpty()) {
                add(EmptyItem.INSTANCE)
            } else {
                addAll(tableUiMapper.toTableUi(content, tableState.currentTable))
                screenState.bannerAdModel?.let { add(it) }
            }
        }
    }
}
