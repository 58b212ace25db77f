/*
 * Builds the adapter delegates that turn career play-history UI models into list rows. Most
 * delegates inflate a view binding, and each bind call rewrites every view the row uses, so
 * recycled holders keep nothing from earlier items. Statistic lists are spread by index over three
 * text views, and missing entries are shown as empty text. When a CheckableBitmapLoader is
 * supplied, rows register for bitmap capture under "career_play_history" with the item id and the
 * current layout position. Click listeners, enabled alpha and colour schemes follow each model's
 * expanded, selected and highlighted flags.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.extensions.TextChunk
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setEnabledWithAlpha
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.extensions.setMainBackground
import com.valvorix.common.common_ui.presentation.extensions.setColoredChunks
import com.valvorix.common.common_ui.presentation.extensions.setTextColorRes
import com.valvorix.common.common_ui.presentation.extensions.setTintColor
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common_tool.share.bitmap_capture.android_view.attachBitmapCapture
import com.valvorix.features.tags.feature_tag_career.LayoutIds
import com.valvorix.features.tags.feature_tag_career.databinding.FlexTagBinding
import com.valvorix.features.tags.feature_tag_career.databinding.LinearTagTextsBinding
import com.valvorix.features.tags.feature_tag_career.databinding.TagCareerRowBinding
import com.valvorix.features.tags.feature_tag_career.databinding.TagExpandedBinding
import com.valvorix.features.tags.feature_tag_career.databinding.TagImageTextBinding
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PlayHistoryHeaderItem
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PlayHistoryIndicatorsDescriptionUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.SeasonStatisticsUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.StatisticTitlesUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TeamStatisticsUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TournamentStatisticsUIModel

/**
 * Stateless holder of delegate factories. Each call returns a new delegate, and the callbacks and
 * loader it is given are captured for every row that delegate binds.
 */
internal object CareerPlayHistoryDelegates {

    /**
     * Inflates layoutTagImageText and has an empty setup block, so a PlayHistoryHeaderItem row
     * shows only the layout's static content and reads nothing from the item.
     */
    fun header() = adapterDelegate<PlayHistoryHeaderItem, Any>(
        LayoutIds.layoutTagImageText
    ) {}

    /**
     * A null bitmapLoader means these header rows are never registered for capture.
     */
    fun itemsHeaderIndicators(
        bitmapLoader: CheckableBitmapLoader?,
    ) =
        adapterDelegateViewBinding<StatisticTitlesUIModel, Any, LinearTagTextsBinding>(
            { inflater, root -> LinearTagTextsBinding.inflate(inflater, root, false) }
        ) {
            bind { bindHeaderIndicators(bitmapLoader) }
        }

    private fun AdapterDelegateViewBindingViewHolder<StatisticTitlesUIModel, LinearTagTextsBinding>.bindHeaderIndicators(
        bitmapLoader: CheckableBitmapLoader?
    ) {
        binding.run {
            // Registration happens on every bind and passes the position the holder has at that
            // moment.
            if (bitmapLoader != null) {
                root.attachBitmapCapture(
                    bitmapLoader,
                    "career_play_history",
                    item.id,
                    layoutPosition
                )
            }
            // Titles are mapped by index, so a two-element list fills iconText and titleText and
            // clears subtitleText. Titles past the third are not shown.
            listOf(iconText, titleText, subtitleText).forEachIndexed { i, tv ->
                tv.text = item.statisticTitles.getOrElse(i) { "" }
            }
            valueText.text = item.title
        }
    }

    fun itemsIndicatorsDescriptions(
        bitmapLoader: CheckableBitmapLoader?
    ) = adapterDelegateViewBinding<PlayHistoryIndicatorsDescriptionUIModel, Any, FlexTagBinding>(
        { inflater, root -> FlexTagBinding.inflate(inflater, root, false) }
    ) {
        bind { bindIndicatorsDescriptions(bitmapLoader) }
    }

    private fun AdapterDelegateViewBindingViewHolder<PlayHistoryIndicatorsDescriptionUIModel, FlexTagBinding>.bindIndicatorsDescriptions(
        bitmapLoader: CheckableBitmapLoader?,
    ) {
        binding.run {
            // Unlike the other capturable rows, this one also needs item.allowCapturing before it
            // registers.
            if (item.allowCapturing && bitmapLoader != null) {
                root.attachBitmapCapture(
                    bitmapLoader,
                    "career_play_history",
                    item.id,
                    layoutPosition
                )
            }
            root.setMainBackground(item.backgroundMainType, false)
            // Entries keep the map's iteration order, and only the first three reach the screen.
            val itemsList = item.items.entries.toList()
            listOf(firstText, secondText, thirdText).forEachIndexed { index, textView ->
                textView.text = ""
                // Each entry becomes "title: description", with the title in textPrimary and the
                // description in textSecondary. toString() lets keys and values of any type be
                // shown.
                itemsList.getOrNull(index)?.let { (title, description) ->
                    textView.setColoredChunks(
                        TextChunk.ColoredResTextChunk(title.toString() + ": ", ColorIds.textPrimary),
                        TextChunk.ColoredResTextChunk(description.toString(), ColorIds.textSecondary),
                    )
                }
            }
        }
    }

    fun itemsTeamSeason(
        onItemClick: (itemId: String) -> Unit,
    ) = adapterDelegateViewBinding<SeasonStatisticsUIModel, Any, TagExpandedBinding>(
        { inflater, root -> TagExpandedBinding.inflate(inflater, root, false) }
    ) {
        bind { bindTeamSeason(onItemClick) }
    }

    private fun AdapterDelegateViewBindingViewHolder<SeasonStatisticsUIModel, TagExpandedBinding>.bindTeamSeason(
        onItemClick: (itemId: String) -> Unit,
    ) {
        binding.run {
            // Only expanded seasons respond to taps. Setting a null listener removes any listener
            // left on a recycled holder by an earlier expanded item.
            if (item.expanded) {
                root.setOnClickListener {
                    onItemClick(item.id)
                }
            } else {
                root.setOnClickListener(null)
            }
            labelText.text = item.seasonName
            val infoTextList = listOf(titleText, subtitleText, valueText)
            // Index mapping works as in the header row: missing values become empty text and extra
            // values are dropped.
            infoTextList.forEachIndexed { i, tv -> tv.text = item.statisticValues.getOrElse(i) { "" } }
            // Accent styling needs both flags, so a highlighted row that is not expanded gets the
            // default colours and icon.
            if (item.expanded && item.highlighted) {
                leftLayout.setBackgroundColorRes(ColorIds.rowBackgroundHighlighted)
                rightLayout.setBackgroundColorRes(ColorIds.rowBackgroundHighlighted)
                imageIcon.setImageResource(DrawableIds.expandIconHighlighted)
                labelText.setTextColorRes(ColorIds.textOnAccent)
                imageIcon.setTintColor(ColorIds.textOnAccent)
                infoTextList.forEach { tv -> tv.setTextColorRes(ColorIds.textOnAccent) }
            } else {
                leftLayout.setBackgroundColorRes(ColorIds.rowBackground)
                rightLayout.setBackgroundColorRes(ColorIds.rowBackground)
                imageIcon.setImageResource(DrawableIds.expandIconDefault)
                labelText.setTextColorRes(ColorIds.textSecondary)
                imageIcon.setTintColor(ColorIds.iconTint)
                infoTextList.forEach { tv -> tv.setTextColorRes(ColorIds.textSecondary) }
            }
            // Dimming covers only these texts and the icon. leftLayout and rightLayout keep the
            // background chosen above.
            listOf(
                titleText,
                subtitleText,
                valueText,
                imageIcon,
                labelText
            ).forEach { v -> v.setEnabledWithAlpha(item.expanded) }
        }
    }

    fun itemsTeamSeasonTournament(
        onSeasonTournamentClick: (seasonId: String) -> Unit,
    ) = adapterDelegateViewBinding<TournamentStatisticsUIModel, Any, TagImageTextBinding>(
        { inflater, root -> TagImageTextBinding.inflate(inflater, root, false) }
    ) {
        bind { bindTeamSeasonTournament(onSeasonTournamentClick) }
    }

    private fun AdapterDelegateViewBindingViewHolder<TournamentStatisticsUIModel, TagImageTextBinding>.bindTeamSeasonTournament(
        onSeasonTournamentClick: (seasonId: String) -> Unit,
    ) {
        binding.run {
            // The listener is set on every bind with no condition and reports seasonId rather than
            // the row's own id.
            root.setOnClickListener { onSeasonTournamentClick(item.seasonId) }
            imageIcon.loadImage(item.tournamentIcon)
            labelText.text = item.tournamentName
            listOf(titleText, subtitleText, valueText).forEachIndexed { i, tv ->
                tv.text = item.statisticValues.getOrElse(i) { "" }
            }
        }
    }

    fun itemsTeamSeasonsAggregated(
        onItemClick: (itemId: String) -> Unit,
        bitmapLoader: CheckableBitmapLoader?,
    ) = adapterDelegateViewBinding<TeamStatisticsUIModel, Any, TagCareerRowBinding>(
        { inflater, root -> TagCareerRowBinding.inflate(inflater, root, false) }
    ) {
        bind { teamSeasonsAggregatedBind(onItemClick, bitmapLoader) }
    }

    private fun AdapterDelegateViewBindingViewHolder<TeamStatisticsUIModel, TagCareerRowBinding>.teamSeasonsAggregatedBind(
        onItemClick: (itemId: String) -> Unit,
        bitmapLoader: CheckableBitmapLoader?,
    ) {
        binding.run {
            // This same list is handed to the capture callbacks, so the expand and collapse
            // styling recolours exactly the three statistic views filled here.
            val infoList = listOf(thirdText, fourthText, fifthText)
            infoList.forEachIndexed { i, tv -> tv.text = item.statisticValues.getOrElse(i) { "" } }

            if (bitmapLoader != null) {
                // The onStart and onEnd callbacks switch the row to its expanded look and back.
                // They hide or show rightIcon and recompute the colours through
                // updateAggregatedExpansion.
                root.attachBitmapCapture(
                    bitmapLoader,
                    "career_play_history",
                    item.id,
                    layoutPosition,
                    onStart = {
                        teamSeasonsAggregatedExpand(infoList)
                    },
                    onEnd = {
                        teamSeasonsAggregatedCollapse(infoList)
                    },
                )
            }

            // A null loader counts as not loaded, so rightIcon stays visible for rows built
            // without capture support.
            if (bitmapLoader?.isLoaded == true) {
                rightIcon.setVisibilityState(false)
            } else {
                rightIcon.setVisibilityState(true)
            }

            // Only selected rows are clickable. The null branch removes a listener left by a
            // previously bound selected item.
            if (item.selected) {
                root.setOnClickListener {
                    onItemClick(item.id)
                }
            } else {
                root.setOnClickListener(null)
            }
            // Disabling the root as well keeps an unselected row from acting on presses even
            // though its listener was cleared.
            root.isEnabled = item.selected
            leftIcon.loadImage(item.teamIcon, DrawableIds.teamPlaceholder)
            firstText.text = item.teamName
            secondText.text = item.seasonsPeriod
            // A loaded loader makes the row bind in its expanded look, which turns off the
            // highlighted colours.
            updateAggregatedExpansion(bitmapLoader?.isLoaded == true, infoList)
            listOf(
                thirdText,
                fourthText,
                fifthText,
                rightIcon,
                firstText,
                secondText,
            ).forEach { v -> v.setEnabledWithAlpha(item.selected) }
            // Exactly one of titleText and middleLayout is shown, chosen by isAssistant.
            titleText.setVisibilityState(item.isAssistant)
            middleLayout.setVisibilityState(!item.isAssistant)
        }
    }

    /**
     * Applies the expanded look: the icon is hidden and accent colours are turned off.
     */
    private fun AdapterDelegateViewBindingViewHolder<TeamStatisticsUIModel, TagCareerRowBinding>.teamSeasonsAggregatedExpand(
        infoList: List<TextView>,
    ) {
        binding.run {
            rightIcon.setVisibilityState(false)
            updateAggregatedExpansion(true, infoList)
        }
    }

    /**
     * Reverses the expanded look: the icon is shown again and the colours go back to what the
     * item's flags give.
     */
    private fun AdapterDelegateViewBindingViewHolder<TeamStatisticsUIModel, TagCareerRowBinding>.teamSeasonsAggregatedCollapse(
        infoList: List<TextView>,
    ) {
        binding.run {
            rightIcon.setVisibilityState(true)
            updateAggregatedExpansion(false, infoList)
        }
    }

    /**
     * Shared colouring step for bind, expand and collapse. Accent colours apply only when the row
     * is selected, highlighted and not expanded. For example, a selected, highlighted row whose
     * loader is loaded gets expandIconDefault with textPrimary and textSecondary.
     */
    private fun AdapterDelegateViewBindingViewHolder<TeamStatisticsUIModel, TagCareerRowBinding>.updateAggregatedExpansion(
        isExpanded: Boolean,
        infoList: List<TextView>,
    ) {
        binding.run {
            // When any of the three conditions fails, firstText takes textPrimary while secondText
            // and the statistics take textSecondary.
            if (item.selected && item.highlighted && !isExpanded) {
                rightIcon.setImageResource(DrawableIds.expandIconHighlighted)
                firstText.setTextColorRes(ColorIds.textOnAccent)
                secondText.setTextColorRes(ColorIds.textOnAccent)
                infoList.forEach { tv -> tv.setTextColorRes(ColorIds.textOnAccent) }
            } else {
                rightIcon.setImageResource(DrawableIds.expandIconDefault)
                firstText.setTextColorRes(ColorIds.textPrimary)
                secondText.setTextColorRes(ColorIds.textSecondary)
                infoList.forEach { tv -> tv.setTextColorRes(ColorIds.textSecondary) }
            }
        }
    }
}
