/*
 * Shows a team tag's matches in a swipe-refresh list driven by an Orbit view model, and can also
 * render that list off screen into a shareable image. onAttach must inject the fields before
 * anything touches the view model, because the view-model factory is one of those fields.
 * onViewCreated then builds the adapter, registers the image capture and subscribes to state and
 * side effects for the life of the view. Each state update replaces the adapter's items, and the
 * only side effect shares a link as text.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.team

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.screen.SwipeRefreshRecyclerFragment
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.intent.share.ShareIntentHelper
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.renderViewVirtual
import com.valvorix.common_tool.share.bitmap_capture.android_view.AndroidViewBitmapCaptureFactory
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesComponentHolder
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies
import com.valvorix.features.tags.feature_tag_matches.presentation.adapter.TagTournamentMatchesAdapter
import com.valvorix.features.tags.feature_tag_matches.presentation.capture.capture
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.LinkAction
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.state.TagTeamMatchesScreenState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model.TagTeamMatchesViewModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.team.view_model.TagTeamMatchesViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Silences warnings for the casts in onAttach, which pull the dependencies out of an untyped
 * provider map.
 */
@Suppress("UNCHECKED_CAST")
internal class TagTeamMatchesFragment : SwipeRefreshRecyclerFragment() {

    @Inject
    lateinit var viewModelFactory: TagTeamMatchesViewModelFactory

    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    /**
     * The factory is read lazily on first access, so the view model must not be used before
     * onAttach has filled viewModelFactory, or the lateinit access throws.
     */
    private val viewModel: TagTeamMatchesViewModel by viewModels { viewModelFactory }

    private var snackbar: Snackbar? = null
    /**
     * One capture object per fragment, shared by the share handler, the capture source and the
     * adapter of the off-screen list.
     */
    private val bitmapCapture =
        AndroidViewBitmapCaptureFactory.createBitmapCapture()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without an attached activity the application context cannot be reached, so attaching
        // fails at once.
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${TagMatchesDependencies::class.java} $this"
        )
        // Dependencies are looked up in the application's provider map by the dependencies class
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(TagMatchesDependencies::class.java) as? Provider<*>
        // If the provider is missing, is not a Provider, or gives null, control falls through to
        // the IllegalStateException below.
        if (dependenciesProvider != null) {
            val dependencies = dependenciesProvider.get() as ModuleInjector?
            if (dependencies != null) {
                // The holder is initialised before get(), and inject() then fills the three
                // lateinit fields.
                TagMatchesComponentHolder.init(dependencies as TagMatchesDependencies)
                TagMatchesComponentHolder.getComponent().injectTeamFragment(this)
                return
            }
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${TagMatchesDependencies::class.java} $hostActivity"
        )
    }

    override fun onDestroy() {
        // Pairs with init in onAttach, so each attach builds a fresh component from the current
        // dependencies.
        TagMatchesComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The snackbar and capture belong to the view, so they are released when the view goes,
        // before the fragment itself.
        snackbar?.dismiss()
        bitmapCapture.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen returns to the foreground, not just once.
        viewModel.screenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.background)
        viewBinding.recyclerView.apply {
            setupRecycler(this)
        }
        registerCapture()

        // Bound to viewLifecycleOwner, so rendering stops when the view is destroyed and never
        // touches a stale binding.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::render,
            sideEffect = ::sideEffect
        )
    }

    override fun onRefresh() {
        viewModel.reloadMatches()
        // The spinner is hidden right away rather than after the reload finishes.
        hideRefreshing()
    }

    private fun registerCapture() {
        screenWidgetsCaptureRegister.shareImage(
            screenName = "tag_matches_tab",
            lifecycleOwner = viewLifecycleOwner,
            bitmapLoader = bitmapCapture,
        )
        // The lambda runs only when a capture is requested, so it reads the state at that moment,
        // not at registration.
        bitmapCapture.addOnLoadedListener {
            val recycler = RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(requireContext())
                // Passing bitmapCapture marks this as the capture adapter; the on-screen list gets
                // null.
                setupRecycler(this, bitmapCapture)
                (adapter as? TagTournamentMatchesAdapter)?.items =
                    capture(viewModel.container.stateFlow.value.renderItems)
            }
            renderViewVirtual(view = recycler, virtualRenderFinisher = bitmapCapture.callbacks)
        }
    }

    private fun render(feedScreenState: TagTeamMatchesScreenState) {
        (viewBinding.recyclerView.adapter as? TagTournamentMatchesAdapter)
            ?.items = feedScreenState.renderItems
    }

    private fun sideEffect(sideEffect: LinkAction) {
        when (sideEffect) {
            is LinkAction.OpenLink -> ShareIntentHelper.shareText(
                context = requireContext(),
                text = sideEffect.link,
            )
        }
    }

    private fun setupRecycler(
        recyclerView: RecyclerView,
        bitmapCapture: CheckableBitmapLoader? = null,
    ) {
        // Every item callback is a view-model method reference, so list events go straight to the
        // view model.
        recyclerView.adapter = TagTournamentMatchesAdapter(
            adsDelegatesProvider.get(),
            viewModel::adShown,
            viewModel::adClick,
            viewModel::categorySelected,
            viewModel::openMatch,
            viewModel::onReloadRetryClick,
            viewModel::loadMoreMatches,
            viewModel::onFilterSelected,
            viewModel::onLoadMoreRetryClick,
            viewModel::share,
            viewModel::onFavoriteClick,
            viewModel::onMatchBettingOddsClick,
            viewLifecycleOwner,
            screenTag = "Tag Team Matches",
            bitmapCapture = bitmapCapture,
        )
        // Zero durations make replaced items appear and vanish without add or remove animation.
        recyclerView.itemAnimator?.apply {
            removeDuration = 0
            addDuration = 0
        }
    }

    companion object Factory {

        fun newInstance(
            tagId: String,
            tagObjectId: String,
            mode: TabMatchesTimeMode?,
            startConfig: Bundle?,
        ): TagTeamMatchesFragment = TagTeamMatchesFragment().apply {
            // Mode is stored twice: as its ordinal under "arg_matches_tab_mode" and as its class
            // simple name under "arg_matches_tab_mode_type". When mode or startConfig is null, its
            // key is left out.
            arguments = Bundle().apply {
                putString("arg_tag_id", tagId)
                putString("arg_tag_object_id", tagObjectId)
                startConfig?.let { putBundle("arg_start_config", it) }
                mode?.let {
                    putInt("arg_matches_tab_mode", it.ordinal)
                    putString("arg_matches_tab_mode" + "_type", it::class.simpleName)
                }
            }
        }
    }
}
