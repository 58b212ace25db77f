/*
 * Shows a club's feed posts in a swipe-refresh recycler list and passes every list interaction to
 * a view model. On attach it gets module dependencies from the application, initializes the shared
 * component holder and injects the lazy view model factory and ads delegate factory. The holder is
 * reset on destroy. Once the view exists, the adapter is built with view model callbacks; states
 * are rendered into it, and side effects become snackbars or a scroll to the top. The view model
 * is created lazily through the injected factory, so it must not be read before onAttach has run
 * injection.
 */
package com.valvorix.features.clubs.club_feed.presentation.posts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.scrollToPositionAndRetry
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.screen.SwipeRefreshRecyclerFragment
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.clubs.club_feed.di.ClubFeedComponentHolder
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies
import com.valvorix.features.clubs.club_feed.presentation.posts.adapter.ClubFeedPostsAdapter
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenState
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.features.clubs.club_feed.presentation.posts.state.ClubFeedPostsScreenEvent as ClubFeedPostsSideEffect
import com.valvorix.features.clubs.club_feed.presentation.posts.view_model.ClubFeedPostsViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class ClubFeedPostsFragment : SwipeRefreshRecyclerFragment() {
    /**
     * The delegate resolves the factory only on first access of viewModel, after onAttach has
     * injected viewModelFactory; reading it earlier would hit an uninitialized lateinit.
     */
    private val viewModel: ClubFeedPostsViewModel by
        viewModels {
            viewModelFactory.get()
        }

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    /**
     * Injection happens here, before onViewCreated, so both lazy fields are set by the time
     * setupRecycler and the view model delegate use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val componentHolder = ClubFeedComponentHolder
        val hostActivity =
            activity
                ?: throw NullPointerException(
                    "Can not find live activity component dependencies for ${ClubFeedDependencies::class.java} $this",
                )
        // The application keeps a map of dependency providers keyed by the dependencies class
        val dependenciesProvider =
            (hostActivity.applicationContext as? DaggerComponentProvider)
                ?.dependencies
                ?.get(ClubFeedDependencies::class.java) as? Provider<*>
        // The chain becomes null, and the exception is thrown, if the application is not a
        // DaggerComponentProvider, has no entry for ClubFeedDependencies, or its provider returns
        // null. A value that is not a ModuleInjector fails with a cast error instead.
        val dependencies =
            dependenciesProvider?.get() as ModuleInjector?
                ?: throw IllegalStateException(
                    "Can not find component dependencies for ${ClubFeedDependencies::class.java} $hostActivity",
                )
        // The holder is a shared object: init must come before reading component, and reset in
        // onDestroy clears it for the next instance.
        componentHolder.init(dependencies as ClubFeedDependencies)
        componentHolder.clubFeedComponent.inject(this)
    }

    override fun onDestroy() {
        ClubFeedComponentHolder.reset()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view model hears each time the screen returns to the
        // foreground, not only the first time it is shown.
        viewModel.screenShown()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.background)
        setupRecycler()
        // Observing with viewLifecycleOwner stops render and sideEffect once the view is
        // destroyed, so they never touch a released binding.
        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::sideEffect)
    }

    private fun setupRecycler() {
        viewBinding.recyclerView.run {
            adapter =
                ClubFeedPostsAdapter(
                    adsDelegatesProvider = adsDelegatesProvider.get(),
                    adShownListener = { viewModel.adShown(it) },
                    adClickListener = { viewModel.adClick(it) },
                    onRetryClick = ::onRefresh,
                    onPostClick = { viewModel.onPostClick(it as UserPost) },
                    onBlogClick = { viewModel.onBlogClick(it) },
                    onCommentsClick = { viewModel.onCommentsClick(it) },
                    onReportDialogShown = { viewModel.onReportDialogShown(it) },
                    onReportReasonClick = { id, reason -> viewModel.onReportReasonClick(id, reason) },
                    onLoadMore = { viewModel.loadMoreData() },
                    onLoadMoreRetryClick = { viewModel.onLoadMoreRetryClick(it) },
                    onButtonSwitchClick = { viewModel.onButtonSwitchClick(it) },
                    onAdminPostMenuClick = { viewModel.onAdminPostMenuClick(it) },
                    onDeletePostClick = { viewModel.onDeleteUserPostClick(it) },
                    onPremiumClick = { viewModel.onPremiumClick() },
                    lifecycleOwner = viewLifecycleOwner,
                    screenKey = "Club Feed Posts",
                )
        }
        // A zero change duration stops items that are updated in place from cross-fading when new
        // states arrive.
        viewBinding.recyclerView.itemAnimator?.changeDuration = 0L
    }

    /**
     * Both swipe refresh and the adapter's onRefresh callback lead here, always with force set to
     * true.
     */
    override fun onRefresh() {
        viewModel.loadData(refresh = true)
    }

    private fun render(state: ClubFeedPostsScreenState) {
        (viewBinding.recyclerView.adapter as? ClubFeedPostsAdapter)?.run {
            items = state.renderItems
            // Refresh is turned off while a load runs, so a second swipe cannot start an
            // overlapping load.
            setRefreshEnabled(!state.loading)
        }
    }

    private fun sideEffect(screenSideEffect: ClubFeedPostsSideEffect) {
        // Three report outcomes share the snackbar path, while a dismissed report dialog scrolls
        // the list back to position 0.
        when (screenSideEffect) {
            is ClubFeedPostsSideEffect.ShowReportSuccessful,
            ClubFeedPostsSideEffect.ReportCancelled,
            ClubFeedPostsSideEffect.ReportConfirmed,
            -> showSideEffectSnackbar(screenSideEffect)

            ClubFeedPostsSideEffect.ReportDismissed -> {
                viewBinding.recyclerView.scrollToPositionAndRetry(0)
            }
        }
    }

    private fun showSideEffectSnackbar(sideEffect: ClubFeedPostsSideEffect) {
        // ReportConfirmed has its own message; otherwise the status of ShowReportSuccessful picks
        // the text. For ReportCancelled the safe cast gives null, so the when falls to the default
        // message. Any status other than OPEN, APPROVED or DECLINED gets the default message too.
        val textId =
            if (sideEffect is ClubFeedPostsSideEffect.ReportConfirmed) {
                StringResourceIds.club_feed_report_confirmed_message
            } else {
                (sideEffect as? ClubFeedPostsSideEffect.ShowReportSuccessful)?.status.let {
                    when (it) {
                        ComplaintStatus.OPEN -> StringResourceIds.club_feed_report_open_message
                        ComplaintStatus.APPROVED -> StringResourceIds.club_feed_report_approved_message
                        ComplaintStatus.DECLINED -> StringResourceIds.club_feed_report_declined_message
                        else -> StringResourceIds.club_feed_report_default_message
                    }
                }
            }
        Snackbar
            .make(viewBinding.root, getString(textId), Snackbar.LENGTH_SHORT)
            .show()
    }

    companion object {
        /**
         * The tag id is stored under "arg_tag_id" in the fragment arguments, which Android keeps
         * when the fragment is recreated.
         */
        fun newInstance(tagId: String): ClubFeedPostsFragment =
            ClubFeedPostsFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("arg_tag_id", tagId)
                    }
            }
    }
}
