/*
 * Hosts a tag's career tab as a swipe-to-refresh list whose items and loading flag come from a
 * view model observed through orbit, with adapter callbacks forwarded to that view model.
 * Dependencies are injected in onAttach from the application's component provider, and this must
 * happen before the view model or adapter is first touched, because both rely on lateinit injected
 * fields. The same adapter setup also serves an off-screen list. That list is filled with the
 * current state and rendered into the shared bitmap capture whenever a share request arrives.
 * View-model side effects scroll the visible list to an item by its id.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.extensions.setPaddings
import com.valvorix.common.common_ui.presentation.extensions.smoothScrollTo
import com.valvorix.common.common_ui.presentation.screen.SwipeRefreshRecyclerFragment
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.renderViewVirtual
import com.valvorix.common_tool.share.bitmap_capture.android_view.AndroidViewBitmapCaptureFactory
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.tags.feature_tag_career.di.TagCareerComponent
import com.valvorix.features.tags.feature_tag_career.di.TagCareerDependencies
import com.valvorix.features.tags.feature_tag_career.presentation.adapter.CareerAdapter
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.CareerScreenSideEffect
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.CareerScreenUIState
import com.valvorix.features.tags.feature_tag_career.presentation.screen.view_model.CareerViewModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.view_model.CareerViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe

@Suppress("TooManyFunctions")
class CareerFragment : SwipeRefreshRecyclerFragment() {

    /**
     * Registers the bitmap capture under the "tag_career_tab" key for the lifetime of the view.
     */
    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler
    @Inject
    lateinit var viewModelFactory: CareerViewModelFactory
    /**
     * Resolved on each initRecycler call, so the visible list and every off-screen capture list
     * each get their adapter from get().
     */
    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    /**
     * The factory is read lazily on first access, so that access must come after onAttach has
     * injected viewModelFactory.
     */
    private val viewModel: CareerViewModel by viewModels { viewModelFactory }
    /**
     * One capture object per fragment instance, shared by setupBitmapCapture, the off-screen list
     * and onDestroyView.
     */
    private val bitmapCapture = AndroidViewBitmapCaptureFactory.createBitmapCapture()

    /**
     * Used for both the on-screen list, which gets no capture, and the off-screen list. Both
     * adapters therefore route the same callbacks to the view model. Trophy clicks go through the
     * fragment so it can also adjust scrolling.
     */
    private fun initRecycler(recyclerView: RecyclerView, bitmapCapture: CheckableBitmapLoader? = null) {
        recyclerView.setPaddings(bottom = 0)
        recyclerView.adapter = CareerAdapter(
            adsDelegatesProvider = adsDelegatesProvider.get(),
            adShownListener = viewModel::adShown,
            adClickListener = viewModel::adClick,
            onPlayHistoryItemClick = viewModel::onItemExpandToggled,
            onSeasonTournamentClick = viewModel::onSeasonTournamentClick,
            onTransferHistoryListItemClick = viewModel::onTransferHistoryListItemClick,
            retryClickListener = viewModel::reloadData,
            onTrophiesByTeamItemClick = ::onTrophiesByTeamItemClick,
            onPlayersInjuryWidgetShown = viewModel::onPlayersInjuryWidgetShown,
            onTrophiesFilterSelect = viewModel::onTrophiesFilterSelect,
            lifecycleOwner = viewLifecycleOwner,
            screenKey = "Career",
            bitmapLoader = bitmapCapture
        )
        // Change animations are off, so updated items replace the old ones at once. Additions and
        // moves take 200 ms and removals take 100 ms.
        recyclerView.itemAnimator?.apply {
            addDuration = 200
            moveDuration = 200
            changeDuration = 0
            removeDuration = 100
        }
    }

    override fun onRefresh() {
        viewModel.reloadData()
    }

    /**
     * Fails with NullPointerException when there is no activity. Fails with IllegalStateException
     * when the application is not a DaggerComponentProvider, has no entry for
     * TagCareerDependencies, or its provider returns null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val componentHolder = TagCareerComponent.instance
        val hostActivity: Context = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for " +
                    "${TagCareerDependencies::class.java} $this"
            )
        val provider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(TagCareerDependencies::class.java) as? Provider<*>
        // A non-null value that is not a ModuleInjector makes this cast throw ClassCastException
        // rather than reach the null check.
        val dependencies = provider?.get() as ModuleInjector?
        if (dependencies != null) {
            componentHolder.setDependencies(dependencies as TagCareerDependencies)
            componentHolder.component().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${TagCareerDependencies::class.java} $hostActivity"
        )
    }

    /**
     * The component holder is shared, so it is cleared when this fragment goes away. onAttach sets
     * fresh dependencies for the next instance.
     */
    override fun onDestroy() {
        TagCareerComponent.instance.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bitmapCapture.release()
    }

    override fun onResume() {
        super.onResume()
        viewModel.screenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.background)
        // The adapter must exist before observing starts, because renderUiState ignores state when
        // the adapter cast yields null.
        initRecycler(viewBinding.recyclerView)
        setupBitmapCapture()
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = { renderUiState(it.uiState) },
            sideEffect = ::onSideEffect
        )
    }

    private fun setupBitmapCapture() {
        screenWidgetsCaptureRegister.shareImage(
            "tag_career_tab",
            viewLifecycleOwner,
            bitmapCapture
        )
        // Each capture request builds and renders a new off-screen list. The visible list is left
        // untouched.
        bitmapCapture.addOnLoadedListener {
            captureRecycler()
        }
    }

    // Renders the current items into an off-screen list for the bitmap capture
    private fun captureRecycler() {
        // This list is never attached to a window. Its contents are a snapshot of the state at the
        // moment of the request, read from stateFlow.value, not observed.
        val bitmapRecyclerView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        initRecycler(bitmapRecyclerView, bitmapCapture)
        (bitmapRecyclerView.adapter as? CareerAdapter)?.setItems(
            viewModel.container.stateFlow.value.uiState.renderItems
        )
        // Renders the detached list into the capture target, with 10000 passed through as given.
        renderViewVirtual(
            bitmapRecyclerView,
            bitmapCapture.callbacks,
            10000
        )
    }

    private fun renderUiState(uiState: CareerScreenUIState) {
        with(viewBinding) {
            // Swipe refresh is disabled while loading, so a pull cannot start a second reload on
            // top of the current one.
            setRefreshEnabled(!uiState.loading)
            (recyclerView.adapter as? CareerAdapter)?.setItems(uiState.renderItems)
        }
    }

    private fun onSideEffect(sideEffect: CareerScreenSideEffect) {
        when (sideEffect) {
            is CareerScreenSideEffect.ScrollToItem -> {
                scrollToItem(sideEffect.itemId)
            }
        }
    }

    /**
     * centerY is supplied by the adapter along with the tapped item's id.
     */
    private fun onTrophiesByTeamItemClick(itemId: String, centerY: Int) {
        viewModel.onTrophiesByTeamItemClick(itemId)
        scheduleScrollUpOptional(centerY)
    }

    // Scrolls the list up when the tapped item lies close to its bottom edge
    private fun scheduleScrollUpOptional(centerY: Int) {
        with(viewBinding) {
            val bottom = recyclerView.bottom
            // For example, with a list bottom of 1800 px and 150 dp equal to 450 px at density 3,
            // the threshold is 1350. A centerY of 1500 then scrolls the list up by 450 px after
            // 200 ms, a delay equal to the add and move durations set in initRecycler.
            if (centerY > bottom - requireContext().dpToPx(150)) {
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(200)
                    recyclerView.smoothScrollBy(
                        0,
                        requireContext().dpToPx(150)
                    )
                }
            }
        }
    }

    private fun scrollToItem(id: String) {
        val adapter = (viewBinding.recyclerView.adapter as? CareerAdapter)
        // The index stays -1 when there is no adapter or no item has this id, and then nothing
        // scrolls.
        val index = adapter?.items?.indexOfFirst { (it as? ListItem)?.itemId == id } ?: -1

        if (index != -1) {
            viewBinding.recyclerView.smoothScrollTo(index)
        }
    }

    companion object {
        private const val ARG_KEY_TAG_ID = "arg_tag_id"
        private const val ARG_KEY_OBJECT_TAG_ID = "arg_tag_object_id"
        private const val ARG_KEY_TAG_CATEGORY = "arg_tag_category"
        private const val ARG_KEY_ELEMENT_ANCHOR = "arg_element_anchor_id"

        /**
         * Only writes the arguments, and nothing in this class reads them back. The anchor key is
         * added only when elementAnchorId is non-null, so readers must treat a missing key as
         * null.
         */
        fun newInstance(
            tagId: String,
            tagObjectId: String,
            tagCategory: TagCategory,
            elementAnchorId: String?
        ): CareerFragment {
            return CareerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_TAG_ID, tagId)
                    putString(ARG_KEY_OBJECT_TAG_ID, tagObjectId)
                    // The category is stored as its ordinal. The simple name of its runtime class
                    // goes under the key "arg_tag_category_type".
                    putInt(ARG_KEY_TAG_CATEGORY, tagCategory.ordinal)
                    putString(
                        ARG_KEY_TAG_CATEGORY + "_type",
                        tagCategory::class.simpleName
                    )
                    elementAnchorId?.let { putString(ARG_KEY_ELEMENT_ANCHOR, it) }
                }
            }
        }
    }
}
