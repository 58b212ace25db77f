/*
 * Hosts the search screen as a Compose view inside a fragment and connects it to an Orbit-based
 * view model. onAttach builds the feature's Dagger component from application-level dependencies
 * and injects the lazy factory before the view model is first used. onCreateView renders
 * SearchScreen from the view model's state and forwards user actions to it. Side effects such as
 * scroll-to-top reach the list state captured during composition. Lifecycle callbacks report that
 * the screen is shown, refresh the unread count, hide the keyboard and release the component.
 */
package com.example.feature_search.presentation.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.example.feature_search.di.SearchComponentHolder
import com.example.feature_search.di.SearchDependencies
import com.example.feature_search.presentation.screen.state.SearchSideEffect
import com.example.feature_search.presentation.screen.view_model.SearchViewModel
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.extensions.hideKeyboard
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.module_injector.ComponentDependencies
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class SearchFragment : Fragment(), BackPressHandler {

    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    /**
     * The factory is read only on first access to viewModel, so injection in onAttach must finish
     * before anything touches viewModel.
     */
    private val viewModel: SearchViewModel by viewModels { factoryCreator.get() }

    /**
     * Holds the last submitted search text so SearchScreen gets it back on recomposition; it lives
     * on the fragment instance only, not in saved state.
     */
    private var query: String = ""

    /**
     * scope and listState are assigned inside composition and stay null until setContent first
     * runs, so a side effect arriving earlier is dropped by the null checks in sideEffect.
     */
    private var scope: CoroutineScope? = null
    private var listState: LazyListState? = null

    /**
     * With no arguments or no flag, this yields false.
     */
    private fun readInStack(): Boolean = arguments?.getBoolean(ARG_IN_STACK) ?: false

    private fun sideEffect(effect: SearchSideEffect) {

        when (effect) {
            SearchSideEffect.ScrollToTop -> {

                scope?.let {
                    it.launch {
                        // Jumps without animation to the first item at offset zero.
                        listState?.scrollToItem(0, 0)
                    }
                }
            }

        }
    }

    /**
     * Always reports the press as consumed and leaves the navigation decision to the view model.
     */
    override fun handleBackPress(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are looked up in the application's provider map by their interface class
        val hostActivity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${SearchDependencies::class.java} $this"
            )
        // The safe casts turn a missing provider map, entry or provider into null, which ends in
        // the IllegalStateException below.
        val provider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(SearchDependencies::class.java) as? Provider<*>
        val deps = provider?.get() as ComponentDependencies?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${SearchDependencies::class.java} $hostActivity"
            )
        // init must run before get, because get supplies the component that performs the
        // injection.
        SearchComponentHolder.init(deps as SearchDependencies)
        SearchComponentHolder.get().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
            .apply {
                setContent {
                    // rememberLazyListState returns the same instance across recompositions, so
                    // this assignment keeps storing one state object.
                    listState = rememberLazyListState()
                    scope = rememberCoroutineScope()
                    val uiState by viewModel.collectAsState()

                    SearchScreen(
                        searchValue = query,
                        selectable = readInStack(),
                        state = uiState,
                        listState = listState.requireValue(),
                        onQueryChanged = { query = it; viewModel.searchTag(it) },
                        onTagClick = { viewModel.openTag(it) },
                        onRetry = { viewModel.reloadData() },
                        onProfile = { viewModel.openProfile() },
                        onFilter = { viewModel.openProfileNotifications() },
                        onBack = { viewModel.goBack() },
                    )
                }

                // Side effects are collected against the view lifecycle, so collection stops with
                // the view and starts again for a new view.
                viewModel.observe(viewLifecycleOwner, sideEffect = this@SearchFragment::sideEffect)
                viewModel.onViewCreated()
            }
    }

    override fun onDestroy() {
        // Paired with init in onAttach. This runs when the fragment itself is destroyed, not on
        // view recreation.
        SearchComponentHolder.release()
        super.onDestroy()
    }

    override fun onPause() {
        requireActivity().hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        // Runs on every resume, so returning from another screen reports another showing and
        // fetches the unread count again.
        viewModel.searchScreenShown()
        viewModel.loadUnreadDiscussionsCount()
        super.onResume()
    }

    companion object {

        private const val ARG_IN_STACK = "in_stack"

        /**
         * The flag is kept in arguments so it survives fragment recreation. readInStack reads it
         * on each composition.
         */
        fun newInstance(inStack: Boolean): Fragment =
            SearchFragment().apply {

                arguments = bundleOf(
                    ARG_IN_STACK to inStack,
                )
            }
    }
}
