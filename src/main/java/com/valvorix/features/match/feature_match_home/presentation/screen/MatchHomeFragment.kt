package com.valvorix.features.match.feature_match_home.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_models.domain.extensions.unsafeCast
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.VirtualRender
import com.valvorix.common_tool.share.bitmap_capture.compose.ComposeBitmapCapture
import com.valvorix.features.match.feature_match_home.di.FeatureMatchHomeComponentHolder
import com.valvorix.features.match.feature_match_home.di.MatchHomeDependencies
import com.valvorix.features.match.feature_match_home.presentation.screen.compose.MatchScreen
import com.valvorix.features.match.feature_match_home.presentation.screen.view_model.MatchViewModel
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenSideEffect
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class MatchHomeFragment : Fragment() {

    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    @Inject
    lateinit var composeSnackbarUIController: ComposeSnackbarUIController

    /**
     * The factory is resolved only on first access to viewModel, so nothing may touch viewModel
     * before onAttach has injected factoryCreator.
     */
    private val viewModel: MatchViewModel by viewModels {
        factoryCreator.get()
    }

    private val bitmapCapture: StatefulBitmapLoader = ComposeBitmapCapture.create()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return createFragmentComposeView {
            val state by viewModel.collectAsState()
            renderScreen(state = state)
        }.apply {
            // This applies only when the view has a LayoutTransition. It keeps layout changes
            // inside the view from also animating its parent containers.
            layoutTransition?.setAnimateParentHierarchy(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature dependencies registered by the application and injects this fragment.
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${MatchHomeDependencies::class.java} $this"
        )
        // Each safe cast yields null instead of throwing when the application or the map entry has
        // a different type, so all of those cases end in the IllegalStateException below.
        val provider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(MatchHomeDependencies::class.java) as? Provider<*>
        val dependencies = provider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${MatchHomeDependencies::class.java} $hostActivity"
            )
        // This cast throws ClassCastException if the registered provider yields a different
        // ModuleInjector type.
        FeatureMatchHomeComponentHolder.init(dependencies as MatchHomeDependencies)
        FeatureMatchHomeComponentHolder.get().inject(fragment = this)
    }

    override fun onDestroy() {
        // Paired with the init in onAttach. The component holder is cleared when the fragment
        // itself is destroyed, not when only its view is.
        FeatureMatchHomeComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The capture is registered against viewLifecycleOwner in onViewCreated, so its resources
        // are released together with the view rather than the fragment.
        bitmapCapture.release()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the background, not just the first
        // display.
        viewModel.onScreenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerScreenCapture()
        // Side effects are collected against the view lifecycle, so showSnackbar never runs
        // without a view; it reads viewLifecycleOwner, which throws when there is none.
        viewModel.observe(viewLifecycleOwner, sideEffect = ::onSideEffect)
    }

    private fun onSideEffect(effect: MatchScreenSideEffect) {
        when (effect) {
            MatchScreenSideEffect.ShowReportSent -> showSnackbar(msgRes = R.string.report_sent)
            MatchScreenSideEffect.ShowReportError -> showSnackbar(msgRes = R.string.report_error)
            MatchScreenSideEffect.ShowUnknownError -> showSnackbar(msgRes = R.string.unknown_error)
        }
    }

    /**
     * The bitmap loader is null for the visible screen and set only for the off-screen capture
     * render.
     */
    @Composable
    private fun renderScreen(
        state: MatchScreenState,
        bitmap: StatefulBitmapLoader? = null,
    ) {
        val snackbarState = composeSnackbarUIController.collectSnackbarHostState()
        MatchScreen(
            state = state,
            bitmapLoader = bitmap,
            snackbarHostState = snackbarState.unsafeCast(),
            selectTeam = viewModel::onOptionClick,
            selectTeamMatches = viewModel::onTeamNextMatchClick,
            selectTeamNews = viewModel::onItemClick,
            refreshTable = viewModel::onRefresh,
            onMatchTableClick = viewModel::onMatchClick,
            onStatisticsPlayerClick = viewModel::onPlayerClick,
            onStatisticsTagSelect = viewModel::onTagSelected,
            onStatisticsPlayerAvatarClick = viewModel::onInfoWidgetTeamSelected,
            onInformationWidgetItemClick = viewModel::onInformationWidgetItemClick,
            onFullTableClick = viewModel::onFullTableClick,
            onRetryMatchSquadClick = viewModel::retryInitialLoading,
            onRetryMatchStatisticsClick = viewModel::onRetryClick,
            onScrollStateChanged = viewModel::saveScrollState,
            onSquadViewTypeClick = viewModel::onSquadViewTypeClick,
            onSquadGroupTypeClick = viewModel::onSquadLineUpGroupClick,
            onSquadPlayerClick = viewModel::onSquadLineUpTeamClick,
            onReadAllClick = viewModel::onShowAllBroadcastClick,
            onResourceItemClick = viewModel::onSquadPlayerClick,
            onResourceItemMoreClick = viewModel::onSquadCoachClick,
            onResourceCloseClick = viewModel::onBottomDialogDismiss,
            onResourceHeaderClick = viewModel::onPostClick,
            onResourceResponseClick = viewModel::onPostCommentsClick,
            onResourceLike = viewModel::onPostEditClick,
            onResourceDislike = viewModel::onPostDeleteClick,
            onResourceFooterClick = viewModel::onPostReportClick,
            onAdminActionClick = viewModel::onPostAdminMenuClick,
            onResourceFooterShareClick = viewModel::onPostBlogClick,
            onResourceFooterBookmarkClick = viewModel::onNewsClick,
            onFollowClick = viewModel::onFollowClick,
            scrollTo = viewModel::onTeamMoreContentClick,
            onPlayerSelectTopPlayers = viewModel::onBestPlayersStatsButtonClick,
            onItemClickTopPlayers = viewModel::onBestPlayersTeamClick,
            onPlayerClickTopPlayers = viewModel::onPlayerStatisticsClick,
            onHighlightedCellValueClick = viewModel::onTableValueClick,
            onRetryMatchInformationClick = viewModel::onSuspendedHintCloseClick,
        )
    }

    private fun registerScreenCapture() {
        screenWidgetsCaptureRegister.register(
            screenId = "match_home_tab",
            lifecycleOwner = viewLifecycleOwner,
            statefulCapture = bitmapCapture,
        )
        // Every completed load triggers an off-screen render of the whole screen, fed by the same
        // capture loader.
        bitmapCapture.addOnLoadedListener(newCallback = ::captureScreenWidgets)
    }

    private fun captureScreenWidgets() {
        // The virtual composition waits for the capture's loaded signal. Its lifecycle is limited
        // to 10000 ms, which is 10 s.
        VirtualRender.renderComposableVirtual(
            activity = requireContext(),
            waitUntil = bitmapCapture.loadedSignal(),
            lifecycleTimeoutMillis = 10000,
            composable = {
                val state by viewModel.collectAsState()
                renderScreen(state = state, bitmap = bitmapCapture)
            },
        )
    }

    private fun showSnackbar(msgRes: Int) {
        val msg = getString(msgRes)
        composeSnackbarUIController.showMessage(msg = msg, viewLifecycleOwner = viewLifecycleOwner)
    }

    companion object {
        fun newInstance(matchId: String): MatchHomeFragment {
            return MatchHomeFragment().apply {
                // Keeping the id in arguments lets it survive the fragment being recreated by the
                // system.
                arguments = bundleOf("arg_match_id" to matchId)
            }
        }
    }
}
