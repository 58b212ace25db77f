/*
 * Runs the chats list screen under Robolectric with each dependency stubbed inline: a fixed
 * ChatFeedData supplies the rooms, one MutableSharedFlow per room supplies live messages, and
 * navigation calls are recorded. The single test waits until both rooms are shown and c1's flow
 * has a subscriber, because a message emitted earlier would be dropped. It then emits into c1,
 * checks that this room's last message changed, and clicks c2 to check the recorded navigation.
 */
package com.valvorix.feature_chat_feed

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.chats.domen.ChatLookup
import com.valvorix.common.common_bl.chats.domen.GetNewChatMessagesFlowInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.chat.ChatMessageAuthor
import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.chats.ChatFeedData
import com.valvorix.feature_chat_feed.di.FeatureChatFeedDependencies
import com.valvorix.feature_chat_feed.presentation.ChatFeedFragment
import com.valvorix.feature_chat_feed.presentation.view_model.ChatFeedViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

/** The chats list as the app hosts it: the rooms load, a live message lands in its room, a room opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChatFeedTest.HostApp::class)
class ChatFeedTest {

    /**
     * The application Robolectric starts for this class; the test replaces its dependencies map
     * before the fragment is committed.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Builds unread messages from author u2.
     */
    private fun message(id: String, text: String, dateMs: Long) =
        ChatMessageModel(id, text, ChatMessageAuthor("u2", "Fan", "", false), dateMs, isRead = false, isDeleted = false, chatRelatedMessage = null)

    @Test
    fun roomsLoadALiveMessageUpdatesItsRoomAndARoomOpens() {
        val utils = buildAppComponent()
        val navigation = mutableListOf<String>()
        // One flow per room; getValue throws NoSuchElementException for any other id, so a request
        // for an unknown room fails loudly.
        val live = mapOf("c1" to MutableSharedFlow<ChatMessageModel>(extraBufferCapacity = 1), "c2" to MutableSharedFlow(extraBufferCapacity = 1))
        // c1 starts with m1 as its last message, while c2 has none.
        val rooms = ChatFeedData(
            listOf(
                ChatModel("c1", false, "Dynamo Kyiv", message("m1", "Hello", 1_000), null, 1),
                ChatModel("c2", false, "UPL", null, null, 0),
            ),
        )
        val deps = object : FeatureChatFeedDependencies {
            override fun provideAnalytics() = recordCalls(AnalyticsTracker::class.java, mutableListOf())
            // Hands each room its own live flow, keyed by chat id.
            override fun provideChatsRepository() = object : GetNewChatMessagesFlowInteractor {
                override suspend fun execute(chatId: String) = live.getValue(chatId)
            }
            override fun provideEventMediator() = utils.eventMediator
            override fun provideDiscussionsRepository() = object : GetUnreadDiscussionsCountInteractor {
                override suspend fun execute() = Result2.Success(0)
            }
            override fun provideResourceManager() = utils.resourceManager
            override fun provideNavigation() = recordCalls(NavigationRouter::class.java, navigation)
            override fun provideUserRepository() = object : GetCurrentUserIdInteractor {
                override suspend fun execute() = Result2.Success("u1")
            }
            // Ads always fail, so no header banner takes part in the list.
            override fun provideAdsRepository() = object : GetHeaderBannerAdInteractor {
                override suspend fun execute() = Result2.Error(IllegalStateException("ads off"))
            }
            override fun provideScreensCounter() = utils.screensCounter
            override fun provideSubscriptionsRepository() = object : CheckShouldShowTopBarSubscriptionButtonInteractor {
                override suspend fun execute() = Result2.Success(false)
            }
            // Returns the same two rooms for any app name.
            override fun provideChatsInteractor() = object : ChatLookup {
                override suspend fun execute(appName: String) = Result2.Success(rooms)
            }
            override fun provideAppTypeHolder() = utils.appTypeHolder
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(FeatureChatFeedDependencies::class.java to Provider { deps })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ChatFeedFragment.create()
        // commitNow attaches the fragment synchronously, so its factory can be used on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Using the fragment as owner returns the view model already held in its ViewModelStore,
        // if there is one.
        val viewModel = ViewModelProvider(fragment, fragment.factoryCreator.get())[ChatFeedViewModel::class.java]
        val state = { viewModel.container.stateFlow.value }

        // Waits for both conditions, since tryEmit before c1 is subscribed would lose the message.
        waitForMain { state().chatFeed.size == 2 && live.getValue("c1").subscriptionCount.value > 0 }
        assertEquals(listOf("Dynamo Kyiv", "UPL"), state().chatFeed.map { it.name })

        // m2 at 2 000 ms is newer than c1's m1 at 1 000 ms.
        live.getValue("c1").tryEmit(message("m2", "Goal!", 2_000))
        // Keyed by id, so the check does not depend on the room order after the update.
        waitForMain { state().chatFeed.first { it.id == "c1" }.lastMessage?.id == "m2" }
        assertEquals("Goal!", state().chatFeed.first { it.id == "c1" }.lastMessage?.text)

        viewModel.onChatClick("c2")
        waitForMain { navigation.any { it.startsWith("showChatScreen c2") } }
        // Compares the last recorded entry exactly, trailing space included.
        assertEquals("showChatScreen c2 ", navigation.last())
    }
}
