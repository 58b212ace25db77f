/*
 * Routes an incoming intent or URL to an app screen. Intents whose data starts with the dynamic
 * links host go to the parser's dynamic-link processing, which reports the resolved link through a
 * callback. Other intents and plain URLs are resolved synchronously. Every resolved link then
 * branches on whether the app is live: live apps use start-chain navigator calls and a
 * clear-launch main screen, while other launches use plain screen calls or build an AppLinkModel
 * for the main-tabs listener. The CLUB app type group changes where match, news and posts links
 * land.
 */
package com.valvorix.common.common_main.navigation.app_links

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.valvorix.common.common_models.domain.app.AppTypeGroup
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.app_links.AppLinkModel
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.extensions.parseSportModel
import com.valvorix.features.clubs.club_feed.presentation.container.model.ClubFeedTabs

/**
 * dynamicLinksHost is matched as a raw text prefix of the intent data, and appTypeHolder is read
 * on every routing decision rather than cached.
 */
class DeepLinkAppLinkHandler(
    private val appLinkParser: DeepLinkHandler,
    private val appNavigator: NavigationRouter,
    private val dynamicLinksHost: String,
    private val appTypeHolder: AppTypeHolder
) : AppLinkHandler {

    /**
     * Returns true for any dynamic-link intent, and otherwise true only when the parser resolved
     * the intent to a deep link; the screen is opened before returning.
     */
    override fun handleIntent(
        intent: Intent?,
        isAppLive: Boolean,
        createAction: Boolean,
        activity: Activity,
        dynamicLinksCallback: (String?, Bundle) -> Unit,
        openMainTabsListenerWhenAppLive: (AppLinkModel) -> Unit
    ): Boolean {
        // A missing intent or missing data collapses to an empty string here, so the prefix test
        // below needs no null handling.
        val deepLinkData: String = intent?.data?.toString().orEmpty()
        // Plain string prefix test, so the host value must match the start of the full URI text,
        // scheme included.
        return if (deepLinkData.startsWith(dynamicLinksHost)) {
            // dynamicLinksCallback is handed to the parser untouched; only the screen callback is
            // wrapped so it reuses this handler's live/not-live routing.
            appLinkParser.processDynamicLink(
                intent = intent,
                activity = activity,
                dynamicLinksCallback = dynamicLinksCallback,
                openDynamicLinksScreenCallback = { deepLink: DeepLink ->
                    openScreenFromCallback(
                        isAppLive = isAppLive,
                        createAction = createAction,
                        openMainTabsListenerWhenAppLive = openMainTabsListenerWhenAppLive,
                        screen = deepLink
                    )
                }
            )
            // Reported as handled whether or not the parser later resolves the link.
            true
        } else {
            // openScreen returns Unit, which is non-null, so the comparison below reduces to
            // whether resolveDeepLink found a link.
            appLinkParser.resolveDeepLink(intent = intent)?.let { deepLink ->
                openScreen(
                    screen = deepLink,
                    isAppLive = isAppLive,
                    createAction = createAction,
                    openMainTabsListenerWhenAppLive = openMainTabsListenerWhenAppLive
                )
            } != null
        }
    }

    /**
     * Wraps the URL in a bare Intent so the same parser resolves it; no dynamic-link host check is
     * made on this path.
     */
    override fun handleUrl(
        url: String,
        isAppLive: Boolean,
        createAction: Boolean,
        activity: Activity,
        dynamicLinksCallback: (String?, Bundle) -> Unit,
        openMainTabsListenerWhenAppLive: (AppLinkModel) -> Unit
    ): Boolean {
        // Example: a URL the parser resolves to a FallbackDeepLink is dropped by takeIf, nothing
        // opens and the method returns false.
        return appLinkParser.resolveDeepLink(Intent().apply { data = Uri.parse(url) })
            ?.takeIf { it !is DeepLink.FallbackDeepLink } // fallback links are not opened from plain urls
            ?.let { deepLink: DeepLink ->
                openScreen(deepLink, isAppLive, createAction, openMainTabsListenerWhenAppLive)
            } != null
    }

    /**
     * isAppLive true uses start-chain navigation; false uses plain screen calls or, for main-tab
     * kinds, an action for the listener.
     */
    private fun openScreen(
        screen: DeepLink,
        isAppLive: Boolean,
        createAction: Boolean,
        openMainTabsListenerWhenAppLive: (AppLinkModel) -> Unit
    ) {
        if (isAppLive) {
            openScreenDirectly(screen)
        } else {
            openScreenWithCallback(
                screen = screen,
                createAction = createAction,
                openMainTabsListenerWhenAppLive = openMainTabsListenerWhenAppLive
            )
        }
    }

    /**
     * Same branching as openScreen, with parameters ordered to match the dynamic-link callback
     * that calls it.
     */
    private fun openScreenFromCallback(
        isAppLive: Boolean,
        createAction: Boolean,
        openMainTabsListenerWhenAppLive: (AppLinkModel) -> Unit,
        screen: DeepLink
    ) {
        if (isAppLive) {
            openScreenDirectly(screen)
        } else {
            openScreenWithCallback(
                screen = screen,
                createAction = createAction,
                openMainTabsListenerWhenAppLive = openMainTabsListenerWhenAppLive
            )
        }
    }

    /**
     * Live-app routing: main-tab kinds relaunch the main screen chain, all other kinds open their
     * own start chain.
     */
    private fun openScreenDirectly(screen: DeepLink) {
        // Every tag kind builds an HRU TagIdModel and differs only in initialTab;
        // TagTripleDeepLink also puts first and second under season_name and tour, the same keys
        // ClubMatchesAppLink uses.
        when (screen) {
            is DeepLink.FallbackDeepLink,
            is DeepLink.SingleIdDeepLink,
            is DeepLink.ContentIdDeepLink,
            is DeepLink.ClubMatchesDeepLink,
            is DeepLink.ClubAppTeamDeepLink,
            DeepLink.ClubAppNewsFeedDeepLink,
            DeepLink.ClubAppPostsFeedDeepLink -> {
                // This kind list must stay in step with the branches of
                // showMainScreenFromDeepLinkClearLaunch, which throws for any kind it does not
                // map.
                showMainScreenFromDeepLinkClearLaunch(screen)
            }

            is DeepLink.FlaggedIdDeepLink -> if (appTypeHolder.appTypeGroup == AppTypeGroup.CLUB) {
                appNavigator.showMatchDetailsScreen(matchId = screen.id)
            } else {
                showMainScreenFromDeepLinkClearLaunch(deepLink = screen)
            }

            is DeepLink.NewsDeepLink -> appNavigator.showNewsStartChain(
                id = screen.newsId,
                source = screen.extraId
            )

            is DeepLink.PostDeepLink -> appNavigator.showPostStartChain(
                id = screen.postId,
                source = screen.extraId
            )

            is DeepLink.MatchDeepLink -> appNavigator.showMatchStartChain(
                matchId = screen.matchId,
                matchTab = screen.tab
            )

            is DeepLink.ProfileDeepLink -> appNavigator.showProfileStartChain(profileId = screen.profileId)
            is DeepLink.BlogDeepLink -> appNavigator.showBlogStartChain(blogId = screen.blogId)
            is DeepLink.TagFeedDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                )
            )

            is DeepLink.TagNewsDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "NEWS"
            )

            is DeepLink.TagVideoDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "POSTS"
            )

            is DeepLink.TagAndIdSwappedDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "STATISTICS"
            )

            is DeepLink.TagClubDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "TABLE"
            )

            is DeepLink.TagTripleDeepLink -> appNavigator.showTagMatchesScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "CALENDAR",
                tabMatchesTimeMode = TabMatchesTimeMode.CALENDAR,
                bundle = bundleOf(
                    "season_name" to screen.first,
                    "tour" to screen.second
                )
            )

            is DeepLink.TagPageDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "CAREER"
            )

            is DeepLink.TagPlayerDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag, type = TagIdModel.Type.HRU
                ),
                initialTab = "TRANSFERS"
            )

            is DeepLink.TagDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "POSTS"
            )

            is DeepLink.TagAndIdDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "SQUAD"
            )

            is DeepLink.UrlDeepLink -> appNavigator.showWebScreen(link = screen.url)

            // The same "link_screen" argument is passed on the not-live path to
            // showSubscriptionScreen.
            DeepLink.SubscriptionDeepLink -> appNavigator.showSubscriptionStartChain("link_screen")
            is DeepLink.ChatDeepLink -> appNavigator.showChatScreenStartChain(chatId = screen.chatId)
            is DeepLink.TagMatchDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "COST"
            )
        }
    }

    /**
     * Not-live routing: mirrors openScreenDirectly but uses non-chain screen calls, except
     * BlogDeepLink, which uses showBlogStartChain on both paths.
     */
    private fun openScreenWithCallback(
        screen: DeepLink,
        createAction: Boolean,
        openMainTabsListenerWhenAppLive: (AppLinkModel) -> Unit
    ) {
        // Main-tab kinds go through createScreenAction, which decides between returning an action
        // and opening the main chain.
        when (screen) {
            is DeepLink.FallbackDeepLink,
            is DeepLink.SingleIdDeepLink,
            is DeepLink.ClubAppTeamDeepLink,
            is DeepLink.ContentIdDeepLink,
            DeepLink.ClubAppNewsFeedDeepLink,
            DeepLink.ClubAppPostsFeedDeepLink,
            is DeepLink.ClubMatchesDeepLink -> {
                createScreenAction(
                    screen = screen,
                    createAction = createAction,
                    openMainTabsListenerWhenAppLive = openMainTabsListenerWhenAppLive
                )
            }

            is DeepLink.FlaggedIdDeepLink -> if (appTypeHolder.appTypeGroup == AppTypeGroup.CLUB) {
                // In the CLUB group the flag is not used here; only the id reaches the match
                // center.
                appNavigator.showMatchCenter(matchId = screen.id)
            } else {
                // Outside the CLUB group, a flagged link becomes a MatchCenterAction carrying flag
                // and id when createAction is true.
                createScreenAction(
                    screen = screen,
                    createAction = createAction,
                    openMainTabsListenerWhenAppLive = openMainTabsListenerWhenAppLive
                )
            }

            is DeepLink.NewsDeepLink -> appNavigator.showNewsContentScreen(
                id = screen.newsId,
                source = screen.extraId
            )

            is DeepLink.PostDeepLink -> appNavigator.showPostContentScreen(
                id = screen.postId,
                source = screen.extraId
            )

            is DeepLink.MatchDeepLink -> appNavigator.showMatchScreen(screen.matchId, screen.tab)
            is DeepLink.ProfileDeepLink -> appNavigator.showProfileScreen(profileId = screen.profileId)
            is DeepLink.BlogDeepLink -> appNavigator.showBlogStartChain(blogId = screen.blogId)
            is DeepLink.TagFeedDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(tag = screen.tag, type = TagIdModel.Type.HRU)
            )

            is DeepLink.TagNewsDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "NEWS"
            )

            is DeepLink.TagVideoDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "POSTS"
            )

            is DeepLink.TagAndIdSwappedDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "STATISTICS"
            )

            is DeepLink.TagClubDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "TABLE"
            )

            is DeepLink.TagTripleDeepLink -> appNavigator.showTagMatchesScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "CALENDAR",
                tabMatchesTimeMode = TabMatchesTimeMode.CALENDAR,
                bundle = bundleOf(
                    "season_name" to screen.first,
                    "tour" to screen.second
                )
            )

            is DeepLink.TagPageDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "CAREER"
            )

            is DeepLink.TagPlayerDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "TRANSFERS"
            )

            is DeepLink.TagDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "POSTS"
            )

            is DeepLink.TagAndIdDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "SQUAD"
            )

            is DeepLink.UrlDeepLink -> appNavigator.showWebScreen(link = screen.url)
            // The "link_screen" argument matches the one passed to showSubscriptionStartChain on
            // the live path.
            DeepLink.SubscriptionDeepLink -> appNavigator.showSubscriptionScreen("link_screen")
            is DeepLink.ChatDeepLink -> appNavigator.showChatScreen(chatId = screen.chatId)
            is DeepLink.TagMatchDeepLink -> appNavigator.showTagScreen(
                tagId = TagIdModel(
                    tag = screen.tag,
                    type = TagIdModel.Type.HRU
                ),
                initialTab = "COST"
            )
        }
    }

    /**
     * Called only for main-tab kinds. With createAction true it builds an AppLinkModel and passes
     * it to the listener without navigating; with false it opens the main screen chain and passes
     * nothing. Example: a ClubMatchesDeepLink with createAction true yields
     * ClubMatchesAppLink(mode, {season_name: firstValue, tour: secondValue}).
     */
    private fun createScreenAction(
        screen: DeepLink,
        createAction: Boolean,
        openMainTabsListenerWhenAppLive: (AppLinkModel) -> Unit
    ) {
        // Every typed branch also requires createAction, so createAction false always falls
        // through to else.
        val action: AppLinkModel? = when {

            // Reached only outside the CLUB group, because the CLUB case is handled before this
            // method is called.
            screen is DeepLink.FlaggedIdDeepLink && createAction -> MatchCenterAction(
                screen.flag,
                screen.id
            )

            // A null value yields MainTabAction(null); parseSportModel runs only on a non-null
            // value.
            screen is DeepLink.FallbackDeepLink && createAction -> MainTabAction(
                screen.value?.let {
                    it.parseSportModel()
                })

            // Same pattern as above: a null singleId gives NewsTabAction(null).
            screen is DeepLink.SingleIdDeepLink && createAction -> NewsTabAction(
                screen.singleId?.let {
                    it.parseSportModel()
                })

            // A null contentId gives PostsTabAction(null).
            screen is DeepLink.ContentIdDeepLink && createAction -> PostsTabAction(
                screen.contentId?.let {
                    it.parseSportModel()
                })

            // The two values travel in a bundle under season_name and tour rather than as typed
            // fields.
            screen is DeepLink.ClubMatchesDeepLink && createAction -> ClubMatchesAppLink(
                clubMatchesMode = screen.clubMatchesMode,
                data = bundleOf(
                    Pair("season_name", screen.firstValue),
                    Pair("tour", screen.secondValue)
                )
            )

            // extraId is reused as the tab name and may be null.
            screen is DeepLink.ClubAppTeamDeepLink && createAction -> ClubAppTeamAppLink(
                clubAppTeamTabType = screen.clubAppTeamTabType,
                tabName = screen.extraId
            )

            // These two kinds are single instances, so they are matched by equality rather than by
            // type.
            screen == DeepLink.ClubAppNewsFeedDeepLink && createAction -> DefaultNewsAction()
            screen == DeepLink.ClubAppPostsFeedDeepLink && createAction -> DefaultPostsAction()
            else -> {
                // Every main-tab kind is in this list. With createAction false, it opens the main
                // screen chain and yields no action.
                if (screen is DeepLink.FallbackDeepLink
                    || screen is DeepLink.SingleIdDeepLink
                    || screen is DeepLink.ContentIdDeepLink
                    || screen is DeepLink.ClubMatchesDeepLink
                    || screen is DeepLink.ClubAppTeamDeepLink
                    || screen is DeepLink.FlaggedIdDeepLink
                    || screen == DeepLink.ClubAppNewsFeedDeepLink
                    || screen == DeepLink.ClubAppPostsFeedDeepLink
                ) {
                    // The guard restricts the call to kinds showMainScreenFromDeepLinkClearLaunch
                    // maps, so it cannot reach that method's throwing branch.
                    showMainScreenFromDeepLinkClearLaunch(screen)
                }
                // A null action means the listener is not called.
                null
            }
        }

        // The elvis Unit only gives the expression a type; the listener runs only for a non-null
        // action.
        action?.let(openMainTabsListenerWhenAppLive) ?: Unit
    }

    /**
     * Maps each main-tab kind to a bottom tab index plus payload; any other kind throws
     * RuntimeException.
     */
    private fun showMainScreenFromDeepLinkClearLaunch(deepLink: DeepLink) {
        when (deepLink) {
            is DeepLink.FlaggedIdDeepLink -> {
                // The link's flag becomes isForceRefresh and its id the match to show.
                appNavigator.showMainScreenChain(
                    tabIndex = BottomTabs.MATCH_CENTER.id,
                    isForceRefresh = deepLink.flag,
                    matchId = deepLink.id
                )
            }

            is DeepLink.FallbackDeepLink -> {
                // The raw value is passed as postId without parseSportModel, unlike the action
                // built in createScreenAction.
                appNavigator.showMainScreenChain(
                    tabIndex = BottomTabs.MAIN.id,
                    postId = deepLink.value
                )
            }

            is DeepLink.SingleIdDeepLink -> {
                // In the CLUB group news opens as the NEWS feed inside the MAIN tab and singleId
                // is dropped.
                if (appTypeHolder.appTypeGroup == AppTypeGroup.CLUB) {
                    appNavigator.showMainScreenChain(
                        tabIndex = BottomTabs.MAIN.id,
                        postData = ClubFeedTabs.NEWS
                    )
                } else {
                    // Outside the CLUB group the NEWS tab receives singleId as postId.
                    appNavigator.showMainScreenChain(
                        tabIndex = BottomTabs.NEWS.id,
                        postId = deepLink.singleId
                    )
                }
            }

            is DeepLink.ContentIdDeepLink -> {
                // In the CLUB group posts open as the POSTS feed inside the MAIN tab and contentId
                // is dropped.
                if (appTypeHolder.appTypeGroup == AppTypeGroup.CLUB) {
                    appNavigator.showMainScreenChain(
                        tabIndex = BottomTabs.MAIN.id,
                        postData = ClubFeedTabs.POSTS
                    )
                } else {
                    // Outside the CLUB group the POSTS tab receives contentId as postId.
                    appNavigator.showMainScreenChain(
                        tabIndex = BottomTabs.POSTS.id,
                        postId = deepLink.contentId
                    )
                }
            }

            is DeepLink.ClubMatchesDeepLink -> {
                // Only the mode is passed; firstValue and secondValue are not forwarded on this
                // path.
                appNavigator.showMainScreenChain(
                    tabIndex = BottomTabs.CLUB_MATCHES.id,
                    postData = deepLink.clubMatchesMode
                )
            }

            is DeepLink.ClubAppTeamDeepLink -> {
                // The whole deep link is the payload, so its tab type and extraId reach the TEAM
                // tab together.
                appNavigator.showMainScreenChain(
                    tabIndex = BottomTabs.TEAM.id,
                    postData = deepLink
                )
            }

            // Same destination as a SingleIdDeepLink in the CLUB group.
            DeepLink.ClubAppNewsFeedDeepLink -> {
                appNavigator.showMainScreenChain(
                    tabIndex = BottomTabs.MAIN.id,
                    postData = ClubFeedTabs.NEWS
                )
            }

            // Same destination as a ContentIdDeepLink in the CLUB group.
            DeepLink.ClubAppPostsFeedDeepLink -> {
                appNavigator.showMainScreenChain(
                    tabIndex = BottomTabs.MAIN.id,
                    postData = ClubFeedTabs.POSTS
                )
            }

            else -> throw RuntimeException("Unknown main screen type in showMainScreenFromDeepLinkClearLaunch")
        }
    }
}
