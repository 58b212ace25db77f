/*
 * Hosts the tournament cost screen in Compose. onAttach fetches TagCostDependencies from the
 * application, initializes TagCostComponentHolder and injects the view model factory, and
 * onCreateView renders the view model's state. Screen events go straight to view model methods,
 * and every resume reports the screen once. Injection must finish before the view model is first
 * read, and the holder is reset when the fragment is destroyed.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.features.tags.feature_tag_cost.di.TagCostComponentHolder
import com.valvorix.features.tags.feature_tag_cost.di.TagCostDependencies
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.compose.TournamentCostScreen
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.view_model.TagTournamentCostViewModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.view_model.TagTournamentCostViewModelFactory
import dagger.Lazy
import org.orbitmvi.orbit.compose.collectAsState
import javax.inject.Inject
import javax.inject.Provider

/**
 * A tournament's market value tab: the Compose screen of TagTournamentCostViewModel, injected through
 * TagCostComponentHolder like the team's tab.
 */
class TagTournamentCostFragment : Fragment() {

    @Inject
    internal lateinit var viewModelFactory: Lazy<TagTournamentCostViewModelFactory>

    /**
     * Created on first access and kept in the fragment's ViewModelStore. The factory lambda runs
     * only when no stored instance exists, so viewModelFactory must be injected before this
     * property is first read.
     */
    private val viewModel: TagTournamentCostViewModel by viewModels { viewModelFactory.get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        createFragmentComposeView {
            // Updated on every reduce in the view model, so each state change recomposes the
            // screen.
            val state by viewModel.collectAsState()
            TournamentCostScreen(
                state = state,
                onRetryClick = viewModel::reload,
                onUnlockDataClick = viewModel::onUnlockDataClick,
                onRefresh = viewModel::reload,
                onSaveScrollState = viewModel::saveScrollState,
                onTableCostHeaderItemClick = viewModel::onTableCostHeaderItemClick,
                onTagClick = viewModel::onTagClick,
            )
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any failed step in this cast chain yields null and ends in the IllegalStateException. A
        // wrong application class or a missing or mismatched provider therefore fails at attach
        // time.
        val dependencies = ((activity?.applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(TagCostDependencies::class.java) as? Provider<*>)?.get() as? TagCostDependencies
            ?: throw IllegalStateException("Can not find component dependencies for " + TagCostDependencies::class.java + " " + this)
        TagCostComponentHolder.init(dependencies)
        TagCostComponentHolder.getComponent().injectTournamentFragment(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The next onAttach initializes the holder again from the application's dependencies.
        TagCostComponentHolder.reset()
    }

    override fun onResume() {
        super.onResume()
        viewModel.screenShown()
    }

    companion object {
        private const val ARG_STAT_OBJECT_ID = "arg_stat_object_id"

        /**
         * The id travels in the arguments Bundle, which the system restores along with the
         * fragment.
         */
        fun newInstance(tournamentId: String): TagTournamentCostFragment =
            TagTournamentCostFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_STAT_OBJECT_ID, tournamentId)
                }
            }
    }
}
