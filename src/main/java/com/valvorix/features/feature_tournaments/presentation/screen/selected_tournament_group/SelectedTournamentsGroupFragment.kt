/*
 * Shows the tournaments of one selected group, with the user's profile image and a notification
 * icon, and sends every user action to SelectedTournamentsGroupViewModel. On attach it initialises
 * the feature's Dagger component from the application's dependency map and injects itself; on
 * destroy it clears that component. After the view is created it builds the list adapter, wires
 * the click listeners and then subscribes to view-model state. Each state emission is fully
 * re-rendered by render. newInstance stores the group id, type and title in the fragment
 * arguments.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.setPadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import org.orbitmvi.orbit.viewmodel.observe
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feature_tournaments.TournamentLayoutIds
import com.valvorix.features.feature_tournaments.databinding.TournamentsScreenBinding
import com.valvorix.features.feature_tournaments.di.FeatureTournamentsMainComponentHolder
import com.valvorix.features.feature_tournaments.di.TournamentsMainDependencies
import com.valvorix.features.feature_tournaments.presentation.adapter.TournamentsAdapter
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.state.SelectedTournamentsGroupState
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.view_model.SelectedTournamentsGroupViewModel
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.view_model.SelectedTournamentsGroupViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider

class SelectedTournamentsGroupFragment : Fragment(TournamentLayoutIds.screenLayout),
    BackPressHandler {

    /**
     * Binds to the view inflated from TournamentLayoutIds.screenLayout, which is passed to the
     * Fragment constructor.
     */
    private val viewBinding: TournamentsScreenBinding by viewBinding(TournamentsScreenBinding::bind)

    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    @Inject
    lateinit var viewModelFactory: SelectedTournamentsGroupViewModelFactory

    /**
     * Created on first access through viewModelFactory, so nothing may touch viewModel before
     * inject(this) has run in onAttach.
     */
    private val viewModel: SelectedTournamentsGroupViewModel by viewModels { viewModelFactory }

    /**
     * Back navigation is always delegated to the view model and always reported as true.
     */
    override fun handleBackPress(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no host activity, injection cannot proceed and an exception is thrown.
        val activity: Context = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for ${TournamentsMainDependencies::class.java} $this"
            )
        // Feature dependencies are looked up in the application's map of dependency providers
        val dependenciesProvider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(TournamentsMainDependencies::class.java) as? Provider<*>
        // Yields null, and so throws, when the application is not a DaggerComponentProvider, has
        // no entry for TournamentsMainDependencies, or its provider returns null.
        val componentDependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${TournamentsMainDependencies::class.java} $activity"
            )
        // init must come before getComponent, since the component is built from these
        // dependencies.
        FeatureTournamentsMainComponentHolder.init(componentDependencies as TournamentsMainDependencies)
        FeatureTournamentsMainComponentHolder.getComponent().injectSelectedGroup(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here means a later attach builds the component again with fresh dependencies.
        FeatureTournamentsMainComponentHolder.reset()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first time the screen is shown.
        viewModel.onScreenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.screenBackground)
        // The adapter must exist before observing starts, because render only updates the adapter
        // when it is a TournamentsAdapter.
        setupRecycler()
        setupClickListeners()
        // Tied to viewLifecycleOwner, so rendering stops when the view is destroyed, even if the
        // fragment lives on.
        viewModel.observe(viewLifecycleOwner, state = ::render)
        viewModel.onViewCreated()
    }

    /**
     * Re-applies every visible part of the state on each emission, so no earlier render is relied
     * on.
     */
    private fun render(state: SelectedTournamentsGroupState) {
        updateNotificationIcon(state.unreadDiscussions)
        setGroupIcon(state.userImage)
        (viewBinding.recyclerView.adapter as? TournamentsAdapter)?.setItems(state.renderItems)
    }

    private fun setupClickListeners() {
        // Tapping the title performs the same back action as the system back press.
        viewBinding.title.setOnClickListener {
            viewModel.goBack()
        }
        viewBinding.logo.setOnClickListener {
            viewModel.openProfile()
        }
        viewBinding.ivNotification.setOnClickListener {
            viewModel.onNotificationsClick()
        }
    }

    private fun updateNotificationIcon(unreadDiscussions: Boolean) {
        viewBinding.ivNotification.setVectorDrawable(
            if (unreadDiscussions) DrawableIds.notificationsUnread else DrawableIds.notifications
        )
    }

    private fun setGroupIcon(image: String) {
        viewBinding.logo.run {
            // A blank URL falls back to the placeholder vector with no padding. A real image gets
            // 12dp of padding on every side and uses the placeholder while it loads.
            if (image.isNotBlank()) {
                val padding = context.dpToPx(12)
                setPadding(padding)
                loadImage(image, DrawableIds.profilePlaceholder)
            } else {
                setPadding(0)
                setVectorDrawable(DrawableIds.profilePlaceholder)
            }
        }
    }

    private fun setupRecycler() {
        viewBinding.recyclerView.adapter = TournamentsAdapter(
            adsDelegatesProvider = adsDelegatesProvider.get(),
            onTournamentClick = { viewModel.onTournamentClick(it) },
            onRetryClick = { viewModel.onRetryClick() },
        )
    }

    companion object {

        /**
         * These argument keys must match the ones read when the group is loaded elsewhere.
         */
        fun newInstance(groupId: String, groupType: String, groupTitle: String): SelectedTournamentsGroupFragment = SelectedTournamentsGroupFragment().apply {
            arguments = bundleOf(
                "tournamentsGroupId" to groupId,
                "tournamentsGroupType" to groupType,
                "tournamentsGroupTitle" to groupTitle
            )
        }
    }
}
