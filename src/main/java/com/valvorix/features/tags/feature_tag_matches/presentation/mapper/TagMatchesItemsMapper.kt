/*
 * Turns a TournamentState into the flat list of ListItem rows that a tournament matches screen
 * renders. toItems is the only public entry point. If the state is reloading or failed, it returns
 * a single row; otherwise it appends rows in a fixed order: header banner, top offset and filter
 * panel, mode switcher, matches grouped by round (or a placeholder), bottom paging rows, a paged
 * ad and a footer banner. Each match card gets a BackgroundMainType from its position inside its
 * round group and among the groups, so consecutive cards form rounded blocks. Building the filter
 * panel and each teaser's UI model is delegated to the injected mappers.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.mapper

import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.ButtonsSwitcherModel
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
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchScreenLoadMoreItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_matches.presentation.models.EmptyStateItems
import com.valvorix.features.tags.feature_tag_matches.presentation.models.ErrorStateItems
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState

/**
 * Holds only its injected collaborators as private vals, and every toItems call builds a new list
 * from the given state alone.
 */
class TagMatchesItemsMapper(
    private val resourceManager: ResourceManager,
    private val tagMatchesFiltersUIMapper: TagMatchesFilterMapper,
    private val matchTeaserUIMapper: MatchTeaserMapper
) {
    /**
     * The loader row (ErrorStateItems) while reloading wins over the error row. Either one alone
     * replaces the whole list, so no banners, filters or matches are shown.
     */
    fun toItems(state: TournamentState): List<ListItem> = buildList {
        if (state.reloading) {
            add(ErrorStateItems)
            // This label returns from the buildList lambda only, so buildList still returns the
            // one-row list built so far.
            return@buildList
        }

        if (state.error) {
            add(ErrorItem())
            return@buildList
        }

        // The header banner is added only when both the banner model and its adUnitId are
        // non-null; the trailing 16 is passed positionally as the third constructor argument.
        state.adsHeaderBannerModel?.adUnitId?.also {
            add(
                AdsHeaderBannerUIModel(
                    id = HEADER_BANNER,
                    adUnitId = it,
                    16
                )
            )
        }

        // Call order is row order, and addFooterBanner must stay after addMatchesOrPlaceholder
        // because it scans the rows already added for match teasers.
        addTopFilters(state)
        addMatchesOrPlaceholder(state)
        addBottomIndicators(state)
        addTopAd(state)
        addFooterBanner(state)
    }

    private fun MutableList<ListItem>.addTopFilters(state: TournamentState) {
        add(
            VerticalSpaceUIModel(
                id = "match_screen_top_filter_panel_offset_item_id",
                sizeDp = 16
            )
        )

        // The filter panel mapper may return null, in which case the panel is skipped but the
        // spacer above it and the switcher below it are still added.
        tagMatchesFiltersUIMapper.buildTournamentFilterPanel(state)?.also {
            add(it)
        }

        add(buildSelectionModeSection(state))
    }

    /**
     * Always returns a switcher with the same id, so the row keeps its identity whether or not
     * buttons are shown; when the section is disabled it has no buttons but can still show share.
     * Example: availableModes [CALENDAR, RESULTS] with selectedMode RESULTS gives CALENDAR
     * unchecked and RESULTS checked; if selectedMode is not in availableModes, no button is
     * checked.
     */
    private fun buildSelectionModeSection(state: TournamentState): ListItem {
        val selectionEnabled = state.filtersState.showSelectionModeSection
        // Share depends only on a non-empty shareLink, independently of the selection mode flag.
        val shareEnabled = state.shareLink.isNotEmpty()

        return if (!selectionEnabled) {
            ButtonsSwitcherModel(
                id = "top_selection_mode_section_item_id",
                buttons = emptyList<ButtonModel>(),
                shareEnabled = shareEnabled,
                shareBackgroundRes = DrawableIds.shareBackground,
                backgroundResId = DrawableIds.switcherBackground,
                horizontalOffsetDp = 8
            )
        } else {
            val selected = state.filtersState.selectedMode.toButtonCategory()

            val selectedButtons = state.filtersState.availableModes.map { mode ->
                val category = mode.toButtonCategory()
                ButtonModel(
                    category = category,
                    checked = category == selected
                )
            }

            ButtonsSwitcherModel(
                id = "top_selection_mode_section_item_id",
                buttons = selectedButtons,
                shareEnabled = shareEnabled,
                shareBackgroundRes = DrawableIds.shareBackground,
                backgroundResId = DrawableIds.switcherBackground,
                horizontalOffsetDp = 8
            )
        }
    }

    /**
     * The when expression has no else branch, so a new TabMatchesTimeMode value will not compile
     * until it is mapped here.
     */
    private fun TabMatchesTimeMode.toButtonCategory() = when (this) {
        TabMatchesTimeMode.CALENDAR -> ButtonCategory.CALENDAR
        TabMatchesTimeMode.RESULTS -> ButtonCategory.RESULTS
    }

    /**
     * The placeholder stands in for the match rows only; bottom paging rows and the page ad are
     * still appended after it.
     */
    private fun MutableList<ListItem>.addMatchesOrPlaceholder(state: TournamentState) {
        val matches = buildTournamentItems(state)
        if (matches.isEmpty()) {
            add(EmptyStateItems)
        } else {
            addAll(matches)
        }
    }

    private fun buildTournamentItems(state: TournamentState): List<ListItem> {
        // Matches are concatenated in loadedSeasons order, and UNKNOWN matches are dropped before
        // grouping, so two runs of the same round separated only by UNKNOWN matches merge into one
        // group.
        val allMatches = state.loadedSeasons.flatMap { it.matches }
        val matchesTours = allMatches
            .filter { it.matchState != MatchState.UNKNOWN }
            .groupByTournaments()
            .filter { it.isNotEmpty() }

        return mutableListOf<ListItem>().apply {
            addTours(matchesTours, state.favoriteMatchesIds)
        }
    }

    // Groups consecutive matches that share the same round name
    private fun List<TeaserMatchModel>.groupByTournaments() = fold(
        initial = mutableListOf<MutableList<TeaserMatchModel>>(),
        operation = { acc, match ->
            acc.apply {
                // The fold never creates an empty group, so last().last() always has an element.
                // Example: rounds [R1, R1, R2, R1] give [[R1, R1], [R2], [R1]], because only
                // adjacent matches are merged. Consecutive matches with a null roundName also
                // group together, since null equals null.
                when {
                    isEmpty() -> acc.add(mutableListOf(match))

                    match.roundName == last().last().roundName -> last().add(match)

                    else -> acc.add(mutableListOf(match))
                }
            }
        }
    )

    private fun MutableList<ListItem>.addTours(
        tours: List<List<TeaserMatchModel>>,
        favoriteIds: Set<String>
    ) {
        // The id joins the round name (the text "null" when it is absent) and the first match id;
        // it names the header row and is passed as headerId to every teaser in the group. Groups
        // are never empty, so first() has an element.
        tours.forEachIndexed { tourIndex, tourMatches ->
            val tourTiteId =
                "tournament_tour_${tourMatches.firstOrNull()?.roundName}${tourMatches.first().id}_title_item_id"
            // Because groups are never empty, this is true exactly when the current group is not
            // the last one.
            val hasNextTour = tours.getOrNull(tourIndex + 1)?.firstOrNull() != null

            addTournamentTitle(
                title = tourTiteId,
                tourIndex = tourIndex,
                tourMatches = tourMatches
            )
            addTournamentMatches(
                tours = tours,
                tourIndex = tourIndex,
                tourMatches = tourMatches,
                favoriteIds = favoriteIds,
                hasNextTour = hasNextTour,
                title = tourTiteId
            )
        }
    }

    private fun MutableList<ListItem>.addTournamentTitle(
        title: String,
        tourIndex: Int,
        tourMatches: List<TeaserMatchModel>
    ) {
        // also returns the non-null round name, so the elvis branch runs only when the first match
        // has no roundName; such a group gets a 16dp spacer instead of a header. The first group's
        // header is TOP_ROUNDED and later headers are FLAT.
        tourMatches.firstOrNull()?.roundName
            ?.also {
                add(
                    MatchesHeaderUIModel(
                        id = title,
                        title = it,
                        backgroundMainType = if (tourIndex == 0) {
                            BackgroundMainType.TOP_ROUNDED
                        } else {
                            BackgroundMainType.FLAT
                        }
                    )
                )
            }
            ?: add(
                VerticalSpaceUIModel(
                    id = "top_offset_unknown_tour_with_first_match_id_${tourMatches.first().id}",
                    sizeDp = 16
                )
            )
    }

    private fun MutableList<ListItem>.addTournamentMatches(
        tours: List<List<TeaserMatchModel>>,
        tourIndex: Int,
        tourMatches: List<TeaserMatchModel>,
        hasNextTour: Boolean,
        favoriteIds: Set<String>,
        title: String
    ) {
        addAll(
            tourMatches.mapIndexed { index, match ->
                val background = resolveBackground(
                    tourIndex = tourIndex,
                    tours = tours,
                    matchIndex = index,
                    matches = tourMatches,
                    hasNextTour = hasNextTour
                )

                matchTeaserUIMapper.toTeaserUIModel(
                    match = match,
                    backgroundMainType = background,
                    isFavoriteSelected = match.id in favoriteIds,
                    headerId = title
                )
            }
        )
    }

    /**
     * The checks run in order and the first match wins; isHasTour means the group has a header
     * above it. Example for a headerless final group with three matches: TOP_ROUNDED, FLAT,
     * BOTTOM_ROUNDED; with one match, ROUNDED. In a group with a header, the cards are FLAT except
     * the last card of the final group, which is BOTTOM_ROUNDED.
     */
    private fun resolveBackground(
        tourIndex: Int,
        tours: List<List<TeaserMatchModel>>,
        matchIndex: Int,
        matches: List<TeaserMatchModel>,
        hasNextTour: Boolean
    ): BackgroundMainType = when {
        isSingleItemRounded(tourTeaserIndex = matchIndex, tourMatches = matches, hasNextTour = hasNextTour, isHasTour = matches.firstOrNull()?.roundName != null) -> BackgroundMainType.ROUNDED
        isTopRounded(isHasTour = matches.firstOrNull()?.roundName != null, tourTeaserIndex = matchIndex) -> BackgroundMainType.TOP_ROUNDED
        isBottomRounded(matchIndex, matches, hasNextTour, tourIndex, tours) -> BackgroundMainType.BOTTOM_ROUNDED
        else -> BackgroundMainType.FLAT
    }

    /**
     * Both halves reduce to being the last card of the last group, so only the final group ever
     * gets a rounded bottom.
     */
    private fun isBottomRounded(
        matchIndex: Int,
        matches: List<TeaserMatchModel>,
        hasNextTour: Boolean,
        tourIndex: Int,
        tours: List<List<TeaserMatchModel>>
    ) = (matchIndex == matches.lastIndex && !hasNextTour) || (tourIndex == tours.lastIndex && matchIndex == matches.lastIndex)

    /**
     * A headerless group's first card supplies the top rounding that a header would otherwise
     * give, even when later groups follow it.
     */
    private fun isTopRounded(isHasTour: Boolean, tourTeaserIndex: Int) = !isHasTour && tourTeaserIndex == 0

    /**
     * True for a lone card in a headerless final group, which must be rounded on both sides.
     */
    private fun isSingleItemRounded(
        tourTeaserIndex: Int,
        tourMatches: List<TeaserMatchModel>,
        hasNextTour: Boolean,
        isHasTour: Boolean
    ) = tourTeaserIndex == 0 && tourMatches.lastIndex == 0 && !isHasTour && !hasNextTour

    /**
     * The three flags are checked independently, so the load-more row, the spinner with its 8dp
     * spacer, and the error row can appear together.
     */
    private fun MutableList<ListItem>.addBottomIndicators(state: TournamentState) {
        if (state.hasMoreMatches) {
            add(MatchScreenLoadMoreItem.INSTANCE)
        }

        if (state.loadingMore) {
            add(BottomLoadingIndicator())
            add(
                VerticalSpaceUIModel(
                    id = BOTTOM_LOADING_OFFSET_ITEM_ID,
                    sizeDp = 8
                )
            )
        }
        if (state.loadingMoreError) {
            add(
                SimpleItem(
                    id = BOTTOM_LOADING_ERROR_ITEM_ID
                )
            )
        }
    }

    private fun MutableList<ListItem>.addTopAd(state: TournamentState) {
        // The page ad appears only after the first page, below the matches or the placeholder,
        // preceded by a 16dp spacer; adModel is added as a list row directly.
        if (state.currentPage > 1 && state.adModel != null) {
            add(
                VerticalSpaceUIModel(
                    id = AD_TOP_OFFSET_ITEM_ID,
                    sizeDp = 16
                )
            )
            add(state.adModel)
        }
    }

    private fun MutableList<ListItem>.addFooterBanner(state: TournamentState) {
        // The footer appears only when at least one teaser row was added (never with the
        // placeholder), no further pages remain and a footer model exists; the two trailing zeros
        // are positional constructor arguments.
        if (this.any { it is MatchTeaserUIModel } && !state.hasMoreMatches && state.adsFooterBannerModel != null) {
            add(
                AdsFooterBannerUIModel(
                    id = FOOTER_BANNER,
                    adUnitId = state.adsFooterBannerModel.adUnitId,
                    0,
                    0
                )
            )
        }
    }

    /**
     * Fixed row ids, so the same row keeps the same id each time the list is rebuilt.
     */
    companion object {
        private const val AD_TOP_OFFSET_ITEM_ID = "ad_item_top_offset_item_id"
        private const val HEADER_BANNER = "header_banner_item_id"
        private const val FOOTER_BANNER = "footer_banner_item_id"
        private const val BOTTOM_LOADING_ERROR_ITEM_ID = "bottom_loading_error_item_id"
        private const val BOTTOM_LOADING_OFFSET_ITEM_ID = "bottom_loading_item_offset_item_id"
    }
}
