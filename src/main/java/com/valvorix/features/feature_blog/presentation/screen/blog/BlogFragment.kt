/*
 * Shows one blog's post feed in a list with pull-to-refresh, infinite scrolling and snackbars, and
 * renders whatever the view model emits. onAttach fetches the feature's dependencies from the
 * application, builds the screen component and injects the view model factory and the ads factory.
 * onViewCreated wires up the list, refresh and click handlers, then observes the view model for
 * the lifetime of the view. render turns each state into the refresh switch, the load-more trigger
 * and the adapter's items. sideEffect turns one-shot events into snackbars, and onDestroyView
 * removes listeners and the adapter.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.getColorCompat
import com.valvorix.common.common_ui.presentation.extensions.setSwipeRefreshEnabled
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.listeners.InfiniteScrollListener
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.blogs.feature_blogs_impl.BlogsResources
import com.valvorix.features.blogs.feature_blogs_impl.databinding.BlogsFragmentBinding
import com.valvorix.features.feature_blog.di.BlogDependencies
import com.valvorix.features.feature_blog.di.MatchesScreenComponent
import com.valvorix.features.feature_blog.presentation.adapter.BlogAdapter
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenEffect
import com.valvorix.features.feature_blog.presentation.screen.blog.state.BlogScreenState
import com.valvorix.features.feature_blog.presentation.screen.blog.view_model.BlogViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe

class BlogFragment : Fragment(BlogsResources.blogsLayoutId), BackPressHandler {
    private val viewBinding: BlogsFragmentBinding by viewBinding(BlogsFragmentBinding::bind)
    /**
     * The factory is injected in onAttach, so nothing may touch viewModel before then, because the
     * lazy delegate reads factoryCreator on first access.
     */
    private val viewModel: BlogViewModel by viewModels { factoryCreator.get() }

    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    /**
     * A single instance lives as long as the fragment, so the listener added in initRecycler is
     * the same one removed in onDestroyView.
     */
    private val loadMoreScrollListener: InfiniteScrollListener by lazy(LazyThreadSafetyMode.NONE) {
        InfiniteScrollListener(viewModel::loadMore)
    }

    private var currentSnackbar: Snackbar? = null

    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    /**
     * Loading more is allowed only while idle, with more pages left and no error. For example,
     * loading=true or error set disarms the listener, so scrolling cannot fire a second request or
     * retry a failure on its own.
     */
    private fun render(screenState: BlogScreenState) {
        viewBinding.swipeRefreshLayout.setSwipeRefreshEnabled(screenState.refreshEnabled)
        loadMoreScrollListener.setArmed(
            !screenState.loading && screenState.hasMore && screenState.error == null,
        )
        (viewBinding.recyclerView.adapter as? BlogAdapter)?.updateItems(screenState.data)
    }

    /**
     * The snackbar is not kept in currentSnackbar, so dismissSnackbar and refresh leave it alone.
     */
    private fun showSnackbar(text: Int) {
        val snackbar = Snackbar.make(viewBinding.root, text, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    /**
     * The indefinite load-more error snackbar replaces any earlier one and stays until the user
     * retries, refreshes or the view is destroyed.
     */
    private fun showErrorSnackbar() {
        currentSnackbar?.dismiss()
        val snackbar = Snackbar
            .make(viewBinding.root, StringResourceIds.loadMoreError, Snackbar.LENGTH_INDEFINITE)
            .setAction(StringResourceIds.retry) {
                viewModel.loadMore()
                currentSnackbar = null
            }
            .setActionTextColor(requireContext().getColor(ColorIds.accentColor))
        currentSnackbar = snackbar
        snackbar.show()
    }

    /**
     * Only a successful report with status OPEN, APPROVED or DECLINED gets a status message.
     * Anything else, including ShowReportFailure or any other status, shows complaintFailed.
     */
    private fun showComplaintSnackbar(sideEffect: BlogScreenEffect) {
        val snackbar = Snackbar.make(
            viewBinding.root,
            getString(
                if (sideEffect is BlogScreenEffect.ShowReportSuccessful && sideEffect.status == ComplaintStatus.OPEN) {
                    StringResourceIds.complaintStatusOpen
                } else if (sideEffect is BlogScreenEffect.ShowReportSuccessful && sideEffect.status == ComplaintStatus.APPROVED) {
                    StringResourceIds.complaintStatusApproved
                } else if (sideEffect is BlogScreenEffect.ShowReportSuccessful && sideEffect.status == ComplaintStatus.DECLINED) {
                    StringResourceIds.complaintStatusDeclined
                } else {
                    StringResourceIds.complaintFailed
                },
            ),
            Snackbar.LENGTH_SHORT,
        )
        snackbar.show()
    }

    private fun sideEffect(screenSideEffect: BlogScreenEffect) {
        when (screenSideEffect) {
            // NoOp still shows the generic blog action message, so it is not silent.
            BlogScreenEffect.NoOp -> {
                showSnackbar(StringResourceIds.blogActionMessage)
            }

            is BlogScreenEffect.ShowReportSuccessful -> {
                showComplaintSnackbar(screenSideEffect)
            }

            BlogScreenEffect.ShowReportFailure -> {
                showComplaintSnackbar(screenSideEffect)
            }

            is BlogScreenEffect.ShowLoadMoreError -> {
                showErrorSnackbar()
            }
        }
    }

    /**
     * Clearing the reference as well keeps a later dismiss from acting on a snackbar that is
     * already gone.
     */
    private fun dismissSnackbar() {
        currentSnackbar?.dismiss()
        currentSnackbar = null
    }

    private fun initRecycler() {
        viewBinding.recyclerView.apply {
            addOnScrollListener(loadMoreScrollListener)
            adapter = BlogAdapter(
                adsDelegatesFactory = adsDelegatesProvider.get(),
                onReportClick = viewModel::report,
                onPostClick = viewModel::openPost,
                onCommentClick = viewModel::openComments,
                onAvatarClick = viewModel::openUserProfile,
                onBtnRetryClick = viewModel::reloadData,
                onAdShown = viewModel::adShown,
                onAdClicked = viewModel::adClick,
                onAdminPostMenuClick = viewModel::onAdminPostMenuClick,
                onDeleteUserPostClick = viewModel::onDeleteUserPostClick,
                openAddTip = viewModel::onPremiumClick,
                lifecycleOwner = viewLifecycleOwner,
                screenTag = "Blog",
            )
            // With no item animator, updateItems changes rows in place without change animations.
            itemAnimator = null
        }
    }

    private fun initRefresh() {
        viewBinding.swipeRefreshLayout.apply {
            setColorSchemeColors(requireContext().getColorCompat(ColorIds.accentColor))
            // A manual refresh makes a pending retry snackbar obsolete, so it is dismissed before
            // the data reloads.
            setOnRefreshListener {
                currentSnackbar?.dismiss()
                viewModel.reloadData()
            }
        }
    }

    private fun initClickListeners() {
        viewBinding.emptyTextView.setOnClickListener {
            viewModel.closeScreen()
        }
    }

    /**
     * Always returns true, so the host never handles back itself, and the view model decides what
     * back does.
     */
    override fun handleBackPress(): Boolean {
        viewModel.onBackClick()
        return true
    }

    /**
     * Injection happens here so factoryCreator and adsDelegatesProvider are ready before
     * onViewCreated uses them. Both failure paths throw rather than leave those fields
     * uninitialized.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for " +
                    BlogDependencies::class.java + " " + this,
            )
        // Feature dependencies are looked up in the application's dependency map
        val provider = (activity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(BlogDependencies::class.java) as? Provider<*>
        // The provider must yield a ModuleInjector. A missing entry gives null and falls through
        // to the exception below.
        val dependencies = provider?.get() as ModuleInjector?
        if (dependencies != null) {
            // init runs on every attach and reset runs in onDestroy, so each fragment instance
            // gets its own component.
            MatchesScreenComponent.init(dependencies as BlogDependencies)
            MatchesScreenComponent.get().inject(this)
            return
        }
        throw IllegalStateException(
            "Can not find component dependencies for " + BlogDependencies::class.java + " " + activity,
        )
    }

    override fun onDestroy() {
        // The component is released only when the fragment itself is destroyed, not when just its
        // view goes away.
        MatchesScreenComponent.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The recycler view and refresh layout belong to the current view, while the adapter
        // callbacks and scroll listener point at the fragment. Detaching them keeps the destroyed
        // view from holding onto fragment state.
        with(viewBinding) {
            recyclerView.adapter = null
            recyclerView.removeOnScrollListener(loadMoreScrollListener)
            swipeRefreshLayout.setOnRefreshListener(null)
        }
        dismissSnackbar()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen counts as another view.
        viewModel.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRefresh()
        initRecycler()
        initClickListeners()
        // The observation is tied to viewLifecycleOwner, so render and sideEffect run only while
        // the binding is valid.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::render,
            sideEffect = ::sideEffect,
        )
    }

    companion object {
        fun newInstance(
            userId: String?,
            sportId: String?,
            blogId: String?,
            blogLogo: String?,
            blogName: String?,
            blogFounderName: String?,
            blogDesc: String?,
        ): Fragment = BlogFragment().apply {
            // Arguments are written only when blogId is present. With a null blogId the fragment
            // gets no Bundle at all, even if the other values are given.
            if (blogId != null) {
                arguments = Bundle().apply {
                    putString("arg_user_id", userId)
                    putString("arg_sport_id", sportId)
                    putString("arg_blog_id", blogId)
                    putString("arg_blog_logo", blogLogo)
                    putString("arg_blog_name", blogName)
                    putString("arg_blog_founder_name", blogFounderName)
                    putString("arg_blog_desc", blogDesc)
                }
            }
        }
    }
}
