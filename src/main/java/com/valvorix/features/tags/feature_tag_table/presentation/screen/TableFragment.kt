/*
 * Shows a tag's table screen as a swipe-refresh list driven by TableViewModel state, with two
 * image-share captures that redraw that state offscreen. onAttach injects dependencies through the
 * feature component holder, and this must happen before the viewModel is first touched.
 * onViewCreated then creates the scroll mediator, attaches the adapter, registers both captures
 * and starts observing state. Every emitted state passes through render into applyState. The
 * captures do not wait for emissions; they read the current state value when asked, so they
 * reproduce whatever the list last received.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ScrollChangeMediator
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.bitmap.PaddingTransformation
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.popup.HintPopup
import com.valvorix.common.common_ui.presentation.screen.SwipeRefreshRecyclerFragment
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffDuelUiModel
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.android_view.AndroidViewBitmapCaptureFactory
import com.valvorix.common_tool.share.bitmap_capture.compose.ComposeBitmapCaptureFactory
import com.valvorix.common_tool.share.bitmap_capture.renderComposableVirtual
import com.valvorix.common_tool.share.bitmap_capture.renderViewVirtual
import com.valvorix.features.tags.feature_tag_table.di.FeatureTagTableComponentHolder
import com.valvorix.features.tags.feature_tag_table.di.TableDependencies
import com.valvorix.features.tags.feature_tag_table.presentation.adapter.TagTableAdapter
import com.valvorix.features.tags.feature_tag_table.presentation.screen.compose.PlayoffScreenRender
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model.TableViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe

class TableFragment : SwipeRefreshRecyclerFragment() {

    /**
     * The dagger Lazy defers building the factory until the viewModels delegate first asks for it.
     * That first access must come after the inject call in onAttach, or the lateinit read throws.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    /**
     * Receives each capture loader together with its file prefix and the view lifecycle owner,
     * once per created view, in the two register methods.
     */
    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    /**
     * Recreated for every view with the view lifecycle scope in onViewCreated. initRecycler hands
     * the current value to each adapter it builds, so it must be assigned first, or the on-screen
     * adapter gets null.
     */
    private var scrollChangeMediator: ScrollChangeMediator? = null

    private val viewModel: TableViewModel by viewModels(factoryProducer = { viewModelFactory.get() })

    /**
     * Both loaders belong to the fragment instance, while onDestroyView releases them each time a
     * view is torn down.
     */
    private val tableBitmapCapture: CheckableBitmapLoader = AndroidViewBitmapCaptureFactory.createBitmapCapture()
    private var playoffsBitmapCapture: StatefulBitmapLoader = ComposeBitmapCaptureFactory.createBitmapCapture()

    companion object {
        // The category is stored twice: as its ordinal and as the simple name of the runtime class
        // of the passed value. Whatever reads these arguments must use the same key strings.
        fun newInstance(
            tagId: String,
            tagObjectId: String,
            tagCategory: TagCategory
        ): TableFragment = TableFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("arg_tag_id", tagId)
                    putString("arg_object_id", tagObjectId)
                    putInt("arg_tag_category", tagCategory.ordinal)
                    putString("arg_tag_category_type", tagCategory::class.simpleName)
                }
            }

    }

    /**
     * Serves both the on-screen list and the offscreen table capture, so both adapters send their
     * callbacks to the same viewModel. Only the capture path passes a bitmapCapture; the on-screen
     * list leaves it null.
     */
    private fun initRecycler(recyclerView: RecyclerView, bitmapCapture: CheckableBitmapLoader? = null) {
        recyclerView.adapter = TagTableAdapter(
            itemSelected = viewModel::onItemSelected,
            scrollSyncMediator = scrollChangeMediator,
            teamClickListener = viewModel::openTeamTag,
            matchClickListener = viewModel::openMatch,
            retryClickListener = { viewModel.reloadData() },
            onPreviousRoundClick = viewModel::onPreviousRoundClick,
            onNextRoundClick = viewModel::onNextRoundClick,
            onDuelExpandToggle = { itemId, showMore ->
                viewModel.onDuelExpandToggle(itemId, showMore)
            },
            onFavoriteClick = viewModel::onMatchTeaserFavoriteClick,
            onMatchClick = viewModel::onMatchClick,
            onRankingStatsPlayerClick = viewModel::onRankingStatsPlayerClick,
            onFullStatisticsClick = viewModel::onFullStatisticsClick,
            onMatchBettingOddsClick = viewModel::onMatchBettingOddsClick,
            onTableValueClick = viewModel::onTableValueClick,
            onClickableValueHintClick = viewModel::onHintShowNeverClick,
            onHintDismiss = viewModel::onHintDismiss,
            onFirstClickableValueViewShown = ::onFirstClickableValueViewShown,
            bitmapLoader = bitmapCapture
        )
        // With zero add and remove durations, items from each submitItems call appear at once
        // instead of animating in.
        recyclerView.itemAnimator?.apply {
            addDuration = 0
            removeDuration = 0
        }
    }

    /**
     * The adapter calls this when the first clickable value view appears. The tooltip flag is read
     * once, at that moment. If it is false, nothing is scheduled.
     */
    private fun onFirstClickableValueViewShown(view: View) {
        val state = viewModel.container.stateFlow.value
        if (state.showClickableValueTooltip && state.tableHintVisible) {
            viewLifecycleOwner.lifecycleScope.launch {
                var hintShown = false
                // The block restarts on every return to RESUMED. Leaving RESUMED during the 500 ms
                // delay cancels it, and the popup is then shown on the next resume instead.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (hintShown) return@repeatOnLifecycle
                    delay(500)
                    HintPopup.show(
                        lifecycleOwner = viewLifecycleOwner,
                        savedStateRegistryOwner = this@TableFragment,
                        anchor = view,
                        text = getString(StringResourceIds.tableValueHint),
                        onDismiss = viewModel::onHintDismiss,
                        onButtonClick = viewModel::onHintShowNeverClick
                    )
                    hintShown = true
                    // Runs only after HintPopup.show returns, so a cancel during the delay skips
                    // both the popup and this save.
                    viewModel.onHintShown()
                }
            }
        }
    }

    private fun render(state: TableScreenState) {
        applyState(state)
    }

    private fun registerTableCapture() {
        // Pads the captured table by 20 and 20 on a capture-background fill, using the "table"
        // label.
        tableBitmapCapture.attach(
            PaddingTransformation(
                "table", 20, 20,
                color = ContextCompat.getColor(requireContext(), ColorIds.captureBackground)
            )
        )
        screenWidgetsCaptureRegister.shareImage(
            screenName = "tag_table_tab",
            lifecycleOwner = viewLifecycleOwner,
            bitmapLoader = tableBitmapCapture
        )
        // The provider is a lambda, so every capture rebuilds the table from the state at that
        // moment, not at registration.
        tableBitmapCapture.addOnLoadedListener { captureTableBitmap() }
    }

    // Renders the current table into an offscreen RecyclerView for the shared image
    private fun captureTableBitmap() {
        // The view is not inflated, so it needs its own LinearLayoutManager. It also gets a fresh
        // adapter that knows tableBitmapCapture.
        val tableView = RecyclerView(requireContext())
        tableView.layoutManager = LinearLayoutManager(requireContext())
        initRecycler(tableView, bitmapCapture = tableBitmapCapture)
        val adapter = tableView.adapter
        if (adapter is TagTableAdapter) {
            // The type check always passes here, because initRecycler has just set a
            // TagTableAdapter.
            adapter.items = viewModel.container.stateFlow.value.renderItems
        }
        renderViewVirtual(
            view = tableView,
            virtualRenderFinisher = tableBitmapCapture.callbacks
        )
    }

    private fun registerPlayoffsCapture() {
        screenWidgetsCaptureRegister.shareImage(
            screenName = "tag_table_playoffs_tab",
            lifecycleOwner = viewLifecycleOwner,
            bitmapLoader = playoffsBitmapCapture
        )
        playoffsBitmapCapture.addOnLoadedListener { capturePlayoffsBitmap() }
    }

    private fun capturePlayoffsBitmap() {
        // Only playoff duels are drawn. With none present it returns before rendering, so nothing
        // is drawn to captureTarget.
        val items = viewModel.container.stateFlow.value.renderItems
            .filterIsInstance<PlayoffDuelUiModel>()
        if (items.isEmpty()) return
        renderComposableVirtual(
            context = requireContext(),
            virtualRenderFinisher = playoffsBitmapCapture.callbacks
        ) {
            PlayoffScreenRender(items, playoffsBitmapCapture)
        }
    }

    private fun registerCaptures() {
        registerTableCapture()
        registerPlayoffsCapture()
    }

    override fun onRefresh() {
        viewModel.reloadData()
    }

    private fun applyState(state: TableScreenState) {
        // The mediator is cleared before new items are submitted, so scroll state tied to the old
        // list is dropped first.
        scrollChangeMediator?.clear()
        setRefreshEnabled(state.refreshEnabled)
        // The on-screen recycler comes from the binding, and its adapter was set in onViewCreated.
        // If some other adapter type is found, submission is skipped.
        val adapter = viewBinding.recyclerView.adapter
        if (adapter is TagTableAdapter) {
            adapter.items = state.renderItems
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A detached fragment fails here with a NullPointerException.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${TableDependencies::class.java} $this"
        )
        val applicationContext = activity.applicationContext
        // The application must implement DaggerComponentProvider and map the TableDependencies
        // class to a Provider. Otherwise provider is null and the next statement throws
        // IllegalStateException.
        val provider = (applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(TableDependencies::class.java) as? Provider<*>

        val dependencies = provider?.get() as ModuleInjector?
            ?: throw IllegalStateException("Can not find component dependencies for ${TableDependencies::class.java} $activity")

        // The holder is initialised before the component is requested. inject fills the two
        // @Inject fields that viewModel and the captures depend on.
        FeatureTagTableComponentHolder.init(dependencies as TableDependencies)
        FeatureTagTableComponentHolder.featureTableComponent.inject(this)
    }

    override fun onDestroy() {
        // Pairs with the init in onAttach, so the next attach initialises the holder again.
        FeatureTagTableComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, while the loaders stay on the fragment for the next view.
        tableBitmapCapture.release()
        playoffsBitmapCapture.release()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returns from other screens.
        viewModel.screenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.screenBackground)
        // Must come before initRecycler, which passes this mediator to the adapter.
        scrollChangeMediator = ScrollChangeMediator(viewLifecycleOwner.lifecycleScope)
        initRecycler(recyclerView = viewBinding.recyclerView)
        registerCaptures()
        // Observing starts last, so the first state is submitted to an adapter that is already
        // attached.
        viewModel.observe(viewLifecycleOwner, state = ::render)
    }
}
