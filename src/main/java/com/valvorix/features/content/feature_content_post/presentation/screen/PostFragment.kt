package com.valvorix.features.content.feature_content_post.presentation.screen

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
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
import com.google.android.material.snackbar.Snackbar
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
import com.valvorix.common.common_ui.presentation.extensions.copyText
import com.valvorix.common.common_ui.presentation.extensions.hideKeyboard
import com.valvorix.common.common_ui.presentation.extensions.hideKeyboardIfNeeded
import com.valvorix.common.common_ui.presentation.extensions.loadResourceImage
import com.valvorix.common.common_ui.presentation.extensions.scrollToPositionAndRetry
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.listeners.TextChangeListener
import com.valvorix.common.common_ui.presentation.ui_control.AppInstallModalController
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.dagger.DependenciesHolder
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.intent.StoreNavigator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_ads.presentation.control.WebAdControl
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.ShareAnalyticsInteractor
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
import com.valvorix.common.common_resources.R as ResourcesR
import com.valvorix.common.common_strings.R as StringsR

class PostFragment : BaseContentFragment() {

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    /**
     * The factory is resolved lazily on first access to viewModel, which happens after injection
     * in onAttach.
     */
    private val viewModel by viewModels<PostViewModel> { viewModelFactory.get() }

    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    @Inject
    lateinit var adsDugoutViewController: WebAdControl

    @Inject
    lateinit var appInstallModalUIController: AppInstallModalController

    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>

    private var snackbar: Snackbar? = null

    private val commentTextWatcher = object : TextChangeListener {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            // A null Editable is reported as an empty string.
            viewModel.inputTextChanged(s?.toString().orEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observe starts, or render's cast to PostAdapter yields
        // null and item updates are skipped.
        setupRecycler()
        setupInputListeners()
        viewModel.onScreenShown()
        // State and side effects are collected against the view lifecycle, so they stop when the
        // view is destroyed and never touch a stale binding.
        viewModel.observe(
            lifecycleOwner = viewLifecycleOwner,
            state = ::render,
            sideEffect = ::handleSideEffect
        )
        // This runs in the fragment's lifecycle scope, not the view's, and is counted once the
        // fragment reaches STARTED.
        lifecycleScope.launchWhenStarted {
            screensCounter.get().track()
        }
    }

    override fun onRetry() {
        viewModel.onRetry()
    }

    override fun onRefresh() {
        viewModel.loadContent()
    }

    private fun setupInputListeners() {
        with(binding.commentInclude) {
            vBottomDivider.setVisibilityState(true)
            ivCloseReply.setOnClickListener { viewModel.onCloseReplyClick() }
            ivSend.setOnClickListener { viewModel.onSendClick() }
            etComment.addTextChangedListener(commentTextWatcher)
        }
    }

    private fun setupRecycler() = with(binding) {
        rvContent.apply {
            adapter = PostAdapter(
                adsDugoutViewController,
                adsDelegatesProvider.get(),
                viewModel::onUnskeletonedItem,
                viewModel::onLoadingItem,
                viewModel::onChangeSubscribeContentClick,
                viewModel::onPostAuthorClick,
                viewModel::onPostClick,
                viewModel::onPostShareClick,
                viewModel::onContentCommentsClick,
                viewModel::onContentReactionClick,
                viewModel::onSimilarItemClick,
                viewModel::onOpenLoginClick,
                viewModel::onMoreButtonClick,
                viewModel::onKolokolStubClick,
                viewModel::onContentLikeClick,
                viewModel::onExternalLinkClick,
                viewModel::onProfileClick,
                viewModel::onBanSheetClick,
                viewModel::onVoteClicked,
                viewModel::onADSBannerClick,
                viewModel::onAdsLoaded,
                viewModel::onApplyReactionClick,
                viewModel::onShowReactionListClick,
                viewModel::onShowReactedUserListClick,
                viewModel::onALLReactionsClick,
                viewModel::onCreateOrReplyClick,
                viewModel::onBestCommentItemClick,
                viewModel::onVoteResultsClick,
                this@PostFragment::onLinkClick,
                viewModel::onEditPublishedButtonClick,
                viewModel::onAfterTeamRecyclerDraw,
                viewModel::onTryEditComment,
                viewModel::onDeleteCommentClick,
                viewModel::onReceivedNewTeams,
                viewModel::onSaveCommentChanges,
                viewModel::onTeamClick,
                viewModel::onErrorCaught,
                viewModel::updateParametersFilter,
                viewModel::onResetFilterParams,
                viewModel::onUserReportsShowComments,
                { StoreNavigator.openStore(requireContext()) },
                viewModel::onTopUserReactionClick,
                viewLifecycleOwner.lifecycle,
                viewModel::onCommentsSortClick,
                viewModel::onImageClick,
                viewModel::onLoadMoreCommentsClick,
                { text: String -> requireContext().copyText(text) },
                viewModel::onCommentComplaintClick,
                viewModel::onUserBlockClick,
                this@PostFragment::showAppInstallModal
            )
        }
        // Items are replaced on every render through updateItems, and with no animator those
        // changes apply without item animations.
        binding.rvContent.itemAnimator = null
    }

    private fun onLinkClick(url: String, top: Boolean, post: Boolean) {
        // The flags are recorded in the view model before the link is opened.
        viewModel.updateFlags(top = top, post = post)
        super.openLink(url)
    }

    override fun render(contentScreenState: ContentScreenState) {
        super.render(contentScreenState)
        with(binding) {
            (rvContent.adapter as? PostAdapter)?.updateItems(contentScreenState.items())
            renderState(contentScreenState)
            // When the dugout is visible its content is loaded into dugoutInclude. Otherwise the
            // same view is reloaded with no content model.
            if (contentScreenState.dugout().isVisible) {
                adsDugoutViewController.loadAd(
                    destinationAdView = dugoutInclude,
                    adsModel = contentScreenState.dugout().content(),
                    onAdsLoaded = viewModel::onDugoutShown,
                )
            } else {
                adsDugoutViewController.reload(destinationAdView = dugoutInclude)
            }
        }
    }

    private fun renderState(contentScreenState: ContentScreenState) {
        with(binding.commentInclude) {
            root.setVisibilityState(!contentScreenState.isDeleted())
            // The reply block shows when there is either a parent comment or a reply-to-post
            // placeholder.
            gParentComment.setVisibilityState(contentScreenState.parentComment() != null || contentScreenState.hasParentPlaceholder())
            ivSend.setVisibilityState(!contentScreenState.isLoading())
            pbLoading.setVisibilityState(contentScreenState.isLoading())
            ivAvatar.loadResourceImage(contentScreenState.avatarRes(), ResourcesR.drawable.ic_avatar_placeholder)
            // The placeholder takes precedence over a parent comment. When neither is present the
            // texts are left as they were, but the group is hidden.
            if (contentScreenState.hasParentPlaceholder()) {
                tvReplyTitle.text = getString(StringsR.string.comment_reply_to_post)
                tvParentComment.text = ""
                tvParentComment.visibility = View.GONE
            } else {
                contentScreenState.parentComment()?.let {
                    tvReplyTitle.text = it.authorName
                    tvParentComment.text = it.commentContent
                    tvParentComment.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setInputText(text: String?) {
        with(binding.commentInclude.etComment) {
            setText(text)
            hideKeyboardIfNeeded()
            // Puts the cursor after the last character of the new text. A null text leaves an
            // empty field, and the cursor goes to position 0.
            setSelection(getText().length)
        }
    }

    private fun handleSideEffect(sideEffect: PostSideEffect) {
        // Only the listed effects produce a snackbar, input change or scroll. Every other effect
        // hides the keyboard and drops focus from the comment field.
        when (sideEffect) {
            PostSideEffect.Error,
            PostSideEffect.Retry,
            PostSideEffect.Deleted,
            PostSideEffect.NoInternet,
            PostSideEffect.Blocked -> showSnackbar(sideEffect)

            // ComplaintError carries no status and so shows the unknown-status text.
            PostSideEffect.ComplaintError,
            is PostSideEffect.ComplaintChanged -> showComplaintSnackbar(sideEffect)

            PostSideEffect.ClearInput -> clearInputField()

            is PostSideEffect.SetInput -> setInputText(sideEffect.text)

            is PostSideEffect.ScrollTo -> binding.rvContent.scrollToPositionAndRetry(sideEffect.position)
            else -> {
                with(binding.commentInclude.etComment) {
                    hideKeyboard()
                    clearFocus()
                }
            }
        }
    }

    private fun showSnackbar(sideEffect: PostSideEffect) {
        // Any previous snackbar is dismissed first, so at most one from this method is on screen.
        // The reference is kept so onDestroyView can dismiss it.
        snackbar?.dismiss()

        // NoInternet and Retry fall through to sideEffectText. Retry gets the generic
        // unknown-error text there.
        val message = when (sideEffect) {
            PostSideEffect.Error -> getString(StringsR.string.post_error_message)
            PostSideEffect.Blocked -> getString(StringsR.string.post_blocked_message)
            PostSideEffect.Deleted -> getString(StringsR.string.post_deleted_message)
            else -> sideEffectText(sideEffect)
        }

        snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).apply {
            show()
        }
    }

    private fun showComplaintSnackbar(sideEffect: PostSideEffect) {
        // Only ComplaintChanged has a status. A null status or one not listed maps to the
        // unknown-status string.
        val message = when ((sideEffect as? PostSideEffect.ComplaintChanged)?.status) {
            ComplaintStatus.OPEN -> StringsR.string.complaint_status_open
            ComplaintStatus.APPROVED -> StringsR.string.complaint_status_approved
            ComplaintStatus.DECLINED -> StringsR.string.complaint_status_declined
            else -> StringsR.string.complaint_status_unknown
        }
        Snackbar.make(binding.root, getString(message), Snackbar.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        viewModel.onViewDestroyed()
        // The snackbar is dismissed and dropped with the view because it was made on binding.root.
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    private fun sideEffectText(sideEffect: PostSideEffect): String =
        when (sideEffect) {
            PostSideEffect.NoInternet -> getString(StringsR.string.no_internet_message)
            PostSideEffect.Loading -> getString(StringsR.string.loading_message)
            else -> getString(StringsR.string.unknown_error_message)
        }

    private fun clearInputField() {
        with(binding.commentInclude.etComment) {
            // The watcher is detached while the field is cleared, so clearing does not report an
            // empty input to the view model. It is attached again right after.
            removeTextChangedListener(commentTextWatcher)
            setText(null)
            addTextChangedListener(commentTextWatcher)
        }
    }

    private fun showAppInstallModal(appBadgeModel: AppBadgeModel?) {
        // A null badge model shows nothing.
        appBadgeModel ?: return
        appInstallModalUIController.show(
            container = binding.modalAppComment,
            onAppModalShown = viewModel::onAppModalShown,
            appBadgeModel = appBadgeModel,
        )
    }

    override fun onAttach(context: Context) {
        // Dependencies come from the host activity's application, so the fragment cannot attach
        // without a live activity.
        val hostActivity: Context = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${PostDependencies::class.java} $this"
        )
        // The application keeps a map of feature dependency providers keyed by their interface
        val dependenciesProvider = (hostActivity.applicationContext as? DependenciesHolder)
            ?.dependencies
            ?.get(PostDependencies::class.java) as? Provider<*>
        // The map value is expected to be a Provider whose result implements PostDependencies. If
        // the holder, the entry or the result is absent, attaching fails with
        // IllegalStateException.
        val dependencies = dependenciesProvider?.get() as BaseDependencies?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${PostDependencies::class.java} $hostActivity"
            )
        // The component is initialised and fields are injected before super.onAttach, so every
        // @Inject field is set before any later lifecycle callback reads it.
        ContentPostComponentHolder.init(dependencies as PostDependencies)
        ContentPostComponentHolder.component.inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        // The component holder is reset when this fragment is destroyed, and the next attach
        // creates it again in onAttach.
        ContentPostComponentHolder.reset()
        super.onDestroy()
    }

    class ViewModelFactory(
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
        private val shareAnalyticsInteractor: Provider<ShareAnalyticsInteractor>,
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
            // Only PostViewModel is built here; any other class fails with
            // IllegalArgumentException.
            require(modelClass == PostViewModel::class.java)
            // The "arg_post_id" and "arg_lang_code" keys must match those written in newInstance.
            // A missing bundle or key becomes an empty string, so the view model never receives
            // null ids.
            val postId = extras[DEFAULT_ARGS_KEY]?.getString("arg_post_id").orEmpty()
            val langCode = extras[DEFAULT_ARGS_KEY]?.getString("arg_lang_code").orEmpty()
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
         * A null langCode is stored as null in the bundle, and the factory turns it into an empty
         * string.
         */
        fun newInstance(postId: String, langCode: String?): PostFragment {
            return PostFragment().apply {
                arguments = bundleOf(
                    "arg_post_id" to postId,
                    "arg_lang_code" to langCode,
                )
            }
        }
    }
}
