/*
 * Declares every navigation entry point the features call, grouped by area: back stack, main and
 * settings screens, auth and profile, subscriptions, tags, matches, posts and blogs, and media.
 * The defaults written here bind every implementation, since Kotlin overrides inherit an
 * interface's defaults and cannot declare their own.
 */
package com.valvorix.core.core_navigation_api

import android.os.Bundle
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagIdModel

/**
 * The app's navigation contract: every screen the features open, by the names their callers use.
 * The main activity's navigator implements it. Optional arguments have the defaults the callers
 * rely on (a missing source or tab is null, a missing chat name is empty).
 */
interface NavigationRouter {
    /**
     * These control the back stack and flow, and none takes arguments.
     */
    fun goBack()
    fun clearBackStack()
    fun finishFlow()
    fun returnToMainScreen()

    fun showStartScreen()
    fun showStartChain()
    fun showMainScreen()
    fun showHomeScreen()
    /**
     * Every argument is optional. matchId here is a Long, while showMatchScreen takes a String id,
     * and postData is untyped, so the receiver has to cast it.
     */
    fun showMainScreenChain(
        tabIndex: Int? = null,
        isForceRefresh: Boolean = false,
        matchId: Long? = null,
        postId: String? = null,
        postData: Any? = null,
        profileData: Bundle? = null,
    )
    fun showOnboardingScreen()
    fun showSearchScreen()
    fun showNewsFeedScreen()
    fun showFavoritesScreen()
    fun showNotificationsScreen()
    fun showSettingsScreen()
    fun showHiddenSettingsScreen()
    fun showSelectLanguageScreen()
    fun showRulesScreen()
    fun showRateAppScreen()
    fun showSpecialOfferScreen()

    /**
     * showAuthScreen() with no arguments passes false for both flags.
     */
    fun showAuthScreen(isLogin: Boolean = false, isRegistration: Boolean = false)
    fun showLoginScreen()
    /**
     * Sign-in and sign-up take the same four flags, all false by default.
     */
    fun showProfileSignInScreen(
        isSignUp: Boolean = false,
        isSignIn: Boolean = false,
        isSubscribe: Boolean = false,
        isDonate: Boolean = false,
    )
    fun showProfileSignUpScreen(
        isSignUp: Boolean = false,
        isSignIn: Boolean = false,
        isSubscribe: Boolean = false,
        isDonate: Boolean = false,
    )
    /**
     * isVisible must be given; isActive defaults to false.
     */
    fun showResetPasswordScreen(isVisible: Boolean, isActive: Boolean = false)
    fun showEmailVerificationScreen(athleteReg: Boolean, email: String, createTeam: Boolean)
    fun showProfileScreen(profileId: String)
    fun showProfileEditScreen(userId: String)
    fun showProfileStartChain(profileId: String)
    fun showUserScreen(userId: String)

    /**
     * When called with no argument, source is "sub_screen".
     */
    fun showSubscriptionScreen(source: String = "sub_screen")
    fun showSubscriptionStartChain(placementId: String)
    fun showSubscriptionScreenByPlacement(placementId: String)
    fun showHeaderSubscriptionScreen()

    /**
     * Of the two showTagScreen overloads, only this one has defaults, so showTagScreen(tagId)
     * resolves here. The next overload needs all five arguments, though any of its last four may
     * be null.
     */
    fun showTagScreen(
        tagId: TagIdModel,
        initialTab: String? = null,
        tabMatchesTimeMode: TabMatchesTimeMode? = null,
        bundle: Bundle? = null,
    )
    fun showTagScreen(tagId: TagIdModel, initialTab: String?, source: String?, section: String?, tagName: String?)
    fun openTagScreen(tagId: TagIdModel, initialTab: String?)
    fun showTagStartChain(tagId: TagIdModel, tagName: String? = null, section: String? = null)
    fun showTagNewsScreen(tagId: TagIdModel, tagName: String?, title: String?, imageUrl: String?, source: String?)
    /**
     * Takes the same arguments and defaults as the first showTagScreen.
     */
    fun showTagMatchesScreen(
        tagId: TagIdModel,
        initialTab: String? = null,
        tabMatchesTimeMode: TabMatchesTimeMode? = null,
        bundle: Bundle? = null,
    )
    fun showTagMatchesStartChain(tagId: TagIdModel, tagName: String? = null, section: String? = null)
    /**
     * tab and year are optional, and year is a nullable Int.
     */
    fun showTagRatingScreen(tagId: TagIdModel, tab: String? = null, year: Int? = null)
    fun showCareerTagsScreen(tagId: TagIdModel, elementAnchorId: String)
    fun showSelectedTournamentsGroup(groupId: String, groupType: String, groupTitle: String)
    fun showLeagueScreen(leagueId: String)
    fun showTeamScreen(teamId: String)
    fun showPlayerScreen(playerId: String)

    /**
     * Both take a String id and default to MatchTab.MAIN.
     */
    fun showMatchScreen(matchId: String, matchTab: MatchTab = MatchTab.MAIN)
    fun showMatchStartChain(matchId: String, matchTab: MatchTab = MatchTab.MAIN)
    /**
     * The match center takes an optional Long id, so showMatchCenter() opens it with null.
     */
    fun showMatchCenter(matchId: Long? = null)
    fun showMatchCenterStartChain(matchId: Long? = null)
    fun showMatchesByCountryScreen(countryId: String)
    /**
     * matchId is nullable but has no default, so callers must pass null explicitly.
     */
    fun showMatchDetailsScreen(matchId: Long?)
    fun showMatchNotificationScreen(isVisible: Boolean, matchId: String?, isActive: Boolean)
    fun showCalendarScreen(calendarType: String)

    fun showNewsContentScreen(id: String, source: String? = null)
    fun showNewsStartChain(id: String, source: String? = null)
    fun showPostContentScreen(id: String, source: String? = null)
    fun showPostStartChain(id: String, source: String? = null)
    fun showPostEditorScreen(postId: String = "")
    /**
     * version has no default and follows the defaulted containerId, so a call that gives only
     * version must name it: showPostsContainerScreen(version = true).
     */
    fun showPostsContainerScreen(containerId: String? = null, version: Boolean)
    fun showCommentsScreen(postId: String)
    fun showPostCommentsScreen(postId: String)
    fun showArticleScreen(articleId: String)
    /**
     * Only blogTitle is required; the other six arguments default to null.
     */
    fun showBlogScreen(
        blogTitle: String,
        blogDesc: String? = null,
        blogImage: String? = null,
        authorName: String? = null,
        authorId: String? = null,
        section: String? = null,
        source: String? = null,
    )
    fun showBlogStartChain(blogId: String)
    fun showDiscussionScreen(threadId: String)
    fun showDiscussionStartChain(threadId: String)
    /**
     * chatName and chatTitle default to empty strings, so a chat can be opened by its id alone.
     */
    fun showChatScreen(chatId: String, chatName: String = "")
    fun showChatScreenStartChain(chatId: String, chatTitle: String = "")

    fun showVideoScreen(matchId: String)
    fun showPhotoScreen(id: String)
    fun showGalleryScreen(id: String)
    fun showWebScreen(link: String)
    fun openUrl(url: String)
    /**
     * All three strings are required.
     */
    fun showShareScreen(imageUrl: String, sourceUrl: String, section: String)
}
