/*
 * Hosts a tag's tournament statistics tab in a fragment that renders a Compose screen from an
 * Orbit view model's state and forwards every user action on that screen to the view model.
 * Dependencies are injected in onAttach through the feature component, and the component is reset
 * in onDestroy. After the view exists, a bitmap capture gets background and padding
 * transformations and is registered for image sharing. Once the capture reports ready, the same
 * screen is rendered off-screen to be captured. Injection in onAttach must finish before the view
 * model is first read, because the view model factory comes from that injection.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.bitmap.BackgroundTransformation
import com.valvorix.common.common_ui.presentation.bitmap.PaddingTransformation
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.renderComposableVirtual
import com.valvorix.common_tool.share.bitmap_capture.compose.ComposeBitmapCaptureFactory
import com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsComponentHolder
import com.valvorix.features.tags.feature_tag_statistics.di.TagStatisticsDependencies
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.compose.TournamentStatisticsScreen
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state.TournamentStatisticsScreenState
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model.TournamentStatisticsViewModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.view_model.TournamentStatisticsViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

internal class TagTournamentStatisticsFragment() : Fragment() {

    companion object {
        /**
         * Only tagId and tagObjectId are always written, so code that reads the arguments must
         * treat a missing sub tab or start config as absent.
         */
        operator fun invoke(
            tagId: String,
            tagObjectId: String,
            subTab: String?,
            startConfig: Bundle?,
        ): TagTournamentStatisticsFragment {
            val args = Bundle()
            subTab?.let { args.putString("arg_sub_tab", it) }
            startConfig?.let { args.putBundle("arg_start_config", it) }
            args.putString("arg_tag_id", tagId)
            args.putString("arg_tag_object_id", tagObjectId)
            val fragment = TagTournamentStatisticsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var lazyDependency: dagger.Lazy<*>

    @Inject
    lateinit var tournamentViewModelFactory: TournamentStatisticsViewModelFactory

    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    /**
     * The factory lambda runs on first access, so reading viewModel before onAttach has injected
     * tournamentViewModelFactory fails with an uninitialized lateinit property.
     */
    private val viewModel: TournamentStatisticsViewModel by viewModels(
        factoryProducer = { tournamentViewModelFactory },
    )
    /**
     * While this stays null, onCreateView falls back to a list state remembered inside the
     * composition.
     */
    private var listState: LazyListState? = null
    /**
     * One capture object lives as long as the fragment: setupCapture configures it, the off-screen
     * render draws into it, and onDestroyView releases it.
     */
    private val captureState: StatefulBitmapLoader = ComposeBitmapCaptureFactory.createBitmapCapture()

    /**
     * This is the one place that wires screen callbacks to fragment methods. The visible screen
     * calls it without a capture state, and only the off-screen render passes one. Both screenshot
     * and share trigger a full data reload, and closing the error sheet dismisses the bottom sheet
     * dialog.
     */
    @Composable
    private fun Screen(
        state: TournamentStatisticsScreenState,
        listState: LazyListState,
        captureState: StatefulBitmapLoader? = null,
    ) {
        TournamentStatisticsScreen(
            state = state,
            listState = listState,
            captureState = captureState,
            onTagClicked = ::selectTag,
            onTournamentClicked = ::onSelectorChanged,
            onPlayerClicked = ::onPlayerStatSelected,
            onTeamClicked = ::onTeamStatSelected,
            onButtonClicked = ::changeStatType,
            onBottomSheetDialogItemClicked = ::selectItem,
            onRankSearchChanged = ::updateSearchPattern,
            onErrorBottomSheetClosed = ::reload,
            onScreenshot = ::refreshStatistics,
            onShare = ::refreshStatistics,
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = createFragmentComposeView {
        val lazyListState = listState ?: rememberLazyListState()
        // Collection with the lifecycle stops while the view's lifecycle is below STARTED, so
        // state changes made in the background are seen on return.
        val state by viewModel.collectAsState()
        Screen(state, lazyListState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without an attached activity there is no application context to look up dependencies
        // from, so attaching fails at once.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for " +
                "${TagStatisticsDependencies::class.java} $this",
        )
        // The application keeps a provider of dependencies for every feature module
        val dependenciesProvider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(TagStatisticsDependencies::class.java) as? Provider<*>
        // If the application is not a DaggerComponentProvider, has no entry for this feature, or
        // its provider returns null, the code falls through to the IllegalStateException below.
        if (dependenciesProvider != null) {
            val dependencies = dependenciesProvider.get() as ModuleInjector?
            if (dependencies != null) {
                TagStatisticsComponentHolder.init(dependencies as TagStatisticsDependencies)
                // Injection happens before any view or view model access, which meets the
                // precondition on viewModel.
                TagStatisticsComponentHolder.getComponent().injectTournamentStatistics(this)
                return
            }
        }
        throw IllegalStateException(
            "Can not find component dependencies for " +
                "${TagStatisticsDependencies::class.java} $activity",
        )
    }

    override fun onDestroy() {
        // The shared component is reset when this fragment is destroyed, so a later instance
        // builds a new one in its own onAttach.
        TagStatisticsComponentHolder.reset()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupCapture uses viewLifecycleOwner and requireContext, so it can only run once the
        // view exists.
        setupCapture()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        captureState.release()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first display, so returning from another screen
        // notifies the view model again.
        viewModel.screenShown()
    }

    private fun selectTag(tag: String) {
        viewModel.openTag(tag)
    }

    private fun onSelectorChanged(selectorItemUiModel: SelectorItemUIModel) {
        viewModel.onSeasonSelected(selectorItemUiModel)
    }

    private fun onPlayerStatSelected(stat: PlayerStatAttribute) {
        viewModel.onShowFullPlayerStatsClicked(stat)
    }

    private fun onTeamStatSelected(stat: TeamStatAttribute) {
        viewModel.onShowFullTeamStatsClicked(stat)
    }

    /**
     * The selected value is passed on unchecked, and the view model decides how to handle its
     * type.
     */
    private fun changeStatType(stat: Any) {
        viewModel.onButtonSelected(stat = stat)
    }

    private fun refreshStatistics() {
        viewModel.reloadData()
    }

    private fun updateSearchPattern(searchPattern: String) {
        viewModel.onRankStatsSearch(searchPattern = searchPattern)
    }

    private fun setupCapture() {
        // The background fill comes first. The padding then adds 40 px above and 20 px below in
        // the same background color, so a 1000 px tall capture ends up 1060 px tall.
        captureState.attach(
            BackgroundTransformation(
                backgroundColor = ContextCompat.getColor(requireContext(), ColorIds.background),
            ),
        )
        captureState.attach(
            PaddingTransformation(
                topPx = 40,
                bottomPx = 20,
                color = ContextCompat.getColor(requireContext(), ColorIds.background),
            ),
        )

        // Sharing is tied to the view lifecycle, so a registration ends when the view is
        // destroyed.
        screenWidgetsCaptureRegister.shareImage(
            screenName = "tag_statistic_tab",
            lifecycleOwner = viewLifecycleOwner,
            bitmapLoader = captureState,
        )

        // The off-screen render waits for this callback, so it never draws into a capture that is
        // not ready.
        captureState.addOnLoadedListener {
            registerWidgetsCapture()
        }
    }

    // Renders the screen off-screen so that its widgets can be captured as a bitmap
    private fun registerWidgetsCapture() {
        // A fresh list state starts the off-screen list at its top no matter how far the visible
        // list is scrolled.
        renderComposableVirtual(
            context = requireContext(),
            virtualRenderFinisher = captureState.callbacks,
        ) {
            val viewModelState by viewModel.collectAsState()
            val lazyListState = rememberLazyListState()
            Screen(state = viewModelState, listState = lazyListState, captureState = captureState)
        }
    }

    private fun selectItem(dialogSelectorItem: SelectorItemUIModel) {
        // A stat picked in the bottom sheet goes straight to the view model, which owns the
        // selection state.
        viewModel.onBottomSheetDialogStatSelect(stat = dialogSelectorItem)
    }

    private fun reload() {
        // Despite its name, this only dismisses the bottom sheet dialog in the view model and
        // starts no data reload.
        viewModel.onBottomSheetDialogDismiss()
    }
}
