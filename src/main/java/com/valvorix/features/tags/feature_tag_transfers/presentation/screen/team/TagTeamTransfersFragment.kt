/*
 * Shows a team's transfers list and its filter UI, driven by an Orbit view model. onAttach injects
 * the factory, filter controller and share handler from a component looked up in the application's
 * component map, so every injected field is ready before onCreate. onViewCreated builds an adapter
 * whose callbacks forward to the view model, registers a bitmap loader for share images, then
 * observes state and side effects. Each state replaces the adapter items and refreshes the filter
 * UI. The same adapter setup also builds an off-screen list copy for sharing.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.extensions.scrollToPositionAndRetry
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.android_view.AndroidViewBitmapCaptureFactory
import com.valvorix.common_tool.share.bitmap_capture.renderViewVirtual
import com.valvorix.features.tags.feature_tag_transfers.R
import com.valvorix.features.tags.feature_tag_transfers.databinding.FragmentTagTeamTransfersBinding
import com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersComponent
import com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersDiHolder
import com.valvorix.features.tags.feature_tag_transfers.presentation.adapter.TagTransfersAdapter
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model.TagTeamTransfersViewModel
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model.TeamTransfersViewModel
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class TagTeamTransfersFragment :
    Fragment(R.layout.fragment_tag_team_transfers) {

    private val viewBinding by viewBinding(FragmentTagTeamTransfersBinding::bind)

    @Inject
    internal lateinit var viewModelFactory: TeamTransfersViewModel

    @Inject
    internal lateinit var filterController: TeamTransfersFilterUIController

    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    /**
     * Created lazily with the injected factory, so the first access must follow injection in
     * onAttach; onCreate is the first caller.
     */
    private val viewModel: TagTeamTransfersViewModel by viewModels { viewModelFactory }
    /**
     * One loader per fragment instance; it is released in onDestroyView and configured again on
     * each onViewCreated.
     */
    private val bitmapCapture: CheckableBitmapLoader =
        AndroidViewBitmapCaptureFactory.createBitmapCapture()


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at once when the fragment has no host activity, rather than injecting nothing.
        val activity = activity
            ?: throw NullPointerException("Can not find live activity component dependencies for ${TagTransfersComponent::class.java} $this")

        // Yields null if the application is not a DaggerComponentProvider or has no entry for
        // TagTransfersComponent, which leads to the exception below.
        @Suppress("UNCHECKED_CAST")
        val provider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(TagTransfersComponent::class.java) as? Provider<ModuleInjector>
        val deps = provider?.get()
            ?: throw IllegalStateException("Can not find component dependencies for ${TagTransfersComponent::class.java} $activity")

        // Dependencies must be set before the component is read on the next line.
        TagTransfersDiHolder.setDependencies(deps as TagTransfersComponent)
        TagTransfersDiHolder.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Filter events go straight to the view model; this relies on filterController already
        // being injected in onAttach.
        filterController.setOnEvent(viewModel::onFilterEvent)
    }

    override fun onDestroy() {
        super.onDestroy()
        TagTransfersDiHolder.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bitmapCapture.release()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returns from other screens, not only on the first
        // display.
        viewModel.onScreenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColorRes(com.valvorix.common.common_resources.R.color.screen_background)

        setupRecycler(viewBinding.list)
        setupBitmapCapture()

        // Bound to the view lifecycle, so render and side effects stop after onDestroyView and
        // never touch a destroyed binding.
        viewModel.observe(viewLifecycleOwner, ::render, ::onSideEffect)
    }

    private fun setupBitmapCapture() {
        bitmapCapture.setTarget("tag_transfers", 4)
        screenWidgetsCaptureRegister.shareImage(
            "tag_transfers_tab",
            viewLifecycleOwner,
            bitmapCapture,
        )
        // Renders an off-screen copy of the list for the share image
        bitmapCapture.addOnLoadedListener {
            // A detached list that is never shown; it is rendered only to produce the share image.
            val view = RecyclerView(requireContext())
            view.layoutManager = LinearLayoutManager(requireContext())
            // Passing the loader here lets the adapter take part in image capture; the on-screen
            // list gets null.
            setupRecycler(view, bitmapCapture)
            (view.adapter as? TagTransfersAdapter)?.setItems(viewModel.container.stateFlow.value.content.items)
            // Items come from a snapshot of the current state taken when capture is requested, not
            // from later updates.
            renderViewVirtual(view = view, virtualRenderFinisher = bitmapCapture.callbacks)
        }
    }

    private fun onSideEffect(effect: TagTeamTransfersSideEffect) {
        when (effect) {
            TagTeamTransfersSideEffect.ScrollListToTop -> scrollListToTop()
        }
    }

    private fun render(state: TagTeamTransfersState) {
        (viewBinding.list.adapter as? TagTransfersAdapter)?.let {
            it.setItems(state.content.items)
            filterController.show(requireActivity(), state)
        }
    }

    private fun scrollListToTop() {
        // A scroll request that arrives while the view is below RESUMED is dropped, not queued.
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            viewBinding.list.scrollToPositionAndRetry(position = 0)
        }
    }

    /**
     * Shared by the on-screen list and the capture copy, so both always have the same callbacks
     * and view types.
     */
    private fun setupRecycler(recyclerView: RecyclerView, bitmapCapture: CheckableBitmapLoader? = null) {
        recyclerView.adapter = TagTransfersAdapter(
            onInitialErrorRetryClick = viewModel::onInitialErrorRetryClick,
            onRetryClick = viewModel::onRetryClick,
            onSortClick = viewModel::onSortClick,
            onFilterClick = viewModel::onFilterClick,
            onShowMoreClick = viewModel::onLoadMoreTransfers,
            onTransferClick = viewModel::onPlayerClick,
            onNewsClick = viewModel::onNewsClick,
            onNewsTitleBecomesVisible = viewModel::onNewsTitleBecomesVisible,
            onCommentsClick = viewModel::onCommentsClick,
            onNewsBottomProgressBecomesVisible = viewModel::onLoadMoreNews,
            collapseTransferBlock = bitmapCapture,
        )
        // Zero add duration makes new rows, such as appended pages, appear without fade-in.
        recyclerView.itemAnimator?.addDuration = 0L
    }

    companion object {

        /**
         * Stores the arguments under fixed keys; showHeaderBanner defaults to true when the caller
         * omits it.
         */
        fun newInstance(
            tagId: String,
            statObjectId: String,
            showHeaderBanner: Boolean = true,
        ) = TagTeamTransfersFragment().apply {
            arguments = bundleOf(
                "tag_id" to tagId,
                "stat_object_id" to statObjectId,
                "arg_show_header_banner" to showHeaderBanner,
            )
        }
    }
}
