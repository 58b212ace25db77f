/*
 * Builds adapterdelegates4 view-binding delegates for match teaser rows: a horizontally paging
 * container with a page indicator, a detailed teaser card, a card that hosts a nested list of
 * short items, and the short item row itself. In each delegate, the block outside bind runs once
 * per created view holder and sets up the views, while bind runs on every rebind and copies the
 * current item into them. The container and the short-card delegates each own one nested adapter
 * per holder and pass it new lists on bind. The two private helpers style the detailed card by its
 * background shape and by its match status.
 */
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
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.extensions.setMainBackground
import com.valvorix.common.common_ui.presentation.extensions.setMargins
import com.valvorix.common.common_ui.presentation.extensions.setPaddings
import com.valvorix.common.common_ui.presentation.extensions.setTextColorRes
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.listeners.ScrollSyncListener
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchItem
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserCardUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match_teaser.MatchTeaserUiModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common_tool.share.bitmap_capture.android_view.attachBitmapCapture

object CommonMatchTeaserDelegates {

    fun createContainerDelegate(
        openMatchListener: (String) -> Unit,
        onSeeAllClick: (() -> Unit)?,
        scrollTeaserMatchesListener: (Boolean) -> Unit
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<MatchTeaserUiModel, Any, CircleIndicatorBinding>(
            viewBinding = { inflater, root ->
                CircleIndicatorBinding.inflate(inflater, root, false)
            }
        ) {
            // Each view holder gets its own snap helper and inner adapter, so the same snap helper
            // is shared by the scroll listener and the indicator.
            val snapHelper: SnapHelper = PagerSnapHelper()
            val adapter = MatchTeaserAdapter(openMatchListener)

            binding.recyclerView.adapter = adapter
            // The snap helper is attached before the listener and the indicator use it.
            // ScrollSyncListener and the indicator both read page positions through it.
            snapHelper.attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.addOnScrollListener(
                ScrollSyncListener(snapHelper) { newPosition, snapPosition ->
                    // true when the teaser was scrolled forward
                    scrollTeaserMatchesListener(newPosition > snapPosition)
                }
            )
            // The title acts as a see-all link. It is shown and clickable only when a callback is
            // supplied; with null it gets no click listener.
            binding.titleText.setVisibilityState(onSeeAllClick != null, false)
            if (onSeeAllClick != null) binding.titleText.setOnClickListener {
                onSeeAllClick()
            }
            binding.indicator.attachToRecyclerView(binding.recyclerView, snapHelper)
            // The indicator's observer is registered on the inner adapter so that the indicator
            // hears about changes to the inner list.
            adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)

            bind {
                with(binding) {
                    // The indicator is shown only when there are at least two matches. With one or
                    // zero pages it is hidden.
                    indicator.setVisibilityState(item.matchesList.size > 1)
                    val rv = binding.recyclerView
                    // The check uses equals, so a rebind with an equal list leaves the current
                    // page alone. Only a different list resets paging: the new items are set, the
                    // list jumps to page 0, and the indicator is moved to match.
                    if (adapter.items != item.matchesList) {
                        adapter.items = item.matchesList
                        rv.scrollToPosition(0)
                        binding.indicator.animatePageSelected(0)
                    }
                }
            }
        }

    /**
     * When bitmapLoader is given, each bound row is registered for bitmap capture, and the side
     * paddings are set to zero instead of horizontalPadding.
     */
    fun createTeaserItem(
        bitmapLoader: CheckableBitmapLoader? = null,
        onMatchClick: (String) -> Unit,
        onFavoriteClick: (MatchTeaserUIModel) -> Unit,
        onMatchBettingOddsClick: () -> Unit,
        horizontalPadding: Int = 0
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<MatchTeaserUIModel, Any, ComplexFrameBinding>(
            viewBinding = { inflater, root ->
                ComplexFrameBinding.inflate(inflater, root, false)
            }
        ) {
            // items captured as a bitmap get no side paddings
            if (bitmapLoader == null) {
                binding.frameContainer.setPaddings(start = horizontalPadding, end = horizontalPadding)
            } else binding.frameContainer.setPaddings(start = 0, end = 0)

            // This click passes no item, so the callback cannot tell which match's odds section
            // was tapped.
            binding.containerLayout.setOnClickListener {
                onMatchBettingOddsClick()
            }

            bind {
                if (bitmapLoader != null) {
                    // Capture is attached again on every bind with the holder's current
                    // layoutPosition and the item's header and own ids, so a recycled view is
                    // keyed to the item it now shows.
                    binding.root.attachBitmapCapture(
                        bitmapLoader,
                        item.headerId,
                        item.id,
                        this.layoutPosition
                    )
                }
                with(binding) {
                    titleText.setVisibilityState(item.showDate)
                    relativeTwo.setVisibilityState(item.showPenaltyScore)
                    dividerOne.setVisibilityState(item.showStatus)
                    textTwo.setVisibilityState(item.showStatus)
                    dividerTwo.setVisibilityState(item.showTournamentName)
                    textThree.setVisibilityState(item.showTournamentName)
                    // Visibility for textFive and textSix is not set here; applyStatus below sets
                    // it from the status type.
                    containerLayout.setVisibilityState(item.showBettingSection)

                    // The favorite icon shows the selected or unselected drawable; the current
                    // state comes from the model, and a click only reports the item.
                    if (item.favoriteSelected) {
                        imageOne.setVectorDrawable(DrawableIds.favoriteSelected)
                    } else {
                        imageOne.setVectorDrawable(DrawableIds.favoriteUnselected)
                    }
                    textTwo.text = item.statusText
                    textThree.text = item.tournamentName
                    textFive.text = item.homeTotalScore
                    textSix.text = item.awayTotalScore
                    textEight.text = item.homePenaltyScore
                    textNine.text = item.awayPenaltyScore
                    titleText.text = item.date
                    textFour.text = item.homeTeamName
                    textSeven.text = item.awayTeamName
                    textTen.text = item.bettingHomeWin
                    textEleven.text = item.bettingDraw
                    textTwelve.text = item.bettingAwayWin
                    imageTwo.loadImage(item.homeTeamIcon, DrawableIds.teamLogoPlaceholder)
                    imageFour.loadImage(item.awayTeamIcon, DrawableIds.teamLogoPlaceholder)
                    // The same horizontalPadding value is also used as the top and bottom padding
                    // for rounded shapes. This holds even when bitmapLoader has set the side
                    // paddings to zero.
                    applyBackground(item.backgroundMainType, horizontalPadding)
                    // This runs after the texts are set and overrides the score views' colors and
                    // visibility. For example, a FUTURE item hides its total scores even though
                    // textFive and textSix were just given text.
                    applyStatus(item.statusType, binding)
                    // Both listeners are set again on every bind because they capture the item
                    // being bound; setting them once at creation would keep the first item.
                    constraintContainer.setOnClickListener { onMatchClick(item.matchId) }
                    imageOne.setOnClickListener {
                        onFavoriteClick(item)
                    }
                }
            }
        }

    fun createShortCardDelegate(
        onMatchClick: (String) -> Unit
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<MatchTeaserCardUIModel, Any, LinearRecyclerBinding>(
            viewBinding = { inflater, root ->
                LinearRecyclerBinding.inflate(inflater, root, false)
            }
        ) {
            // Each card holder keeps its own nested adapter, and the nested list gets no item
            // animator, so replacing the items shows no change animations.
            val adapter = MatchTeaserWithAdsAdapter(onMatchClick)

            with(binding.recyclerView) {
                itemAnimator = null
                this.adapter = adapter
            }

            bind {
                // The nested adapter's items are replaced with the card's list on every bind, with
                // no equality check, unlike the container delegate.
                adapter.items = item.matchTeaserList
            }
        }

    fun createShortItemDelegate(
        onMatchClick: (String) -> Unit
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<MatchItem, Any, ConstraintItemBinding>(
            viewBinding = { inflater, root ->
                ConstraintItemBinding.inflate(inflater, root, false)
            }
        ) {
            // This listener is set once per holder but reads item when clicked, so it always uses
            // the match that is bound at that moment.
            binding.root.setOnClickListener {
                onMatchClick(item.matchId)
            }
            bind {
                with(binding) {
                    // Margins come from the item, so they are applied on every bind rather than
                    // once at creation.
                    root.setMargins(
                        start = item.horizontalMargin,
                        end = item.horizontalMargin
                    )
                    sixthText.setVisibilityState(item.showScoreOrStatus)
                    seventhText.setVisibilityState(item.matchHadPenalties)
                    thirdText.setVisibilityState(item.showLiveIndicator)
                    // firstText and secondText are mutually exclusive: a match that has not
                    // started shows secondText (its time), and any other match shows firstText
                    // (its status).
                    firstText.setVisibilityState(!item.notStarted, false)
                    secondText.setVisibilityState(item.notStarted)
                    firstText.text = item.matchStatus
                    sixthText.text = item.matchResult
                    thirdText.text = item.currentTime
                    fourthText.text = item.homeTeam
                    fifthText.text = item.homeTeamSecondName
                    fifthText.setVisibilityState(item.homeTeamHasSecondName)

                    eighthText.text = item.awayTeam
                    ninthText.text = item.awayTeamSecondName
                    ninthText.setVisibilityState(item.awayTeamHasSecondName)
                    // Null logo URLs are turned into empty strings before loadImage is called.
                    firstImage.loadImage(item.homeTeamLogo.orEmpty(), DrawableIds.teamLogoPlaceholder)
                    secondImage.loadImage(item.awayLogo.orEmpty(), DrawableIds.teamLogoPlaceholder)
                    secondText.text = item.matchTime
                    // The when covers all four BackgroundType values. Each value picks a first,
                    // middle, last or single drawable, which matches a row's place within its
                    // group.
                    root.setBackgroundResource(
                        when (item.photoType) {
                            BackgroundType.FIRST -> DrawableIds.backgroundFirst
                            BackgroundType.MIDDLE -> DrawableIds.backgroundMiddle
                            BackgroundType.LAST -> DrawableIds.backgroundLast
                            BackgroundType.SINGLE -> DrawableIds.backgroundSingle
                        }
                    )
                }
            }
        }

    /**
     * The frame's main background is set first. Then the shape decides which vertical paddings the
     * frame gets and which drawable the inner container uses. FLAT sets both to zero with the
     * middle drawable, ROUNDED uses the padding on both sides, and BOTTOM_ROUNDED and TOP_ROUNDED
     * pass only one side.
     */
    private fun ComplexFrameBinding.applyBackground(
        type: BackgroundMainType,
        padding: Int
    ) {
        frameContainer.setMainBackground(type, withBorder = false)
        when (type) {
            BackgroundMainType.FLAT -> {
                frameContainer.setPaddings(top = 0, bottom = 0)
                constraintContainer.setBackgroundResource(DrawableIds.backgroundMiddle)
            }
            BackgroundMainType.ROUNDED -> {
                frameContainer.setPaddings(top = padding, bottom = padding)
                constraintContainer.setBackgroundResource(DrawableIds.backgroundRounded)
            }
            BackgroundMainType.BOTTOM_ROUNDED -> {
                frameContainer.setPaddings(bottom = padding)
                constraintContainer.setBackgroundResource(DrawableIds.backgroundBottomRounded)
            }
            BackgroundMainType.TOP_ROUNDED -> {
                frameContainer.setPaddings(top = padding)
                constraintContainer.setBackgroundResource(DrawableIds.backgroundTopRounded)
            }
        }
        // The inner container's paddings are reset with the helper's defaults after every shape.
        constraintContainer.setPaddings()
    }

    /**
     * The status type sets the score divider icon, the status text color and the score
     * backgrounds, and decides whether the total score texts are visible.
     */
    private fun applyStatus(
        type: MatchTeaserUIModel.StatusType,
        binding: ComplexFrameBinding
    ) {
        when (type) {
            // Upcoming matches show the future icon in place of a divider and hide both total
            // scores.
            MatchTeaserUIModel.StatusType.FUTURE -> {
                binding.imageThree.setVectorDrawable(DrawableIds.scoreFutureIcon)
                binding.textTwo.setTextColorRes(ColorIds.statusText)
                binding.relativeOne.setBackgroundColorRes(ColorIds.futureScoreBackground)
                binding.relativeTwo.setBackgroundColorRes(ColorIds.futureScoreBackground)
                binding.textSix.setVisibilityState(false)
                binding.textFive.setVisibilityState(false)
            }

            // Live matches use the live text color and live backgrounds on both score blocks, and
            // they show the scores.
            MatchTeaserUIModel.StatusType.LIVE -> {
                binding.imageThree.setImageResource(DrawableIds.scoreDivider)
                binding.textTwo.setTextColorRes(ColorIds.liveStatusText)
                binding.relativeOne.setBackgroundColorRes(ColorIds.liveScoreBackground)
                binding.relativeTwo.setBackgroundColorRes(ColorIds.liveScoreBackground)
                binding.textSix.setVisibilityState(true)
                binding.textFive.setVisibilityState(true)
            }

            // Finished matches give the penalty block its own background, separate from the total
            // score block; this is the only status with two different backgrounds.
            MatchTeaserUIModel.StatusType.FINISHED -> {
                binding.imageThree.setImageResource(DrawableIds.scoreDivider)
                binding.textTwo.setTextColorRes(ColorIds.statusText)
                binding.relativeOne.setBackgroundColorRes(ColorIds.finishedScoreBackground)
                binding.relativeTwo.setBackgroundColorRes(ColorIds.finishedPenaltyBackground)
                binding.textSix.setVisibilityState(true)
                binding.textFive.setVisibilityState(true)
            }

            // Postponed, canceled and abandoned matches are styled exactly like FUTURE: future
            // icon, plain status color and hidden total scores.
            MatchTeaserUIModel.StatusType.POSTPONED,
            MatchTeaserUIModel.StatusType.CANCELED,
            MatchTeaserUIModel.StatusType.ABANDONED -> {
                binding.imageThree.setVectorDrawable(DrawableIds.scoreFutureIcon)
                binding.textTwo.setTextColorRes(ColorIds.statusText)
                binding.relativeOne.setBackgroundColorRes(ColorIds.futureScoreBackground)
                binding.relativeTwo.setBackgroundColorRes(ColorIds.futureScoreBackground)
                binding.textSix.setVisibilityState(false)
                binding.textFive.setVisibilityState(false)
            }
        }
    }

}
