/*
 * Hosts the chat feed screen as Compose UI inside a Fragment, building a Dagger feature component
 * when the fragment attaches and resetting it when the fragment is destroyed. The view model is
 * created lazily from an injected factory, so injection in onAttach must finish before the
 * viewModel property is first read. State flows from the view model into ChatFeedScreen, and user
 * actions flow back through method references. The one side effect scrolls the shared list state
 * to the top, and back presses are always forwarded to the view model.
 */
package com.valvorix.feature_chat_feed.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valvorix.common.common_models.domain.extensions.nonNull
import com.valvorix.common.common_ui.presentation.compose.extensions.createFragmentComposeView
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.feature_chat_feed.di.FeatureChatFeedComponentHolder
import com.valvorix.feature_chat_feed.di.FeatureChatFeedDependencies
import com.valvorix.feature_chat_feed.presentation.compose.ChatFeedScreen
import com.valvorix.feature_chat_feed.presentation.state.ChatFeedSideEffect
import com.valvorix.feature_chat_feed.presentation.view_model.ChatFeedViewModel
import com.valvorix.module_injector.ModuleInjector
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.viewmodel.observe

class ChatFeedFragment : Fragment(),
    BackPressHandler {

    @Inject
    lateinit var factoryCreator: dagger.Lazy<ViewModelProvider.Factory>

    /**
     * Reading this before onAttach injects factoryCreator would fail, because the lateinit factory
     * is still unset.
     */
    private val viewModel: ChatFeedViewModel by viewModels(
        factoryProducer = { factoryCreator.get() }
    )

    /**
     * Held as a field so handleEffect can scroll the same list the screen renders. It is not
     * cleared when the view is destroyed, so a recreated view reuses the same instance.
     */
    private var listState: LazyListState? = null

    companion object {

        fun create() = ChatFeedFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = FeatureChatFeedComponentHolder
        val hostActivity = activity ?: throw NullPointerException(
            "Can not find live activity component dependencies " +
                    "for ${FeatureChatFeedDependencies::class.java} $this"
        )
        // The application exposes feature dependencies keyed by their class
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(FeatureChatFeedDependencies::class.java) as? Provider<*>
        // The result is null when the application is not a DaggerComponentProvider or has no entry
        // for this class, and then this throws IllegalStateException. A provided object of another
        // ModuleInjector type instead fails at the cast below.
        val dependencies = dependenciesProvider?.get() as ModuleInjector?
            ?: throw IllegalStateException(
                "Can not find component dependencies " +
                        "for ${FeatureChatFeedDependencies::class.java} $hostActivity"
            )
        component.init(dependencies as FeatureChatFeedDependencies)
        // Fills factoryCreator, which the viewModel delegate needs on its first access.
        component.getComponent().inject(this)
    }

    override fun onDestroy() {
        // Clears the holder so it does not outlive this fragment, and the next onAttach calls init
        // again.
        FeatureChatFeedComponentHolder.reset()
        super.onDestroy()
    }

    override fun onResume() {
        // Runs on every resume, including returns from other screens, not only on first display.
        viewModel.onScreenShown()
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val composeView = createFragmentComposeView {
            // Only the first composition stores a new state. Later compositions and recreated
            // views keep the stored one, so the scroll position carries over.
            listState =
                listState ?: rememberLazyListState()
            val state by viewModel.collectAsState()
            ChatFeedScreen(
                state = state,
                listState = listState.nonNull(),
                onSearchClick = viewModel::onSearchClick,
                onNotificationsClick = viewModel::onNotificationsClick,
                onChatClick = viewModel::onChatClick,
                onRetryClick = viewModel::onRetryClick,
                onPremiumClick = viewModel::onPremiumBtnClick,
                onRefresh = viewModel::onRefresh
            )
        }
        // Side effects reach handleEffect through a collection tied to viewLifecycleOwner.
        viewModel.observe(viewLifecycleOwner, sideEffect = ::handleEffect)
        return composeView
    }

    private fun handleEffect(effect: ChatFeedSideEffect) {
        when (effect) {
            ChatFeedSideEffect.ScrollToTop -> {
                // scrollToItem is a suspend function, so it needs a coroutine. If listState is
                // still null, nothing scrolls.
                lifecycleScope.launch {
                    listState?.scrollToItem(0)
                }
            }
        }
    }

    override fun handleBackPress(): Boolean {
        viewModel.onBackClick()
        // Returning true reports the press as handled, so the view model alone decides what back
        // does.
        return true
    }
}
