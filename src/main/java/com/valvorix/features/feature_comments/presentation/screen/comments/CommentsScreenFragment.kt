/*
 * Shows a comment thread for a piece of content. When attached, the fragment injects itself from
 * the feature's Dagger component. It binds the input toolbar through CommentsUIController and
 * builds a CommentsAdapter whose callbacks forward clicks to CommentsScreenViewModel. State from
 * the view model goes to render, which updates the list, the load-more trigger, swipe refresh and
 * the controller; one-off events go to sideEffect. The sort order travels in the arguments written
 * by newInstance and read back by getSortType. Listeners and the adapter are attached in
 * onViewCreated and detached in onDestroyView, so one fragment instance can outlive several views.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.extensions.copyToClipboard
import com.valvorix.common.common_ui.presentation.extensions.hideKeyboard
import com.valvorix.common.common_ui.presentation.extensions.scrollToPositionAndRetry
import com.valvorix.common.common_ui.presentation.extensions.setSwipeRefreshEnabled
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.listeners.InfiniteScrollListener
import com.valvorix.common.common_ui.presentation.listeners.SimpleTextWatcher
import com.valvorix.common.common_ui.presentation.ui_control.AppInstallModalController
import com.valvorix.common.common_ui.presentation.ui_control.BottomNavigationControl
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.intent.StoreNavigator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.features.feature_comments.di.FeatureCommentsDependencies
import com.valvorix.features.feature_comments.di.FeatureCommentsHolder
import com.valvorix.features.feature_comments.feature_comments_impl.CommentsLayouts
import com.valvorix.features.feature_comments.feature_comments_impl.databinding.CommentsFragmentBinding
import com.valvorix.features.feature_comments.presentation.adapter.CommentsAdapter
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.view_model.CommentsScreenViewModel
import com.valvorix.features.feature_comments.presentation.screen.comments.view_model.CommentsScreenViewModelFactory
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import org.orbitmvi.orbit.viewmodel.observe
import kotlin.LazyThreadSafetyMode

class CommentsScreenFragment : Fragment(CommentsLayouts.commentsFragmentLayout), BackPressHandler {

    @Inject
    internal lateinit var commentsUIController: CommentInputController

    @Inject
    lateinit var appInstallModalUIController: AppInstallModalController

    @Inject
    lateinit var adsDelegatesProvider: Lazy<AdsDelegateFactory>

    @Inject
    internal lateinit var viewModelFactory: CommentsScreenViewModelFactory

    @Inject
    lateinit var screensCounter: Lazy<ScreensCounter>

    private val viewBinding by viewBinding(CommentsFragmentBinding::bind)

    /**
     * The factory is only read on first access, so viewModel must not be touched before onAttach
     * has injected viewModelFactory.
     */
    private val viewModel by viewModels<CommentsScreenViewModel> { viewModelFactory }

    /**
     * Created once per fragment, not per view, so the same instance is re-added to each new
     * RecyclerView and must be removed in onDestroyView.
     */
    private val loadMoreScrollListener by lazy(LazyThreadSafetyMode.NONE) {
        InfiniteScrollListener(
            onLoadMore = viewModel::loadMore
        )
    }

    /**
     * Forwards every edit of the comment field to the view model; a null Editable is reported as
     * an empty string.
     */
    private val commentTextWatcher = object : SimpleTextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            viewModel.commentInputTextChanged(editable?.toString().orEmpty())
        }
    }

    /**
     * Always reports the press as consumed and leaves the view model to decide what back means.
     */
    override fun handleBackPress(): Boolean {
        viewModel.onBackClick()
        return true
    }

    override fun onAttach(context: Context) {
        // Looks up the feature dependencies registered by the application and injects this fragment.
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies for ${
                FeatureCommentsDependencies::class.java
            } $this"
        )
        // The application must implement DaggerComponentProvider and register a Provider under the
        // FeatureCommentsDependencies key; any missing link leaves null and ends in the
        // IllegalStateException below.
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(FeatureCommentsDependencies::class.java) as? Provider<*>
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies for ${
                    FeatureCommentsDependencies::class.java
                } $hostActivity"
            )
        // Injection happens before super.onAttach so the injected fields exist before any later
        // lifecycle step or viewModel access uses them.
        FeatureCommentsHolder.init(dependencies as FeatureCommentsDependencies)
        FeatureCommentsHolder.getComponent().injectCommentsScreen(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        // Pairs with the init in onAttach, so each attach builds the feature component again from
        // fresh dependencies.
        FeatureCommentsHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        commentsUIController.release()
        // The adapter and scroll listener are detached here because the fragment outlives this
        // view and re-attaches them to the next one in onViewCreated.
        viewBinding.commentsList.adapter = null
        viewBinding.commentsList.removeOnScrollListener(loadMoreScrollListener)
        viewBinding.refreshLayout.setOnRefreshListener(null)
        // Shows the bottom navigation again that registerScreenListener hid.
        unregisterScreenListener()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the field's current text, which may have been restored with the view, so the
        // view model's input state matches what is on screen.
        viewModel.commentInputTextChanged(viewBinding.toolbarBinding.inputText.text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.screenShown()

        registerScreenListener()
        // Bound before observe is called, so the controller's views are ready when the first state
        // reaches render.
        commentsUIController.bind(
            binding = viewBinding.toolbarBinding,
            textWatcher = commentTextWatcher,
            closeReplyComment = viewModel::closeReplyComment,
            sendComment = viewModel::sendComment,
        )
        initSwipeRefresh()
        // The adapter is created before observing; render casts the adapter with as? and would
        // drop state.data if no adapter were set yet.
        initRecycler()
        viewModel.observe(viewLifecycleOwner, state = ::render, sideEffect = ::sideEffect)

        // Runs once the lifecycle reaches STARTED, so the screen is counted only when it is
        // actually visible.
        lifecycleScope.launchWhenStarted {
            screensCounter.get().screenShown(true)
        }
    }

    private fun registerScreenListener() {
        when (val activity = activity) {
            is BottomNavigationControl -> activity.hideNavigation(this)
            else -> Unit
        }
    }

    private fun unregisterScreenListener() {
        when (val activity = activity) {
            is BottomNavigationControl -> activity.showNavigation(this)
            else -> Unit
        }
    }

    /**
     * Returns a sort only when the stored class marker equals "SortType", as written by
     * newInstance. With the marker present and index 2, it returns SortType.values()[2]; a missing
     * index gives the default -1 and falls back to BEST; no arguments or no marker give null.
     */
    private fun getSortType(): SortType? {
        val args = arguments ?: return null
        return if (args.getString("arg_content_sort" + "_type") == SortType::class.simpleName) {
            val sortIndex = args.getInt("arg_content_sort", -1)
            if (sortIndex >= 0) SortType.values()[sortIndex]
            else SortType.BEST
        } else null
    }

    private fun initRecycler() = with(viewBinding.commentsList) {
        addOnScrollListener(loadMoreScrollListener)

        val filterType = getSortType()
        // A null filter gives the id "comments_screen_null", so each sort order, including none,
        // gets its own id.
        val adapterId = "comments_screen_${filterType?.name}"

        adapter = CommentsAdapter(
            sortingId = adapterId,
            lifecycleOwner = viewLifecycleOwner,
            adsDelegateFactory = adsDelegatesProvider.get(),
            clickViewProfile = viewModel::openProfile,
            clickParentMenu = viewModel::replyResponse,
            clickChildMenu = viewModel::replyResponse,
            clickReply = viewModel::makeVote,
            clickExpand = viewModel::expandParentComment,
            clickReport = viewModel::reportComment,
            clickGoUserContent = viewModel::editCommentClick,
            clickDelete = viewModel::deleteComment,
            clickAllRepliesButton = viewModel::loadMoreResponses,
            retryLoading = viewModel::reloadData,
            adShown = viewModel::adShown,
            adClick = viewModel::adClick,
            itemsShown = viewModel::reportDialogShown,
            retrySecondaryLoading = viewModel::onLoadMoreRetryClick,
            clickInstallApp = { StoreNavigator.openMarketPage(requireContext()) },
            clickAdminMenu = viewModel::onAdminMenuClick,
            clickCopyComment = { text -> requireContext().copyToClipboard(text) },
            clickShowHiddenComment = viewModel::onShowHiddenCommentClick,
            clickUpgradePremium = viewModel::onPremiumClick,
            clickCommentsFilter = viewModel::onCommentsFilterClick,
            bannerInstallShown = viewModel::onAppInstallClick,
            bannerInstallComplain = ::showAppInstallModal,
        )

        // Item change animations are turned off for this list.
        itemAnimator = null
    }

    private fun initSwipeRefresh() = with(viewBinding.refreshLayout) {
        setColorSchemeColors(requireContext().getColor(ColorIds.refreshIndicator))
        // A pull to refresh reloads the whole thread through the view model.
        setOnRefreshListener { viewModel.reloadData() }
    }

    private fun render(state: CommentsScreenState) = with(viewBinding.commentsList) {
        (adapter as? CommentsAdapter)?.items = state.data
        // While refreshEnabled is set, the list jumps to its last item after every state update.
        if (state.refreshEnabled) scrollToPosition(state.data.lastIndex)

        // Load-more is armed only when more pages exist, no error is shown and a refresh is not
        // running; for example, hasMore true with a non-null error leaves it disarmed until the
        // error clears.
        loadMoreScrollListener.setArmed(state.hasMore && state.error == null && !state.refreshEnabled)
        // Pull to refresh follows inputEnabled, so refreshing is blocked whenever the input is
        // disabled.
        viewBinding.refreshLayout.setSwipeRefreshEnabled(state.inputEnabled)

        commentsUIController.render(state = state, showAppInstall = ::showAppInstallModal)
    }

    private fun showAppInstallModal(model: AppBadgeModel?) {
        // A null badge model means there is nothing to show, so no modal opens.
        model ?: return
        appInstallModalUIController.showView(
            rootContainer = viewBinding.placeholderLayout,
            onDownload = { viewModel.onAppInstallClick(it.appUrl) },
            appModel = model
        )
    }

    private fun sideEffect(effect: CommentsSideEffect) {
        when (effect) {
            CommentsSideEffect.CommentSendError -> commentsUIController.showSideEffect(effect)
            CommentsSideEffect.NetworkError -> commentsUIController.showSideEffect(effect)
            CommentsSideEffect.ErrorLoad -> commentsUIController.showSideEffect(effect)
            CommentsSideEffect.ErrorDeleted -> commentsUIController.showSideEffect(effect)
            // The controller gets loadMore as the retry action for the failed page.
            CommentsSideEffect.Refresh -> commentsUIController.showRetrySnackbar(viewModel::loadMore)
            CommentsSideEffect.Dismiss -> commentsUIController.clearInput()
            is CommentsSideEffect.SetInput -> commentsUIController.setInputText(effect.text)
            CommentsSideEffect.ShowKeyboard -> viewBinding.toolbarBinding.inputText.requestFocus()
            // Focus is cleared as well as hiding the keyboard so the field does not take input
            // again without a tap.
            CommentsSideEffect.HideKeyboard -> {
                viewBinding.toolbarBinding.inputText.hideKeyboard()
                viewBinding.toolbarBinding.inputText.clearFocus()
            }
            is CommentsSideEffect.ShowReportSuccessful -> commentsUIController.showComplaintSnackbar(effect)
            CommentsSideEffect.ScrollToBottom -> viewBinding.commentsList.scrollToPosition(viewModel.container.stateFlow.value.data.lastIndex)
            is CommentsSideEffect.ScrollToPosition -> viewBinding.commentsList.scrollToPositionAndRetry(effect.position)
        }
    }

    companion object {
        fun newInstance(
            contentId: String?,
            type: ContentType?,
            filterType: SortType?,
        ): CommentsScreenFragment {
            // Each enum goes into the arguments as its ordinal plus a class-name marker under the
            // key with "_type" appended; getSortType reads the sort back only when that marker
            // matches.
            return CommentsScreenFragment()
                .apply {
                    arguments = Bundle().apply {
                        if (type != null) {
                            putInt("arg_content_type", type.ordinal)
                            putString("arg_content_type" + "_type", type::class.simpleName)
                        }
                        if (filterType != null) {
                            putInt("arg_content_sort", filterType.ordinal)
                            putString("arg_content_sort" + "_type", filterType::class.simpleName)
                        }

                        // The content id is always written, even when null.
                        putString("arg_content_id", contentId)
                    }
                }
        }
    }
}
