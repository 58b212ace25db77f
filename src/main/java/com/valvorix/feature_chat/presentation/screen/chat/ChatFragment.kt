/*
 * Hosts the chat screen in a ComposeView: it feeds view-model state into ChatScreen, forwards user
 * actions back to the view model, and turns side effects into scrolls, short highlights and
 * snackbars. Dagger injection runs in onAttach, so the view-model factory is ready before
 * onCreateView first touches the view model. During each composition, getScrollState picks the
 * list state: a saved position, the current state, an anchor on first data, or the kept viewport.
 * The composition also stores listState, coroutineScope and highlightState in fields for the
 * effect handlers, so handlers called before the first composition do nothing.
 */
package com.valvorix.feature_chat.presentation.screen.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_models.domain.extensions.orThrow
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.compose.extensions.fastAnimateScrollToPosition
import com.valvorix.common.common_ui.presentation.compose.extensions.fastSmoothScrollToFirstPosition
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_ui.presentation.ui_control.BottomNavigationControl
import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatLoaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatLoadingItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.TextChatMessageUIModel
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.feature_chat.di.FeatureChatComponentHolder
import com.valvorix.feature_chat.di.FeatureChatDependencies
import com.valvorix.feature_chat.presentation.screen.chat.compose.ChatScreen
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatHighlightState
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatItemList
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatRenderState
import com.valvorix.feature_chat.presentation.screen.chat.view_model.ChatViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class ChatFragment : Fragment(),
    BackPressHandler {

    /**
     * Resolved through the viewModels delegate on first access to viewModel, which must come after
     * the injection done in onAttach.
     */
    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var composeSnackbarUIController: ComposeSnackbarUIController

    private val viewModel: ChatViewModel by viewModels { factoryCreator.get() }
    /**
     * Reassigned on every composition by getScrollState; also read in onResume and onDestroyView.
     */
    private var listState: LazyListState? = null
    /**
     * Comes from rememberCoroutineScope in the composition, so launches stop when that composition
     * leaves.
     */
    private var coroutineScope: CoroutineScope? = null
    private var highlightState: MutableState<ChatHighlightState>? = null

    /**
     * Reads false when there are no arguments or the key is missing.
     */
    private val isShowTopBar: Boolean
        get() = arguments?.getBoolean("ARG_SHOW_TOP_BAR") ?: false

    /**
     * The top-bar pair runs with the view (onViewCreated/onDestroyView) and the banner pair runs
     * with resume/pause; the flag means only one pair ever changes the navigation.
     */
    private fun registerTopBarListener() {
        if (isShowTopBar) {
            (activity as? BottomNavigationControl)?.hideNavigation(this)
        }
    }

    private fun registerBannerListener() {
        if (!isShowTopBar) {
            (activity as? BottomNavigationControl)?.hideNavigation(this)
        }
    }

    private fun unregisterTopBarListener() {
        if (isShowTopBar) {
            (activity as? BottomNavigationControl)?.showNavigation(this)
        }
    }

    private fun unregisterBannerListener() {
        if (!isShowTopBar) {
            (activity as? BottomNavigationControl)?.showNavigation(this)
        }
    }

    /**
     * Marks the item for 250 ms and then resets to the default ChatHighlightState, which clears
     * the mark.
     */
    private suspend fun highlightItem(position: Int) {
        highlightState?.value = ChatHighlightState(position, true)
        delay(250)
        highlightState?.value = ChatHighlightState()
    }

    private fun onSideEffect(effect: ChatViewEvent) {
        when (effect) {
            is ChatViewEvent.NewMessageReceived -> scrollToStartOptional(effect.forceScroll)

            is ChatViewEvent.ShowDeleteMessageError -> showSnackbar(R.string.feature_chat_generic_error)
            is ChatViewEvent.ShowMessageDuplicateError -> showSnackbar(R.string.feature_chat_send_message_duplicate_error)
            is ChatViewEvent.ShowReportSent -> showSnackbar(R.string.feature_chat_report_sent_success)
            is ChatViewEvent.ShowSendMessageError -> showSnackbar(R.string.feature_chat_send_message_generic_error)
            is ChatViewEvent.ShowReportError -> showSnackbar(R.string.feature_chat_report_error)
            is ChatViewEvent.ShowUnknownError -> showSnackbar(R.string.feature_chat_message_is_null_warning)
            // Forces the scroll, unlike NewMessageReceived, which may skip it depending on the
            // current position.
            is ChatViewEvent.ScrollToLatestMessage -> scrollToStartOptional(true)

            is ChatViewEvent.ScrollToPosition -> scrollToPosition(
                effect.index,
                offset = -requireView().height / 3,
                effect.highlight
            )
        }
    }

    /**
     * The offset from onSideEffect is minus one third of the view height, e.g. a 1800 px view
     * gives -600, so the target is not placed flush with the list edge; the highlight starts only
     * after the scroll animation returns.
     */
    private fun scrollToPosition(position: Int, offset: Int, highlight: Boolean) {
        coroutineScope?.launch {
            Logger.error("fastSmoothScrollToPosition $position")
            listState?.fastAnimateScrollToPosition(position, offset)
            if (highlight) {
                highlightItem(position)
            }
        }
    }

    private fun scrollToStartOptional(forceScroll: Boolean) {
        // Scrolls only when forced or when the first visible index is at most 2, e.g. index 2
        // scrolls and index 3 does not; a null state counts as index 0.
        if (forceScroll || (listState?.firstVisibleItemIndex ?: 0) <= 2)
            coroutineScope?.launch {
                listState?.fastSmoothScrollToFirstPosition()
            }
    }

    /**
     * The snackbar is shown with the view lifecycle as owner.
     */
    private fun showSnackbar(stringRes: Int) {
        with(composeSnackbarUIController) {
            showMessage(text = getString(stringRes), lifecycleOwner = viewLifecycleOwner)
        }
    }

    // Opens at the anchor message (and highlights it), otherwise at the loading item.
    @Composable
    private fun getFirstDataScrollState(
        loadAnchorId: String,
        items: ChatItemList
    ): LazyListState {
        // Only text messages are matched against the anchor id; -1 when none matches.
        val index = items.items.indexOfFirst {
            (it is TextChatMessageUIModel) &&
                    (it.entityId == loadAnchorId)
        }
        // coroutineScope is set before getScrollState runs in the same composition, so the
        // highlight launch does not hit null here.
        if (index != -1) coroutineScope?.launch { highlightItem(index) }

        // Without a matching anchor, the first loading item becomes the target; -1 if there is
        // none either.
        val itemToScrollIndex = if (index == -1) {
            items.items.indexOfFirst { it is ChatLoadingItemUIModel }
        } else {
            index
        }
        // Compose uses these values only when the remembered state is first created; e.g. index 5
        // in a 1500 px view starts at item 5 with offset -500.
        return if (itemToScrollIndex != -1) {
            rememberLazyListState(itemToScrollIndex, initialFirstVisibleItemScrollOffset = -requireView().height / 3)
        } else {
            rememberLazyListState(0, initialFirstVisibleItemScrollOffset = 0)
        }
    }

    // Keeps the first still-visible item at the same on-screen offset after the list changes.
    @Composable
    private fun getSavedViewPortScrollState(items: ChatItemList): LazyListState? {
        // Takes the lazy-item keys from the last layout and compares them with each new item's
        // itemId; with no state or layout the map is empty.
        val visibleItems = listState?.layoutInfo?.visibleItemsInfo?.associateBy { it.key }
            ?: emptyMap()
        // Loader items are skipped, so the viewport is never pinned to one of them.
        val index = items.items.indexOfFirst {
            visibleItems.containsKey(it.itemId) &&
                    (it !is ChatLoaderUIModel)
        }
        // Without a visible match, the existing state is kept unchanged.
        var result: LazyListState? = listState
        if (index != -1) {
            val lastVisibleInfo = visibleItems[items.items[index].itemId]
            result = if (lastVisibleInfo != null) {
                // The item's old viewport offset is negated into a scroll offset; e.g. an item at
                // index 3 with offset -40 that gets two items inserted before it is rebuilt at
                // index 5 with scroll offset 40.
                rememberLazyListState(index, -lastVisibleInfo.offset)
            } else {
                listState
            }
        }
        return result
    }

    @Composable
    private fun getScrollState(
        renderState: ChatRenderState
    ): LazyListState? {
        // Set from the position stored in onDestroyView, so a recreated view takes this branch
        // first.
        val savedScrollState = renderState.savedScrollState

        return if (savedScrollState != null) {
            // Notifies the view model during composition; the saved index and offset then act only
            // as initial values.
            viewModel.onSavedScrollStateRestore()
            rememberLazyListState(savedScrollState.index, savedScrollState.offset)
        } else {
            val items = renderState.items

            // During an active scroll the current state is returned, so a gesture is never moved
            // to a new state.
            if ((listState != null) && (listState?.isScrollInProgress == true)) {
                listState
            } else {
                // Remembered across compositions, so on the very first composition it equals items
                // and the current state is kept.
                val previousItems = remember { mutableStateOf(items) }
                // The size comparison is a cheap check before full list equality.
                if ((items.items.size == previousItems.value.items.size) && (items == previousItems.value)) {
                    listState
                } else {
                    // Trace: the first render has an empty list; when data arrives the sizes
                    // differ, the previous list is empty, and the anchor logic runs once.
                    val isInitialLoad = previousItems.value.items.isEmpty()
                    // Updated before branching, so later changes go to the viewport-keeping path.
                    previousItems.value = items

                    if (isInitialLoad) {
                        getFirstDataScrollState(renderState.loadAnchorId, items)
                    } else {
                        getSavedViewPortScrollState(items)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // A fresh state gives the lifecycle callbacks something to read before the first
        // composition.
        listState = LazyListState()
        viewModel.onScreenRenderStarted()

        return createFragmentComposeView {
            val state by viewModel.collectAsState()
            // Remembered so the 250 ms highlight can change it without a new state per
            // recomposition.
            highlightState = remember { mutableStateOf(ChatHighlightState()) }
            val snackbarState =
                composeSnackbarUIController.state
            // Must be assigned before getScrollState, which may launch a highlight on it.
            coroutineScope = rememberCoroutineScope()
            listState = getScrollState(renderState = state.renderState)

            ChatScreen(
                state = state.renderState,
                chatListState = listState.orThrow(),
                bottomNotificationState = snackbarState,
                onReloadRetry = { viewModel.onReloadRetry() },
                onBackClick = { viewModel.onBackClick() },
                onSendClick = { viewModel.onSendClick() },
                onScrollToLatestMessageClick = { viewModel.onScrollToLatestMessageClick() },
                onInputTextChanged = { viewModel.onInputChanged(it) },
                onDeleteClick = { viewModel.onDeleteClick(it) },
                onReplyClick = { viewModel.onReplyClick(it) },
                onReportClick = { entityId, reason -> viewModel.onReportClick(entityId, reason) },
                onQuoteCloseClick = { viewModel.onQuoteCloseClick() },
                onAuthorClick = { viewModel.onAuthorClick(it) },
                onScrolledToStart = { viewModel.onScrollToStart() },
                onScrolledToEnd = { viewModel.onScrollToEnd() },
                onPageLoadRetryClick = { viewModel.onPageLoadRetryClick(it) },
                onQuotedMessageClick = { viewModel.onQuotedMessageClick(it) },
                onTempBanClick = { viewModel.onTempBanClick(it) },
                onPermanentBanClick = { viewModel.onPermanentBanClick(it) },
                onInputClick = { viewModel.onInputClick() },
                onMessageMenuClick = { viewModel.onMessageMenuClick(it) },
                onUnreadMessageSeparatorShow = { viewModel.onUnreadMessageSeparatorShow() },
                onLinkClick = { viewModel.onLinkClick(it) },
                onChatEmptyShow = { viewModel.onChatEmptyShow() },
                onPremiumClick = { viewModel.onPremiumClick() },
                highlightItemState = highlightState.orThrow(),
                onPositionBind = {
                    if (isResumed) {
                        // Binds are passed on only while resumed; onResume reports the first
                        // visible index to cover binds dropped while paused.
                        viewModel.onPositionBind(it)
                    }
                }
            )
        }
    }

    /**
     * Always consumes the back press and leaves navigation to the view model.
     */
    override fun handleBackPress(): Boolean {
        viewModel.onBackClick()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val currentActivity = activity
            ?: throw NullPointerException("Can not find live activity component dependencies for ${FeatureChatDependencies::class.java} $this")
        // Finds the feature's dependency provider on the application context by class; if it is
        // missing, onAttach throws IllegalStateException.
        val provider = (currentActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies?.get(FeatureChatDependencies::class.java) as? Provider<ModuleInjector>
        val dependencies = provider?.get()
        if (dependencies != null) {
            // The holder is shared; it is initialised here on every attach and reset in onDestroy.
            FeatureChatComponentHolder.init(dependencies as FeatureChatDependencies)
            FeatureChatComponentHolder.get().inject(this)
        } else {
            throw IllegalStateException("Can not find component dependencies for ${FeatureChatDependencies::class.java} $currentActivity")
        }
    }

    override fun onDestroy() {
        FeatureChatComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterTopBarListener()
        // Stores the first visible index and offset, or 0 and 0 without a state, for restoring
        // through savedScrollState when the view is recreated.
        viewModel.saveScrollPosition(
            listState?.firstVisibleItemIndex ?: 0,
            listState?.firstVisibleItemScrollOffset ?: 0
        )
    }

    override fun onPause() {
        super.onPause()
        unregisterBannerListener()
        viewModel.onChatPause()
    }

    override fun onResume() {
        super.onResume()
        registerBannerListener()
        viewModel.onChatResume()
        // Reports the position right away, since binds that arrived while paused were not passed
        // on.
        listState?.let { viewModel.onPositionBind(it.firstVisibleItemIndex) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerTopBarListener()
        // Side effects are collected only while the view lifecycle is active, so showSnackbar and
        // requireView have a view.
        viewModel.observe(this.viewLifecycleOwner, sideEffect = ::onSideEffect)
    }

    companion object {
        fun newInstance(
            chatId: String = "",
            matchId: String = "",
            messageId: String = "",
            showTopBar: Boolean = true,
            showBannerAds: Boolean = true
        ) =
            ChatFragment().apply {
                // Only ARG_SHOW_TOP_BAR is read in this class; empty strings are the defaults for
                // the ids.
                arguments = bundleOf(
                    "arg_chat_id" to chatId,
                    "arg_match_id" to matchId,
                    "arg_message_id" to messageId,
                    "ARG_SHOW_TOP_BAR" to showTopBar,
                    "ARG_SHOW_BANNER_ADS" to showBannerAds
                )
            }
    }
}
