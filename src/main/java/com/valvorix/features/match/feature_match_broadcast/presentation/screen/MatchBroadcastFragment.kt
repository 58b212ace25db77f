/*
 * Hosts the match broadcast screen as a Compose view inside a fragment. In onAttach it gets the
 * feature's dependencies from the application, initialises the shared feature holder and injects
 * the view model factory, so the view model can only be created after attach. The composed screen
 * renders the view model's state and sends every user action back to it. Each resume reports the
 * screen as shown, and destroy clears the shared holder.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.features.match.feature_match_broadcast.di.FeatureMatchBroadcastHolder
import com.valvorix.features.match.feature_match_broadcast.di.MatchBroadcastDependencies
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.compose.MatchBroadcastScreen
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.view_model.MatchBroadcastViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState

class MatchBroadcastFragment : Fragment() {

    companion object {

        /**
         * The match id is stored in the arguments under the "arg_match_id" key.
         */
        fun newInstance(matchId: String) = MatchBroadcastFragment().apply {
            arguments = bundleOf("arg_match_id" to matchId)
        }
    }

    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    /**
     * Created lazily: the injected factory is read only on first access, which has to come after
     * onAttach has run the injection.
     */
    private val viewModel by viewModels<MatchBroadcastViewModel> { factoryCreator.get() }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at once if the fragment has no activity, because the dependencies are reached
        // through its application context.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${MatchBroadcastDependencies::class.java} $this"
        )
        // The application keeps providers of feature dependencies keyed by their class.
        val dependenciesProvider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(MatchBroadcastDependencies::class.java) as? Provider<*>
        // A missing provider map on the application, a missing entry or a null value from the
        // provider all end in the IllegalStateException.
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${MatchBroadcastDependencies::class.java} $activity"
            )
        // The holder must be initialised before its component is read for injection, and it stays
        // set until onDestroy resets it.
        FeatureMatchBroadcastHolder.init(dependencies as MatchBroadcastDependencies)
        FeatureMatchBroadcastHolder.featureMatchHomeComponent.inject(this)
    }

    /**
     * The returned view's layout transition, when present, is set not to animate the parent
     * hierarchy.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createFragmentComposeView {
        // Reading the collected state makes the screen recompose on each new state.
        val state = viewModel.collectAsState().value

        MatchBroadcastScreen(
            state = state,
            onSaveScrollState = viewModel::saveScrollState,
            onRetryClick = viewModel::onRetryClick,
            onRefresh = viewModel::onRefresh,
            onSortItemSelected = { selected ->
                viewModel.onSortItemSelected(selected)
            },
            onBroadcastSwitcherTypeSelected = viewModel::onBroadcastSwitcherTypeSelected
        )
    }.apply { layoutTransition?.setAnimateParentHierarchy(false) }

    override fun onDestroy() {
        // Clears the holder state that onAttach set up, before the fragment itself is destroyed.
        FeatureMatchBroadcastHolder.reset()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the background, not only on first display.
        viewModel.screenShown()
    }
}
