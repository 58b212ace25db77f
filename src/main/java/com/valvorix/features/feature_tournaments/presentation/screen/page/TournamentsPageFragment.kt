/*
 * Shows a tournaments page made of a swipe-to-refresh list and a Compose bottom sheet, both fed by
 * one TournamentsPageViewModel state. onAttach builds the feature's Dagger component from
 * dependencies found on the application and injects this fragment. Injection has to happen first,
 * because the view model's factory is an injected field. onViewCreated sets up the list, the sheet
 * and the refresh gesture, subscribes render to the state, and only then tells the view model the
 * view exists. Clicks from the adapter, the sheet and the pull gesture go straight to view model
 * methods.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.extensions.getColorCompat
import com.valvorix.common.common_ui.presentation.extensions.setSwipeRefreshEnabled
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feature_tournaments.TournamentLayoutIds
import com.valvorix.features.feature_tournaments.databinding.TournamentsListBinding
import com.valvorix.features.feature_tournaments.di.FeatureTournamentsMainComponentHolder
import com.valvorix.features.feature_tournaments.di.TournamentsMainDependencies
import com.valvorix.features.feature_tournaments.presentation.adapter.TournamentsAdapter
import com.valvorix.features.feature_tournaments.presentation.compose.TournamentBottomSheetView
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsPageType
import com.valvorix.features.feature_tournaments.presentation.screen.page.state.TournamentsPageState
import com.valvorix.features.feature_tournaments.presentation.screen.page.view_model.TournamentsPageViewModel
import com.valvorix.features.feature_tournaments.presentation.screen.page.view_model.TournamentsPageViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class TournamentsPageFragment : Fragment(
    TournamentLayoutIds.fragmentLayout,
) {
    private val viewBinding by viewBinding(TournamentsListBinding::bind)

    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    @Inject
    lateinit var viewModelFactory: TournamentsPageViewModelFactory
    /**
     * viewModels is lazy, and factoryProducer reads viewModelFactory only when viewModel is first
     * used, so viewModel must not be touched before injection in onAttach has run.
     */
    private val viewModel: TournamentsPageViewModel by viewModels(factoryProducer = { viewModelFactory })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dependencies are looked up in the application's component map by their class
        val activity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${TournamentsMainDependencies::class.java} $this"
        )
        // If the application is not a DaggerComponentProvider, or its map has no entry for
        // TournamentsMainDependencies, this chain yields null and the IllegalStateException below
        // is thrown. The map value is a Provider, and get() supplies the dependencies object.
        val dependenciesProvider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(TournamentsMainDependencies::class.java) as Provider<*>?
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${TournamentsMainDependencies::class.java} $activity"
            )
        // init runs before getComponent so that the component is built from these dependencies
        // before it injects the fields.
        FeatureTournamentsMainComponentHolder.init(dependencies as TournamentsMainDependencies)
        FeatureTournamentsMainComponentHolder
            .getComponent()
            .injectPage(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with init in onAttach, so each new instance of the fragment sets the holder
        // up again when it attaches.
        FeatureTournamentsMainComponentHolder.reset()
    }

    override fun onDestroyView() {
        // Detaches the refresh listener before the view is torn down, so the refresh view no
        // longer holds the lambda that calls viewModel.
        viewBinding.refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setupBottomSheet()
        setupSwipeRefresh()
        // Subscribing before viewModel.onViewCreated means any state change that call triggers
        // reaches render.
        viewModel.observe(viewLifecycleOwner, state = ::render)
        viewModel.onViewCreated()
    }

    private fun setupSwipeRefresh() {
        viewBinding.refreshLayout.setColorSchemeColors(*intArrayOf(requireContext().getColorCompat(ColorIds.refreshIndicator)))
        viewBinding.refreshLayout.setOnRefreshListener { viewModel.onRefresh() }
    }

    /**
     * The safe cast makes this a no-op if the recycler has no TournamentsAdapter. setupRecycler
     * always installs one before state is observed.
     */
    private fun render(state: TournamentsPageState) {
        // While state.loading is true the pull gesture is off. It comes back when a state with
        // loading false is rendered.
        setRefreshEnabled(!state.loading)
        (viewBinding.recyclerView.adapter as? TournamentsAdapter)?.setItems(state.renderItems)
    }

    private fun setRefreshEnabled(refreshEnabled: Boolean) {
        viewBinding.refreshLayout.setSwipeRefreshEnabled(isEnabled = refreshEnabled)
    }

    private fun setupBottomSheet() {
        viewBinding.composeView.setContent {
            // collectAsState recomposes the sheet on every state emission, the same state stream
            // that render receives.
            val state by viewModel.collectAsState()
            TournamentBottomSheetView(
                state = state,
                onRetryClick = { viewModel.onRetryClick() },
                onSearchTextChanged = { text -> viewModel.onTournamentGroupSearch(text) },
                onGroupClick = { group -> viewModel.onGroupClick(group) },
                onDismiss = { viewModel.onTournamentBottomDialogDismiss() },
            )
        }
    }

    private fun setupRecycler() {
        viewBinding.recyclerView.adapter = TournamentsAdapter(
            adsDelegatesProvider.get(),
            viewModel::onGroupClick,
            viewModel::onTournamentClick,
            viewModel::onRetryClick,
            viewModel::onTournamentSearchClick
        )
    }

    companion object Factory {
        fun create(type: TournamentsPageType): TournamentsPageFragment {
            return TournamentsPageFragment().apply {
                // Stores the enum's name string rather than the enum, so whoever reads the
                // arguments gets a String under this key.
                this.arguments = bundleOf(
                    "key_tournaments_page_type" to type.name
                )
            }
        }
    }
}
