/*
 * Builds three adapter delegates for a shared List<Any?> list, each handling one UI model type
 * (StatUIModel, RankStatsBlockUiModel, TopThreePlayersStatsUIModel) with its own view binding.
 * Each factory in StatisticsDelegates passes its view holder to a private setup extension. That
 * extension does one-time work when the holder is created, such as click listeners and a nested
 * adapter, and registers a bind block that copies the current item into the views on every bind.
 * Click handlers read delegate.item when the click happens, so they act on whatever item is bound
 * at that moment. The key-statistics blocks use click listeners that disable the clicked view for
 * 500 ms and re-enable it early if the view detaches from its window.
 */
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
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsBlockUiModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopThreePlayersStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.stat.StatUIModel
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView
import com.valvorix.common_tool.share.bitmap_capture.android_view.attachBitmapCapture

object StatisticsDelegates {

    /**
     * Создаёт [AdapterDelegate] для отображения ключевой статистики.
     */
    fun createKeyStatisticsDelegate(
        onStatisticSeasonClick: Function0<Unit>,
        onKeyStatisticsClick: Function0<Unit>,
        bitmapLoader: CheckableBitmapLoader?,
    ): AdapterDelegate<List<Any?>> {
        // The delegate handles only StatUIModel items in the shared List<Any?>.
        return adapterDelegateViewBinding<StatUIModel, Any?, LinearListBinding>(
            { inflater, root -> LinearListBinding.inflate(inflater, root, false) },
        ) {
            // The holder is passed both as the receiver and as the delegate argument, so both
            // names refer to the same view holder.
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
        playerClickListener: Function1<String, Unit>,
    ): AdapterDelegate<List<Any?>> {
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
        onPlayerClickListener: Function1<String, Unit>,
    ): AdapterDelegate<List<Any?>> {
        return adapterDelegateViewBinding<TopThreePlayersStatsUIModel, Any?, TeamCardBinding>(
            { inflater, root -> TeamCardBinding.inflate(inflater, root, false) },
        ) {
            setupTopThreePlayersStats(onPlayerClickListener, this)
        }
    }

}

/**
 * Runs on every bind. It fills the card from the holder's current item and installs new click
 * listener objects each time, replacing the listeners from the previous bind.
 */
private fun bindKeyStatistics(
    delegate: AdapterDelegateViewBindingViewHolder<StatUIModel, LinearListBinding>,
    bitmapLoader: CheckableBitmapLoader?,
    onStatisticSeasonClick: Function0<Unit>,
    onKeyStatisticsClick: Function0<Unit>,
    items: List<Any>,
) {
    delegate.binding.run {
        // Bitmap capture is attached only when a loader is given, keyed by "key_statistics", the
        // item's id and the current layout position, and again on every bind.
        bitmapLoader?.let {
            delegate.binding.root.attachBitmapCapture(
                it,
                "key_statistics",
                delegate.item.id,
                delegate.layoutPosition,
            )
        }
        titleText.text = delegate.item.title
        extraText.text = delegate.item.total
        hintText.text = delegate.item.first
        footerText.text = delegate.item.last
        valueText.text = delegate.item.initLabel
        labelText.text = delegate.item.primaryLabel
        detailText.text = delegate.item.secondaryLabel
        // Each block's visibility depends on whether its text is non-empty. For example, total
        // "12" with first "" sets leftLayout visible and bottomLayout not visible, while their
        // texts are still assigned.
        leftLayout.setVisibilityState(delegate.item.total.isNotEmpty())
        bottomLayout.setVisibilityState(delegate.item.first.isNotEmpty())
        rightLayout.setVisibilityState(delegate.item.last.isNotEmpty())

        // Only the title reports season clicks; all three blocks share onKeyStatisticsClick, each
        // through its own debouncing listener.
        titleText.setOnClickListener(HeadTitleClickListener(onStatisticSeasonClick))
        leftLayout.setOnClickListener(Block1ClickListener(onKeyStatisticsClick))
        bottomLayout.setOnClickListener(Block2ClickListener(onKeyStatisticsClick))
        rightLayout.setOnClickListener(Block3ClickListener(onKeyStatisticsClick))
    }
}

private fun AdapterDelegateViewBindingViewHolder<StatUIModel, LinearListBinding>.setupKeyStatisticsDelegate(
    bitmapLoader: CheckableBitmapLoader?,
    onStatisticSeasonClick: Function0<Unit>,
    onKeyStatisticsClick: Function0<Unit>,
    delegate: AdapterDelegateViewBindingViewHolder<StatUIModel, LinearListBinding>,
) {
    // Only registers the bind block here. All view work happens in bindKeyStatistics each time an
    // item is bound.
    bind { bindKeyStatistics(delegate, bitmapLoader, onStatisticSeasonClick, onKeyStatisticsClick, it) }
}

private fun AdapterDelegateViewBindingViewHolder<RankStatsBlockUiModel, RecyclerWithTitlesBinding>.setupRankingPlayersStats(
    rankingStatsShown: Function0<Unit>,
    playerClickListener: Function1<String, Unit>,
    openFullStatisticsClickListener: Function0<Unit>,
    delegate: AdapterDelegateViewBindingViewHolder<RankStatsBlockUiModel, RecyclerWithTitlesBinding>,
) {
    // Called while the holder is being set up, not inside bind. It fires once per created view
    // holder, and a recycled holder that is bound again does not fire it.
    rankingStatsShown()
    // One nested adapter per view holder, attached to itemsList once. Later binds only push new
    // players into this same adapter.
    val adapter = StatisticsAdapter(playerClickListener)
    binding.itemsList.adapter = adapter
    // Set once at creation, because the callback needs no item data.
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
        // The title and the nested list both come from the item currently bound to this holder.
        adapter.setData(delegate.item.players)
    }
}

/**
 * Listeners are set once per holder and look up delegate.item only when clicked, so a recycled
 * holder reports the ids of its current item.
 */
private fun AdapterDelegateViewBindingViewHolder<TopThreePlayersStatsUIModel, TeamCardBinding>.setupTopThreePlayersStats(
    onPlayerClickListener: Function1<String, Unit>,
    delegate: AdapterDelegateViewBindingViewHolder<TopThreePlayersStatsUIModel, TeamCardBinding>,
) {
    binding.run {
        layoutA.setOnClickListener {
            onMainPlayerClick(onPlayerClickListener, delegate)
        }
        layoutB.setOnClickListener {
            onFirstPlayerClick(delegate, onPlayerClickListener)
        }
        layoutC.setOnClickListener {
            onSecondPlayerClick(delegate, onPlayerClickListener)
        }
        bind { items ->
            bindTopThreePlayers(delegate, items)
        }
    }
}

private fun onMainPlayerClick(
    action: Function1<String, Unit>,
    delegate: AdapterDelegateViewBindingViewHolder<TopThreePlayersStatsUIModel, TeamCardBinding>,
) {
    action(delegate.item.player1.id)
}

private fun onFirstPlayerClick(
    delegate: AdapterDelegateViewBindingViewHolder<TopThreePlayersStatsUIModel, TeamCardBinding>,
    action: Function1<String, Unit>,
) {
    // A missing second player means the click does nothing. In that case bindTopThreePlayers also
    // hides layoutB.
    delegate.item.player2?.let { action(it.id) }
}

private fun onSecondPlayerClick(
    delegate: AdapterDelegateViewBindingViewHolder<TopThreePlayersStatsUIModel, TeamCardBinding>,
    action: Function1<String, Unit>,
) {
    // Same rule as the second player: when player3 is null, no id is reported.
    delegate.item.player3?.let { action(it.id) }
}

/**
 * player1 is always drawn in circleIconsView with two placeholder drawables. The second and third
 * slots are shown only when player2 or player3 is non-null.
 */
private fun bindTopThreePlayers(
    delegate: AdapterDelegateViewBindingViewHolder<TopThreePlayersStatsUIModel, TeamCardBinding>,
    items: List<Any>,
) {
    delegate.binding.run {
        // The title's visibility follows whether statAttribute is non-empty, and its text is still
        // assigned either way.
        titleText.setVisibilityState(delegate.item.statAttribute.isNotEmpty())
        titleText.text = delegate.item.statAttribute
        circleIconsView.setImages(
            JoinedCircleIconsView.ImagesData(
                delegate.item.player1.logoUrl,
                delegate.item.player1.subtitle,
                DrawableIds.startImagePlaceholder,
                DrawableIds.endImagePlaceholder,
            ),
        )
        captionText.text = delegate.item.player1.title
        textB.text = delegate.item.player1.statValue
        firstGroup.setVisibilityState(delegate.item.player2 != null)
        layoutB.setVisibilityState(delegate.item.player2 != null)
        // When player2 is null, orEmpty gives loadImage an empty string and the text fields get
        // null. This clears values left over from an item previously bound to this recycled
        // holder.
        imageLeft.loadImage(delegate.item.player2?.logoUrl.orEmpty())
        textC.text = delegate.item.player2?.title
        textD.text = delegate.item.player2?.statValue
        secondGroup.setVisibilityState(delegate.item.player3 != null)
        layoutC.setVisibilityState(delegate.item.player3 != null)
        imageRight.loadImage(delegate.item.player3?.logoUrl.orEmpty())
        textE.text = delegate.item.player3?.title
        textF.text = delegate.item.player3?.statValue
    }
}

// Отключает view на 500 мс после нажатия, чтобы избежать повторных кликов.
private class HeadTitleClickListener(private val action: Function0<Unit>) : View.OnClickListener {
    /**
     * The action runs first, then the view is disabled and a re-enable is posted for 500 ms later.
     * For example, a click at 0 ms re-enables the view at 500 ms, unless it detaches at 200 ms, in
     * which case the detach listener re-enables it at 200 ms and cancels the pending re-enable.
     */
    override fun onClick(view: View) {
        action()
        view.isEnabled = false
        // Declared before the runnable so the runnable can capture it. It is assigned only in the
        // attached branch, and the other branch cancels the runnable, so the runnable reads it
        // only after assignment.
        lateinit var detachListener: View.OnAttachStateChangeListener
        val onDismiss = Runnable {
            HeadTitleResetCallback(view).invoke()
            view.removeOnAttachStateChangeListener(detachListener)
        }
        view.postDelayed(onDismiss, 500)
        // If the view is not attached, the pending re-enable is cancelled at once and no detach
        // listener is added.
        if (!view.isAttachedToWindow) {
            view.removeCallbacks(onDismiss)
        } else {
            // On detach, the listener removes itself, cancels the pending re-enable and enables
            // the view immediately, so the view is not left disabled when detached before the
            // delay ends.
            detachListener = object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.removeCallbacks(onDismiss)
                    view.isEnabled = true
                }

                override fun onViewAttachedToWindow(v: View) {}
            }
            view.addOnAttachStateChangeListener(detachListener)
        }
    }

    /**
     * Wrapped in the posted runnable, and only restores the enabled state.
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
     * Same sequence as HeadTitleClickListener, except that the detach listener is anonymous and is
     * not removed when the 500 ms re-enable runs. It stays registered until the view detaches, and
     * each click while attached adds another one.
     */
    override fun onClick(view: View) {
        action()
        view.isEnabled = false
        // Kotlin's Runnable SAM constructor wraps the Function0, so run() calls
        // Block1ResetCallback.invoke().
        val onDismiss = Runnable(Block1ResetCallback(view))
        view.postDelayed(onDismiss, 500)
        if (!view.isAttachedToWindow) {
            view.removeCallbacks(onDismiss)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.removeCallbacks(onDismiss)
                    view.isEnabled = true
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
     * Same flow as Block1ClickListener, using Block2ResetCallback for the delayed re-enable.
     */
    override fun onClick(view: View) {
        action()
        view.isEnabled = false
        val onDismiss = Runnable(Block2ResetCallback(view))
        view.postDelayed(onDismiss, 500)
        if (!view.isAttachedToWindow) {
            view.removeCallbacks(onDismiss)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.removeCallbacks(onDismiss)
                    view.isEnabled = true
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
     * Same flow as Block1ClickListener, using Block3ResetCallback for the delayed re-enable.
     */
    override fun onClick(view: View) {
        action()
        view.isEnabled = false
        val onDismiss = Runnable(Block3ResetCallback(view))
        view.postDelayed(onDismiss, 500)
        if (!view.isAttachedToWindow) {
            view.removeCallbacks(onDismiss)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.removeCallbacks(onDismiss)
                    view.isEnabled = true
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
