/*
 * Hosts the news screen: it pulls the news feature's dependencies from the application when
 * attached, injects its fields, and builds NewsViewModel lazily through the injected
 * ViewModelFactory. When the view is created, it connects every adapter listener to a view model
 * method or a local helper, then observes state and side effects for the view's lifetime. render
 * pushes each state into the list, the refresh spinner and the dugout ad, and sideEffect handles
 * scrolling, comment input and toasts. Arguments written by newInstance are read back by
 * ViewModelFactory, and onDestroy clears the shared component holder that onAttach filled.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_ui.presentation.ui_control.AppInstallModalController
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.dagger.DependenciesHolder
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.core_ads.presentation.control.WebAdControl
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor
import com.valvorix.features.content.feature_content_core.presentation.screen.BaseContentFragment
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_news.di.NewsComponentHolder
import com.valvorix.features.content.feature_content_news.di.NewsDependencies
import com.valvorix.features.content.feature_content_news.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.content.feature_content_news.domain.interactor.news.NewsInteractor
import com.valvorix.features.content.feature_content_news.presentation.adapter.delegates.NewsAdapterDelegates
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.valvorix.module_injector.BaseDependencies
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor as MatchWidgetAnalyticsInteractor

/**
 * A news article: its body, linked match, tags and the comments under it, in one list. The screen
 * injects itself from the news feature's component, which the host hands over through its
 * DependenciesHolder.
 */
class NewsFragment : BaseContentFragment() {

    /**
     * Lazy, so the ads delegate factory is built only when onViewCreated asks for it.
     */
    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    @Inject
    lateinit var adsDugoutViewController: WebAdControl

    @Inject
    lateinit var appInstallModalController: AppInstallModalController

    /**
     * Wrapped in Lazy; the factory is created on the first viewModel access, which must come after
     * injection in onAttach.
     */
    @Inject
    lateinit var factoryCreator: Lazy<ViewModelFactory>

    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>

    /**
     * The factory lambda runs when viewModel is first read and calls factoryCreator.get(), so
     * reading viewModel before onAttach hits an uninitialized lateinit and throws.
     */
    private val viewModel by viewModels<NewsViewModel> { factoryCreator.get() }

    override fun onAttach(context: Context) {
        // The host's application keeps the feature dependencies keyed by their interface.
        val dependencies = ((requireActivity().applicationContext as? DependenciesHolder)
            ?.dependencies?.get(NewsDependencies::class.java) as? Provider<*>)
            ?.get() as BaseDependencies?
            ?: throw IllegalStateException("Can not find component dependencies for ${NewsDependencies::class.java}")
        // If the provider returns a BaseDependencies that isn't a NewsDependencies, this cast
        // throws ClassCastException.
        NewsComponentHolder.init(dependencies as NewsDependencies)
        // getComponent is called only after init, so the component is built from the dependencies
        // found above.
        NewsComponentHolder.getComponent().inject(this)
        // Injection runs before the base onAttach, so every @Inject field is set before any
        // base-class code that follows.
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nearly every listener is a bound reference to a view model method; share, copy and
        // app-badge clicks go to fragment helpers because they need a Context or the view. The
        // player lambda ignores clicks with a null player instead of forwarding them, and retry
        // calls reloadData with its default arguments.
        viewBinding.recyclerView.adapter = NewsAdapterDelegates(
            adsDelegatesProvider = adsDelegatesProvider.get(),
            sourceClickListener = viewModel::openBrowser,
            textLinkListener = viewModel::openTextLink,
            imageLinkListener = viewModel::openUrl,
            openCommentsListener = viewModel::openComments,
            openAllCommentsListener = viewModel::openAllComments,
            tagClickListener = viewModel::openTag,
            retryLoadListener = { viewModel.reloadData() },
            openUserListener = viewModel::openProfile,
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
            reportNewsClickListener = viewModel::reportNews,
            reportNewsDialogShowListener = viewModel::reportNewsDialogShow,
            shareClickListener = ::shareContent,
            imageClicked = viewModel::imageClicked,
            onAdminMenuClick = viewModel::onAdminMenuClick,
            onCopyCommentClick = ::copyText,
            onShowHiddenCommentClick = viewModel::onShowHiddenCommentClick,
            onPremiumClick = viewModel::onPremiumClick,
            onCommentAppBadgeClick = ::showAppInstallModal,
            matchWidgetShownListener = viewModel::onMatchWidgetClick,
            openMatchBroadcastListener = viewModel::openMatchBroadcastListener,
            openMatchStatisticListener = viewModel::openMatchStatisticsListener,
            openMatchListener = viewModel::openMatchListener,
            openPlayerListener = { player, matchId -> player?.let { viewModel.openPlayerListener(it, matchId) } },
            openStadiumListener = viewModel::openStadiumListener,
            lifecycle = viewLifecycleOwner.lifecycle,
        )
        // screenShown is reported before observation starts, so it happens once per created view.
        viewModel.screenShown()
        // Bound to viewLifecycleOwner, so render and sideEffect stop receiving values once the
        // view is destroyed, even if the fragment survives.
        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::sideEffect)
        // Uses the fragment's lifecycleScope, not the view's, and waits until STARTED; every
        // onViewCreated launches another one, so a recreated view counts as one more screen.
        lifecycleScope.launchWhenStarted { screensCounter.get().screenShown() }
    }

    override fun refreshContent() {
        // refresh = true marks a pull-to-refresh; retry passes no arguments and takes the default.
        viewModel.reloadData(refresh = true)
    }

    override fun retry() {
        viewModel.reloadData()
    }

    /**
     * The view model's result is discarded and true is always returned, so this fragment reports
     * every back press as handled.
     */
    override fun handleBackPress() = viewModel.backPressed().let { true }

    fun render(state: ContentScreenState) {
        // The base class renders the shared content state first; the steps below add the
        // news-specific parts.
        renderContentState(state)
        // Cleared on every emitted state, so any new state stops the pull-to-refresh spinner.
        viewBinding.swipeRefresh.isRefreshing = false
        (viewBinding.recyclerView.adapter as? NewsAdapterDelegates)?.submitItems(state.data)
        // Each state with showing set reloads the ad, so repeated states load it again; a state
        // with showing false does nothing here and leaves an already loaded ad in place.
        if (state.dugoutAdState.showing) {
            // The close callback reaches the view model, which decides the next dugoutAdState.
            adsDugoutViewController.loadAd(viewBinding.adsBanner, state.dugoutAdState.content, viewModel::onDugoutCloseClick)
        }
    }

    // A comment from another app opens the modal that offers to install that app.
    fun showAppInstallModal(model: AppBadgeModel?) {
        // A comment without an app badge ends here and opens no modal.
        model ?: return
        // The download click sends the appUrl of the model passed to onDownload to the view model.
        appInstallModalController.showView(
            rootContainer = viewBinding.errorContainer,
            onDownload = { viewModel.onAppInstallClick(it.appUrl) },
            appModel = model,
        )
    }

    fun sideEffect(sideEffect: NewsSideEffect) {
        // ScrollToPosition, SetInput and ClearInput change views, the keyboard effects are
        // ignored, and any other effect appears as a short toast of its toString text.
        when (sideEffect) {
            is NewsSideEffect.ScrollToPosition -> viewBinding.recyclerView.scrollToPosition(sideEffect.position)
            is NewsSideEffect.SetInput -> viewBinding.loaderState.inputText.setText(sideEffect.text)
            // Setting the text to null leaves the comment field empty.
            NewsSideEffect.ClearInput -> viewBinding.loaderState.inputText.text = null
            // Both keyboard effects are accepted and do nothing in this fragment.
            NewsSideEffect.HideKeyboard, NewsSideEffect.ShowKeyboard -> Unit
            else -> Toast.makeText(requireContext(), sideEffect.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    private fun copyText(text: String) {
        // The clipboard service is obtained from the current context, so this needs the fragment
        // to be attached.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has a null label and replaces whatever was on the clipboard before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    // The header image shares the news link; the share result comes back to ShareResultReceiver.
    private fun shareContent(url: String, singleMediaUrl: Boolean, errorOnNavigating: Boolean) {
        // Tracking happens before sharing, so the event is recorded even when shareUrl fails.
        viewModel.trackShare(singleMediaUrl, errorOnNavigating)
        shareUrl(url)
    }

    override fun onDestroy() {
        // Reset on destroy, so the next onAttach calls init again with the dependencies it finds
        // then.
        NewsComponentHolder.reset()
        super.onDestroy()
    }

    /**
     * Builds the NewsViewModel for the news id and language in the fragment's arguments; the
     * providers come from the news component in NewsPresenterFactory's order.
     */
    class ViewModelFactory(
        private val newsInteractor: Provider<NewsInteractor>,
        private val contentStateReducer: Provider<NewsContentStateReducer>,
        private val commentCountNotificator: Provider<CommentCountNotificator>,
        private val analyticsInteractor: Provider<AnalyticsInteractor>,
        private val authNotificationController: Provider<AuthNotificationController>,
        private val sendCommentInteractor: Provider<SendCommentInteractor>,
        private val voteInteractor: Provider<VoteInteractor>,
        private val complaintsInteractor: Provider<ComplaintsInteractor>,
        private val commentsAnalyticsInteractor: Provider<CommentsAnalyticsInteractor>,
        private val shareAnalyticsInteractor: Provider<PairStateInteractor>,
        private val matchWidgetAnalyticsInteractor: Provider<MatchWidgetAnalyticsInteractor>,
        private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
        private val getDugoutContentInteractor: Provider<GetDugoutContentInteractor>,
        private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
        private val commentsInteractor: Provider<CommentsInteractor>,
        private val dispatchers: Provider<CoroutineDispatchers>,
        private val deleteCommentInteractor: Provider<DeleteCommentInteractor>,
        private val editCommentInteractor: Provider<EditCommentInteractor>,
        private val navigationRouter: Provider<NavigationRouter>,
        private val eventMediator: Provider<EventMediator>,
        private val addReactionsToContentInteractor: Provider<AddReactionsToContentInteractor>,
        private val permanentlyBanUserInteractor: Provider<PermanentlyBanUserInteractor>,
        private val temporaryBanUserInteractor: Provider<TemporaryBanUserInteractor>,
        private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
        private val deleteUserCommentInteractor: Provider<DeleteUserCommentInteractor>,
        private val getCommentsFiltersInfoInteractor: Provider<GetCommentsFiltersInfoInteractor>,
    ) : ViewModelProvider.Factory {
        // The unchecked cast below holds only because require limits modelClass to NewsViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Any other requested class throws IllegalArgumentException.
            require(modelClass == NewsViewModel::class.java)
            // DEFAULT_ARGS_KEY carries the fragment's arguments bundle, which is what newInstance
            // filled; it is null if the extras don't have it.
            val arguments = extras[DEFAULT_ARGS_KEY]
            // Missing arguments become empty strings, so a null langCode from newInstance reaches
            // NewsViewModel as "". Each provider's get is called once for every create call.
            return NewsViewModel(
                newsId = arguments?.getString(ARG_NEWS_ID).orEmpty(),
                langCode = arguments?.getString(ARG_LANG_CODE).orEmpty(),
                contentStateReducer = contentStateReducer.get(),
                newsInteractor = newsInteractor.get(),
                commentsCountNotificationInteractor = commentCountNotificator.get(),
                analyticsInteractor = analyticsInteractor.get(),
                sendCommentInteractor = sendCommentInteractor.get(),
                commentsAnalyticsInteractor = commentsAnalyticsInteractor.get(),
                shareAnalyticsInteractor = shareAnalyticsInteractor.get(),
                matchWidgetAnalyticsInteractor = matchWidgetAnalyticsInteractor.get(),
                authorizedStatusInteractor = authNotificationController.get(),
                commentsFeedInteractor = commentsInteractor.get(),
                getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
                getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
                getDugoutContentInteractor = getDugoutContentInteractor.get(),
                dispatcherProvider = dispatchers.get(),
                appNavigator = navigationRouter.get(),
                voteInteractor = voteInteractor.get(),
                complaintsInteractor = complaintsInteractor.get(),
                deleteCommentInteractor = deleteCommentInteractor.get(),
                editCommentInteractor = editCommentInteractor.get(),
                eventMediator = eventMediator.get(),
                getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
                addReactionsToContentInteractor = addReactionsToContentInteractor.get(),
                permanentlyBanUserInteractor = permanentlyBanUserInteractor.get(),
                temporaryBanUserInteractor = temporaryBanUserInteractor.get(),
                deleteUserCommentInteractor = deleteUserCommentInteractor.get(),
                getCommentsFiltersInfoInteractor = getCommentsFiltersInfoInteractor.get(),
            ) as T
        }
    }

    companion object {
        /**
         * These keys are shared by newInstance, which writes them, and ViewModelFactory, which
         * reads them, so both must change together.
         */
        private const val ARG_NEWS_ID = "arg_news_id"
        private const val ARG_LANG_CODE = "arg_lang_code"

        /**
         * A null langCode is stored as null in the bundle and read back as "" by ViewModelFactory.
         */
        fun newInstance(newsId: String, langCode: String?): NewsFragment = NewsFragment().apply {
            arguments = bundleOf(ARG_NEWS_ID to newsId, ARG_LANG_CODE to langCode)
        }
    }
}
