/*
 * Hosts the match statistics screen as a Fragment. It draws a Compose UI from the view model's
 * state and sends each user event back to the view model. On attach it looks up the feature's
 * dependencies in the application's provider map, sets up the component holder and injects itself.
 * The injected factory is used lazily to build the view model, so injection has to finish before
 * the view model is first read. The holder is released on destroy, and the view model is told each
 * time the screen resumes.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.features.match.feature_match_statistics.di.FeatureMatchStatisticsDependencies
import com.valvorix.features.match.feature_match_statistics.di.MatchStatisticsComponentHolder
import com.valvorix.features.match.feature_match_statistics.presentation.compose.MatchStatisticsScreen
import com.valvorix.features.match.feature_match_statistics.presentation.screen.view_model.MatchStatisticsViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

class MatchStatisticsFragment : Fragment() {

    // Constants
    companion object {

        /**
         * Bundle key under which newInstance stores the match id.
         */
        private const val ARG_MATCH_ID = "arg_match_id"

        fun newInstance(
            matchId: String
        ): MatchStatisticsFragment {
            // Passing the id through arguments instead of a constructor lets the system recreate
            // the fragment with the id still in place.
            return MatchStatisticsFragment().apply {
                this.arguments = bundleOf(ARG_MATCH_ID to matchId)
            }
        }
    }

    // Deps
    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    /**
     * The viewModels delegate is lazy, so the factory is only requested on first access. That
     * happens in onCreateView, after onAttach has injected factoryCreator; reading it earlier
     * would hit the uninitialized lateinit.
     */
    private val viewModel: MatchStatisticsViewModel by viewModels {
        factoryCreator.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val view = createFragmentComposeView {
            // Collecting the view model's state here makes the screen recompose whenever that
            // state changes.
            val state by viewModel.collectAsState()
            MatchStatisticsScreen(
                state = state,
                sendClickOrTapModelState = { viewModel.onItemClick(it) },
                sendClickedPlayerModelState = { viewModel.onPlayerClick(it) },
                sendCommandButtonsScrollState = { viewModel.onTeamClick(it) },
                sendSummaryButtonsScrollState = { viewModel.onSummaryItemClick(it) },
                sendTryAgainSummaryClicked = { viewModel.onSummaryRetryClick() },
                sendDashSummaryClicked = { viewModel.onSummaryDashClick() },
                sendNavigationSummaryListItemClicked = { viewModel.onSummaryNavigationClick(it) },
                sendNavigationGameBestPlayersListItemClicked = { viewModel.onBestPlayersNavigationClick(it) },
                sendTryAgainGameBestPlayersClicked = { viewModel.onBestPlayersRetryClick() },
                sendBestPlayersScrollStateChange = { viewModel.onBestPlayersScrollStateChange(it) },
                sendSummaryStatsButtonClicked = { viewModel.onSummaryStatsButtonClick(it) },
                sendAvgGameStatsButtonClicked = { viewModel.onAvgGameStatsButtonClick(it) },
                sendBestPlayersStatsButtonClicked = { viewModel.onBestPlayersStatsButtonClick(it) },
                sendBestPlayersPlayerClicked = { viewModel.onBestPlayersPlayerClick(it) }
            )
        }
        // Keep layout changes inside the compose view from animating the parents
        view.layoutTransition?.setAnimateParentHierarchy(false)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val componentHolder = MatchStatisticsComponentHolder
        // activity is null when the fragment is not attached to a host, so the method fails before
        // any lookup.
        val hostActivity: Context = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for " +
                    "${FeatureMatchStatisticsDependencies::class.java} $this"
            )
        // Dependencies are looked up in the application's map of providers
        val provider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(FeatureMatchStatisticsDependencies::class.java) as? Provider<*>
        // If the application is not a DaggerComponentProvider or has no entry for this key,
        // provider is null and control falls through to the IllegalStateException below.
        val dependencies = provider?.get() as ModuleInjector?
        if (dependencies != null) {
            // init must run before featureMatchStatisticsComponent is read, and inject then fills
            // factoryCreator.
            componentHolder.init(dependencies as FeatureMatchStatisticsDependencies)
            componentHolder.featureMatchStatisticsComponent.inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${FeatureMatchStatisticsDependencies::class.java} $hostActivity"
        )
    }

    override fun onDestroy() {
        // The holder is a shared object, so after this release the next attach initializes it
        // again.
        MatchStatisticsComponentHolder.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume on every resume, including returns from other screens, not
        // just the first display.
        viewModel.onScreenResume()
    }
}
