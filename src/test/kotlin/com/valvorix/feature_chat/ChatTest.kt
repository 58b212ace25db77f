/*
 * Drives the chat room screen under Robolectric, with ChatServer standing in for the network and
 * the real chat repository and interactors built over it. openChat places those dependencies in
 * HostApp's map before committing ChatFragment, so they are already there when the fragment is
 * attached. It then fetches the ChatViewModel through the fragment's own factory and waits for the
 * two seeded messages before running a test's block. Each test drives the view model's methods or
 * ChatServer's live flow, then reads the state flow, the server's `sent` log, the navigation log
 * or the ads log. Because loading and sending finish asynchronously, the tests wait on conditions
 * rather than fixed delays.
 */
package com.valvorix.feature_chat

import android.app.Application
import androidx.compose.ui.text.LinkAnnotation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetAABannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetAdsDetailsUseCase
import com.valvorix.common.common_bl.chats.data.ChatByIdProviderImpl
import com.valvorix.common.common_bl.chats.data.ChatMembershipLoaderImpl
import com.valvorix.common.common_bl.chats.data.ChatPairSearcherImpl
import com.valvorix.common.common_bl.chats.data.ChatRequestSenderImpl
import com.valvorix.common.common_bl.chats.data.ChatsRepositoryImpl
import com.valvorix.common.common_bl.chats.data.GetChatMessagesInteractorImpl
import com.valvorix.common.common_bl.chats.data.GetNewChatMessagesFlowInteractorImpl
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.chat.ChatMessageAuthor
import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.DeletedChatMessageUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.TextChatMessageUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.chats.ChatFeedData
import com.valvorix.core.core_network.models.chats.ChatPageResponse
import com.valvorix.core.core_network.models.chats.ChatRequest
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.core.core_network.source.ChatSource
import com.valvorix.feature_chat.di.FeatureChatDependencies
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import com.valvorix.feature_chat.presentation.screen.chat.view_model.ChatViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

/** The chat room as the app hosts it: messages load, a live message lands, a reply is sent, a message is deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChatTest.HostApp::class)
class ChatTest {

    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /** The chat server side: one room with two messages; records what the app sends. */
    private class ChatServer : ChatSource {
        /**
         * A SharedFlow without replay drops any value emitted while it has no subscriber, so the
         * tests wait for subscriptionCount before calling tryEmit; the one extra buffer slot lets
         * tryEmit hand a message over without suspending.
         */
        val live = MutableSharedFlow<ChatMessageModel>(extraBufferCapacity = 1)
        /**
         * Entries use fixed formats that the assertions match word for word, e.g. "send Hi all to
         * c1 quoting m1" or "delete m2".
         */
        val sent = mutableListOf<String>()
        override suspend fun leaveChat(appName: String) = ChatFeedData(emptyList())
        override suspend fun createChat(chatRequest: ChatRequest) {
            // If referenceMessageId were null it would print as "null"; the reply test sets it to
            // m1.
            sent += "send ${chatRequest.message} to ${chatRequest.chatId} quoting ${chatRequest.referenceMessageId}"
        }
        /**
         * Only the message id is logged, as "read <id>"; the chat id is dropped.
         */
        override suspend fun sendChatMessage(chatId: String, messageId: String) { sent += "read $messageId" }
        /**
         * Returns this same page for any intent, newest first: m2 at 2 000 ms comes before m1 at 1
         * 000 ms, which is the order the screen shows.
         */
        override suspend fun loadChatMessages(intent: GetChatMessagesIntent) =
            ChatPageResponse(listOf(message("m2", "Goal!", 2_000), message("m1", "Hello", 1_000)), false, "", "")
        /**
         * Every chat id gets the same live flow, so one tryEmit reaches every subscriber.
         */
        override fun loadChatUsers(chatId: String): Flow<ChatMessageModel> = live
        /**
         * Echoes the requested chat id with the name "Dynamo Kyiv", which the first test expects
         * as the screen title.
         */
        override suspend fun updateChatSettings(chatId: String, entityId: String) =
            ChatModel(chatId, false, "Dynamo Kyiv", null, null, 0)
        override suspend fun removeChat(messageId: String) { sent += "delete $messageId" }
    }

    /**
     * message builds a read, undeleted message with no quoted message; by default its author is u2
     * named "Fan u2", not the u1 the tests sign in as.
     */
    private companion object {
        fun message(id: String, text: String, dateMs: Long, authorId: String = "u2") =
            ChatMessageModel(id, text, ChatMessageAuthor(authorId, "Fan $authorId", "", false), dateMs, isRead = true, isDeleted = false, chatRelatedMessage = null)
    }

    /** Opens room c1 (or [fragment]'s chat) through ChatFragment (its component and view model factory), runs [block], then closes it; [ads] records the ad requests. */
    private fun openChat(server: ChatServer, userId: String, navigation: MutableList<String>, fragment: ChatFragment = ChatFragment.newInstance(chatId = "c1"), ads: MutableList<String> = mutableListOf(), block: (ChatViewModel, () -> ChatScreenState) -> Unit) {
        val utils = buildAppComponent()
        // One repository over the server is shared by all the interactors below, so every read and
        // write reaches the same fake.
        val repository = ChatsRepositoryImpl(server, utils.resultHandler)
        val deps = object : FeatureChatDependencies {
            // Analytics, complaints and ban calls are recorded into lists nobody reads; only
            // navigation and ads are checked.
            override fun provideAnalytics() = recordCalls(AnalyticsTracker::class.java, mutableListOf())
            override fun provideResourceManager() = utils.resourceManager
            override fun provideAppTypeHolder() = utils.appTypeHolder
            // Navigation calls go into the caller's list, where the tests look for entries
            // starting with the method name, such as "showAuthScreen".
            override fun provideNavigation() = recordCalls(NavigationRouter::class.java, navigation)
            override fun provideEventMediator() = utils.eventMediator
            override fun provideChatMembershipLoader() = ChatMembershipLoaderImpl(repository)
            override fun provideGetChatMessagesInteractor() = GetChatMessagesInteractorImpl(repository)
            override fun provideChatRequestSender() = ChatRequestSenderImpl(repository)
            override fun provideGetNewChatMessagesFlowInteractor() = GetNewChatMessagesFlowInteractorImpl(repository)
            override fun provideChatByIdProvider() = ChatByIdProviderImpl(repository)
            override fun provideGetCurrentUserInfoInteractor() = object : GetCurrentUserInfoInteractor {
                // The signed-in user's id is whatever the test passes as userId.
                override suspend fun execute() = Result2.Success(UserInfoModel(id = userId))
            }
            override fun provideChatPairSearcher() = ChatPairSearcherImpl(repository)
            override fun provideGetAdsDetailsUseCase() = object : GetAdsDetailsUseCase {
                // This use case always fails, and each call appends "native banner" to ads, so ads
                // counts every native ad request.
                override suspend fun execute() = Result2.Error(IllegalStateException("ads off")).also { ads += "native banner" }
            }
            // Calls to the banner interactor are also recorded into ads, so an empty ads list
            // means neither ad source was asked.
            override fun provideGetAABannerAdInteractor() = recordCalls(GetAABannerAdInteractor::class.java, ads)
            override fun provideComplaintsInteractor() = recordCalls(ComplaintsInteractor::class.java, mutableListOf())
            override fun provideTemporaryBanUserInteractor() = recordCalls(TemporaryBanUserInteractor::class.java, mutableListOf())
            override fun providePermanentlyBanUserInteractor() = recordCalls(PermanentlyBanUserInteractor::class.java, mutableListOf())
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(FeatureChatDependencies::class.java to Provider { deps })

        // setup() takes the activity through create, start and resume; commitNow attaches the
        // fragment synchronously, so its factory exists on the next line.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Using the fragment as owner returns the ChatViewModel already held in the fragment's
        // ViewModelStore, if there is one, rather than a separate copy.
        val viewModel = ViewModelProvider(fragment, fragment.factoryCreator.get())[ChatViewModel::class.java]
        // A lambda rather than a snapshot, so each call reads the current state.
        val state = { viewModel.container.stateFlow.value }
        // Each block starts from a loaded room showing exactly the two messages from the fake
        // page.
        waitForMain(1000) { state().renderState.items.items.size == 2 }
        block(viewModel, state)
        // Tears the activity down after the block so the screen's work ends with the test.
        controller.pause().stop().destroy()
    }

    /**
     * Text messages map to their text and any other item to its class name, e.g. a deleted message
     * becomes "DeletedChatMessageUIModel".
     */
    private fun texts(state: ChatScreenState) =
        state.renderState.items.items.map { (it as? TextChatMessageUIModel)?.text ?: it.javaClass.simpleName }

    @Test
    fun messagesLoadALiveMessageLandsAReplyIsSentAndAMessageIsDeleted() {
        val server = ChatServer()
        openChat(server, userId = "u1", navigation = mutableListOf()) { viewModel, state ->
            assertEquals("Dynamo Kyiv", state().renderState.title)
            assertEquals(listOf("Goal!", "Hello"), texts(state()))

            // Emitting before the screen subscribes would lose the message, because the live flow
            // has no replay.
            waitForMain(1000) { server.live.subscriptionCount.value > 0 }
            // Exactly one subscriber: the screen collects the live flow only once.
            assertEquals(1, server.live.subscriptionCount.value)
            // m3 at 3 000 ms is newer than both seeded messages, so it should appear at the top of
            // the list.
            server.live.tryEmit(message("m3", "Come on!", 3_000))
            waitForMain(1000) { state().messages.size == 3 }
            assertEquals(listOf("Come on!", "Goal!", "Hello"), texts(state()))

            // Quoting m1 and typing text with surrounding spaces; the recorded send should carry
            // the trimmed "Hi all" and reference m1.
            viewModel.onReplyClick("m1")
            viewModel.onInputChanged("  Hi all ")
            viewModel.onSendClick()
            // Waits for both the server call and the cleared input, since they can finish at
            // different times.
            waitForMain(1000) { server.sent.any { it.startsWith("send") } && state().renderState.inputState.inputText.isEmpty() }
            assertTrue(server.sent.contains("send Hi all to c1 quoting m1"))
            assertEquals(false, state().renderState.inputState.showQuoteBlock)

            // The deleted item should keep m2's place between m3 and m1, with the server logging
            // "delete m2".
            viewModel.onDeleteClick("m2")
            waitForMain(1000) { state().renderState.items.items.any { it is DeletedChatMessageUIModel } }
            assertTrue(server.sent.contains("delete m2"))
            assertEquals(listOf("Come on!", "DeletedChatMessageUIModel", "Hello"), texts(state()))
        }
    }

    @Test
    fun aBareDomainInAMessageLinksToItsWebPage() {
        val server = ChatServer()
        openChat(server, userId = "u1", navigation = mutableListOf()) { _, state ->
            waitForMain(1000) { server.live.subscriptionCount.value > 0 }
            // A bare domain with no scheme, sent as a live message so it goes through the same
            // rendering as any other message.
            server.live.tryEmit(message("m3", "Tickets: www.example.org", 3_000))
            waitForMain(1000) { state().messages.size == 3 }
            // Picks m3's rendered model by entityId and checks every link annotation over its
            // whole text.
            val text = state().renderState.items.items.filterIsInstance<TextChatMessageUIModel>().first { it.entityId == "m3" }.annotatedText
            // A link without a scheme opens nothing, so the page is linked over http.
            assertEquals(listOf("http://www.example.org"), text.getLinkAnnotations(0, text.length).map { (it.item as LinkAnnotation.Url).url })
        }
    }

    @Test
    fun aSignedOutSendOpensSignInAndAnOverlongMessageShowsTheLimit() {
        val server = ChatServer()
        val navigation = mutableListOf<String>()
        openChat(server, userId = "", navigation = navigation) { viewModel, state ->
            viewModel.onInputChanged("x".repeat(1501))
            waitForMain(1000) { state().renderState.inputState.showInputError }
            assertTrue(state().renderState.inputState.inputErrorText.isNotEmpty())

            // Shorter input clears the error, and a send then goes to sign-in instead of the
            // server.
            viewModel.onInputChanged("Hello")
            viewModel.onSendClick()
            waitForMain(1000) { navigation.any { it.startsWith("showAuthScreen") } }
            assertEquals(false, state().renderState.inputState.showInputError)
            // Navigation must hold exactly this string, arguments included.
            assertTrue(navigation.contains("showAuthScreen true false"))
            // The typed text stays in the input after the sign-in redirect, and nothing is sent.
            assertEquals("Hello", state().renderState.inputState.inputText)
            assertTrue(server.sent.none { it.startsWith("send") })
        }
    }

    @Test
    fun aMatchChatOpenedWithoutBannerAdsRequestsNone() {
        val ads = mutableListOf<String>()
        // A match chat built with showBannerAds = false; the fake returns the same messages for
        // any intent, so the room still loads.
        openChat(ChatServer(), userId = "u1", navigation = mutableListOf(), fragment = ChatFragment.newInstance(matchId = "7001", showTopBar = false, showBannerAds = false), ads = ads) { _, state ->
            assertEquals(listOf("Goal!", "Hello"), texts(state()))
            // Neither the native ad use case nor the banner interactor was called.
            assertEquals(emptyList<String>(), ads)
        }
    }
}
