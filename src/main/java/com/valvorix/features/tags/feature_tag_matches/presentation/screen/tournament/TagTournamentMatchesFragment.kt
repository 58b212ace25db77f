/*
 * Shows a tag's tournament matches in a swipe-to-refresh list. The adapter's callbacks go straight
 * to the view model, and each state the view model emits is drawn by handing its items to the
 * adapter. Dependencies are injected in onAttach from a component holder that is set up there and
 * reset in onDestroy, so injected fields are usable only after onAttach. For sharing, a bitmap
 * capture is registered for each view. When the capture is ready, a separate off-screen list is
 * filled with a capture version of the current items and rendered. The one side effect handled
 * opens the share dialog for the tab's link and the picture of its list.
 */
package com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.bitmap.CheckableBitmapLoader
import com.valvorix.common.common_ui.presentation.dialog.ShareDialog
import com.valvorix.common.common_ui.presentation.dialog.ShareWidgetsDialogState
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.screen.SwipeRefreshRecyclerFragment
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.renderViewVirtual
import com.valvorix.common_tool.share.bitmap_capture.android_view.AndroidViewBitmapCaptureFactory
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesComponentHolder
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies
import com.valvorix.features.tags.feature_tag_matches.presentation.adapter.TagTournamentMatchesAdapter
import com.valvorix.features.tags.feature_tag_matches.presentation.capture.capture
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.state.TournamentState
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model.TagTournamentMatchesSideEffect
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model.TagTournamentMatchesViewModel
import com.valvorix.features.tags.feature_tag_matches.presentation.screen.tournament.view_model.TagTournamentMatchesViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

internal class TagTournamentMatchesFragment : SwipeRefreshRecyclerFragment() {

    @Inject
    lateinit var viewModelFactory: TagTournamentMatchesViewModelFactory

    /**
     * The factory lambda runs only on first access to viewModel, which comes after onAttach has
     * injected viewModelFactory.
     */
    private val viewModel by viewModels<TagTournamentMatchesViewModel> { viewModelFactory }

    @Inject
    lateinit var screenWidgetsCaptureRegister: ScreenWidgetsImageShareHandler

    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    /**
     * One capture loader per fragment instance, used by the share register, the capture adapter
     * and the render size, and released when the view is destroyed.
     */
    private val bitmapCapture: CheckableBitmapLoader = AndroidViewBitmapCaptureFactory
        .createBitmapCapture()

    private var snackbar: Snackbar? = null

    override fun onRefresh() {
        viewModel.reloadMatches()
        // The swipe spinner is hidden right after the reload is requested, without waiting for a
        // new state.
        hideRefreshing()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the fragment is not attached to an activity.
        val hostActivity: Context = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${TagMatchesDependencies::class.java} $this"
        )
        // Each cast is nullable, so a missing provider, missing map entry or wrong type ends in
        // the IllegalStateException below.
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(TagMatchesDependencies::class.java) as? Provider<*>
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${TagMatchesDependencies::class.java} $hostActivity"
            )
        // The component must be initialised before inject, or the injected lateinit fields stay
        // unset.
        TagMatchesComponentHolder.init(dependencies as TagMatchesDependencies)
        TagMatchesComponentHolder.getComponent().injectTournamentFragment(this)
    }

    override fun onDestroy() {
        // Pairs with init in onAttach, so every re-attach builds a fresh component.
        TagMatchesComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        snackbar?.dismiss()
        // Releasing here matches the capture registration, which is bound to viewLifecycleOwner
        // and is renewed in each onViewCreated.
        bitmapCapture.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.screenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.background)
        // The on-screen adapter gets no bitmap capture; only the off-screen capture list passes
        // one.
        viewBinding.recyclerView.initRecycler()
        setupWidgetCapture()

        with(viewModel) {
            // Bound to viewLifecycleOwner, so render and sideEffect run only while a view exists.
            observe(
                lifecycleOwner = viewLifecycleOwner,
                state = ::render,
                sideEffect = ::sideEffect,
            )
        }
    }

    private fun setupWidgetCapture() {
        // The capture id ties share-image requests to this tab's capture.
        screenWidgetsCaptureRegister.shareImage(
            screenName = "tag_matches_tab",
            lifecycleOwner = viewLifecycleOwner,
            bitmapLoader = bitmapCapture,
        )

        // The off-screen list is built only when the loader reports it is ready.
        bitmapCapture.addOnLoadedListener { captureRecycler() }
    }

    // Renders an off-screen copy of the list for the shared image.
    private fun captureRecycler() {
        val recycler = RecyclerView(requireContext())
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // The same adapter setup is used, with the capture loader passed so the adapter can tell
        // the capture apart.
        recycler.initRecycler(bitmapCapture)
        (recycler.adapter as? TagTournamentMatchesAdapter)?.items =
            capture(viewModel.container.stateFlow.value.items)

        renderViewVirtual(view = recycler, virtualRenderFinisher = bitmapCapture.callbacks)
    }

    private fun RecyclerView.initRecycler(bitmapCapture: CheckableBitmapLoader? = null) {
        adapter = TagTournamentMatchesAdapter(
            adsDelegateFactory = adsDelegatesProvider.get(),
            onCardShown = viewModel::adShown,
            onCardClick = viewModel::adClick,
            onCategorySelected = viewModel::categorySelected,
            onDataCellClick = viewModel::openMatch,
            onReloadRetryClick = viewModel::onReloadRetryClick,
            onLoadMoreTrigger = viewModel::loadMoreMatches,
            onFilterSelected = viewModel::onFilterSelected,
            onLoadMoreRetryClick = viewModel::onLoadMoreRetryClick,
            onShareClick = viewModel::share,
            onFavoriteClick = viewModel::onFavoriteClick,
            onBettingOddsClick = viewModel::onMatchBettingOddsClick,
            lifecycleOwner = viewLifecycleOwner,
            screenTag = "Tag Tournament Matches",
            bitmapCapture = bitmapCapture,
        )

        // Zero add and remove durations make list updates appear without animation.
        itemAnimator?.apply {
            addDuration = 0L
            removeDuration = 0L
        }
    }

    /**
     * If the adapter is not a TagTournamentMatchesAdapter, the cast gives null and the state is
     * ignored.
     */
    private fun render(feedScreenState: TournamentState) {
        (viewBinding.recyclerView.adapter as? TagTournamentMatchesAdapter)?.items = feedScreenState.items
    }

    private fun sideEffect(sideEffect: TagTournamentMatchesSideEffect) {
        // OpenShareDialog is the only case: the dialog waits for the tab's picture, then its share
        // sends the picture with the link, its save stores the picture, its copy puts the link on
        // the clipboard.
        when (sideEffect) {
            is TagTournamentMatchesSideEffect.OpenShareDialog -> {
                val state = mutableStateOf(ShareWidgetsDialogState(link = sideEffect.link, progress = true))
                ShareDialog().showWithImageSharing(
                    viewContext = requireContext(),
                    state = state,
                    onShareClick = { screenWidgetsCaptureRegister.sharePicture(state.value.image, sideEffect.link, requireContext()) },
                    onSaveToGalleryClick = { screenWidgetsCaptureRegister.savePicture(state.value.image) },
                    onDismiss = {},
                )
                screenWidgetsCaptureRegister.captureFiles(listOf("tag_matches_tab")) { path ->
                    state.value = state.value.copy(progress = false, image = path)
                }
            }
        }
    }

    companion object Factory {

        fun newInstance(
            tagId: String,
            tagObjectId: String,
            tournamentTour: Int?,
            seasonId: String?,
        ): TagTournamentMatchesFragment {
            val fragment = TagTournamentMatchesFragment()
            val arguments = Bundle()
            arguments.putString("arg_tag_id", tagId)
            arguments.putString("arg_tag_object_id", tagObjectId)
            // The tour and season keys are written only when the values are non-null, so readers
            // must treat a missing key as absent.
            tournamentTour?.let { tour ->
                arguments.putInt("arg_tag_tournament_tour", tour)
            }
            seasonId?.let { season ->
                arguments.putString("arg_tag_season_name", season)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
