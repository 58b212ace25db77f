/*
 * Shows a user's profile posts in a paged list with pull to refresh, and forwards every user
 * action to ProfilePostsViewModel. onAttach must run first. It gets the feature dependencies from
 * the application, stores them in ProfileComponentHolder and injects the router, ads factory and
 * view-model factory, which the lazily created view model and the adapter read later. Once the
 * view exists, the recycler, refresh control and scroll listener are wired, the view model's state
 * drives render, and its one-shot events drive snackbars. View listeners are detached in
 * onDestroyView, and the holder is cleared in onDestroy.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.posts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.getColorCompat
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.extensions.setSwipeRefreshEnabled
import com.valvorix.common.common_ui.presentation.listeners.InfiniteScrollListener
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.ProfileLayouts
import com.valvorix.feature.feature_profile.databinding.ProfileRefreshListBinding
import com.valvorix.feature.feature_profile.di.ProfileComponentHolder
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import com.valvorix.feature.feature_profile.presentation.adapter.ProfilePostsAdapter
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsScreenSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.state.ProfilePostsState
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model.ProfilePostsViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class ProfilePostsFragment : Fragment(ProfileLayouts.layoutId) {
    @Inject
    lateinit var navigator: NavigationRouter

    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    /**
     * Held as Lazy so the factory is only built when viewModels first asks for it, which is after
     * injection in onAttach.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    private val viewBinding by viewBinding(ProfileRefreshListBinding::bind)

    /**
     * Created with the fragment rather than the view, so this same instance must be removed in
     * onDestroyView when the view goes away. It calls loadMore only while its isArmed flag is
     * true.
     */
    private val loadMoreScrollListener = InfiniteScrollListener(::loadMore)

    /**
     * ownerProducer returns this fragment, so the view model is scoped to this fragment rather
     * than to a parent fragment or the activity.
     */
    private val viewModel: ProfilePostsViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory.get() }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a host activity there is no application context to look the dependencies up
        // from, so attach fails at once.
        val activity = activity
            ?: throw NullPointerException("Can not find live activity component dependencies for ${ProfileDependencies::class.java} $this")
        // The application exposes feature dependencies as providers keyed by their class
        val dependenciesProvider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(ProfileDependencies::class.java) as? Provider<*>
        // Any failed step in the lookup leaves this null and ends in the IllegalStateException
        // below: the application is not a DaggerComponentProvider, there is no entry for
        // ProfileDependencies, or the entry is not a Provider.
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
        if (dependencies != null) {
            // The dependencies must be set before component() is requested, and inject fills the
            // lateinit fields that later lifecycle methods read.
            ProfileComponentHolder.init(dependencies as ProfileDependencies)
            ProfileComponentHolder.getComponent().inject(this)
            return
        }
        throw IllegalStateException("Can not find component dependencies for ${ProfileDependencies::class.java} $activity")
    }

    override fun onDestroy() {
        // Releases the feature component held by ProfileComponentHolder, and the next onAttach
        // sets it up again.
        ProfileComponentHolder.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The binding belongs to the view, so the adapter and listeners are detached before the
        // view is torn down. This keeps the recycler and refresh control from holding callbacks
        // into this fragment.
        with(viewBinding) {
            recyclerView.adapter = null
            recyclerView.removeOnScrollListener(loadMoreScrollListener)
            refreshLayout.setOnRefreshListener(null)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one, so the view model hears each time the
        // screen returns to the foreground.
        viewModel.screenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.screenBackground)

        initRecycler()
        setupSwipeRefresh()

        // Observation is tied to viewLifecycleOwner, so render and sideEffect stop with the view
        // and start again with a new one.
        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::sideEffect)
    }

    private fun render(screenState: ProfilePostsState) = with(viewBinding) {
        (recyclerView.adapter as? ProfilePostsAdapter)?.submitItems(screenState.posts)
        // Pull to refresh is only offered when the screen is idle and has no error. For example,
        // isLoading=true or a non-null error disables it.
        refreshLayout.setSwipeRefreshEnabled(!screenState.isLoading && screenState.error == null)
        // Paging is armed only when all four conditions hold. A loaded page with hasNextPage=true
        // and no load in flight arms it, while isLoadingMore=true disarms it so a second page
        // request cannot start mid-load.
        loadMoreScrollListener.setArmed(
            !screenState.isLoading && screenState.error == null && screenState.hasNextPage && !screenState.isLoadingMore
        )
    }

    private fun sideEffect(sideEffect: ProfilePostsScreenSideEffect) {
        when (sideEffect) {
            // Both complaint events share one snackbar path, and showComplaintStatus picks the
            // text.
            ProfilePostsScreenSideEffect.ErrorSideEffect -> showErrorSnackbar()
            is ProfilePostsScreenSideEffect.ComplaintSideEffect,
            ProfilePostsScreenSideEffect.ComplaintDismissedSideEffect -> showComplaintStatus(sideEffect)

            ProfilePostsScreenSideEffect.GenericErrorSideEffect -> showDefaultSnackbar()
        }
    }

    private fun showErrorSnackbar() {
        Snackbar.make(viewBinding.root, getString(StringResourceIds.errorText), Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * A ComplaintDismissedSideEffect carries no status, so the cast gives null and the else branch
     * shows the default complaint text. Any status other than the three listed also falls through
     * to the default text.
     */
    private fun showComplaintStatus(sideEffect: ProfilePostsScreenSideEffect) {
        Snackbar.make(
            viewBinding.root, getString(
                when ((sideEffect as? ProfilePostsScreenSideEffect.ComplaintSideEffect)?.status) {
                    ComplaintStatus.OPEN -> StringResourceIds.complaintOpen
                    ComplaintStatus.APPROVED -> StringResourceIds.complaintApproved
                    ComplaintStatus.DECLINED -> StringResourceIds.complaintDeclined
                    else -> StringResourceIds.complaintDefault
                }
            ), Snackbar.LENGTH_SHORT
        )
            .show()
    }

    private fun showDefaultSnackbar() {
        Snackbar.make(
            viewBinding.root,
            getString(StringResourceIds.defaultText),
            Snackbar.LENGTH_SHORT
        )
            .show()
    }

    private fun initRecycler() {
        with(viewBinding.recyclerView) {
            addOnScrollListener(loadMoreScrollListener)
            // Most adapter callbacks go straight to the view model, but retry goes through
            // reloadDataClick.
            adapter = ProfilePostsAdapter(
                adsDelegatesProvider.get(),
                viewModel::openPost,
                ::reloadDataClick,
                viewModel::report,
                viewModel::reportDialogShown,
                viewModel::adShown,
                viewModel::adClick,
                viewModel::openComments,
                viewModel::deletePost,
                viewModel::editPost,
                viewModel::onPostStatusClick,
                viewModel::onAdminPostMenuClick,
                viewModel::onDeleteUserPostClick,
                viewModel::onPremiumClick,
                viewLifecycleOwner,
                "Profile Posts"
            )
            // With no item animator, list updates from submitItems are applied without change
            // animations.
            itemAnimator = null
        }
    }

    private fun setupSwipeRefresh() {
        viewBinding.refreshLayout.setColorSchemeColors(
            requireContext().getColorCompat(ColorIds.refreshIndicator)
        )
        viewBinding.refreshLayout.setOnRefreshListener {
            viewModel.reloadData()
        }
    }

    private fun reloadDataClick() {
        viewModel.reloadData()
    }

    private fun loadMore() {
        viewModel.loadMore()
    }

    companion object {
        private const val ARG_PROFILE_USER_ID = "arg_profile_user_id"

        /**
         * Stores the user id in the fragment arguments under ARG_PROFILE_USER_ID, which Android
         * restores when the fragment is recreated.
         */
        fun newInstance(userId: String) =
            ProfilePostsFragment()
                .apply {
                    arguments = bundleOf(ARG_PROFILE_USER_ID to userId)
                }
    }
}
