/*
 * Turns a link's host and path segments into a DeepLink by trying a chain of parsers in a fixed
 * order, where the first non-null result wins. The host-independent parsers run first. After that,
 * the host selects either the international set (valvorix.com) or the ua/by set (any other host).
 * The result is then filtered by app type, so the same link can lead to a different screen in a
 * league app. A link that no parser recognises resolves to null.
 */
package com.valvorix.common.common_main.navigation.deep_link

import com.valvorix.common.common_main.navigation.app_links.DeepLink
import com.valvorix.common.common_main.navigation.deep_link.parser.ChatParser
import com.valvorix.common.common_main.navigation.deep_link.parser.MainScreenParser
import com.valvorix.common.common_main.navigation.deep_link.parser.MatchCenterParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ProfileParser
import com.valvorix.common.common_main.navigation.deep_link.parser.SalariesParser
import com.valvorix.common.common_main.navigation.deep_link.parser.SubscriptionParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.BlogLinkParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.DeepLinkIntTagParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.MatchLinkParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.NewsLinkParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.BlogSlugLinkParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.DeepLinkUaByTagParser
import com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.UaByBlogLinkParser
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder

/**
 * Each parser only reads the segment list and returns null for a shape it does not recognise,
 * which is what lets them be chained with ?:. Several parser classes share a simple name across
 * the international and ua/by packages, so those are referenced by fully qualified name.
 */
class DeepLinkResolver(
    private val appTypeHolder: AppTypeHolder,
    private val uaByTagParser: DeepLinkUaByTagParser,
    private val uaByBlogsParser: UaByBlogLinkParser,
    private val intTagParser: DeepLinkIntTagParser,
    private val profileParser: ProfileParser,
    private val intBlogParser: BlogLinkParser,
    private val intNewsParser: NewsLinkParser,
    private val uaByNewsParser: com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.NewsLinkParser,
    private val matchCenterParser: MatchCenterParser,
    private val uaByPostParser: com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.BlogLinkParser,
    private val uaByUserBlogParser: BlogSlugLinkParser,
    private val subscriptionsParser: SubscriptionParser,
    private val uaByMatchParser: com.valvorix.common.common_main.navigation.deep_link.parser.ua_by.MatchLinkParser,
    private val intMatchParser: MatchLinkParser,
    private val mainScreenParser: MainScreenParser,
    private val chatParser: ChatParser,
    private val salariesParser: SalariesParser
) : DeepLinkMatcher {

    /**
     * Resolution always runs before the league-app filter, so a league app never receives an
     * id-based link even when a parser produced one.
     */
    override fun parseAppLink(host: String, segments: List<String>): DeepLink? =
        resolveAppLink(host, segments).ensureAppLinkAllowed()

    /**
     * Consults SubscriptionParser alone, regardless of host or app type; for example
     * ["subscription"] returns true.
     */
    override fun isSubscriptionLink(segments: List<String>): Boolean =
        subscriptionsParser.parse(segments) != null

    /**
     * In a league app, id-based and fallback links are replaced by a bare FallbackDeepLink, which drops
     * any payload such as a sport code. Other app types pass the result through unchanged.
     */
    private fun DeepLink?.ensureAppLinkAllowed(): DeepLink? = when {
        !appTypeHolder.isLeagueApp() -> this
        this is DeepLink.SingleIdDeepLink || this is DeepLink.FallbackDeepLink || this is DeepLink.ContentIdDeepLink -> DeepLink.FallbackDeepLink()
        else -> this
    }

    private fun resolveAppLink(host: String, segments: List<String>): DeepLink? {
        // Order matters here: MainScreenParser returns a FallbackDeepLink for an empty list or one
        // ending in a language code, so such links never reach the later parsers. For example, an
        // empty segment list resolves to the main screen before any host-specific parser runs.
        val commonLink = mainScreenParser.parse(segments)
            ?: profileParser.parse(segments)
            ?: subscriptionsParser.parse(segments)
            ?: matchCenterParser.parse(segments)
            ?: chatParser.parse(segments)
            ?: salariesParser.parse(segments)
        if (commonLink != null) return commonLink

        // Any host other than valvorix.com, including an empty one, goes through the ua/by parsers.
        return when (host) {
            // The parsers expose different method names (parse, parseBlog, parseNews, parseMatch).
            // Tags are tried before blogs, news and matches, so a path that fits several shapes
            // resolves to the earliest one.
            HOST_VALVORIX_INT -> intTagParser.parse(segments)
                ?: intBlogParser.parseBlog(segments)
                ?: intNewsParser.parseNews(segments)
                ?: intMatchParser.parseMatch(segments)
            else -> uaByMatchParser.parse(segments)
                ?: uaByBlogsParser.parseBlog(segments)
                ?: uaByPostParser.parse(segments)
                ?: uaByUserBlogParser.parse(segments)
                ?: uaByTagParser.parse(segments)
                ?: uaByNewsParser.parse(segments)
        }
    }

    companion object {
        private const val HOST_VALVORIX_INT = "valvorix.com"
    }
}
