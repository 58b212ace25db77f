package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.LinearListBinding
import com.valvorix.common.common_delegates.databinding.RecyclerWithTitlesBinding
import com.valvorix.common.common_delegates.databinding.TeamCardBinding
import com.valvorix.common.common_delegates.presentation.adapter.StatisticsAdapter
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.extensions.InvokeRunnable
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsBlockUiModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsCellUiModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopThreePlayersStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.stat.KeyStatisticsUi
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView
import com.valvorix.common_tool.share.bitmap_capture.android_view.attachBitmapCapture
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

object StatisticsDelegates {

    /**
     * Создаёт [AdapterDelegate] для отображения ключевой статистики.
     */
    fun createKeyStatisticsDelegate(
        onStatisticSeasonClick: Function0<Unit>,
        onKeyStatisticsClick: Function0<Unit>,
        bitmapLoader: CheckableBitmapLoader?,
    ): AdapterDelegate<List<Any?>> {
        // The delegate handles only KeyStatisticsUi items in the shared List<Any?>.
        return adapterDelegateViewBinding<KeyStatisticsUi, Any?, LinearListBinding>(
            { inflater, root -> LinearListBinding.inflate(inflater, root, false) },
        ) {
            setupKeyStatisticsDelegate(bitmapLoader, onStatisticSeasonClick, onKeyStatisticsClick, this)
        }
    }

    /**
     * Создаёт [AdapterDelegate] для отображения ранжированных статистик игроков.
     *
     * @param rankingStatsShown коллбэк, вызываемый при создании view holder'а блока.
     * @param openFullStatisticsClickListener коллбэк открытия полной статистики.
     * @param playerClickListener коллбэк клика по игроку из списка.
     */
    fun createRankingPlayersStatsDelegate(
        rankingStatsShown: Function0<Unit>,
        openFullStatisticsClickListener: Function0<Unit>,
        playerClickListener: Function1<RankStatsCellUiModel, Unit>,
    ): AdapterDelegate<List<Any?>> {
        // The delegate handles only RankStatsBlockUiModel items.
        return adapterDelegateViewBinding<RankStatsBlockUiModel, Any?, RecyclerWithTitlesBinding>(
            { inflater, root -> RecyclerWithTitlesBinding.inflate(inflater, root, false) },
        ) {
            setupRankingPlayersStats(rankingStatsShown, playerClickListener, openFullStatisticsClickListener, this)
        }
    }

    /**
     * Создаёт [AdapterDelegate] для отображения топ-три игроков по конкретному показателю.
     *
     * @param onPlayerClickListener коллбэк клика по игроку в блоке.
     */
    fun createTopThreePlayersStatsDelegate(
        onPlayerClickListener: Function1<RankStatsCellUiModel, Unit>,
    ): AdapterDelegate<List<Any?>> {
        // The delegate handles only TopThreePlayersStatsUIModel items.
        return adapterDelegateViewBinding<TopThreePlayersStatsUIModel, Any?, TeamCardBinding>(
            { inflater, root -> TeamCardBinding.inflate(inflater, root, false) },
        ) {
            setupTopThreePlayersStats(onPlayerClickListener, this)
        }
    }

}

private fun bindKeyStatistics(
    delegate: AdapterDelegateViewBindingViewHolder<KeyStatisticsUi, LinearListBinding>,
    bitmapLoader: CheckableBitmapLoader?,
    onStatisticSeasonClick: Function0<Unit>,
    onKeyStatisticsClick: Function0<Unit>,
    items: List<Any>,
) {
    delegate.binding.run {
        // Bitmap capture is attached only when a loader is given, keyed by "key_statistics", the
        // item's captureId and the current layout position, and again on every bind.
        bitmapLoader?.let {
            delegate.binding.keyStatisticsContainer.attachBitmapCapture(
                it,
                "key_statistics",
                delegate.item.captureId,
                delegate.layoutPosition,
            )
        }
        headTitle.text = delegate.item.title
        extraText.text = delegate.item.extra
        hintText.text = delegate.item.hint
        footerText.text = delegate.item.footer
        valueText.text = delegate.item.value
        labelText.text = delegate.item.label
        detailText.text = delegate.item.detail
        // Each block is hidden when its text is empty; title, value, label and detail are always
        // shown.
        block1.setVisibilityState(delegate.item.extra.isNotEmpty())
        block2.setVisibilityState(delegate.item.hint.isNotEmpty())
        block3.setVisibilityState(delegate.item.footer.isNotEmpty())

        // Listeners are rebuilt on every bind: the title opens the season choice, every block
        // opens key statistics.
        headTitle.setOnClickListener(HeadTitleClickListener(onStatisticSeasonClick))
        block1.setOnClickListener(Block1ClickListener(onKeyStatisticsClick))
        block2.setOnClickListener(Block2ClickListener(onKeyStatisticsClick))
        block3.setOnClickListener(Block3ClickListener(onKeyStatisticsClick))
    }
}

/**
 * The receiver and delegate are the same holder, as passed from createKeyStatisticsDelegate.
 */
private fun AdapterDelegateViewBindingViewHolder<KeyStatisticsUi, LinearListBinding>.setupKeyStatisticsDelegate(
    bitmapLoader: CheckableBitmapLoader?,
    onStatisticSeasonClick: Function0<Unit>,
    onKeyStatisticsClick: Function0<Unit>,
    delegate: AdapterDelegateViewBindingViewHolder<KeyStatisticsUi, LinearListBinding>,
) {
    // The lambda argument is the bind payload list; the item itself is read from the holder.
    bind { bindKeyStatistics(delegate, bitmapLoader, onStatisticSeasonClick, onKeyStatisticsClick, it) }
}

private fun AdapterDelegateViewBindingViewHolder<RankStatsBlockUiModel, RecyclerWithTitlesBinding>.setupRankingPlayersStats(
    rankingStatsShown: Function0<Unit>,
    playerClickListener: Function1<RankStatsCellUiModel, Unit>,
    openFullStatisticsClickListener: Function0<Unit>,
    delegate: AdapterDelegateViewBindingViewHolder<RankStatsBlockUiModel, RecyclerWithTitlesBinding>,
) {
    // Runs once per created view holder, not per bind, so a recycled holder showing another block
    // does not report it again.
    rankingStatsShown()
    // One adapter per holder, created once and reused; each bind only swaps its cells through
    // setData.
    val adapter = StatisticsAdapter(playerClickListener)
    binding.itemsList.adapter = adapter
    // The subtitle opens full statistics regardless of the bound item.
    binding.subtitleText.setOnClickListener {
        onRankingFullStatsClick(openFullStatisticsClickListener)
    }
    bind { items ->
        bindRankingPlayersStats(delegate, adapter, items)
    }
}

private fun onRankingFullStatsClick(openFullStatisticsClickListener: Function0<Unit>) {
    openFullStatisticsClickListener()
}

private fun bindRankingPlayersStats(
    delegate: AdapterDelegateViewBindingViewHolder<RankStatsBlockUiModel, RecyclerWithTitlesBinding>,
    adapter: StatisticsAdapter,
    items: List<Any>,
) {
    delegate.binding.run {
        titleText.text = delegate.item.title
        // The cells are replaced wholesale on each bind.
        adapter.setData(delegate.item.cells)
    }
}

private fun AdapterDelegateViewBindingViewHolder<TopThreePlayersStatsUIModel, TeamCardBinding>.setupTopThreePlayersStats(
    onPlayerClickListener: Function1<RankStatsCellUiModel, Unit>,
    delegate: AdapterDelegateViewBindingViewHolder<TopThreePlayersStatsUIModel, TeamCardBinding>,
) {
    binding.run {
        // Listeners are set once at creation but read delegate.item at click time, so they always
        // act on the item bound at that moment.
        statContainer1.setOnClickListener {
            onMainPlayerClick(onPlayerClickListener, delegate)
        }
        statContainer2.setOnClickListener {
            onFirstPlayerClick(delegate, onPlayerClickListener)
        }
        statContainer3.setOnClickListener {
            onSecondPlayerClick(delegate, onPlayerClickListener)
        }
        bind { items ->
            bindTopThreePlayers(delegate, items)
        }
    }
}

private fun onMainPlayerClick(
    action: Function1<RankStatsCellUiModel, Unit>,
    delegate: AdapterDelegateViewBindingViewHolder<TopThreePlayersStatsUIModel, TeamCardBinding>,
) {
    // player1 is always present, so the first slot needs no null check.
    action(delegate.item.player1)
}

private fun onFirstPlayerClick(
    delegate: AdapterDelegateViewBindingViewHolder<TopThreePlayersStatsUIModel, TeamCardBinding>,
    action: Function1<RankStatsCellUiModel, Unit>,
) {
    // A click on the second slot does nothing when player2 is null; the slot is also hidden by
    // bindTopThreePlayers then.
    delegate.item.player2?.let { action(it) }
}

private fun onSecondPlayerClick(
    delegate: AdapterDelegateViewBindingViewHolder<TopThreePlayersStatsUIModel, TeamCardBinding>,
    action: Function1<RankStatsCellUiModel, Unit>,
) {
    delegate.item.player3?.let { action(it) }
}

private fun bindTopThreePlayers(
    delegate: AdapterDelegateViewBindingViewHolder<TopThreePlayersStatsUIModel, TeamCardBinding>,
    items: List<Any>,
) {
    delegate.binding.run {
        // The attribute line is hidden when its text is empty.
        statAttribute.setVisibilityState(delegate.item.statAttribute.isNotEmpty())
        statAttribute.text = delegate.item.statAttribute
        // The placeholders apply to player1's image pair; the other slots load a single image.
        circleIconsView.setImages(
            JoinedCircleIconsView.ImagesData(
                delegate.item.player1.imageUrl,
                delegate.item.player1.secondaryImageUrl,
                DrawableIds.startImagePlaceholder,
                DrawableIds.endImagePlaceholder,
            ),
        )
        player1Name.text = delegate.item.player1.name
        player1Value.text = delegate.item.player1.value
        // Divider and container are hidden together, so a block with one player shows no trailing
        // separator.
        divider1.setVisibilityState(delegate.item.player2 != null)
        statContainer2.setVisibilityState(delegate.item.player2 != null)
        // A missing player gives an empty url and null texts, which clears values left by the
        // previous item in a recycled holder.
        mainIcon2.loadImage(delegate.item.player2?.imageUrl.orEmpty())
        player2Name.text = delegate.item.player2?.name
        player2Value.text = delegate.item.player2?.value
        // The third slot has the same null rule as the second one.
        divider2.setVisibilityState(delegate.item.player3 != null)
        statContainer3.setVisibilityState(delegate.item.player3 != null)
        mainIcon3.loadImage(delegate.item.player3?.imageUrl.orEmpty())
        player3Name.text = delegate.item.player3?.name
        player3Value.text = delegate.item.player3?.value
    }
}

// Отключает view на 500 мс после нажатия, чтобы избежать повторных кликов.
private class HeadTitleClickListener(private val action: Function0<Unit>) : View.OnClickListener {
    /**
     * The action runs before the view is disabled, so if it throws the view stays enabled. A
     * second tap at 200 ms is ignored, because a disabled view gets no clicks. A tap at 600 ms
     * works again once the reset has run.
     */
    override fun onClick(view: View) {
        action()
        view.isEnabled = false
        val onDismiss = HeadTitleResetCallback(view)
        view.postDelayed(InvokeRunnable(onDismiss), 500)
        if (!view.isAttachedToWindow) {
            view.removeCallbacks(InvokeRunnable(onDismiss))
        } else {
            // While the view is attached, the posted reset is tied to its next detach.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    // The listener unregisters itself, so each click's listener runs on one detach
                    // only.
                    view.removeOnAttachStateChangeListener(this)
                    view.removeCallbacks(InvokeRunnable(onDismiss))
                }

                override fun onViewAttachedToWindow(v: View) {}
            })
        }
    }

    /**
     * Sets enabled to true unconditionally, even if other code disabled the view in the meantime.
     */
    private class HeadTitleResetCallback(private val view: View) : Function0<Unit> {
        override fun invoke() {
            view.isEnabled = true
        }
    }
}

// Отключает view на 500 мс после нажатия, чтобы избежать повторных кликов.
private class Block1ClickListener(private val action: Function0<Unit>) : View.OnClickListener {
    /**
     * Same sequence as HeadTitleClickListener.
     */
    override fun onClick(view: View) {
        action()
        view.isEnabled = false
        val onDismiss = Block1ResetCallback(view)
        view.postDelayed(InvokeRunnable(onDismiss), 500)
        if (!view.isAttachedToWindow) {
            view.removeCallbacks(InvokeRunnable(onDismiss))
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.removeCallbacks(InvokeRunnable(onDismiss))
                }

                override fun onViewAttachedToWindow(v: View) {}
            })
        }
    }

    private class Block1ResetCallback(private val view: View) : Function0<Unit> {
        override fun invoke() {
            view.isEnabled = true
        }
    }
}

// Отключает view на 500 мс после нажатия, чтобы избежать повторных кликов.
private class Block2ClickListener(private val action: Function0<Unit>) : View.OnClickListener {
    /**
     * Same sequence as HeadTitleClickListener.
     */
    override fun onClick(view: View) {
        action()
        view.isEnabled = false
        val onDismiss = Block2ResetCallback(view)
        view.postDelayed(InvokeRunnable(onDismiss), 500)
        if (!view.isAttachedToWindow) {
            view.removeCallbacks(InvokeRunnable(onDismiss))
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.removeCallbacks(InvokeRunnable(onDismiss))
                }

                override fun onViewAttachedToWindow(v: View) {}
            })
        }
    }

    private class Block2ResetCallback(private val view: View) : Function0<Unit> {
        override fun invoke() {
            view.isEnabled = true
        }
    }
}

// Отключает view на 500 мс после нажатия, чтобы избежать повторных кликов.
private class Block3ClickListener(private val action: Function0<Unit>) : View.OnClickListener {
    /**
     * Same sequence as HeadTitleClickListener.
     */
    override fun onClick(view: View) {
        action()
        view.isEnabled = false
        val onDismiss = Block3ResetCallback(view)
        view.postDelayed(InvokeRunnable(onDismiss), 500)
        if (!view.isAttachedToWindow) {
            view.removeCallbacks(InvokeRunnable(onDismiss))
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.removeCallbacks(InvokeRunnable(onDismiss))
                }

                override fun onViewAttachedToWindow(v: View) {}
            })
        }
    }

    private class Block3ResetCallback(private val view: View) : Function0<Unit> {
        override fun invoke() {
            view.isEnabled = true
        }
    }
}
