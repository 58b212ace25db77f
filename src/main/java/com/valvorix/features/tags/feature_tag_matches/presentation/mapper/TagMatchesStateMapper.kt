/*
 * Turns a TagTeamMatchesScreenState into the flat list of ListItem models that a team matches
 * screen renders. mapToUIModels either returns a single error item, or builds a fixed sequence: an
 * optional header banner, a spacer, the filter panel and mode selector, then match sections or an
 * empty-state item, then paging items, and finally ads. The ads are added only when match teasers
 * exist. Match sections pool every loaded season, keep the matches of the selected time mode, sort
 * them by start time and split them into runs of consecutive matches sharing a tournament id, each
 * run with its own header. Every helper appends to the one mutable list created in mapToUIModels,
 * so the order of their calls is the order of items on screen.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.mapper

import com.valvorix.common.common_models.domain.ButtonsSwitcherModel
import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchScreenLoadMoreItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.core.core_network.models.TourGroup
import com.valvorix.features.tags.feature_tag_matches.presentation.models.EmptyStateItems
import com.valvorix.features.tags.feature_tag_matches.presentation.models.ErrorStateItems
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState

/**
 * Keeps no state besides two stateless comparators; the filter panel and teaser models are
 * delegated to the injected mappers.
 */
class TagMatchesStateMapper(
    private val tagMatchesFiltersUIMapper: TagMatchesFilterMapper,
    private val matchTeaserUIMapper: MatchTeaserMapper,
) {

    fun mapToUIModels(state: TagTeamMatchesScreenState): List<ListItem> {
        val uiModels = mutableListOf<ListItem>()

        // reloading is checked before error, and either branch yields a one-item list with no
        // filters, matches or ads.
        when {
            state.reloading -> uiModels.add(ErrorStateItems)
            state.error -> uiModels.add(ErrorItem())
            else -> {
                // The header banner is added only when both the model and its adUnitId are
                // non-null, and then it is always the first item.
                state.adsHeaderBannerModel?.let { model ->
                    model.adUnitId?.let { adUnitId ->
                        uiModels.add(
                            AdsHeaderBannerUIModel(
                                id = HEADER_BANNER_ITEM_ID,
                                adUnitId = adUnitId,
                                16,
                            )
                        )
                    }
                }

                addTopFilterPanel(state, uiModels)
                addMatchesOrEmptyState(state, uiModels)
                appendBottomLoading(state, uiModels)
                // appendTopAd and appendFooterBanner scan uiModels for MatchTeaserUIModel, so they
                // must run after addMatchesOrEmptyState; the top ad therefore lands below the
                // matches and paging items.
                appendTopAd(state, uiModels)
                appendFooterBanner(state, uiModels)
            }
        }

        return uiModels
    }

    private fun addTopFilterPanel(
        state: TagTeamMatchesScreenState,
        uiModels: MutableList<ListItem>,
    ) {
        uiModels.add(
            VerticalSpaceUIModel(
                id = MATCH_SCREEN_TOP_FILTER_PANEL_OFFSET_ITEM_ID,
                sizeDp = MATCH_FILTER_PANEL_VERTICAL_PADDING
            )
        )
        // A null filter panel is skipped, leaving the spacer directly above the mode selector.
        tagMatchesFiltersUIMapper.buildTeamFilterPanel(state)?.let { filterPanel ->
            uiModels.add(filterPanel)
        }
        uiModels.add(buildModeSelector(state))
    }

    private fun buildModeSelector(state: TagTeamMatchesScreenState): ButtonsSwitcherModel {
        // With the section hidden, the switcher is still emitted with no buttons but the same id
        // and share settings; share is enabled only when shareLink is non-empty.
        if (!state.filtersState.showSelectionModeSection) {
            return ButtonsSwitcherModel(
                buttons = emptyList<ButtonModel>(),
                id = TOP_SELECTION_MODE_SECTION_ITEM_ID,
                shareEnabled = state.shareLink.isNotEmpty(),
                shareBackgroundRes = DrawableIds.shareBackground,
                backgroundResId = DrawableIds.background,
                horizontalOffsetDp = MODE_SELECTOR_HORIZONTAL_PADDING,
            )
        }

        // One button per available mode, in availableModes order, checked when its category equals
        // the selected mode's category; a mode listed twice would give two checked buttons.
        val timeModeEntryToUIModel =
            state.filtersState.availableModes.map { entry ->
                ButtonModel(
                    category = entry.toButtonCategory(),
                    checked = entry.toButtonCategory() == state.filtersState.selectedMode.toButtonCategory()
                )
            }
        return ButtonsSwitcherModel(
            buttons = timeModeEntryToUIModel,
            id = TOP_SELECTION_MODE_SECTION_ITEM_ID,
            shareEnabled = state.shareLink.isNotEmpty(),
            shareBackgroundRes = DrawableIds.shareBackground,
            backgroundResId = DrawableIds.background,
            horizontalOffsetDp = MODE_SELECTOR_HORIZONTAL_PADDING,
        )
    }

    private fun addMatchesOrEmptyState(
        state: TagTeamMatchesScreenState,
        uiModels: MutableList<ListItem>,
    ) {
        val matchesList = buildMatchesList(state)
        // An empty result covers both no matches for the mode and a single match whose TourGroup
        // can't be found.
        if (matchesList.isEmpty()) {
            uiModels.add(EmptyStateItems)
        } else {
            uiModels.addAll(matchesList)
        }
    }

    private fun buildMatchesList(state: TagTeamMatchesScreenState): List<ListItem> =
        when (state.filtersState.selectedMode) {
            TabMatchesTimeMode.CALENDAR -> buildFilteredMatches(state, false)
            TabMatchesTimeMode.RESULTS -> buildFilteredMatches(state, true)
        }

    private fun buildFilteredMatches(
        state: TagTeamMatchesScreenState,
        isDescending: Boolean,
    ): MutableList<ListItem> {
        val uiModels = mutableListOf<ListItem>()
        val timeModeFilteredMatches = mutableListOf<TeaserMatchModel>()

        // Matches of all loaded seasons are pooled before sorting, so the order across seasons
        // depends only on start time; a match held by two seasons is kept twice.
        state.loadedSeasons.forEach {
            timeModeFilteredMatches.addAll(
                it.matches.filter { match -> isModeApplicable(state.filtersState.selectedMode, match.matchState) }
            )
        }

        // sortedWith is stable, so matches with equal start times keep their season-then-list
        // order.
        val sortedMatches = when {
            isDescending -> timeModeFilteredMatches.sortedWith(descComparator)
            else -> timeModeFilteredMatches.sortedWith(ascComparator)
        }

        if (sortedMatches.isEmpty()) return uiModels

        uiModels.addAll(
            when (sortedMatches.size) {
                1 -> buildSingleTournamentSection(
                    match = sortedMatches.first(),
                    tourGroups = state.loadedSeasons,
                    favoriteIds = state.favoriteMatchesIds
                )

                else -> groupMatchesByTournament(
                    filteredMatches = sortedMatches,
                    tourGroups = state.loadedSeasons,
                    favoriteIds = state.favoriteMatchesIds
                )
            }
        )

        return uiModels
    }

    private fun addTournamentTitle(
        itemId: String,
        uiModels: MutableList<ListItem>,
        seasonGroup: TourGroup,
        toRound: Boolean
    ) {
        uiModels.add(
            MatchesHeaderUIModel(
                id = itemId,
                title = seasonGroup.title,
                backgroundMainType = if (!toRound) {
                    BackgroundMainType.TOP_ROUNDED
                } else {
                    BackgroundMainType.FLAT
                }
            )
        )
    }

    private fun addMatchTeasers(
        itemId: String,
        uiModels: MutableList<ListItem>,
        matches: List<TeaserMatchModel>,
        isLastGroup: Boolean,
        favoriteIds: Set<String>
    ) {
        val teaserItems = matches.mapIndexed { index, teaserMatch ->
            val backgroundType = when {
                // Only the final teaser of the final section is BOTTOM_ROUNDED; every other teaser
                // is FLAT.
                isLastGroup && index == matches.lastIndex -> BackgroundMainType.BOTTOM_ROUNDED
                else -> BackgroundMainType.FLAT
            }
            // headerId links each teaser to the id of its section header.
            matchTeaserUIMapper.toTeaserUIModel(
                match = teaserMatch,
                backgroundMainType = backgroundType,
                isFavoriteSelected = teaserMatch.id in favoriteIds,
                headerId = itemId,
            )
        }
        uiModels.addAll(teaserItems)
    }

    // Splits consecutive matches into sections of the same tournament, each with its own title.
    private fun groupMatchesByTournament(
        filteredMatches: List<TeaserMatchModel>,
        tourGroups: List<TourGroup>,
        favoriteIds: Set<String>
    ): MutableList<ListItem> {
        val uiModels = mutableListOf<ListItem>()
        val sections = mutableListOf<Pair<TourGroup, List<TeaserMatchModel>>>()

        // The first match seeds the current run. Each later match either extends that run or
        // closes it, so a tournament that reappears after another one starts a new section.
        var currentMatchGroup = mutableListOf<TeaserMatchModel>(filteredMatches.first())
        for (i in 1 until filteredMatches.size) {
            val prevMatch = filteredMatches[i - 1]
            val currMatch = filteredMatches[i]

            // Groups are found by list membership, taking the first TourGroup that contains the
            // match; different TourGroups with equal tournamentId count as one tournament here.
            val currMatchGroup = tourGroups.find { currMatch in it.matches }
            val prevMatchGroup = tourGroups.find { prevMatch in it.matches }

            if (currMatchGroup?.tournamentId == prevMatchGroup?.tournamentId) {
                currentMatchGroup.add(currMatch)
            } else {
                // The closed run is paired with the group of its last match, so that group's title
                // and tour name the section.
                prevMatchGroup?.let {
                    sections.add(it to currentMatchGroup)
                }
                // A new list is assigned instead of clearing the old one, because the pair just
                // added still references the old list.
                currentMatchGroup = mutableListOf(currMatch)
            }

            // The last run is closed only here. Example: A and B in tournament 1, C in tournament
            // 2. At i=1 the run extends to [A, B]. At i=2 it closes (group1, [A, B]) and starts
            // [C], and this check then adds (group2, [C]).
            if (i == filteredMatches.lastIndex) {
                currMatchGroup?.let {
                    sections.add(it to currentMatchGroup)
                }
            }
        }

        // Stays false until a section is emitted, so only the first header gets the rounded top.
        var prevSectionAdded = false
        sections.forEachIndexed { index, (season, matches) ->
            if (matches.isNotEmpty()) {
                val tourTitle =
                    matches.firstOrNull()?.id ?: ""
                // Example: tour 3 with first match id m7 gives
                // tournament_tour_3_first_match_id_m7_title_item_id. The match id keeps ids
                // distinct when one tour appears in several sections.
                val itemId = "${TOURNAMENT_TOUR}${season.tour}${FIRST_MATCH_ID}${tourTitle}$TITLE_ITEM_ID"

                addTournamentTitle(
                    itemId = itemId,
                    uiModels = uiModels,
                    seasonGroup = season,
                    toRound = prevSectionAdded
                )

                // In the example above, C is the only teaser marked as the last group's final
                // item, so it alone is BOTTOM_ROUNDED.
                val isLastGroup = index == sections.lastIndex
                addMatchTeasers(itemId, uiModels, matches, isLastGroup, favoriteIds)

                prevSectionAdded = true
            }
        }

        return uiModels
    }

    private fun buildSingleTournamentSection(
        match: TeaserMatchModel,
        tourGroups: List<TourGroup>,
        favoriteIds: Set<String>
    ): MutableList<ListItem> {
        val uiModels = mutableListOf<ListItem>()
        // If no loaded season holds the match, nothing is added and the caller shows the empty
        // state.
        tourGroups.find { match in it.matches }?.let { tourGroup ->
            val itemId = "${TOURNAMENT_TOUR}${tourGroup.tour}${FIRST_MATCH_ID}${match.id}$TITLE_ITEM_ID"
            // Header is TOP_ROUNDED and the single teaser is BOTTOM_ROUNDED, since it is both
            // first and last.
            addTournamentTitle(itemId, uiModels, tourGroup, false)
            addMatchTeasers(itemId, uiModels, listOf(match), true, favoriteIds)
        }
        return uiModels
    }

    private fun appendTopAd(
        state: TagTeamMatchesScreenState,
        uiModels: MutableList<ListItem>,
    ) {
        // Any teaser in the list counts; with EmptyStateItems there is none, so neither the spacer
        // nor the ad is added.
        val hasMatches = uiModels.any { it is MatchTeaserUIModel }
        if (hasMatches) {
            state.adModel?.let { topAd ->
                uiModels.add(
                    VerticalSpaceUIModel(
                        id = AD_ITEM_TOP_OFFSET_ITEM_ID,
                        sizeDp = MATCH_SCREEN_AD_ITEM_OFFSET
                    )
                )
                uiModels.add(topAd)
            }
        }
    }

    private fun appendFooterBanner(
        state: TagTeamMatchesScreenState,
        uiModels: MutableList<ListItem>,
    ) {
        // Uses the same teaser check as appendTopAd; when added, the footer is the last item in
        // the list.
        val hasMatches = uiModels.any { it is MatchTeaserUIModel }
        if (hasMatches) {
            state.adsFooterBannerModel?.let { model ->
                uiModels.add(
                    AdsFooterBannerUIModel(
                        id = FOOTER_BANNER_ITEM_ID,
                        adUnitId = model.adUnitId,
                        0,
                        0,
                    )
                )
            }
        }
    }

    private fun appendBottomLoading(
        state: TagTeamMatchesScreenState,
        uiModels: MutableList<ListItem>,
    ) {
        // The three flags are checked independently, so the load-more item, the spinner with its
        // spacer, and the error item can all appear together, in that order.
        if (state.hasMoreMatches) {
            uiModels.add(MatchScreenLoadMoreItem.INSTANCE)
        }
        if (state.loadingMore) {
            uiModels.add(BottomLoadingIndicator())
            uiModels.add(
                VerticalSpaceUIModel(
                    id = BOTTOM_LOADING_ITEM_OFFSET_ITEM_ID,
                    sizeDp = MATCH_SCREEN_BOTTOM_LOADING_ITEM_OFFSET,
                )
            )
        }
        if (state.loadingMoreError) {
            uiModels.add(
                SimpleItem(
                    id = BOTTOM_LOADING_ERROR_ITEM_ID,
                )
            )
        }
    }
    
    /**
     * Created once per mapper; both comparators hold no fields, so reusing them across calls is
     * harmless.
     */
    private val ascComparator = MatchStartTimeAscComparator()
    private val descComparator = MatchStartTimeDescComparator()

    private fun isModeApplicable(
        mode: TabMatchesTimeMode,
        matchState: MatchState,
    ): Boolean = when (mode) {
        // CALENDAR takes not-started and live matches and RESULTS takes every other state, so each
        // match belongs to exactly one mode.
        TabMatchesTimeMode.CALENDAR -> matchState == MatchState.MATCH_NOT_STARTED || matchState == MatchState.MATCH_LIVE
        TabMatchesTimeMode.RESULTS -> matchState != MatchState.MATCH_NOT_STARTED && matchState != MatchState.MATCH_LIVE
    }

    private class MatchStartTimeAscComparator : Comparator<TeaserMatchModel> {
        /**
         * compareValues orders null before any non-null value, so a null startTime sorts first
         * here.
         */
        override fun compare(o1: TeaserMatchModel, o2: TeaserMatchModel): Int = compareValues(o1.startTime, o2.startTime)
    }

    private class MatchStartTimeDescComparator : Comparator<TeaserMatchModel> {
        /**
         * Arguments are swapped to reverse the order, so a null startTime sorts last.
         */
        override fun compare(o1: TeaserMatchModel, o2: TeaserMatchModel): Int = compareValues(o2.startTime, o1.startTime)
    }
    
    /**
     * Maps each time mode to the button category of the same name, used both to build buttons and
     * to decide which is checked.
     */
    private fun TabMatchesTimeMode.toButtonCategory() = when (this) {
        TabMatchesTimeMode.CALENDAR -> ButtonCategory.CALENDAR
        TabMatchesTimeMode.RESULTS -> ButtonCategory.RESULTS
    }

    private companion object {
        /**
         * Fixed ids of the single-occurrence items; each is added at most once per mapped list.
         */
        const val HEADER_BANNER_ITEM_ID = "header_banner_item_id"
        const val FOOTER_BANNER_ITEM_ID = "footer_banner_item_id"
        const val AD_ITEM_TOP_OFFSET_ITEM_ID = "ad_item_top_offset_item_id"
        const val MATCH_SCREEN_TOP_FILTER_PANEL_OFFSET_ITEM_ID = "match_screen_top_filter_panel_offset_item_id"
        const val TOP_SELECTION_MODE_SECTION_ITEM_ID = "top_selection_mode_section_item_id"
        const val BOTTOM_LOADING_ITEM_OFFSET_ITEM_ID = "bottom_loading_item_offset_item_id"
        const val BOTTOM_LOADING_ERROR_ITEM_ID = "bottom_loading_error_item_id"
        /**
         * Joined around a tour and a first match id to form section header ids, as in the example
         * in groupMatchesByTournament.
         */
        const val TOURNAMENT_TOUR = "tournament_tour_"
        const val FIRST_MATCH_ID = "_first_match_id_"
        const val TITLE_ITEM_ID = "_title_item_id"
        /**
         * Sizes in dp given to the spacer items and to the mode selector's horizontal offset.
         */
        const val MATCH_FILTER_PANEL_VERTICAL_PADDING = 16
        const val MATCH_SCREEN_AD_ITEM_OFFSET = 16
        const val MATCH_SCREEN_BOTTOM_LOADING_ITEM_OFFSET = 8
        const val MODE_SELECTOR_HORIZONTAL_PADDING = 8
    }
}
