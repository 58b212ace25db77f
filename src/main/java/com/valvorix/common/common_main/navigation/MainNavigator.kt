package com.valvorix.common.common_main.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.valvorix.common.common_main.domain.models.MainFragmentStarter
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.core.core_navigation_api.NavigationRouter

/**
 * Implements NavigationRouter on top of the Router. Every screen except the main one comes from
 * AppScreens; the main one is built through createFragmentScreen and mainFragmentStarter.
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

    private fun createFragment(
        navigator: MainNavigator,
        tabIndex: Int?,
        isRoot: Boolean,
        objectId: Long?,
        tag: String?,
        data: Any?,
        factory: FragmentFactory
    ): Fragment {
        // The main fragment comes from mainFragmentStarter rather than from the FragmentFactory
        // the screen hands in. mainFragmentStarter is asked again each time the screen's lambda
        // runs.
        return navigator.mainFragmentStarter.createMainFragment(tabIndex, isRoot, objectId, tag, data)
    }

    override fun showSearchScreen() {
        router.navigateTo(AppScreens.searchScreen())
    }

    override fun showAuthScreen(withPhone: Boolean, withGoogle: Boolean) {
        // The first argument is withEmail, as in showProfileSignInScreen, so this entry point
        // always leaves the email option off.
        router.navigateTo(AppScreens.signInScreen(false, withPhone, withGoogle))
    }

    override fun showNotificationsScreen() {
        router.navigateTo(AppScreens.notificationsScreen())
    }

    override fun showSettingsScreen() {
        router.navigateTo(AppScreens.settingsScreen())
    }

    override fun showOnboardingScreen() {
        router.navigateTo(AppScreens.onboardingScreen())
    }

    override fun showHeaderSubscriptionScreen() {
        // This is the same subscription screen as showSubscriptionScreen, with the placement fixed
        // to "header_btn".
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
        // With every createFragmentScreen default, this is the main fragment with no tab, no
        // object, no tag and no data.
        router.newRootScreen(createFragmentScreen())
    }

    override fun showUserScreen(userId: String) {
        router.navigateTo(AppScreens.userScreen(userId))
    }

    override fun openTagScreen(
        tagId: TagIdModel,
        callBackKey: String?
    ) {
        router.navigateTo(AppScreens.tagsScreen(tagId, callBackKey))
    }

    override fun goBack() {
        router.exit()
    }

    override fun showSelectedTournamentsGroup(groupId: String, groupType: String, groupTitle: String) {
        router.navigateTo(AppScreens.selectedTournamentsGroupScreen(groupId, groupType, groupTitle))
    }

    override fun showSubscriptionStartChain(placementId: String) {
        // The start-chain variants pass the default main screen first and the target screen
        // second. Only that leading main screen separates them from the plain show methods.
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
            // Both branches build the same sign-up screen. The replace flag only chooses which
            // router call receives it.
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
        // This always uses the same router call as the replace branch of the sign-up and sign-in
        // methods; there is no flag here.
        router.replaceScreen(AppScreens.emailVerificationScreen(athleteReg, email, createTeam))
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
        router.newRootChain(createFragmentScreen(), AppScreens.matchCenterScreen(matchId))
    }

    override fun showExternalLinkStartChain(url: String) {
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
        router.navigateTo(AppScreens.startScreen())
    }

    override fun returnToMainScreen() {
        // The screen is the same default main screen as in showMainScreen, but it goes through a
        // different router call.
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
        router.navigateTo(AppScreens.blogScreen(blogId, title, name, link, photo, text, isPin))
    }

    override fun showChatScreenStartChain(chatId: String, messageId: String) {
        router.newRootChain(createFragmentScreen(), AppScreens.chatScreen(chatId, messageId))
    }

    override fun showTagRatingScreen(tagId: TagIdModel, callbackKey: String?, tab: Int?) {
        // This is the same tags screen as showTagsScreen with an extra tab index; a null tab is
        // passed through unchanged.
        router.navigateTo(AppScreens.tagsScreen(tagId, callbackKey, tab))
    }

    override fun showTagMatchesScreen(
        tagId: TagIdModel,
        matchId: String?,
        timeMod: TabMatchesTimeMode?,
        date: Bundle?
    ) {
        router.navigateTo(AppScreens.tagMatchesScreen(tagId, matchId, timeMod, date))
    }

    override fun showTagMatchesStartChain(
        tagId: TagIdModel,
        matchId: String?,
        timeMod: TabMatchesTimeMode?,
        date: Bundle?
    ) {
        router.newRootChain(createFragmentScreen(), AppScreens.tagMatchesScreen(tagId, matchId, timeMod, date))
    }

    override fun showNewsStartChain(contentId: String, mxSrcID: String?) {
        // mxSrcID is passed as the source argument of the news screen, matching the source
        // parameter of showNewsContentScreen.
        router.newRootChain(createFragmentScreen(), AppScreens.newsScreen(contentId, mxSrcID))
    }

    override fun showTagDetailsScreen(
        tagId: TagIdModel,
        callbackKey: String?,
        mode: String?
    ) {
        router.navigateTo(AppScreens.tagDetailsScreen(tagId, callbackKey, mode))
    }

    override fun showTagDetailsStartChain(
        tagId: TagIdModel,
        callbackKey: String?,
        mode: String?
    ) {
        router.newRootChain(createFragmentScreen(), AppScreens.tagDetailsScreen(tagId, callbackKey, mode))
    }

    override fun showTagCategoryScreen(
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
        // location becomes the main fragment's tabIndex and withStack becomes isRoot. args reaches
        // createFragmentScreen but no further. No target screen follows, unlike the other start
        // chains.
        router.newRootChain(
            createFragmentScreen(location, withStack, objectId, tag, data, args)
        )
    }

    override fun showBlogStartChain(blogId: String) {
        router.newRootChain(createFragmentScreen(), AppScreens.blogScreen(blogId))
    }

    override fun showDiscussionStartChain(threadId: String) {
        // This chain has three screens: the main screen, then profile notifications, then the
        // discussion. Reordering them changes which screens come before the discussion.
        router.newRootChain(createFragmentScreen(), AppScreens.profileNotificationsScreen(), AppScreens.discussionScreen(threadId))
    }

    override fun showRulesScreen() {
        router.navigateTo(AppScreens.rulesScreen())
    }
}
