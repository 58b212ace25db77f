/*
 * Hosts the match squad Compose screen in a Fragment and adds off-screen capture of that screen
 * for image sharing. onAttach gets the feature dependencies from the application, initializes the
 * DI holder and injects the fragment, so the view model factory exists before the view model is
 * first read. onCreateView collects view-model state into Screen, and Screen's callbacks pass user
 * actions to the view model. After the view is created, the capture object is registered with the
 * share handler, and its loaded listener renders the same Screen virtually with the capture
 * attached. The capture is released with the view, and the DI holder is cleared when the fragment
 * is destroyed.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.compose.ComposeBitmapCaptureFactory
import com.valvorix.common_tool.share.bitmap_capture.renderComposableVirtual
import com.valvorix.features.match.feature_match_squad.di.MatchSquadDependencies
import com.valvorix.features.match.feature_match_squad.di.MatchSquadDiHolder
import com.valvorix.features.match.feature_match_squad.presentation.compose.MatchSquadScreen
import com.valvorix.features.match.feature_match_squad.presentation.screen.view_model.MatchSquadViewModel
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

class MatchSquadFragment : Fragment() {

    /**
     * Wrapped in dagger.Lazy, so the factory is only built on the first view model access. That
     * access must come after onAttach injects this field, or the lateinit read fails.
     */
    @Inject
    internal lateinit var factoryCreator: dagger.Lazy<ViewModelProvider.Factory>

    /**
     * Receives bitmapCapture, together with the view lifecycle owner, in
     * registerScreenWidgetsCapture.
     */
    @Inject
    internal lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    /**
     * Scoped to the fragment's own ViewModelStore, so the view model survives configuration
     * changes. factoryProducer only runs when no stored instance exists yet.
     */
    private val viewModelDelegate = createViewModelLazy(
        viewModelClass = com.valvorix.features.match.feature_match_squad.presentation.screen.view_model.MatchSquadViewModel::class,
        storeProducer = { viewModelStore },
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { provideViewModelFactory() },
    )
    /**
     * Built when the fragment is constructed, not per view. The same instance is used for both
     * registration and virtual rendering.
     */
    private val bitmapCapture: StatefulBitmapLoader = ComposeBitmapCaptureFactory.createBitmapCapture()

    private val viewModel: MatchSquadViewModel by viewModelDelegate

    companion object Factory {
        /**
         * The match id goes into the arguments bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(matchId: String): MatchSquadFragment = MatchSquadFragment().apply {
            arguments = bundleOf("arg_match_id" to matchId)
        }
    }

    private fun provideViewModelFactory(): ViewModelProvider.Factory {
        return factoryCreator.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = createFragmentComposeView {
        // Subscribes to the Orbit container's state, so each emitted state recomposes Screen.
        val state by viewModel.collectAsState()
        Screen(state = state)
    }.apply {
        // Keeps layout transitions on this view from animating its parent hierarchy. The safe call
        // skips this when no transition is set.
        layoutTransition?.setAnimateParentHierarchy(false)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val holder = MatchSquadDiHolder
        val activity: Context = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${MatchSquadDependencies::class.java} $this"
            )
        // The application exposes a map of feature dependency providers keyed by their class
        val componentProvider = activity.applicationContext as? DaggerComponentProvider
        // If the application is not a DaggerComponentProvider, or has no entry for this class, the
        // result is null and execution falls through to the IllegalStateException below.
        val dependenciesProvider =
            componentProvider?.dependencies?.get(MatchSquadDependencies::class.java) as? Provider<*>
        if (dependenciesProvider != null) {
            val dependencies = dependenciesProvider.get() as ModuleInjector?
            if (dependencies != null) {
                // Throws ClassCastException if the provider returns some other ModuleInjector.
                holder.init(dependencies as MatchSquadDependencies)
                // Injection runs here, after super.onAttach, so every @Inject field is set before
                // onCreateView reads the view model.
                holder.component().inject(this)
                // Returning skips the exception, which is reached only when the provider or its
                // value is missing.
                return
            }
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${MatchSquadDependencies::class.java} $activity"
        )
    }

    override fun onDestroy() {
        // Clears the holder so that a later attach calls init again with fresh dependencies.
        MatchSquadDiHolder.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the capture's resources when the view they were built for goes away.
        bitmapCapture.release()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first one.
        viewModel.onScreenResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration needs viewLifecycleOwner, which only exists once the view has been created.
        registerScreenWidgetsCapture()
    }

    /**
     * screenCaptureAndShareState is null for the visible screen and holds bitmapCapture only for
     * the virtual render.
     */
    @Composable
    private fun Screen(
        state: MatchSquadScreenState,
        screenCaptureAndShareState: StatefulBitmapLoader? = null
    ) {
        // remember keeps the same function reference across recompositions, so MatchSquadScreen
        // gets stable callbacks. Coach clicks and top player clicks both route to onTagClick. The
        // popular lineup id comes in as Any and is passed on through toString().
        MatchSquadScreen(
            state = state,
            onPlayerClick = remember { ::onPlayerClick },
            onRetryClick = remember { ::onRetryClick },
            onRefresh = remember { ::onRefresh },
            onMatchSquadViewTypeClick = remember { ::onMatchSquadViewTypeClick },
            onMatchSquadLineUpTeamClick = remember { ::onMatchSquadLineUpTeamClick },
            onMatchSquadLineUpGroupClick = remember { ::onMatchSquadLineUpGroupClick },
            onBottomSheetPlayerClick = remember { ::onBottomSheetPlayerClick },
            onBottomDialogDismiss = remember { ::onBottomDialogDismiss },
            onSaveScrollState = remember { ::onSaveScrollState },
            onMatchSquadCoachClick = remember { ::onTagClick },
            onTopPlayersShowFullStats = remember { ::onTopPlayersShowFullStats },
            onTopPlayersClick = remember { ::onTagClick },
            onTopPlayersTeamSelect = remember { ::onTopPlayersTeamSelect },
            onPopularLineupPlayerClick = remember { { tagId: Any -> onTagClick(tagId.toString()) } },
            onTeamSwitcherSelect = remember { ::onTeamSwitcherSelect },
            onSuspendedHintCloseClick = remember { ::onSuspendedHintCloseClick },
            imageLoader = screenCaptureAndShareState,
        )
    }


    /**
     * Each handler below only forwards its arguments to the view model method of the same name.
     */
    private fun onRetryClick() {
        viewModel.onRetryClick()
    }

    private fun onRefresh() {
        viewModel.onRefresh()
    }

    private fun onPlayerClick(playerId: String) {
        viewModel.onPlayerClick(playerId)
    }

    private fun onBottomSheetPlayerClick(playerId: String) {
        viewModel.onBottomSheetPlayerClick(playerId)
    }

    private fun onTagClick(tagId: String) {
        viewModel.onTagClick(tagId)
    }

    private fun onTopPlayersShowFullStats(teamId: String) {
        viewModel.onTopPlayersShowFullStats(teamId)
    }

    private fun onTopPlayersTeamSelect(teamId: String) {
        viewModel.onTopPlayersTeamSelect(teamId)
    }

    private fun onMatchSquadViewTypeClick(viewType: MatchSquadViewType) {
        viewModel.onMatchSquadViewTypeClick(viewType)
    }

    private fun onMatchSquadLineUpTeamClick(teamId: String) {
        viewModel.onMatchSquadLineUpTeamClick(teamId)
    }

    private fun onMatchSquadLineUpGroupClick(groupType: MatchSquadGroupType) {
        viewModel.onMatchSquadLineUpGroupClick(groupType)
    }

    private fun onSaveScrollState(scrollState: ListScrollPosition) {
        viewModel.onSaveScrollState(scrollState)
    }

    private fun onSuspendedHintCloseClick() {
        viewModel.onSuspendedHintCloseClick()
    }

    private fun onTeamSwitcherSelect(teamId: String) {
        viewModel.onTeamSwitcherSelect(teamId)
    }

    private fun onBottomDialogDismiss() {
        viewModel.onBottomDialogDismiss()
    }


    private fun captureScreenWidgets() {
        // Renders Screen off screen with the current context. bitmapCapture.callbacks is passed in
        // to finish the render. This composition collects view-model state on its own, separate
        // from the visible one.
        renderComposableVirtual(
            context = requireContext(),
            virtualRenderFinisher = bitmapCapture.callbacks,
            content = {
                val state by viewModel.collectAsState()
                Screen(
                    state = state,
                    screenCaptureAndShareState = bitmapCapture
                )
            },
        )
    }

    private fun registerScreenWidgetsCapture() {
        // Passes the "match_squad_tab" key, the view lifecycle owner and the capture object to the
        // share handler.
        screenWidgetsCaptureRegister.shareImage(
            "match_squad_tab",
            viewLifecycleOwner,
            bitmapCapture
        )
        // Each time the capture reports it has loaded, a new virtual render is started.
        bitmapCapture.addOnLoadedListener {
            captureScreenWidgets()
        }
    }
}
