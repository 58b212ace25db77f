/*
 * Shows one post as a single list, drives it from a PostViewModel and turns the view model's state
 * and side effects into views. Before any other member is used, onAttach builds the post feature's
 * component from dependencies the application exposes and injects the fields; onDestroy resets
 * that component. The nested ViewModelFactory creates PostViewModel from injected providers and
 * from the post id and language code that newInstance stores in the fragment arguments. A user
 * action in the adapter calls a view-model method, the view model emits a new ContentScreenState
 * or a PostSideEffect, and render or handleSideEffect applies it, with render handing the items
 * back to the same adapter.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.common.common_ui.presentation.ui_control.AppInstallModalController
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.dagger.DependenciesHolder
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_ads.presentation.control.WebAdControl
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor
import com.valvorix.features.content.feature_content_core.presentation.screen.BaseContentFragment
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_post.di.ContentPostComponentHolder
import com.valvorix.features.content.feature_content_post.di.PostDependencies
import com.valvorix.features.content.feature_content_post.domain.interactor.analytics.PostAnalyticsInteractor
import com.valvorix.features.content.feature_content_post.domain.interactor.post.PostInteractor
import com.valvorix.features.content.feature_content_post.presentation.adapter.PostAdapter
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.valvorix.module_injector.BaseDependencies
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe
import com.valvorix.common.common_strings.R as StringsR

/**
 * A blog post: its title, author, body, match widget, tags, best posts and the comments under it,
 * in one list. The screen injects itself from the post feature's component, which the host hands
 * over through its DependenciesHolder.
 */
class PostFragment : BaseContentFragment() {

    /**
     * Held as Lazy, so the factory is only resolved when the viewModel delegate is first read in
     * onViewCreated, which is after onAttach has run the injection.
     */
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    /**
     * The viewModels delegate keeps one PostViewModel for the fragment across view recreation, and
     * the default creation extras it passes to the factory carry the fragment arguments under
     * DEFAULT_ARGS_KEY, which is where create reads the post id and language code.
     */
    private val viewModel by viewModels<PostViewModel> { viewModelFactory.get() }

    /**
     * Resolved in onViewCreated, when each new adapter is built.
     */
    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    @Inject
    lateinit var adsDugoutViewController: WebAdControl

    /**
     * Used only by showAppInstallModal, which draws the modal inside the error container.
     */
    @Inject
    lateinit var appInstallModalUIController: AppInstallModalController

    /**
     * Lazy so the counter is resolved inside the coroutine started in onViewCreated rather than at
     * injection time.
     */
    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>

    /**
     * If the application is not a DependenciesHolder, has no entry for PostDependencies, or that
     * entry is not a Provider, the safe-call chain yields null and the fragment fails with
     * IllegalStateException before it is attached.
     */
    override fun onAttach(context: Context) {
        // The application keeps a map of feature dependency providers keyed by their interface.
        val dependencies = ((requireActivity().applicationContext as? DependenciesHolder)
            ?.dependencies?.get(PostDependencies::class.java) as? Provider<*>)
            ?.get() as BaseDependencies?
            ?: throw IllegalStateException("Can not find component dependencies for ${PostDependencies::class.java}")
        // Casting to PostDependencies throws ClassCastException if the provider returns some other
        // BaseDependencies, and the component must exist before the inject call on the next line.
        ContentPostComponentHolder.initAndGet(dependencies as PostDependencies)
        // Injection runs before super.onAttach, so every injected field is set before base-class
        // attach code runs and before onViewCreated reads them.
        ContentPostComponentHolder.getComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, with each listener bound to the
        // same retained view model, and openPlayerListener drops clicks whose player is null
        // instead of passing null on.
        viewBinding.recyclerView.adapter = PostAdapter(
            adsDelegatesProvider = adsDelegatesProvider.get(),
            sendCommentListener = viewModel::sendComment,
            commentTextChangedListener = viewModel::commentInputTextChanged,
            textLinkListener = viewModel::openTextLink,
            imageLinkListener = viewModel::openBrowser,
            openCommentsListener = viewModel::openComments,
            showAllCommentsListener = viewModel::openAllComments,
            voteClickListener = viewModel::vote,
            reportClickListener = viewModel::reportPost,
            subscribeBlogListener = viewModel::subscribeBlog,
            openBlogClickListener = viewModel::openBlog,
            openProfileClickListener = viewModel::openProfile,
            tagClickListener = viewModel::openTag,
            retryLoadListener = { viewModel.reloadData() },
            structuredBodyShownListener = viewModel::structuredElementShown,
            adShownListener = viewModel::adShown,
            adClickListener = viewModel::adClick,
            loadMoreResponsesListener = viewModel::loadMoreResponses,
            replyResponseListener = viewModel::replyResponse,
            commentVoteClickListener = viewModel::commentMakeVote,
            expandParentListener = viewModel::expandParentComment,
            commentReportClickListener = viewModel::reportComment,
            commentEditClick = viewModel::editCommentClick,
            commentDeleteClick = viewModel::deleteComment,
            reportDialogShownListener = viewModel::reportDialogShown,
            shareClickListener = ::shareContent,
            openMorePostsClick = viewModel::openMorePostsClick,
            onPostRelationClick = viewModel::onPostRelationClick,
            onPostClick = viewModel::openBestPost,
            onBestsPostWidgetShown = viewModel::onBestsPostWidgetShown,
            openMatchBroadcastListener = viewModel::openMatchBroadcastListener,
            openMatchStatisticsListener = viewModel::openMatchStatisticsListener,
            openMatchListener = viewModel::openMatchListener,
            openPlayerListener = { player, matchId -> player?.let { viewModel.openPlayerListener(it, matchId) } },
            openStadiumListener = viewModel::openStadiumListener,
            matchWidgetShownListener = viewModel::onMatchWidgetShown,
            imageClicked = viewModel::openUrl,
            onContentBlockerUpdateClick = { viewModel.reloadData() },
            onContentBlockerCloseClick = viewModel::onContentBlockerCloseClick,
            lifecycle = viewLifecycleOwner.lifecycle,
            onAdminPostMenuClick = viewModel::onAdminPostMenuClick,
            onAdminCommentMenuClick = viewModel::onAdminCommentMenuClick,
            onDeletePostClick = viewModel::onDeleteUserPostClick,
            onCopyCommentClick = ::copyText,
            onShowHiddenCommentClick = viewModel::onShowHiddenCommentClick,
            onPremiumClick = viewModel::onPremiumClick,
            onCommentAppBadgeClick = ::showAppInstallModal,
        )
        // Items are replaced on every render, and with no animator those changes apply without
        // item animations.
        viewBinding.recyclerView.itemAnimator = null
        // Runs on every view creation, so returning to this fragment from the back stack reports
        // the screen again.
        viewModel.screenShown()
        // Collection is tied to the view's lifecycle, so render and handleSideEffect are only
        // called while viewBinding refers to a live view.
        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::handleSideEffect)
        // This uses the fragment's lifecycleScope, not the view's, and the block waits until the
        // fragment is at least STARTED before counting the screen once for this view creation.
        lifecycleScope.launchWhenStarted { screensCounter.get().screenShown() }
    }

    /**
     * Pull-to-refresh passes refresh = true, while retry below reloads with the default flag.
     */
    override fun refreshContent() {
        viewModel.reloadData(refresh = true)
    }

    override fun retry() {
        viewModel.reloadData()
    }

    /**
     * The view model is always told about the press, and the result is always true, so the base
     * class sees the press as consumed; leaving the screen happens only through a NavigateBack
     * side effect.
     */
    override fun handleBackPress() = viewModel.backPressed().let { true }

    // A comment from another app opens the modal that offers to install that app.
    private fun showAppInstallModal(model: AppBadgeModel?) {
        // A comment with no badge model has nothing to offer, so the click is ignored.
        model ?: return
        appInstallModalUIController.showView(
            rootContainer = viewBinding.errorContainer,
            onDownload = { viewModel.onAppInstallClick(it.appUrl) },
            appModel = model,
        )
    }

    /**
     * The base class shows the loading, error or content views for the state, and the swipe
     * spinner is cleared on every state, whatever its kind.
     */
    fun render(state: ContentScreenState) {
        renderContentState(state)
        viewBinding.swipeRefresh.isRefreshing = false
        (viewBinding.recyclerView.adapter as? PostAdapter)?.updateItems(state.data)
    }

    /**
     * Each side effect is one-shot and acts directly on the current view or shows a toast.
     */
    private fun handleSideEffect(sideEffect: PostSideEffect) {
        when (sideEffect) {
            is PostSideEffect.ScrollToPosition -> viewBinding.recyclerView.scrollToPosition(sideEffect.position)
            is PostSideEffect.SetInput -> viewBinding.loaderState.inputText.setText(sideEffect.text)
            is PostSideEffect.ShowReportSuccessful -> showComplaintToast(sideEffect.status)
            // A general load or action failure shows a fixed post error message.
            PostSideEffect.ShowError -> toast(getString(StringsR.string.post_error_message))
            // Routing through the activity's OnBackPressedDispatcher lets registered back
            // callbacks run before the activity's default back handling.
            PostSideEffect.NavigateBack -> requireActivity().onBackPressedDispatcher.onBackPressed()
            // Keyboard effects are accepted here but change nothing on this screen.
            PostSideEffect.HideKeyboard, PostSideEffect.ShowKeyboard -> Unit
            else -> toast(getString(StringsR.string.unknown_error_message))
        }
    }

    /**
     * Turns the status returned after a report into a short toast; the when names OPEN, APPROVED
     * and DECLINED, each with its own string.
     */
    private fun showComplaintToast(status: ComplaintStatus) {
        // A status not listed maps to the unknown-status string.
        val message = when (status) {
            ComplaintStatus.OPEN -> StringsR.string.complaint_status_open
            ComplaintStatus.APPROVED -> StringsR.string.complaint_status_approved
            ComplaintStatus.DECLINED -> StringsR.string.complaint_status_declined
        }
        toast(getString(message))
    }

    /**
     * requireContext throws if the fragment is no longer attached, so this must only run while it
     * is.
     */
    private fun toast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

    private fun copyText(text: String) {
        // getSystemService returns the platform clipboard, and the cast assumes the
        // CLIPBOARD_SERVICE lookup gives a ClipboardManager.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has a null label and replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /**
     * Analytics is sent before the share sheet opens, with flags telling whether the link is a
     * single media URL and whether navigation had failed.
     */
    private fun shareContent(url: String, singleMediaUrl: Boolean, errorOnNavigating: Boolean) {
        viewModel.trackShare(singleMediaUrl, errorOnNavigating)
        shareUrl(url)
    }

    /**
     * Resetting the holder drops the component, so the next attach builds a fresh one from the
     * application's dependencies through initAndGet.
     */
    override fun onDestroy() {
        ContentPostComponentHolder.reset()
        super.onDestroy()
    }

    /**
     * Every dependency is a Provider, so nothing is fetched from the graph until create runs, and
     * each created view model gets whatever instance each provider returns at that moment.
     */
    internal class ViewModelFactory(
        private val postInteractor: Provider<PostInteractor>,
        private val postStateReducer: Provider<PostContentReducer>,
        private val voteInteractor: Provider<VoteInteractor>,
        private val complaintsInteractor: Provider<ComplaintsInteractor>,
        private val subscribeInteractor: Provider<ContentSubscriptionManager>,
        private val authorizedStatusInteractor: Provider<AuthNotificationController>,
        private val commentsCountNotificationInteractor: Provider<CommentCountNotificator>,
        private val analyticsInteractor: Provider<PostAnalyticsInteractor>,
        private val sendCommentInteractor: Provider<SendCommentInteractor>,
        private val commentsFeedInteractor: Provider<CommentsInteractor>,
        private val commentsAnalyticsInteractor: Provider<CommentsAnalyticsInteractor>,
        private val shareAnalyticsInteractor: Provider<PairStateInteractor>,
        private val matchWidgetAnalyticsInteractor: Provider<AnalyticsInteractor>,
        private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
        private val dispatcherProvider: Provider<CoroutineDispatchers>,
        private val getBestPostsInteractor: Provider<GetBestPostsInteractor>,
        private val getDugoutContentInteractor: Provider<GetDugoutContentInteractor>,
        private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
        private val deleteCommentInteractor: Provider<DeleteCommentInteractor>,
        private val editCommentInteractor: Provider<EditCommentInteractor>,
        private val appNavigator: Provider<NavigationRouter>,
        private val eventMediator: Provider<EventMediator>,
        private val appContentBlockerManager: Provider<ContentBlocker>,
        private val addReactionsToContentInteractor: Provider<AddReactionsToContentInteractor>,
        private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
        private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
        private val deleteUserPostInteractor: Provider<DeleteUserPostInteractor>,
        private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
        private val deleteUserCommentInteractor: Provider<DeleteUserCommentInteractor>,
        private val getCommentsFiltersInfoInteractor: Provider<GetCommentsFiltersInfoInteractor>,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Any other requested class fails with IllegalArgumentException, which also guarantees
            // the unchecked cast to T at the end.
            require(modelClass == PostViewModel::class.java)
            // Missing arguments or a missing key both give an empty string, so newInstance("42",
            // null) yields postId "42" and langCode "".
            val postId = extras[DEFAULT_ARGS_KEY]?.getString("arg_post_id").orEmpty()
            val langCode = extras[DEFAULT_ARGS_KEY]?.getString("arg_lang_code").orEmpty()
            // The view model receives only the interactors' current values; the providers
            // themselves stay in the factory.
            return PostViewModel(
                postId = postId,
                langCode = langCode,
                postInteractor = postInteractor.get(),
                postStateReducer = postStateReducer.get(),
                voteInteractor = voteInteractor.get(),
                complaintsInteractor = complaintsInteractor.get(),
                subscribeInteractor = subscribeInteractor.get(),
                authorizedStatusInteractor = authorizedStatusInteractor.get(),
                commentsCountNotificationInteractor = commentsCountNotificationInteractor.get(),
                analyticsInteractor = analyticsInteractor.get(),
                sendCommentInteractor = sendCommentInteractor.get(),
                commentsFeedInteractor = commentsFeedInteractor.get(),
                commentsAnalyticsInteractor = commentsAnalyticsInteractor.get(),
                dispatchers = dispatcherProvider.get(),
                getBestPostsInteractor = getBestPostsInteractor.get(),
                shareAnalyticsInteractor = shareAnalyticsInteractor.get(),
                matchWidgetAnalyticsInteractor = matchWidgetAnalyticsInteractor.get(),
                getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
                getDugoutContentInteractor = getDugoutContentInteractor.get(),
                getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
                deleteCommentInteractor = deleteCommentInteractor.get(),
                editCommentInteractor = editCommentInteractor.get(),
                appNavigator = appNavigator.get(),
                eventMediator = eventMediator.get(),
                appContentBlockerManager = appContentBlockerManager.get(),
                addReactionsToContentInteractor = addReactionsToContentInteractor.get(),
                permanentlyBanUserInteractor = permanentlyBanUserInteractor.get(),
                temporaryBanUserInteractor = temporaryBanUserInteractor.get(),
                deleteUserPostInteractor = deleteUserPostInteractor.get(),
                getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
                deleteUserCommentInteractor = deleteUserCommentInteractor.get(),
                getCommentsFiltersInfoInteractor = getCommentsFiltersInfoInteractor.get(),
            ) as T
        }
    }

    companion object {
        /**
         * The argument keys must match the ones create reads, or the view model receives empty
         * strings.
         */
        fun newInstance(postId: String, langCode: String?): PostFragment {
            return PostFragment().apply {
                // bundleOf stores a null langCode as a null entry, which getString returns as null
                // and create turns into an empty string.
                arguments = bundleOf(
                    "arg_post_id" to postId,
                    "arg_lang_code" to langCode,
                )
            }
        }
    }
}
