/*
 * Hosts the person's market value screen in a ComposeView, passing the view model's state down and
 * its handlers up. onAttach injects the fragment before anything reads the view model, and the
 * factory sits behind Lazy, so it is built only on first use. The shared component holder is reset
 * in onDestroy, and screenShown is reported on each resume.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person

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
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.compose.PersonCostScreenView
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.view_model.TagPersonCostViewModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.view_model.TagPersonCostViewModelFactory
import dagger.Lazy
import org.orbitmvi.orbit.compose.collectAsState
import javax.inject.Inject
import javax.inject.Provider

/**
 * A person's market value tab: the Compose screen of TagPersonCostViewModel, injected through
 * TagCostComponentHolder like the team's tab.
 */
class TagPersonCostFragment : Fragment() {

    @Inject
    internal lateinit var viewModelFactory: Lazy<TagPersonCostViewModelFactory>

    /**
     * The view model is created by the injected factory on first access, which has to come after
     * onAttach; reading it earlier would hit an uninitialized lateinit property.
     */
    private val viewModel: TagPersonCostViewModel by viewModels { viewModelFactory.get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        createFragmentComposeView {
            // Collecting the container state here recomposes the screen on each new state.
            val state by viewModel.collectAsState()
            // Retry and pull-to-refresh both call reload, so each one shows loading again and
            // reloads the premium flag and the data.
            PersonCostScreenView(
                state = state,
                onRetryClick = viewModel::reload,
                onUnlockDataClick = viewModel::onUnlockDataClick,
                onRefresh = viewModel::reload,
                onSaveScrollState = viewModel::saveScrollState,
                onTagClick = viewModel::onTagClick,
                onPersonCostInsightShowClick = viewModel::onPersonCostInsightShowClick,
                onTagInformationItemClick = viewModel::onTagInformationItemClick,
            )
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the dependencies by class in the application's provider map. If the application
        // isn't a DaggerComponentProvider, has no entry, or the types don't match, attaching
        // throws IllegalStateException.
        val dependencies = ((activity?.applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(TagCostDependencies::class.java) as? Provider<*>)?.get() as? TagCostDependencies
            ?: throw IllegalStateException("Can not find component dependencies for " + TagCostDependencies::class.java + " " + this)
        TagCostComponentHolder.init(dependencies)
        // Injection has to follow init, since the component comes from the dependencies set just
        // above.
        TagCostComponentHolder.getComponent().injectPersonFragment(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // TagCostComponentHolder is a single shared object, so this reset drops the component for
        // anything else that uses it.
        TagCostComponentHolder.reset()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the tab reports the screen again.
        viewModel.screenShown()
    }

    companion object {
        private const val ARG_TAG_ID = "arg_tag_id"
        private const val ARG_STAT_OBJECT_ID = "arg_stat_object_id"

        /**
         * personHru is stored under the tag id key and personId under the stat object id key.
         */
        fun newInstance(personHru: String, personId: String): TagPersonCostFragment =
            TagPersonCostFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TAG_ID, personHru)
                    putString(ARG_STAT_OBJECT_ID, personId)
                }
            }
    }
}
