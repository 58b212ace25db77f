package ru.pelrorex.dinamokiev

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.TextChatMessageUIModel
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.feature_chat.presentation.screen.chat.view_model.ChatViewModel
import com.valvorix.feature_chat_feed.presentation.ChatFeedFragment
import com.valvorix.feature_chat_feed.presentation.view_model.ChatFeedViewModel
import com.valvorix.features.feed.feature_feed_news.presentation.screen.NewsFeedFragment
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** A site link tapped while the club app runs: MainActivity gets it as a new intent, as the system hands it over. */
private fun followLink(activity: android.app.Activity, url: String) {
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    shadowOf(Looper.getMainLooper()).idle()
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class TagNewsFeedFromLinkTest : ClubPages() {
    /** Job 123: a link to another club's news opens its tag page on the NEWS tab, the news feed with that tag's news. */
    @Test
    fun aTagsNewsLinkOpensItsNewsFeed() {
        start()
        followLink(activity, "https://ua.sportsite.example/football/club/shakhtar/news")
        val tag = top<TagsMainFragment>()
        val news = { rows(page<NewsFeedFragment>(tag)).filterIsInstance<NewsItem>().map { it.id } }
        waitForMain { news().isNotEmpty() }
        assertEquals(listOf("7005"), news())
        // the link's tab is the page shown (the pager resumes only its current page)
        assertTrue(page<NewsFeedFragment>(tag)!!.isResumed)
    }
}

@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatRoomLiveMessageTest : ClubPages() {
    /** Job 118: an open room lists its messages newest first and gets, over the app's web socket, the message another user posts to the server. */
    @Test
    fun aRoomShowsAMessageAnotherUserPosts() {
        val chats = tab(start(), BottomTabs.CHATS) as ChatFeedFragment
        val feed = ViewModelProvider(chats, chats.factoryCreator.get())[ChatFeedViewModel::class.java]
        waitForMain { feed.container.stateFlow.value.chatFeed.isNotEmpty() }
        feed.onChatClick("ch1")
        val room = top<ChatFragment>()
        val chat = ViewModelProvider(room, room.factoryCreator.get())[ChatViewModel::class.java]
        val messages = { chat.container.stateFlow.value.messages }
        waitForMain(1000) { messages().size == 4 }
        // the loaded messages newest first, as the new ones come: m3's reply stands below m2, the message it answers
        assertEquals(listOf("m4", "m3", "m2", "m1"), messages().map { it.id })

        // Another user (the stand-in's editor) signs in and posts to the room; the room only has
        // a live feed once its subscription reached the server, so the post is repeated until one arrives.
        val signIn = server.execute(
            "mutation { authMutations { emailPasswordSignin(email: \"editor@example.com\", password: \"editor2026\") { session { token } } } }",
            null, null, null,
        )
        val token = Regex("token=([^,}]+)").find(signIn.toString())!!.groupValues[1]
        var text = ""
        for (attempt in 1..10) {
            text = "Склад на матч: $attempt"
            server.execute(
                "mutation Post(\$text: String) { chatMutations { createMessage(input: {chatID: \"ch1\", text: \$text}) { id } } }",
                "Post", mapOf("text" to text), token,
            )
            waitForMain(100) { messages().any { it.text == text } }
            if (messages().any { it.text == text }) break
        }
        // what the room's screen draws: the new message first (next to the input), under its author's name
        val drawn = chat.container.stateFlow.value.renderState.items.items.first() as TextChatMessageUIModel
        assertEquals(text, drawn.text)
        assertEquals(listOf("Editor"), drawn.author.splitName)
    }
}
