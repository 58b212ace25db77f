package com.valvorix.common.common_delegates.presentation.adapter.delegates

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.CircleIndicatorBinding
import com.valvorix.common.common_delegates.databinding.ComplexFrameBinding
import com.valvorix.common.common_delegates.databinding.ConstraintItemBinding
import com.valvorix.common.common_delegates.databinding.LinearRecyclerBinding
import com.valvorix.common.common_delegates.presentation.adapter.MatchTeaserAdapter
import com.valvorix.common.common_delegates.presentation.adapter.MatchTeaserWithAdsAdapter
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.extensions.loadIcon
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColor
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.extensions.setImageVector
import com.valvorix.common.common_ui.presentation.extensions.setMargins
import com.valvorix.common.common_ui.presentation.extensions.setPaddings
import com.valvorix.common.common_ui.presentation.extensions.setTextColorRes
import com.valvorix.common.common_ui.presentation.extensions.setVisibility
import com.valvorix.common.common_ui.presentation.listeners.ScrollSyncListener
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserCardUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserUiModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common_tool.share.bitmap_capture.android_view.attachBitmapCapture

object CommonMatchTeaserDelegates {

    fun matchShortTeaserContainer(
        openMatchListener: (String) -> Unit,
        onSeeAllClick: (() -> Unit)?,
        scrollTeaserMatchesListener: (Boolean) -> Unit
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<MatchTeaserUiModel, Any, CircleIndicatorBinding>(
            viewBinding = { inflater, root ->
                CircleIndicatorBinding.inflate(inflater, root, false)
            }
        ) {
            // One snap helper per holder, shared by the scroll listener and the page indicator, so
            // both count pages from the same snapped position.
            val snapHelper: SnapHelper = PagerSnapHelper()
            val adapter = MatchTeaserAdapter(openMatchListener)

            binding.recyclerView.adapter = adapter
            // Attach the snap helper before the listener and the indicator are hooked up, since
            // both are handed this same instance.
            snapHelper.attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.addOnScrollListener(
                ScrollSyncListener(snapHelper) { newPosition, snapPosition ->
                    // true when the teaser was scrolled forward
                    scrollTeaserMatchesListener(newPosition > snapPosition)
                }
            )
            // The title is shown and clickable only when an onSeeAllClick callback is given. With
            // null it stays hidden and gets no listener.
            binding.titleText.setVisibility(onSeeAllClick != null, false)
            if (onSeeAllClick != null) binding.titleText.setOnClickListener {
                onSeeAllClick()
            }
            binding.ciTeaser.attachToRecyclerView(binding.recyclerView, snapHelper)
            // The indicator follows adapter data changes so its dot count tracks the list after
            // items are replaced.
            adapter.registerAdapterDataObserver(binding.ciTeaser.adapterDataObserver)

            bind {
                with(binding) {
                    // The indicator is hidden for an empty list or a single match, since there is
                    // nothing to page through.
                    ciTeaser.setVisibility(item.items.size > 1)
                    val rv = binding.recyclerView
                    // Items are replaced only when the new list differs, so rebinding with an
                    // equal list keeps the user's current page. On a real change the list and the
                    // indicator both go back to the first page.
                    if (adapter.items != item.items) {
                        adapter.items = item.items
                        rv.scrollToPosition(0)
                        binding.ciTeaser.animatePageSelected(0)
                    }
                }
            }
        }

    fun matchTeaserItem(
        bitmapLoader: CheckableBitmapLoader? = null,
        onMatchClick: (String) -> Unit,
        onFavoriteClick: (MatchTeaserUIModel) -> Unit,
        onMatchBettingOddsClick: () -> Unit,
        padding: Int = 0
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<MatchTeaserUIModel, Any, ComplexFrameBinding>(
            viewBinding = { inflater, root ->
                ComplexFrameBinding.inflate(inflater, root, false)
            }
        ) {
            // items captured as a bitmap get no side paddings
            if (bitmapLoader == null) {
                binding.containerWrapper.setPaddings(start = padding, end = padding)
            } else binding.containerWrapper.setPaddings(start = 0, end = 0)

            // Set once per holder, because the callback takes no item data.
            binding.bettingContainer.setOnClickListener {
                onMatchBettingOddsClick()
            }

            bind {
                if (bitmapLoader != null) {
                    // Capture is re-attached on every bind because a recycled holder gets a new
                    // item id, bitmap key and layout position.
                    binding.root.attachBitmapCapture(
                        bitmapLoader,
                        item.bitmapKey,
                        item.id,
                        this.layoutPosition
                    )
                }
                with(binding) {
                    date.setVisibility(item.isShowDate)
                    penaltyScoreContainer.setVisibility(item.isShowPenaltyScore)
                    statusSeparator.setVisibility(item.isShowStatus)
                    status.setVisibility(item.isShowStatus)
                    tournamentSeparator.setVisibility(item.isShowTournamentName)
                    tournament.setVisibility(item.isShowTournamentName)
                    bettingContainer.setVisibility(item.isShowBettingSection)

                    // Both branches set the icon, so a recycled holder never keeps the previous
                    // match's favorite state.
                    if (item.isFavoriteSelected) {
                        favoriteIcon.setImageVector(DrawableIds.favoriteSelected)
                    } else {
                        favoriteIcon.setImageVector(DrawableIds.favoriteUnselected)
                    }
                    status.text = item.statusText
                    tournament.text = item.tournamentName
                    scoreHome.text = item.homeScore
                    scoreAway.text = item.awayScore
                    penaltyScoreHome.text = item.homePenaltyScore
                    penaltyScoreAway.text = item.awayPenaltyScore
                    date.text = item.date
                    teamHomeName.text = item.homeTeamName
                    teamAwayName.text = item.awayTeamName
                    bettingHome.text = item.homeWinOdds
                    bettingDraw.text = item.drawOdds
                    bettingAway.text = item.awayWinOdds
                    teamHomeIcon.loadIcon(item.homeTeamIcon, DrawableIds.teamLogoPlaceholder)
                    teamAwayIcon.loadIcon(item.awayTeamIcon, DrawableIds.teamLogoPlaceholder)
                    // Vertical paddings and the container shape depend on the item's background
                    // type, so they are applied per bind, not once per holder.
                    applyBackground(item.backgroundMainType, padding)
                    applyStatus(item.statusType, binding)
                    // Listeners are set in bind so they capture the match that is bound now.
                    container.setOnClickListener { onMatchClick(item.matchId) }
                    favoriteIcon.setOnClickListener {
                        onFavoriteClick(item)
                    }
                }
            }
        }

    fun matchShortTeaserCard(
        onMatchClick: (String) -> Unit
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<MatchTeaserCardUIModel, Any, LinearRecyclerBinding>(
            viewBinding = { inflater, root ->
                LinearRecyclerBinding.inflate(inflater, root, false)
            }
        ) {
            // The inner adapter lives as long as the holder and is reused across binds.
            val adapter = MatchTeaserWithAdsAdapter(onMatchClick)

            with(binding.recyclerView) {
                // Without an item animator, replacing the list on every bind does not run change
                // animations.
                itemAnimator = null
                this.adapter = adapter
            }

            bind {
                // Unlike the pager container, items are replaced on every bind without an equality
                // check.
                adapter.items = item.items
            }
        }

    fun matchShortTeaserItem(
        onMatchClick: (String) -> Unit
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<MatchItem, Any, ConstraintItemBinding>(
            viewBinding = { inflater, root ->
                ConstraintItemBinding.inflate(inflater, root, false)
            }
        ) {
            // Set once at creation. The adapter-delegate `item` property returns the currently
            // bound item, so a click reports the match shown at click time.
            binding.root.setOnClickListener {
                onMatchClick(item.matchId)
            }
            bind {
                with(binding) {
                    // Margins come from the item, so they are reapplied on each bind of a recycled
                    // view.
                    root.setMargins(
                        start = item.horizontalMargin,
                        end = item.horizontalMargin
                    )
                    score.setVisibility(item.isShowScore)
                    penalty.setVisibility(item.isShowPenaltyScore)
                    liveMinute.setVisibility(item.isShowLiveMinute)
                    status.setVisibility(item.isShowStatus, false)
                    date.setVisibility(item.isShowDate)
                    status.text = item.statusText
                    score.text = item.score
                    liveMinute.text = item.liveMinute
                    teamHomeName.text = item.homeTeamName
                    teamHomeNameSecond.text = item.homeTeamNameSecond
                    teamHomeNameSecond.setVisibility(item.isShowHomeTeamNameSecond)

                    teamAwayName.text = item.awayTeamName
                    teamAwayNameSecond.text = item.awayTeamNameSecond
                    teamAwayNameSecond.setVisibility(item.isShowAwayTeamNameSecond)
                    teamHomeLogo.loadImage(item.homeTeamLogo, DrawableIds.teamLogoPlaceholder)
                    teamAwayLogo.loadImage(item.awayTeamLogo, DrawableIds.teamLogoPlaceholder)
                    date.text = item.date
                    // This `when` is used as a value, so it must cover every BackgroundType.
                    // Adding a new type fails to compile until it gets a drawable here.
                    root.setBackgroundResource(
                        when (item.backgroundType) {
                            BackgroundType.FIRST -> DrawableIds.backgroundFirst
                            BackgroundType.MIDDLE -> DrawableIds.backgroundMiddle
                            BackgroundType.LAST -> DrawableIds.backgroundLast
                            BackgroundType.SINGLE -> DrawableIds.backgroundSingle
                        }
                    )
                }
            }
        }

    private fun ComplexFrameBinding.applyBackground(
        type: BackgroundMainType,
        padding: Int
    ) {
        containerWrapper.setBackgroundColor(type)
        when (type) {
            BackgroundMainType.FLAT -> {
                containerWrapper.setPaddings(top = 0, bottom = 0)
                container.setBackgroundResource(DrawableIds.backgroundMiddle)
            }
            BackgroundMainType.ROUNDED -> {
                containerWrapper.setPaddings(top = padding, bottom = padding)
                container.setBackgroundResource(DrawableIds.backgroundRounded)
            }
            BackgroundMainType.BOTTOM_ROUNDED -> {
                containerWrapper.setPaddings(bottom = padding)
                container.setBackgroundResource(DrawableIds.backgroundBottomRounded)
            }
            BackgroundMainType.TOP_ROUNDED -> {
                containerWrapper.setPaddings(top = padding)
                container.setBackgroundResource(DrawableIds.backgroundTopRounded)
            }
        }
        container.setPaddings()
    }

    private fun applyStatus(
        type: MatchTeaserUIModel.StatusType,
        binding: ComplexFrameBinding
    ) {
        // Every branch sets the icon, status color, both backgrounds and score visibility. A
        // recycled holder therefore never shows the previous match's status styling.
        when (type) {
            // For a future match, both score texts are hidden and the future icon is shown instead
            // of the divider.
            MatchTeaserUIModel.StatusType.FUTURE -> {
                binding.scoreCentralIcon.setImageVector(DrawableIds.scoreFutureIcon)
                binding.status.setTextColorRes(ColorIds.statusText)
                binding.scoreContainer.setBackgroundColorRes(ColorIds.futureScoreBackground)
                binding.penaltyScoreContainer.setBackgroundColorRes(ColorIds.futureScoreBackground)
                binding.scoreAway.setVisibility(false)
                binding.scoreHome.setVisibility(false)
            }

            MatchTeaserUIModel.StatusType.LIVE -> {
                binding.scoreCentralIcon.setImageResource(DrawableIds.scoreDivider)
                binding.status.setTextColorRes(ColorIds.liveStatusText)
                binding.scoreContainer.setBackgroundColorRes(ColorIds.liveScoreBackground)
                binding.penaltyScoreContainer.setBackgroundColorRes(ColorIds.liveScoreBackground)
                binding.scoreAway.setVisibility(true)
                binding.scoreHome.setVisibility(true)
            }

            // Only a finished match uses a penalty background that differs from its score
            // background.
            MatchTeaserUIModel.StatusType.FINISHED -> {
                binding.scoreCentralIcon.setImageResource(DrawableIds.scoreDivider)
                binding.status.setTextColorRes(ColorIds.statusText)
                binding.scoreContainer.setBackgroundColorRes(ColorIds.finishedScoreBackground)
                binding.penaltyScoreContainer.setBackgroundColorRes(ColorIds.finishedPenaltyBackground)
                binding.scoreAway.setVisibility(true)
                binding.scoreHome.setVisibility(true)
            }

            // Postponed, canceled and abandoned matches are styled like future ones, with the
            // scores hidden.
            MatchTeaserUIModel.StatusType.POSTPONED,
            MatchTeaserUIModel.StatusType.CANCELED,
            MatchTeaserUIModel.StatusType.ABANDONED -> {
                binding.scoreCentralIcon.setImageVector(DrawableIds.scoreFutureIcon)
                binding.status.setTextColorRes(ColorIds.statusText)
                binding.scoreContainer.setBackgroundColorRes(ColorIds.futureScoreBackground)
                binding.penaltyScoreContainer.setBackgroundColorRes(ColorIds.futureScoreBackground)
                binding.scoreAway.setVisibility(false)
                binding.scoreHome.setVisibility(false)
            }
        }
    }

}
