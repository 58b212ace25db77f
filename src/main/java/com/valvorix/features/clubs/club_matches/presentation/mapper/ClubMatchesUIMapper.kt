/*
 * Turns a club-matches screen state into the ordered list of items the screen shows. toUiModels is
 * the only entry point: it short-circuits to a single loader or error item, otherwise appends the
 * header banner, the filter and mode panel, the matches section, the paging footer and the ads, in
 * that order. The matches section filters every loaded season's matches by the selected mode,
 * sorts them by start time and splits them into runs of consecutive matches from one tournament,
 * each with a title row. Row backgrounds are chosen so the headers and teasers together form one
 * card with rounded top and bottom.
 */
package com.valvorix.features.clubs.club_matches.presentation.mapper

import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.ButtonsSwitcherModel
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchScreenLoadMoreItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_ui.presentation.ui_model.share.ShareButtonUIModel
import com.valvorix.core.core_network.models.TourGroup
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode
import com.valvorix.features.clubs.club_matches.presentation.models.EmptyItem
import com.valvorix.features.clubs.club_matches.presentation.models.LoaderItem
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState

/**
 * Holds no state of its own; each call works only from the screen state it is given and the two
 * injected mappers.
 */
internal class ClubMatchesUIMapper(
    private val tagMatchesFiltersUIMapper: ClubMatchesFilterMapper,
    private val matchTeaserUIMapper: MatchTeaserMapper,
) {

    private fun addTopAd(screenState: ClubMatchesScreenState, result: MutableList<ListItem>) {
        // The banner goes after everything added so far, and only if at least one match teaser is
        // already present, so this must run after addMatchesSection.
        if (result.find { it is MatchTeaserUIModel } != null) {
            screenState.bannerAdModel?.let {
                result += VerticalSpaceUIModel(
                    id = "ad_item_top_offset_item_id",
                    sizeDp = 16,
                )
                result += it
            }
        }
    }

    private fun addFooterBanner(screenState: ClubMatchesScreenState, result: MutableList<ListItem>) {
        // Same teaser check as addTopAd, so an empty or TABLE-mode list gets no footer banner.
        if (result.find { it is MatchTeaserUIModel } != null) {
            screenState.adsFooterBannerModel?.let {
                result += AdsFooterBannerUIModel(
                    id = "footer_banner_item_id",
                    adUnitId = it.adUnitId,
                    topMarginDp = 0,
                    bottomMarginDp = 0,
                )
            }
        }
    }

    /**
     * The three flags are checked independently, so the load-more row, the spinner with its 8dp
     * spacer and the error row can all appear together.
     */
    private fun addBottomLoadingItems(screenState: ClubMatchesScreenState, result: MutableList<ListItem>) {
        if (screenState.hasMoreMatches) {
            result += MatchScreenLoadMoreItem.INSTANCE
        }
        if (screenState.loadingMore) {
            result += BottomLoadingIndicator()
            result += VerticalSpaceUIModel(
                id = "bottom_loading_item_offset_item_id",
                sizeDp = 8,
            )
        }
        if (screenState.loadingMoreError) {
            result += SimpleItem("bottom_loading_error_item_id")
        }
    }

    private fun addTournamentTitle(
        result: MutableList<ListItem>,
        tourGroup: TourGroup,
        matches: List<TeaserMatchModel>,
        isFirstGroupAdded: Boolean,
    ) {
        // The id combines the tour with the group's first match id, so two groups of the same tour
        // that start with different matches get distinct ids.
        result += MatchesHeaderUIModel(
            id = "tournament_tour_" +
                    tourGroup.tour +
                    "_first_match_id_" +
                    (matches.firstOrNull()?.id.orEmpty()) +
                    "}_title_item_id",
            title = tourGroup.title,
            backgroundMainType = if (isFirstGroupAdded) BackgroundMainType.FLAT else BackgroundMainType.TOP_ROUNDED,
        )
    }

    private fun addMatchItems(
        result: MutableList<ListItem>,
        matches: List<TeaserMatchModel>,
        isLastGroup: Boolean,
        favoriteMatchesIds: Set<String>,
    ) {
        val matchItems = matches.mapIndexed { index, teaserMatchModel ->
            val isLast = isLastGroup && (index == matches.lastIndex)
            val background = if (isLast) BackgroundMainType.BOTTOM_ROUNDED else BackgroundMainType.FLAT

            matchTeaserUIMapper.toTeaserUIModel(
                match = teaserMatchModel,
                backgroundMainType = background,
                isFavoriteSelected = favoriteMatchesIds.contains(teaserMatchModel.id),
                headerId = "",
            )
        }
        result.addAll(matchItems)
    }

    private fun addFilterPanel(screenState: ClubMatchesScreenState, result: MutableList<ListItem>) {
        result += VerticalSpaceUIModel(
            id = "match_screen_top_filter_panel_offset_item_id",
            sizeDp = 16,
        )
        // The filter panel may be absent, but the 16dp spacer above it and the mode section below
        // it are always added.
        tagMatchesFiltersUIMapper.createFilterPanel(screenState)?.let {
            result += it
        }
        result += createModeSection(screenState)
    }

    private fun createModeSection(screenState: ClubMatchesScreenState): ButtonsSwitcherModel {
        val space = 8
        val filters = screenState.matchFiltersState

        // With the mode buttons hidden, the share action is signalled only through shareEnabled;
        // otherwise it becomes a ShareButtonUIModel in the button row and shareEnabled stays
        // false.
        if (!filters.showSelectionModeSection) {
            return ButtonsSwitcherModel(
                buttons = emptyList<Any>(),
                shareEnabled = screenState.shareLink.isNotEmpty(),
                id = "top_selection_mode_section_item_id",
                horizontalOffsetDp = space,
            )
        }

        val selectedCategory = filters.selectedMode.toButtonCategory()
        // Each available mode becomes one button, checked when its category equals that of the
        // selected mode.
        val modeButtons = filters.availableModes.map { modeInfo ->
            ButtonModel(
                category = modeInfo.toButtonCategory(),
                checked = modeInfo.toButtonCategory() == selectedCategory,
            ) as ListItem
        }

        val modifiedModeButtons = if (screenState.shareLink.isNotEmpty()) {
            modeButtons + ShareButtonUIModel("button_share_item_id")
        } else modeButtons

        return ButtonsSwitcherModel(
            buttons = modifiedModeButtons,
            shareEnabled = false,
            id = "top_selection_mode_section_item_id",
            horizontalOffsetDp = space,
        )
    }

    private fun isMatchVisibleInMode(mode: ClubMatchesMode, matchState: MatchState): Boolean {
        // CALENDAR and RESULTS split every state into two disjoint sets: not started or live
        // versus everything else. TABLE accepts no match.
        return when (mode) {
            ClubMatchesMode.CALENDAR -> matchState == MatchState.MATCH_NOT_STARTED ||
                    matchState == MatchState.MATCH_LIVE
            ClubMatchesMode.RESULTS -> matchState != MatchState.MATCH_NOT_STARTED &&
                    matchState != MatchState.MATCH_LIVE
            ClubMatchesMode.TABLE -> false
        }
    }

    private fun buildMatchesForMode(screenState: ClubMatchesScreenState): List<ListItem> {
        return when (screenState.matchFiltersState.selectedMode) {
            ClubMatchesMode.CALENDAR -> buildGroupedMatches(screenState)
            ClubMatchesMode.RESULTS -> buildGroupedMatches(screenState, true)
            // Because isMatchVisibleInMode rejects every match in TABLE mode, this yields an empty
            // list and the section shows EmptyItem.
            ClubMatchesMode.TABLE -> buildGroupedMatches(screenState, true)
        }
    }

    private fun buildGroupedMatches(
        screenState: ClubMatchesScreenState,
        descending: Boolean = false,
    ): List<ListItem> {
        val result = mutableListOf<ListItem>()
        // Matches from all loaded seasons are merged before sorting, so groups follow time order,
        // not season order.
        val allMatches = screenState.loadedSeasons
            .flatMap { season ->
                season.matches.filter {
                    isMatchVisibleInMode(screenState.matchFiltersState.selectedMode, it.matchState)
                }
            }
        val sortedMatches = if (descending) {
            allMatches.sortedByDescending(TeaserMatchModel::startTime)
        } else {
            allMatches.sortedBy(TeaserMatchModel::startTime)
        }

        if (sortedMatches.isEmpty()) {
            return result
        }

        // Consecutive matches of the same tournament are collected into one group
        val matchesWithTournament = mutableListOf<Pair<TourGroup, List<TeaserMatchModel>>>()
        var currentTourGroupMatches = mutableListOf(sortedMatches.first())

        // A single match skips the loop below, which starts at index 1. first cannot fail here
        // because the match was taken from one of loadedSeasons.
        if (sortedMatches.size == 1) {
            matchesWithTournament.add(
                Pair(
                    screenState.loadedSeasons.first { it.matches.contains(sortedMatches.first()) },
                    currentTourGroupMatches,
                )
            )
        } else {
            // Each pass compares a match with the one before it. For m1 and m2 in T1 and m3 in T2:
            // at i=1, m2 joins [m1]; at i=2 the tournament changes, so (T1,[m1,m2]) is stored and
            // [m3] starts; since i is the last index, (T2,[m3]) is stored.
            for (i in 1..<sortedMatches.size) {
                val lastElement = sortedMatches[i - 1]
                val currentElement = sortedMatches[i]
                // Seasons are searched linearly for each element, so the label of a stored group
                // is the first season that contains its last match.
                val currentTournament = screenState.loadedSeasons.find {
                    it.matches.contains(currentElement)
                }
                val lastTournament = screenState.loadedSeasons.find {
                    it.matches.contains(lastElement)
                }

                val currentTournamentId = currentTournament?.tournamentId
                val lastTournamentId = lastTournament?.tournamentId

                // Groups are split by tournamentId, so matches from different seasons that share
                // an id stay in one group.
                if (currentTournamentId == lastTournamentId) {
                    currentTourGroupMatches.add(currentElement)
                } else {
                    if (lastTournament != null) {
                        matchesWithTournament.add(Pair(lastTournament, currentTourGroupMatches))
                    }
                    currentTourGroupMatches = mutableListOf(currentElement)
                }

                // The run still open after the last comparison is stored only here, so the final
                // group is never lost when the loop ends.
                if (i == sortedMatches.lastIndex && currentTournament != null) {
                    matchesWithTournament.add(Pair(currentTournament, currentTourGroupMatches))
                }
            }
        }

        var isFirstGroupAdded = false
        matchesWithTournament.forEachIndexed { groupIndex, (tourGroup, matches) ->
            if (matches.isNotEmpty()) {
                addTournamentTitle(result, tourGroup, matches, isFirstGroupAdded)
                val isLastGroup = groupIndex == matchesWithTournament.lastIndex
                addMatchItems(result, matches, isLastGroup, screenState.favoriteMatchesIds)
                isFirstGroupAdded = true
            }
        }
        return result
    }

    /**
     * Maps modes to button categories one to one, so checked state can be decided by comparing
     * categories.
     */
    private fun ClubMatchesMode.toButtonCategory(): ButtonCategory =
        when (this) {
            ClubMatchesMode.CALENDAR -> ButtonCategory.CALENDAR
            ClubMatchesMode.RESULTS -> ButtonCategory.RESULTS
            ClubMatchesMode.TABLE -> ButtonCategory.TABLE
        }

    fun toUiModels(screenState: ClubMatchesScreenState): List<ListItem> {
        return buildList {
            // Reloading takes priority over error; either one replaces the whole list with a
            // single item.
            if (screenState.reloading) {
                this += LoaderItem.INSTANCE
                return@buildList
            }
            if (screenState.error) {
                this += ErrorItem()
                return@buildList
            }

            // The header banner needs both the model and its adUnitId; a model without an ad unit
            // adds nothing.
            screenState.adsHeaderBannerModel?.let { adsHeaderBanner ->
                adsHeaderBanner.adUnitId?.let {
                    this += AdsHeaderBannerUIModel(
                        id = "header_banner_item_id",
                        adUnitId = it,
                        topMarginDp = 16,
                    )
                }
            }

            addFilterPanel(screenState, this)
            addMatchesSection(screenState, this)
            addBottomLoadingItems(screenState, this)
            addTopAd(screenState, this)
            addFooterBanner(screenState, this)
        }
    }

    private fun addMatchesSection(
        screenState: ClubMatchesScreenState, result: MutableList<ListItem>,
    ) {
        val matchesForMode = buildMatchesForMode(screenState)
        // EmptyItem is shown when no match passes the mode filter, including whenever TABLE mode
        // is selected.
        if (matchesForMode.isEmpty()) {
            result += EmptyItem.INSTANCE
        } else {
            result.addAll(matchesForMode)
        }
    }
}
