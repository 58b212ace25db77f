/*
 * Shows the match center's countries page, a Compose screen backed by an injected view model.
 * onAttach builds the shared feature component from the application's dependency map and injects
 * the fragment. Because the view model factory is Lazy, it is only resolved when the view model is
 * first used. The composition supplies the coroutine scope and list state that the side-effect
 * handler uses to scroll. onDestroy resets the component holder.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.compose.extensions.fastSmoothScrollToFirstPosition
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterComponentHolder
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterDependencies
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.compose.MatchCenterCountriesScreen
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.side_effect.TabSideEffect
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.view_model.MatchCenterCountriesViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The countries page of the match center (its fourth page). The list is a Compose screen; its
 * scroll position outlives the view, and a reselected bottom tab scrolls it back to the top.
 */
class MatchCenterCountriesFragment : Fragment() {

    /**
     * Resolved on first use, so it has to be injected before the view model is read.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    private val viewModel: MatchCenterCountriesViewModel by viewModels { viewModelFactory.get() }

    /**
     * Kept in a field so a new view can start at the old position. For example, a list left at
     * item 5 with a 30px offset reopens at item 5, offset 30.
     */
    private var listState: LazyListState? = null
    /**
     * Replaced on every composition of a new view; side effects launch their scroll in it.
     */
    private var coroutineScope: CoroutineScope? = null

    override fun onAttach(context: Context) {
        // Needs an attached activity, whose applicationContext supplies the dependencies.
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for " +
                FeatureMatchCenterDependencies::class.java + " " + this
        )
        // The application must be a DaggerComponentProvider whose map holds a Provider for
        // FeatureMatchCenterDependencies; any other case ends in the IllegalStateException below.
        val dependenciesProvider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(FeatureMatchCenterDependencies::class.java) as? Provider<*>
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for " +
                    FeatureMatchCenterDependencies::class.java + " " + activity
            )
        // The holder is set up and the fragment injected before super.onAttach.
        FeatureMatchCenterComponentHolder.init(dependencies as FeatureMatchCenterDependencies)
        FeatureMatchCenterComponentHolder.getComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createFragmentComposeView {
        coroutineScope = rememberCoroutineScope()
        val screenState = viewModel.collectAsState()
        // The initial index and offset are only used the first time this state is remembered in a
        // composition.
        listState = rememberLazyListState(
            listState?.firstVisibleItemIndex ?: 0,
            listState?.firstVisibleItemScrollOffset ?: 0
        )
        // Not null at this point, because it was assigned just above.
        MatchCenterCountriesScreen(
            scrollState = listState!!,
            screenState = screenState.value,
            onSearchTextChanged = viewModel::onSearchTextChanged,
            onCountryClick = { viewModel.onCountryClick(it) },
            onSearchButtonClick = { viewModel.onSearchButtonClick() },
            onRetryClick = { viewModel.onRetryClick() },
            onRefresh = { viewModel.onRefresh() },
            onBottomDialogDismiss = { viewModel.onBottomDialogDismiss() },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Side effects are received under the view's lifecycle owner.
        viewModel.observe(viewLifecycleOwner, sideEffect = ::sideEffect)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is reset once the fragment is destroyed.
        FeatureMatchCenterComponentHolder.reset()
    }

    private fun sideEffect(effect: TabSideEffect) {
        // A reselected tab scrolls only the page in front.
        if (effect is TabSideEffect.BottomTabReselected && !isResumed) return
        // Every other effect also scrolls to the first item. Nothing happens before the view has
        // composed, while the scope and list state are still null.
        coroutineScope?.launch { listState?.fastSmoothScrollToFirstPosition() }
    }

    companion object {
        /**
         * Creates the page with no arguments.
         */
        fun newInstance() = MatchCenterCountriesFragment()
    }
}
