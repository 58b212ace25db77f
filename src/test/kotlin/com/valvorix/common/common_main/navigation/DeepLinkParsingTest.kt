/*
 * Feeds ACTION_VIEW intents built from site URLs into a DeepLinkHandler backed by a
 * DeepLinkResolver that receives every parser it takes, and checks the DeepLink each URL yields.
 * The handler, the resolver and the parsers that need it all share one app type holder from the
 * test app component, so every part judges links for the same app type. The URLs cover a profile,
 * a chat room, subscriptions, a match with a tab segment, the bare site root and a host that is
 * not the app's.
 */
package com.valvorix.common.common_main.navigation

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_main.navigation.app_links.DeepLinkHandler
import com.valvorix.common.common_main.navigation.deep_link.DeepLinkResolver
import com.valvorix.common.common_main.navigation.deep_link.parser.ChatParser
import com.valvorix.common.common_main.navigation.deep_link.parser.MainScreenParser
import com.valvorix.common.common_main.navigation.deep_link.parser.MatchCenterParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ProfileParser
import com.valvorix.common.common_main.navigation.deep_link.parser.SalariesParser
import com.valvorix.common.common_main.navigation.deep_link.parser.SubscriptionParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.DeepLinkIntTagParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.BlogSlugLinkParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByTagParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.UaByBlogLinkParser
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_utils.buildAppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.valvorix.common.common_main.navigation.deep_link.parser.international.BlogLinkParser as IntBlogParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.MatchLinkParser as IntMatchParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.NewsLinkParser as IntNewsParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.BlogLinkParser as UaByPostParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.MatchLinkParser as UaByMatchParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.NewsLinkParser as UaByNewsParser

/** Site links -> the screen they open, through the handler and resolver as CommonMainModule joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkParsingTest {
    /**
     * Read once per test instance. DeepLinkIntTagParser gets only the appType value taken at
     * construction, while the other users get the holder itself.
     */
    private val appTypeHolder = buildAppComponent().appTypeHolder
    /**
     * Put together by hand from fresh parser instances, so the test exercises the resolver's
     * choice of parser without any dependency graph.
     */
    private val handler = DeepLinkHandler(
        deepLinkRouter = DeepLinkResolver(
            appTypeHolder = appTypeHolder,
            uaByTagParser = DeepLinkUaByTagParser(appTypeHolder = appTypeHolder),
            uaByBlogsParser = UaByBlogLinkParser(),
            intTagParser = DeepLinkIntTagParser(appType = appTypeHolder.appType),
            profileParser = ProfileParser(),
            intBlogParser = IntBlogParser(),
            intNewsParser = IntNewsParser(),
            uaByNewsParser = UaByNewsParser(),
            matchCenterParser = MatchCenterParser(),
            uaByPostParser = UaByPostParser(),
            uaByUserBlogParser = BlogSlugLinkParser(),
            subscriptionsParser = SubscriptionParser(appTypeHolder),
            uaByMatchParser = UaByMatchParser(),
            intMatchParser = IntMatchParser(),
            mainScreenParser = MainScreenParser(),
            chatParser = ChatParser(),
            salariesParser = SalariesParser(),
        ),
        appTypeHolder = appTypeHolder,
    )

    /**
     * Wraps the URL in a view intent, the way a tapped link arrives. A null result means the
     * handler does not take the link.
     */
    private fun resolve(url: String): DeepLink? = handler.resolveDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    @Test
    fun siteLinksOpenTheScreenTheyName() {
        // The locale segment before profile is accepted, and the segment after profile becomes the
        // profile id.
        val profile = resolve("https://ua.sportsite.example/uk/profile/42") as DeepLink.ProfileDeepLink
        assertEquals("42", profile.profileId)

        // A chat room link resolves without any locale segment.
        val chat = resolve("https://ua.sportsite.example/chats/room/77") as DeepLink.ChatDeepLink
        assertEquals("77", chat.chatId)

        // SubscriptionDeepLink is used as a value, so it is a single object with no fields to
        // compare.
        assertEquals(DeepLink.SubscriptionDeepLink, resolve("https://ua.sportsite.example/subscription"))

        // The segment after the match id picks the tab: chat gives MatchTab.CHAT.
        val match = resolve("https://ua.sportsite.example/football/match/123/chat") as DeepLink.MatchDeepLink
        assertEquals("123", match.matchId)
        assertEquals(MatchTab.CHAT, match.tab)

        // The bare root of the app's own host gives a fallback link rather than null.
        assertTrue(resolve("https://ua.sportsite.example/") is DeepLink.FallbackDeepLink)
        // a link to another site is not the app's
        assertNull(resolve("https://elsewhere.example/uk/profile/42"))
    }
}
