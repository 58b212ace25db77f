/*
 * Hosts the match home screen as a Compose view backed by MatchViewModel, whose state is collected
 * and drawn through renderScreen, while its one-shot effects become snackbar messages. Injection
 * runs in onAttach, before the lazily built view model is first touched, and the feature component
 * is reset in onDestroy. For image sharing, the same screen is composed a second time off-screen
 * with a bitmap loader attached, and that loader is released when the view is destroyed. Both the
 * visible and the off-screen composition read the same view model state.
 */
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
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.compose.ComposeBitmapCaptureFactory
import com.valvorix.common_tool.share.bitmap_capture.renderComposableVirtual
import com.valvorix.features.match.feature_match_home.di.FeatureMatchHomeComponentHolder
import com.valvorix.features.match.feature_match_home.di.MatchHomeDependencies
import com.valvorix.features.match.feature_match_home.presentation.screen.compose.MatchScreen
import com.valvorix.features.match.feature_match_home.presentation.screen.view_model.MatchViewModel
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeEffect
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
     * Created lazily on first access, so factoryCreator must already be injected; onAttach runs
     * before onCreateView and onViewCreated, where the first access happens.
     */
    private val viewModel: MatchViewModel by viewModels {
        factoryCreator.get()
    }

    /**
     * One loader serves two roles: it is registered with the share handler and it is also passed
     * into the off-screen composition.
     */
    private val bitmapCapture: StatefulBitmapLoader = ComposeBitmapCaptureFactory.createBitmapCapture()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // collectAsState makes the composition redraw each time the view model publishes a new
        // MatchScreenState.
        return createFragmentComposeView {
            val state by viewModel.collectAsState()
            renderScreen(state = state)
        }.apply {
            // The safe call skips this when the view has no layout transition; otherwise layout
            // changes inside it are not animated up through parent views.
            layoutTransition?.setAnimateParentHierarchy(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature dependencies registered by the application and injects this fragment.
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${MatchHomeDependencies::class.java} $this"
        )
        // Each step can yield null: the application context may not be a DaggerComponentProvider,
        // the map may lack the key, or the value may not be a Provider, and any of these leads to
        // the exception below.
        val provider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(MatchHomeDependencies::class.java) as? Provider<*>
        // The cast to ModuleInjector? is unchecked, so a provided object of another type throws
        // ClassCastException rather than falling into the elvis branch.
        val dependencies = provider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${MatchHomeDependencies::class.java} $hostActivity"
            )
        // The holder has to be initialized before getComponent can return the component used on
        // the next line.
        FeatureMatchHomeComponentHolder.initialize(dependencies as MatchHomeDependencies)
        FeatureMatchHomeComponentHolder.getComponent().inject(fragment = this)
    }

    override fun onDestroy() {
        // Pairs with initialize in onAttach, so a later attach builds the component again from
        // fresh dependencies.
        FeatureMatchHomeComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loader is tied to the view lifecycle, not the fragment lifecycle.
        bitmapCapture.release()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a screen opened on top of this one.
        viewModel.screenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerScreenCapture()
        // Effects are delivered only while the view lifecycle is active, so no snackbar is
        // requested after the view is gone.
        viewModel.observe(viewLifecycleOwner, sideEffect = ::onSideEffect)
    }

    private fun onSideEffect(effect: MatchHomeEffect) {
        // Each effect maps to one shared string resource, and all three are shown the same way.
        when (effect) {
            is MatchHomeEffect.ShowReportSent -> showSnackbar(msgRes = R.string.report_sent)
            is MatchHomeEffect.ShowReportError -> showSnackbar(msgRes = R.string.report_error)
            is MatchHomeEffect.ShowUnknownError -> showSnackbar(msgRes = R.string.unknown_error)
        }
    }

    /**
     * With bitmap null this draws the visible screen; captureScreenWidgets passes the loader to
     * draw a copy for sharing, and every UI callback in both copies goes to the same view model.
     */
    @Composable
    private fun renderScreen(
        state: MatchScreenState,
        bitmap: StatefulBitmapLoader? = null,
    ) {
        val snackbarState = composeSnackbarUIController.state
        MatchScreen(
            state = state,
            bitmapLoader = bitmap,
            bottomNotificationState = snackbarState,
            onTeamClick = viewModel::onTeamClick,
            onBestPlayersTeamClick = viewModel::onBestPlayersTeamClick,
            onMatchClick = viewModel::onMatchClick,
            onShowMoreStatisticsClick = viewModel::onShowMoreStatisticsClick,
            onMatchEventSelected = viewModel::onMatchEventSelected,
            onPlayerClick = viewModel::onPlayerClick,
            onTagClick = viewModel::onTagClick,
            onInfoWidgetTeamSelected = viewModel::onInfoWidgetTeamSelected,
            onInformationWidgetItemClick = viewModel::onInformationWidgetItemClick,
            onFullTableClick = viewModel::onFullTableClick,
            onRetryClick = viewModel::retryInitialLoading,
            onRefresh = viewModel::onRefresh,
            onSaveScrollState = viewModel::saveScrollState,
            onSquadViewTypeClick = viewModel::onSquadViewTypeClick,
            onSquadGroupHeaderClick = viewModel::onSquadLineUpGroupClick,
            onSquadTeamClick = viewModel::onSquadLineUpTeamClick,
            onShowAllBroadcastClick = viewModel::onShowAllBroadcastClick,
            onSquadPlayerClick = viewModel::onSquadPlayerClick,
            onSquadCoachClick = viewModel::onSquadCoachClick,
            onBottomDialogDismiss = viewModel::onBottomDialogDismiss,
            onPostClick = viewModel::onPostClick,
            onPostCommentsClick = viewModel::onPostCommentsClick,
            onPostEditClick = viewModel::onPostEditClick,
            onPostDeleteClick = viewModel::onPostDeleteClick,
            onPostReportClick = viewModel::onPostReportClick,
            onPostAdminMenuClick = viewModel::onPostAdminMenuClick,
            onPostBlogClick = viewModel::onPostBlogClick,
            onNewsClick = viewModel::onNewsClick,
            onNewsCommentsClick = viewModel::onNewsCommentsClick,
            onTeamMoreContentClick = viewModel::onTeamMoreContentClick,
            onBestPlayersStatsButtonClick = viewModel::onBestPlayersStatsButtonClick,
            onTeamNextMatchLick = viewModel::onTeamNextMatchLick,
            onBestPlayersStatClick = viewModel::onPlayerStatisticsClick,
            onTableValueClick = viewModel::onTableValueClick,
            onSuspendedHintCloseClick = viewModel::onSuspendedHintCloseClick,
        )
    }

    /**
     * Called from onViewCreated, so registration and the listener are tied to each new view; the
     * listener is what starts the off-screen capture.
     */
    private fun registerScreenCapture() {
        screenWidgetsCaptureRegister.shareImage("match_home_tab", viewLifecycleOwner, bitmapCapture)
        bitmapCapture.addOnLoadedListener(::captureScreenWidgets)
    }

    private fun captureScreenWidgets() {
        // The virtual composition is held until the capture reports its bitmaps done.
        renderComposableVirtual(
            context = requireContext(),
            virtualRenderFinisher = bitmapCapture.callbacks,
            content = {
                val state by viewModel.collectAsState()
                renderScreen(state = state, bitmap = bitmapCapture)
            },
        )
    }

    /**
     * The message is shown through the shared snackbar controller, whose state renderScreen passes
     * to MatchScreen.
     */
    private fun showSnackbar(msgRes: Int) {
        val msg = getString(msgRes)
        composeSnackbarUIController.showMessage(text = msg, lifecycleOwner = viewLifecycleOwner)
    }

    companion object {
        /**
         * The match id is stored under "arg_match_id"; this class never reads it, so anything that
         * reads the arguments must use this exact key.
         */
        fun newInstance(matchId: String): MatchHomeFragment {
            return MatchHomeFragment().apply {
                arguments = bundleOf("arg_match_id" to matchId)
            }
        }
    }
}
