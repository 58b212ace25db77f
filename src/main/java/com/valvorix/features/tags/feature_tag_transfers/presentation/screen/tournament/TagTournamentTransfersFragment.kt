/*
 * Shows a tournament's transfers in a list and lets the user share that list as an image. onAttach
 * injects the view model factory, the filter controller and the share handler from a provider map
 * held by the application, and every later step needs them. Filter events from the controller go
 * back into the view model. When the view is created, the list gets an adapter whose callbacks
 * call the view model, and the capture loader is registered with the share handler. State updates
 * refresh both the adapter and the filter controller. On a capture request, a separate off-screen
 * list is built from the current state and rendered for the bitmap.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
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
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model.TagTournamentTransfersViewModel
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model.TagTournamentTransfersViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class TagTournamentTransfersFragment : Fragment(R.layout.fragment_tag_team_transfers) {

    private val viewBinding: FragmentTagTeamTransfersBinding by viewBinding(FragmentTagTeamTransfersBinding::bind)

    @Inject
    internal lateinit var viewModelFactory: TagTournamentTransfersViewModelFactory

    @Inject
    internal lateinit var filterController: TournamentTransfersFilterUIController

    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    /**
     * viewModels creates the view model lazily, so viewModelFactory must already be injected in
     * onAttach before onCreate first reads this property.
     */
    private val viewModel: TagTournamentTransfersViewModel by viewModels { viewModelFactory }
    /**
     * Created once for each fragment instance. It is released in every onDestroyView and set up
     * again in every onViewCreated, so its use follows the view's lifecycle.
     */
    private val bitmapCapture: CheckableBitmapLoader = AndroidViewBitmapCaptureFactory.createBitmapCapture()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection needs the host activity to reach the application context. Without an activity,
        // attaching fails with a NullPointerException.
        val liveActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${TagTransfersComponent::class.java} $this"
        )
        // Dependencies are provided by the application through a class-keyed provider map
        val provider = (liveActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(TagTransfersComponent::class.java) as? Provider<*>
        // The provider is null if the application is not a DaggerComponentProvider or has no entry
        // for the component class. The result is then null and attaching ends in the
        // IllegalStateException below.
        val dependencies = provider?.get() as ModuleInjector?
        if (dependencies != null) {
            // The holder must receive the dependencies before getComponent is called. The cast
            // requires the provided ModuleInjector to also be a TagTransfersComponent.
            TagTransfersDiHolder.setDependencies(dependencies as TagTransfersComponent)
            TagTransfersDiHolder.component.injectTo(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${TagTransfersComponent::class.java} $liveActivity"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to viewModel, so it creates the view model. The listener is
        // registered once for each fragment, not once for each view.
        filterController.setEventListener(viewModel::onFilterEvent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder's component when the fragment is destroyed; a new attach injects again
        // from the provider map.
        TagTransfersDiHolder.release()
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
        view.setBackgroundColorRes(ColorIds.screenBackground)
        setupRecycler(viewBinding.list)
        setupCapture()
        // Runs after setupRecycler, so render finds the adapter in place. render ignores states
        // while the list holds no TagTransfersAdapter.
        viewModel.observe(viewLifecycleOwner, ::render)
    }

    private fun setupCapture() {
        // The capture gets its element id, is tied to SHARE_WIDGET_TAG for the view's lifetime,
        // and uses captureRecycler as its callback.
        bitmapCapture.setTarget("tag_transfers", IMAGE_SHARE_ELEMENT_ID)
        screenWidgetsCaptureRegister.shareImage(SHARE_WIDGET_TAG, viewLifecycleOwner, bitmapCapture)
        bitmapCapture.addOnLoadedListener(::captureRecycler)
    }

    // Renders an off-screen copy of the list with the current state for image sharing
    private fun captureRecycler() {
        // A new RecyclerView that is never attached to the screen, so the image does not depend on
        // where the visible list is scrolled.
        val view: RecyclerView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        setupRecycler(view, bitmapCapture)
        (view.adapter as? TagTransfersAdapter)?.setItems(viewModel.container.stateFlow.value.transfersState.items)
        renderViewVirtual(view = view, virtualRenderFinisher = bitmapCapture.callbacks)
    }

    private fun render(state: TagTournamentTransfersState) {
        (viewBinding.list.adapter as? TagTransfersAdapter)?.let {
            // The filter controller is rendered only when the list has its adapter.
            it.setItems(state.transfersState.items)
            filterController.render(requireActivity(), state)
        }
    }

    /**
     * Used by both the visible list and the capture copy. Each call builds a new adapter; only the
     * capture copy passes the loader, and the visible list gets null.
     */
    private fun setupRecycler(recyclerView: RecyclerView, bitmapCapture: CheckableBitmapLoader? = null) {
        recyclerView.apply {
            adapter = TagTransfersAdapter(
                viewModel::startInitialLoading,
                viewModel::onRetryClick,
                viewModel::onSortClick,
                viewModel::onWindowClick,
                viewModel::onFilterClick,
                viewModel::onTransfersListEnd,
                viewModel::onPlayerClick,
                viewModel::onNewsClick,
                viewModel::onNewsTitleBecomesVisible,
                viewModel::onCommentsClick,
                viewModel::onLoadNextNews,
                bitmapCapture
            )
            itemAnimator?.changeDuration = 0L
        }
    }

    companion object Factory {

        /**
         * The ids go into the arguments bundle under private keys, so they survive when the system
         * recreates the fragment through its no-argument constructor.
         */
        fun newInstance(statObjectId: String, tagId: String): TagTournamentTransfersFragment {
            val fragment = TagTournamentTransfersFragment()
            fragment.arguments = bundleOf(
                KEY_STAT_OBJECT_ID to statObjectId,
                KEY_TAG_ID to tagId
            )
            return fragment
        }

        private const val KEY_STAT_OBJECT_ID = "stat_object_id"
        private const val KEY_TAG_ID = "tag_id"
        private const val SHARE_WIDGET_TAG = "tag_transfers_tab"
        private const val IMAGE_SHARE_ELEMENT_ID = 4
    }
}
