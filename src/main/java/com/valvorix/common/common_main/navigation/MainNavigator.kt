/*
 * Implements NavigationRouter by turning each request into a call on a shared Cicerone Router.
 * navigateTo pushes a screen, replaceScreen swaps the top one, newRootScreen and newRootChain
 * clear the stack, and backTo and exit move back. Every root is the main fragment screen from
 * createFragmentScreen, which defers building the fragment to MainFragmentStarter. The start-chain
 * methods place the main screen under the target, so pressing back after a deep link lands on the
 * main screen rather than closing the app. Several requests reuse another screen: league, team and
 * player all open the tags screen with an ID-typed TagIdModel.
 */
package com.valvorix.common.common_main.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.valvorix.common.common_main.domain.models.MainFragmentStarter
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.core.core_navigation_api.NavigationRouter

/**
 * The class holds no navigation state of its own; all stack state lives in the router it is given.
 */
class MainNavigator(
    private val router: Router,
    private val mainFragmentStarter: MainFragmentStarter
): NavigationRouter {

    // The bundle is accepted but not passed on to the main fragment
    private fun createFragmentScreen(
        tabIndex: Int? = null,
        isRoot: Boolean = false,
        objectId: Long? = null,
        tag: String? = null,
        data: Any? = null,
        args: Bundle? = null
    ): FragmentScreen = FragmentScreen { createFragment(this, tabIndex, isRoot, objectId, tag, data, it) }

    /**
     * This runs only when Cicerone asks the FragmentScreen for its fragment, not when the screen
     * object is built. So mainFragmentStarter is consulted at the moment of navigation. navigator
     * is always the instance that built the screen.
     */
    private fun createFragment(
        navigator: MainNavigator,
        tabIndex: Int?,
        isRoot: Boolean,
        objectId: Long?,
        tag: String?,
        data: Any?,
        factory: FragmentFactory
    ): Fragment {
        return navigator.mainFragmentStarter.createMainFragment(tabIndex, isRoot, objectId, tag, data)
    }

    override fun showSearchScreen() {
        router.navigateTo(AppScreens.searchScreen())
    }

    override fun showAuthScreen(withPhone: Boolean, withGoogle: Boolean) {
        // The first argument is the email option of signInScreen, so this entry point offers only
        // phone and Google sign-in.
        router.navigateTo(AppScreens.signInScreen(false, withPhone, withGoogle))
    }

    override fun showNotificationsScreen() {
        router.navigateTo(AppScreens.notificationsScreen())
    }

    override fun showSettingsScreen() {
        router.navigateTo(AppScreens.profileSettingsScreen())
    }

    override fun showOnboardingScreen() {
        router.navigateTo(AppScreens.onboardingScreen())
    }

    override fun showHeaderSubscriptionScreen() {
        // The placement id is fixed here, unlike showSubscriptionScreen, which takes it from the
        // caller.
        router.navigateTo(AppScreens.subscriptionScreen("header_btn"))
    }

    override fun showCommentsScreen(newsId: String) {
        router.navigateTo(AppScreens.commentsContainerScreen(newsId))
    }

    override fun showPostEditorScreen(postId: String) {
        router.navigateTo(AppScreens.postEditorScreen(postId))
    }

    override fun showProfileScreen(userId: String) {
        router.navigateTo(AppScreens.profileContainerScreen(userId))
    }

    override fun showProfileEditScreen(userId: String) {
        router.navigateTo(AppScreens.profileEditScreen(userId))
    }

    override fun showSubscriptionScreen(placementId: String) {
        router.navigateTo(AppScreens.subscriptionScreen(placementId))
    }

    override fun showPhotoScreen(imageView: String) {
        router.navigateTo(AppScreens.imageViewerScreen(imageView))
    }

    override fun showPostCommentsScreen(postId: String) {
        router.navigateTo(AppScreens.postCommentsScreen(postId))
    }

    override fun showMatchScreen(matchId: String, tab: MatchTab) {
        router.navigateTo(AppScreens.matchMainScreen(matchId, tab))
    }

    override fun showNewsFeedScreen() {
        router.navigateTo(AppScreens.newsFeedScreen())
    }

    override fun showMainScreen() {
        // All parameters of createFragmentScreen are left at their defaults: null tab, isRoot
        // false, and no object, tag or data.
        router.newRootScreen(createFragmentScreen())
    }

    override fun showUserScreen(userId: String) {
        // This opens the same screen as showProfileScreen.
        router.navigateTo(AppScreens.profileContainerScreen(userId))
    }

    override fun openTagScreen(
        tagId: TagIdModel,
        callBackKey: String?
    ) {
        // The tab argument is null here; showTagRatingScreen is the variant that passes a tab.
        router.navigateTo(AppScreens.tagsScreen(tagId, callBackKey, null))
    }

    override fun goBack() {
        // exit pops only the top screen.
        router.exit()
    }

    override fun showSelectedTournamentsGroup(groupId: String, groupType: String, groupTitle: String) {
        router.navigateTo(AppScreens.selectedTournamentsGroupScreen(groupId, groupType, groupTitle))
    }

    override fun showSubscriptionStartChain(placementId: String) {
        // The stack is cleared and rebuilt as main screen, then subscription. Back from the
        // subscription screen returns to main.
        router.newRootChain(createFragmentScreen(), AppScreens.subscriptionScreen(placementId))
    }

    override fun showPostsContainerScreen(filterGroup: String?, marker: Boolean) {
        router.navigateTo(AppScreens.postsContainerScreen(filterGroup, marker))
    }

    override fun showWebScreen(url: String) {
        router.navigateTo(AppScreens.externalLinkScreen(url))
    }

    override fun showCareerTagsScreen(
        tagId: TagIdModel,
        elementAnchorId: String
    ) {
        router.navigateTo(AppScreens.careerTagsScreen(tagId, elementAnchorId))
    }

    override fun showProfileSignUpScreen(
        replace: Boolean,
        withEmail: Boolean,
        withPhone: Boolean,
        withGoogle: Boolean
    ) {
        when (replace) {
            // Replacing keeps the current screen out of the back stack, so back skips it;
            // otherwise sign-up is pushed on top.
            true -> router.replaceScreen(
                AppScreens.signUpScreen(withEmail, withPhone, withGoogle)
            )

            else -> router.navigateTo(
                AppScreens.signUpScreen(withEmail, withPhone, withGoogle)
            )
        }
    }

    override fun showEmailVerificationScreen(
        athleteReg: Boolean,
        email: String,
        createTeam: Boolean
    ) {
        // Verification always replaces the current screen, so back never returns to the form that
        // led here.
        router.replaceScreen(AppScreens.profileEmailVerificationScreen(athleteReg, email, createTeam))
    }

    override fun showDiscussionScreen(threadId: String) {
        router.navigateTo(AppScreens.discussionScreen(threadId))
    }

    override fun showMatchesByCountryScreen(countryId: String) {
        router.navigateTo(AppScreens.matchesByCountryScreen(countryId))
    }

    override fun showPostContentScreen(postId: String, source: String?) {
        router.navigateTo(AppScreens.postScreen(postId, source))
    }

    override fun showResetPasswordScreen(onProfile: Boolean, showCancelButton: Boolean) {
        router.navigateTo(AppScreens.resetPasswordScreen(onProfile, showCancelButton))
    }

    override fun showProfileSignInScreen(
        replace: Boolean,
        withEmail: Boolean,
        withPhone: Boolean,
        withGoogle: Boolean
    ) {
        when (replace) {
            true -> router.replaceScreen(
                AppScreens.signInScreen(withEmail, withPhone, withGoogle)
            )

            else -> router.navigateTo(
                AppScreens.signInScreen(withEmail, withPhone, withGoogle)
            )
        }
    }

    override fun showMatchCenter(matchId: Long?) {
        router.navigateTo(AppScreens.matchCenterScreen(matchId))
    }

    override fun showMatchCenterStartChain(matchId: Long?) {
        // This is the same target as showMatchCenter, but the stack is reset to main screen, then
        // match center.
        router.newRootChain(createFragmentScreen(), AppScreens.matchCenterScreen(matchId))
    }

    fun showExternalLinkStartChain(url: String) {
        router.newRootChain(createFragmentScreen(), AppScreens.externalLinkScreen(url))
    }

    override fun showSelectLanguageScreen() {
        router.navigateTo(AppScreens.selectLanguageScreen())
    }

    override fun showChatScreen(chatId: String, messageId: String) {
        router.navigateTo(AppScreens.chatScreen(chatId, messageId))
    }

    override fun showNewsContentScreen(newsId: String, source: String?) {
        router.navigateTo(AppScreens.newsScreen(newsId, source))
    }

    override fun showStartScreen() {
        router.newRootScreen(createFragmentScreen())
    }

    override fun returnToMainScreen() {
        // Cicerone's backTo matches screens by key rather than by instance. That is how a freshly
        // built main screen can locate the main screen already on the stack.
        router.backTo(createFragmentScreen())
    }

    override fun showMatchStartChain(matchId: String, matchTab: MatchTab) {
        router.newRootChain(createFragmentScreen(), AppScreens.matchMainScreen(matchId, matchTab))
    }

    override fun showProfileStartChain(profileId: String) {
        router.newRootChain(createFragmentScreen(), AppScreens.profileContainerScreen(profileId))
    }

    override fun showBlogScreen(
        blogId: String,
        name: String?,
        title: String?,
        photo: String?,
        text: String?,
        link: String?,
        isPin: String?
    ) {
        // blogScreen takes title before name and link before photo, so the arguments here follow
        // its order, not the order of this method's parameters.
        router.navigateTo(AppScreens.blogScreen(blogId, title, name, link, photo, text, isPin))
    }

    override fun showChatScreenStartChain(chatId: String, messageId: String) {
        router.newRootChain(createFragmentScreen(), AppScreens.chatScreen(chatId, messageId))
    }

    override fun showTagRatingScreen(tagId: TagIdModel, callbackKey: String?, tab: Int?) {
        router.navigateTo(AppScreens.tagsScreen(tagId, callbackKey, tab))
    }

    override fun showTagMatchesScreen(
        tagId: TagIdModel,
        initialTab: String?,
        tabMatchesTimeMode: TabMatchesTimeMode?,
        bundle: Bundle?
    ) {
        router.navigateTo(AppScreens.tagMatchesScreen(tagId, initialTab, tabMatchesTimeMode, bundle))
    }

    override fun showTagMatchesStartChain(
        tagId: TagIdModel,
        tagName: String?,
        section: String?
    ) {
        // Only tagId and tagName reach the screen; the initial tab, time mode and bundle are all
        // passed as null.
        router.newRootChain(createFragmentScreen(), AppScreens.tagMatchesScreen(tagId, null, null, null, tagName))
    }

    override fun showNewsStartChain(contentId: String, mxSrcID: String?) {
        router.newRootChain(createFragmentScreen(), AppScreens.newsScreen(contentId, mxSrcID))
    }

    fun showTagDetailsScreen(
        tagId: TagIdModel,
        callbackKey: String?,
        mode: String?
    ) {
        router.navigateTo(AppScreens.tagDetailsScreen(tagId, callbackKey, mode))
    }

    fun showTagDetailsStartChain(
        tagId: TagIdModel,
        callbackKey: String?,
        mode: String?
    ) {
        // The stack becomes main screen, then tag details, with the same callback key and mode as
        // showTagDetailsScreen.
        router.newRootChain(createFragmentScreen(), AppScreens.tagDetailsScreen(tagId, callbackKey, mode))
    }

    fun showTagCategoryScreen(
        tagId: TagIdModel,
        tagCategory: String,
        tagObjectName: String,
        tagObjectLogo: String,
        tagObjectId: String
    ) {
        router.navigateTo(AppScreens.tagCategoryScreen(tagId, tagCategory, tagObjectName, tagObjectLogo, tagObjectId))
    }

    override fun showPostStartChain(contentId: String, mxSrcID: String?) {
        router.newRootChain(createFragmentScreen(), AppScreens.postScreen(contentId, mxSrcID))
    }

    override fun openUrl(url: String) {
        router.navigateTo(AppScreens.urlScreen(url))
    }

    override fun showMainScreenChain(
        location: Int?,
        withStack: Boolean,
        objectId: Long?,
        tag: String?,
        data: Any?,
        args: Bundle?
    ) {
        // location becomes the main fragment's tab index and withStack its isRoot flag. Only the
        // main screen is placed on the new stack.
        router.newRootChain(
            createFragmentScreen(location, withStack, objectId, tag, data, args)
        )
    }

    override fun showBlogStartChain(blogId: String) {
        router.newRootChain(createFragmentScreen(), AppScreens.blogScreen(blogId))
    }

    override fun showDiscussionStartChain(threadId: String) {
        // Three screens are stacked, so back from the discussion goes to notifications and then to
        // main.
        router.newRootChain(createFragmentScreen(), AppScreens.profileNotificationsScreen(), AppScreens.discussionScreen(threadId))
    }

    override fun showRulesScreen() {
        router.navigateTo(AppScreens.rulesScreen())
    }

    override fun clearBackStack() {
        // A null target makes backTo return to the root screen, dropping everything above it.
        router.backTo(null)
    }

    override fun finishFlow() {
        // finishChain clears the current chain and then exits.
        router.finishChain()
    }

    override fun showStartChain() {
        // This uses a one-screen chain with default parameters, the same stack as showStartScreen
        // produces.
        router.newRootChain(createFragmentScreen())
    }

    // The home screen is the main screen; the VM opens it when no onboarding is due.
    override fun showHomeScreen() {
        router.newRootScreen(createFragmentScreen())
    }

    override fun showFavoritesScreen() {
        // Favorites has no screen of its own here; it resets to the main screen like
        // showHomeScreen.
        router.newRootScreen(createFragmentScreen())
    }

    override fun showHiddenSettingsScreen() {
        router.navigateTo(AppScreens.hiddenSettingsScreen())
    }

    override fun showRateAppScreen() {
        // The app's own store page, by the package that runs.
        router.navigateTo(ActivityScreen { Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + it.packageName)) })
    }

    override fun showSpecialOfferScreen() {
        // This has a fixed placement id, like the header button entry point.
        router.navigateTo(AppScreens.subscriptionScreen("special_offer"))
    }

    override fun showLoginScreen() {
        // Here all three sign-in options are enabled, and the screen is pushed rather than
        // replaced.
        router.navigateTo(AppScreens.signInScreen(true, true, true))
    }

    override fun showSubscriptionScreenByPlacement(placementId: String) {
        router.navigateTo(AppScreens.subscriptionScreen(placementId))
    }

    override fun showTagScreen(
        tagId: TagIdModel,
        initialTab: String?,
        tabMatchesTimeMode: TabMatchesTimeMode?,
        bundle: Bundle?
    ) {
        router.navigateTo(AppScreens.tagScreen(tagId, initialTab, tabMatchesTimeMode, bundle))
    }

    override fun showTagScreen(tagId: TagIdModel, initialTab: String?, source: String?, section: String?, tagName: String?) {
        // tagDetailsScreen takes (tagId, callbackKey, mode), so initialTab lands in the
        // callback-key slot and tagName in the mode slot. source and section do not reach the
        // screen.
        router.navigateTo(AppScreens.tagDetailsScreen(tagId, initialTab, tagName))
    }

    override fun showTagStartChain(tagId: TagIdModel, tagName: String?, section: String?) {
        // tagsScreen takes (tagId, callbackKey, tab), so tagName is passed in the callback-key
        // slot here.
        router.newRootChain(createFragmentScreen(), AppScreens.tagsScreen(tagId, tagName, null))
    }

    override fun showTagNewsScreen(tagId: TagIdModel, tagName: String?, title: String?, imageUrl: String?, source: String?) {
        // The title is passed in the callback-key slot of tagsScreen; the other values do not
        // reach the screen.
        router.navigateTo(AppScreens.tagsScreen(tagId, title, null))
    }

    override fun showLeagueScreen(leagueId: String) {
        // League, team and player ids all become TagIdModel of type ID and open the same tags
        // screen, with no callback key and no tab.
        router.navigateTo(AppScreens.tagsScreen(TagIdModel(leagueId, TagIdModel.Type.ID), null, null))
    }

    override fun showTeamScreen(teamId: String) {
        router.navigateTo(AppScreens.tagsScreen(TagIdModel(teamId, TagIdModel.Type.ID), null, null))
    }

    override fun showPlayerScreen(playerId: String) {
        router.navigateTo(AppScreens.tagsScreen(TagIdModel(playerId, TagIdModel.Type.ID), null, null))
    }

    override fun showMatchDetailsScreen(matchId: Long?) {
        // This opens the same screen as showMatchCenter.
        router.navigateTo(AppScreens.matchCenterScreen(matchId))
    }

    override fun showMatchNotificationScreen(isVisible: Boolean, matchId: String?, isActive: Boolean) {
        // Whatever the arguments, the general notifications screen is opened.
        router.navigateTo(AppScreens.notificationsScreen())
    }

    override fun showCalendarScreen(calendarType: String) {
        // A null match id is passed, so the calendar type has no effect on which screen opens.
        router.navigateTo(AppScreens.matchCenterScreen(null))
    }

    // An article push carries the thread of a post's comments.
    override fun showArticleScreen(articleId: String) {
        // The stack is reset to main screen, then the post comments screen for the given id.
        router.newRootChain(createFragmentScreen(), AppScreens.postCommentsScreen(articleId))
    }

    override fun showVideoScreen(matchId: String) {
        // The match screen always opens on its MAIN tab.
        router.navigateTo(AppScreens.matchMainScreen(matchId, MatchTab.MAIN))
    }

    override fun showGalleryScreen(id: String) {
        // The id is passed as the image argument of the image viewer, the same one showPhotoScreen
        // uses.
        router.navigateTo(AppScreens.imageViewerScreen(id))
    }

    override fun showShareScreen(imageUrl: String, sourceUrl: String, section: String) {
        // Only sourceUrl is used; it opens through urlScreen, the same path as openUrl.
        router.navigateTo(AppScreens.urlScreen(sourceUrl))
    }
}
