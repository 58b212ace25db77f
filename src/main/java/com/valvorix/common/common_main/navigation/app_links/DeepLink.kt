/*
 * Lists every navigation target that an incoming link can resolve to, as one sealed interface, so
 * a `when` over a `DeepLink` can cover every case without an `else`. `DeepLinkHandler` returns
 * these values; it builds `SubscriptionDeepLink`, `FallbackDeepLink` and `UrlDeepLink` itself and
 * gets any other case from `DeepLinkMatcher`.
 */
package com.valvorix.common.common_main.navigation.app_links

import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode

sealed interface DeepLink {
    /**
     * The handler builds this with no value when a dynamic link matches nothing or fails to load;
     * its AMP routing also treats this case as "no real match" and retries.
     */
    class FallbackDeepLink(val value: String? = null) : DeepLink
    class BlogDeepLink(val blogId: String) : DeepLink
    class PostDeepLink(val postId: String, val extraId: String? = null) : DeepLink
    class NewsDeepLink(val newsId: String, val extraId: String? = null) : DeepLink
    class ProfileDeepLink(val profileId: String) : DeepLink
    /**
     * The data objects are singletons, so equality is identity; the other cases are plain classes,
     * so two instances with equal fields are still not equal.
     */
    data object SubscriptionDeepLink : DeepLink
    class MatchDeepLink(val matchId: String, val tab: MatchTab = MatchTab.MAIN) : DeepLink
    /**
     * Built from the whole intent URI when ordinary routing finds no match.
     */
    class UrlDeepLink(val url: String) : DeepLink
    data object ClubAppNewsFeedDeepLink : DeepLink
    data object ClubAppPostsFeedDeepLink : DeepLink
    class ClubAppTeamDeepLink(
        val clubAppTeamTabType: ClubAppTeamTabType,
        val extraId: String? = null,
    ) : DeepLink
    class ClubMatchesDeepLink(
        val clubMatchesMode: ClubMatchesMode,
        val firstValue: String? = null,
        val secondValue: String? = null,
    ) : DeepLink
    class TagDeepLink(val tag: String) : DeepLink
    class TagTripleDeepLink(val tag: String, val first: String?, val second: String?) : DeepLink
    class TagPageDeepLink(val tag: String) : DeepLink
    class TagAndIdDeepLink(val tag: String, val extraId: String?) : DeepLink
    class TagFeedDeepLink(val tag: String) : DeepLink
    class TagNewsDeepLink(val tag: String) : DeepLink
    class TagVideoDeepLink(val tag: String) : DeepLink
    class TagMatchDeepLink(val tag: String) : DeepLink
    class TagAndIdSwappedDeepLink(val tag: String, val extraId: String?) : DeepLink
    class TagClubDeepLink(val tag: String) : DeepLink
    class TagPlayerDeepLink(val tag: String) : DeepLink
    class ContentIdDeepLink(val contentId: String? = null) : DeepLink
    class SingleIdDeepLink(val singleId: String? = null) : DeepLink
    class FlaggedIdDeepLink(val flag: Boolean = false, val id: Long? = null) : DeepLink
    class ChatDeepLink(val chatId: String) : DeepLink
}
