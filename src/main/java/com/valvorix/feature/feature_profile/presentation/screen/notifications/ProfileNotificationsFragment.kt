/*
 * Shows the discussions list and forwards the user's actions to ProfileNotificationsViewModel.
 * onAttach must run first: it fetches ProfileDependencies from the application, initialises
 * ProfileComponentHolder and injects the lazy fields that the view model delegate and the adapter
 * read later. onViewCreated wires the adapter's callbacks to the view model and renders each new
 * state into the adapter. onDestroy releases the component again.
 */
package com.valvorix.feature.feature_profile.presentation.screen.notifications

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.R
import com.valvorix.feature.feature_profile.databinding.FragmentProfileNotificationsBinding
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature.feature_profile.presentation.adapter.ProfileNotificationsAdapter
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.NotificationsScreenState
import com.valvorix.feature.feature_profile.presentation.screen.notifications.view_model.ProfileNotificationsViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

/**
 * The signed-in user's discussions (the profile's notifications). Built, like the other profile
 * screens, from the profile component that the application's dependency map feeds.
 */
class ProfileNotificationsFragment : Fragment(R.layout.fragment_profile_notifications) {

    /**
     * Lazy, so the factory is only created when viewModels first asks for it.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var appNavigator: Lazy<NavigationRouter>

    @Inject
    lateinit var adsDelegateFactory: Lazy<AdsDelegateFactory>

    private val viewBinding by viewBinding(FragmentProfileNotificationsBinding::bind)
    /**
     * The lambda runs on the first access to viewModel in onViewCreated, after onAttach has
     * injected viewModelFactory.
     */
    private val viewModel: ProfileNotificationsViewModel by viewModels { viewModelFactory.get() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at once when no host activity is attached, because its application context is
        // needed below.
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${ProfileDependencies::class.java} $this",
        )
        // The application context must be a DaggerComponentProvider whose dependency map holds a
        // Provider under ProfileDependencies. A missing link along the safe casts ends in
        // IllegalStateException.
        val dependencies = ((hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ProfileDependencies::class.java) as? Provider<*>)
            ?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${ProfileDependencies::class.java} $hostActivity",
            )
        // The injector is then cast to ProfileDependencies, so the object returned by the map's
        // provider must implement both types.
        ProfileComponentHolder.init(dependencies as ProfileDependencies)
        ProfileComponentHolder.getComponent().inject(this)
    }

    override fun onDestroy() {
        // Releases what init set up, before the fragment's own teardown.
        ProfileComponentHolder.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.back.setOnClickListener { viewModel.back() }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Both the bottom progress row and its retry call loadMore, which itself returns early
        // when no further page is due. The ad callbacks do nothing here.
        viewBinding.recyclerView.adapter = ProfileNotificationsAdapter(
            adsDelegatesProvider = adsDelegateFactory.get(),
            retryClickListener = viewModel::reload,
            adShownListener = {},
            adClickListener = {},
            openThreadListener = viewModel::openDiscussion,
            onDiscussionsBottomProgressVisible = viewModel::loadMore,
            onRetryClick = { viewModel.loadMore() },
            lifecycleOwner = viewLifecycleOwner,
            screenKey = SCREEN_KEY,
        )
        // Bound to the view's lifecycle, so rendering stops once the view is destroyed.
        viewModel.observe(viewLifecycleOwner, state = ::render)
    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen lets the view model refresh the discussion that was opened
        // last.
        viewModel.onScreenResumed()
    }

    override fun onDestroyView() {
        // Detaches the adapter, which was given viewLifecycleOwner, so the RecyclerView no longer
        // refers to it after the view is gone.
        viewBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun render(state: NotificationsScreenState) {
        (viewBinding.recyclerView.adapter as? ProfileNotificationsAdapter)?.items = state.items
    }

    companion object {
        private const val SCREEN_KEY = "profile_notifications"

        fun newInstance() = ProfileNotificationsFragment()
    }
}
