/*
 * Shows a match table screen, built in Compose, inside a fragment and routes each user action from
 * MatchTableScreen to a MatchTableViewModel whose state is collected as Compose state. Dagger
 * injection runs in onAttach from dependencies found through the application context, so the view
 * model factory and share handler are set before any view exists. Once the view is created, a
 * bitmap loader is registered with the share handler, and whenever its loaded listener fires, the
 * same screen is rendered off-screen with the current state. The loader is released with the view,
 * and the component holder is reset in onDestroy.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.bitmap_capture.compose.ComposeBitmapCaptureFactory
import com.valvorix.common_tool.share.bitmap_capture.renderComposableVirtual
import com.valvorix.features.match.feature_match_table.di.FeatureMatchTableComponentHolder
import com.valvorix.features.match.feature_match_table.di.MatchTableDependencies
import com.valvorix.features.match.feature_match_table.presentation.screen.compose.MatchTableScreen
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenState
import com.valvorix.features.match.feature_match_table.presentation.screen.view_model.MatchTableViewModel
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState

class MatchTableFragment : Fragment() {
    /**
     * Held lazily, so the factory is only resolved when viewModel is first read, after onAttach
     * has injected it.
     */
    @Inject
    lateinit var factoryCreator: dagger.Lazy<ViewModelProvider.Factory>

    /**
     * Reading viewModel before onAttach would touch an uninitialized lateinit and throw.
     */
    private val viewModel: MatchTableViewModel by viewModels { factoryCreator.get() }

    /**
     * Created with the fragment instance, so it outlives each view; it is registered in
     * setupBitmapCapture, used by the off-screen render and released in onDestroyView.
     */
    private val bitmapCapture: StatefulBitmapLoader = ComposeBitmapCaptureFactory.createBitmapCapture()

    @Inject
    lateinit var screenWidgetsCaptureRegister: ImageShareHandler

    /**
     * The visible screen passes no loader; only the off-screen render passes bitmapCapture. Player
     * clicks reuse onTagClick.
     */
    @Composable
    private fun Screen(
        state: MatchTableScreenState,
        bitmapCapture: StatefulBitmapLoader? = null,
    ) {
        MatchTableScreen(
            state = state,
            bitmapLoader = bitmapCapture,
            onTagClick = viewModel::onTagClick,
            onRetryClick = viewModel::onRetryClick,
            onRefresh = viewModel::onRefresh,
            onPreviousRoundClick = viewModel::onPreviousRoundClick,
            onNextRoundClick = viewModel::onNextRoundClick,
            onMatchClick = viewModel::onMatchClick,
            onSaveScrollState = viewModel::onSaveScrollState,
            onDuelExpandToggle = viewModel::onDuelExpandToggle,
            onTeamsTournamentPromotionTeamSelected = viewModel::onTeamsTournamentPromotionTeamSelected,
            onMatchTeaserFavoriteClick = viewModel::onMatchTeaserFavoriteClick,
            onShowFullStatsClick = viewModel::onShowFullStatsClick,
            onPlayerClick = viewModel::onTagClick,
            onMatchBettingOddsClick = viewModel::onMatchBettingOddsClick,
            onTeamPromotionTourSelected = viewModel::onTeamPromotionTourSelected,
            onTableValueClick = viewModel::onTableValueClick,
            onClickableValueHintClick = viewModel::onClickableValueHintClick,
            onHintDismiss = viewModel::onHintDismiss,
            onHintShown = viewModel::onHintShown,
            onFullTableFriendlyClick = viewModel::onFullTableFriendlyClick,
        )
    }

    private fun setupBitmapCapture() {
        // Uses viewLifecycleOwner, which exists only while a view does, so this must run from
        // onViewCreated.
        screenWidgetsCaptureRegister.shareImage(
            "match_table_tab",
            viewLifecycleOwner,
            bitmapCapture,
        )

        // Each load request renders the screen off-screen with the view model's current state;
        // bitmapCapture.callbacks is passed as the virtualRenderFinisher for that render.
        bitmapCapture.addOnLoadedListener {
            renderComposableVirtual(
                context = requireContext(),
                virtualRenderFinisher = bitmapCapture.callbacks,
                content = {
                    Screen(
                        viewModel.collectAsState().value,
                        bitmapCapture,
                    )
                },
            )
        }
    }

    companion object {
        private const val ARG_MATCH_ID = "arg_match_id"

        /**
         * The match id goes into the arguments bundle, which the framework keeps when it recreates
         * the fragment.
         */
        fun newInstance(matchId: String): MatchTableFragment {
            return MatchTableFragment().apply {
                arguments = bundleOf(ARG_MATCH_ID to matchId)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Dependencies are looked up from the application's component map
        val activity: Context = getActivity() ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${MatchTableDependencies::class.java} $this",
        )
        // Each step is a safe cast or call, so a context that isn't a DaggerComponentProvider, or
        // a missing map entry, gives null and ends in the exception below.
        val dependenciesProvider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(MatchTableDependencies::class.java) as? Provider<*>
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
        if (dependencies != null) {
            // The holder must be initialized before getComponent is called, and injection must
            // finish before viewModel or the share handler is used.
            FeatureMatchTableComponentHolder.init(dependencies as MatchTableDependencies)
            FeatureMatchTableComponentHolder.getComponent().apply {
                inject(this@MatchTableFragment)
            }
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${MatchTableDependencies::class.java} $activity",
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Turning off animateParentHierarchy keeps layout transitions on this view from also
        // animating its parent views.
        return createFragmentComposeView {
            Screen(
                state = viewModel.collectAsState().value,
            )
        }.also { composeView ->
            composeView.layoutTransition?.setAnimateParentHierarchy(false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupBitmapCapture()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Frees the loader when the view goes away, even though the fragment and its loader may
        // live on.
        bitmapCapture.release()
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, not only the first.
        viewModel.onResume()
    }

    override fun onDestroy() {
        // Reset runs before super.onDestroy. The next onAttach calls init on the holder again.
        FeatureMatchTableComponentHolder.reset()

        super.onDestroy()
    }
}
