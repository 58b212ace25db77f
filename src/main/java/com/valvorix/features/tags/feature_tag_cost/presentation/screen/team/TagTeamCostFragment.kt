/*
 * Shows a Compose screen inside a Fragment: the view renders TeamCostScreenView from the view
 * model's Orbit state and routes each UI callback to a view model method. onAttach injects
 * viewModelFactory through TagCostComponentHolder, using dependencies the application exposes.
 * This must happen before the lazily created view model is first read in onCreateView. onDestroy
 * resets the holder, and Factory.create puts the two ids into the fragment's arguments.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team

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
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.compose.TeamCostScreenView
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.view_model.TagTeamCostViewModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.view_model.TagTeamCostViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import org.orbitmvi.orbit.compose.collectAsState
import javax.inject.Inject
import javax.inject.Provider

class TagTeamCostFragment : Fragment() {

    @Inject
    internal lateinit var viewModelFactory: TagTeamCostViewModelFactory

    /**
     * The factory lambda runs only on first access of viewModel, so onAttach must have injected
     * viewModelFactory by then; otherwise the lateinit read throws.
     */
    private val viewModel: TagTeamCostViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        createFragmentComposeView {
            // Each new Orbit state emission recomposes the screen with the latest value.
            val state by viewModel.collectAsState()
            // onRefresh and onRetryClick are both wired to the same reload method.
            TeamCostScreenView(
                state = state,
                onSaveScrollState = viewModel::saveScrollState,
                onUnlockDataClick = viewModel::onUnlockDataClick,
                onRefresh = viewModel::reload,
                onRetryClick = viewModel::reload,
                onTagClick = viewModel::onTagClick,
                onTagInformationItemClick = viewModel::onTagInformationItemClick,
            )
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val holder = TagCostComponentHolder
        // A fragment that is not attached to an activity fails fast here with a
        // NullPointerException naming the dependencies type.
        val hostActivity: Context =
            activity ?: throw NullPointerException(
                "Can not find live activity component dependencies for " +
                    TagCostDependencies::class.java.toString() + " " + this,
            )
        // Dependencies are provided by the application through its component provider
        val dependenciesProvider =
            (hostActivity.applicationContext as? DaggerComponentProvider)
                ?.dependencies
                ?.get(TagCostDependencies::class.java) as? Provider<*>
        // Execution reaches the throw below if the application is not a DaggerComponentProvider,
        // has no entry for TagCostDependencies, or its provider returns null.
        if (dependenciesProvider != null) {
            val dependencies = dependenciesProvider.get() as ModuleInjector?
            if (dependencies != null) {
                // The holder is initialised before get() is called, and inject fills
                // viewModelFactory; the return skips the throw.
                holder.init(dependencies as TagCostDependencies)
                holder.getComponent().injectTeamFragment(this)
                return
            }
        }
        throw IllegalStateException(
            "Can not find component dependencies for " +
                TagCostDependencies::class.java.toString() + " " + hostActivity,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the init done in onAttach, so the holder's setup follows this fragment's
        // lifetime.
        TagCostComponentHolder.reset()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when the user returns from another screen, and not
        // only on the first display.
        viewModel.screenShown()
    }

    companion object Factory {
        private const val ARG_TAG_ID = "arg_tag_id"
        private const val ARG_STAT_OBJECT_ID = "arg_stat_object_id"

        fun create(
            tagId: String,
            teamStatId: String,
        ): TagTeamCostFragment =
            TagTeamCostFragment().apply {
                // Arguments survive fragment recreation, so both ids remain available after
                // process or configuration restore.
                arguments =
                    Bundle().apply {
                        putString(ARG_TAG_ID, tagId)
                        putString(ARG_STAT_OBJECT_ID, teamStatId)
                    }
            }
    }
}
