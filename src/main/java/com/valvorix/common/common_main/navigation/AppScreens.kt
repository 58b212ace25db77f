package com.valvorix.common.common_main.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.example.feature_search.presentation.screen.SearchFragment
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.valvorix.common.common_main.navigation.app_screens.ExternalBrowserScreen
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.core.core_auth.presentation.screen.email_verification.ProfileEmailVerificationFragment
import com.valvorix.core.core_auth.presentation.screen.reset_password.ProfileResetPasswordFragment
import com.valvorix.core.core_auth.presentation.screen.sign_in.ProfileSignInFragment
import com.valvorix.core.core_auth.presentation.screen.sign_up.ProfileSignUpFragment
import com.valvorix.feature.feature_profile.presentation.screen.discussion.DiscussionFragment
import com.valvorix.feature.feature_profile.presentation.screen.edit.ProfileEditFragment
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.HiddenSettingsFragment
import com.valvorix.feature.feature_profile.presentation.screen.language.SelectLanguageFragment
import com.valvorix.feature.feature_profile.presentation.screen.notifications.ProfileNotificationsFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileContainerFragment
import com.valvorix.feature.feature_profile.presentation.screen.rules.RulesFragment
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsFragment
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.feature_post_editor.presentation.screen.PostEditorFragment
import com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.ImageViewerFragment
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsFragment
import com.valvorix.features.content.feature_content_post.presentation.screen.PostFragment
import com.valvorix.features.feature_blog.presentation.screen.blog.BlogFragment
import com.valvorix.features.feature_comments.presentation.screen.comments_container.CommentsContainerFragment
import com.valvorix.features.feature_subscriptions.presentation.screen.SubscriptionFragment
import com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group.SelectedTournamentsGroupFragment
import com.valvorix.features.feed.feature_feed_news.presentation.screen.NewsFeedFragment
import com.valvorix.features.feed.feature_feed_post.presentation.screen.container.PostsContainerFragment
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.matches.MatchesByCountryFragment
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterMainFragment
import com.valvorix.features.onboarding.presentation.screen.OnboardingFragment
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsMainFragment

/**
 * Each function wraps a fragment factory call in a Cicerone FragmentScreen or ActivityScreen. The
 * lambda runs later, when the navigator applies the screen, and it captures the arguments given
 * here. So any exception the factory throws surfaces at navigation time, not when the screen
 * function is called.
 */
object AppScreens {

    /**
     * The three flags go to the fragment factory in the same order they are received. Swapping two
     * Boolean arguments at a call site still compiles and goes unnoticed.
     */
    fun signUpScreen(hasBack: Boolean, showGoogle: Boolean, showRestorePassword: Boolean) =
        FragmentScreen { ProfileSignUpFragment.newInstance(hasBack, showGoogle, showRestorePassword) }

    fun signInScreen(hasBack: Boolean, showGoogle: Boolean, showRestorePassword: Boolean) =
        FragmentScreen { ProfileSignInFragment.newInstance(hasBack, showGoogle, showRestorePassword) }

    /**
     * Unlike the sign-in and sign-up screens, this one takes no hasBack flag. Only the Google and
     * restore-password flags reach the fragment.
     */
    fun resetPasswordScreen(showGoogle: Boolean, showRestorePassword: Boolean) =
        FragmentScreen { ProfileResetPasswordFragment.newInstance(showGoogle, showRestorePassword) }

    /**
     * The language fragment is built through its create() factory rather than the newInstance()
     * that most of the other screens here use.
     */
    fun selectLanguageScreen() = FragmentScreen { SelectLanguageFragment.create() }

    fun profileNotificationsScreen() = FragmentScreen { ProfileNotificationsFragment.newInstance() }

    fun rulesScreen() = FragmentScreen { RulesFragment.newInstance() }

    fun profileSettingsScreen() = FragmentScreen { ProfileSettingsFragment.newInstance() }

    fun hiddenSettingsScreen() = FragmentScreen { HiddenSettingsFragment.newInstance() }

    /**
     * This builds the same ProfileNotificationsFragment, with no arguments, as
     * profileNotificationsScreen. Either function yields an equivalent screen.
     */
    fun notificationsScreen(): FragmentScreen {
        return FragmentScreen { ProfileNotificationsFragment.newInstance() }
    }

    /**
     * The email and isSignIn values are handed straight to the verification fragment. Nothing here
     * checks that the email is non-blank.
     */
    fun profileEmailVerificationScreen(hasBack: Boolean, email: String, isSignIn: Boolean): FragmentScreen {
        return FragmentScreen { ProfileEmailVerificationFragment.newInstance(hasBack, email, isSignIn) }
    }

    fun blogScreen(
        blogId: String,
        userId: String? = null,
        userAvatar: String? = null,
        userRoles: String? = null,
        userSubscribed: String? = null,
        wwwAddress: String? = null,
        publicEmail: String? = null
    ): FragmentScreen {
        return FragmentScreen {
            // BlogFragment.newInstance takes blogId third, after userId and userAvatar, although
            // blogId is the first parameter here. Every argument is a String or String?, so a
            // reordering mistake here would compile and silently mix up the values.
            BlogFragment.newInstance(
                userId,
                userAvatar,
                blogId,
                userRoles,
                userSubscribed,
                wwwAddress,
                publicEmail
            )
        }
    }

    fun searchScreen(): FragmentScreen {
        // The search fragment is always created with the literal true. Callers have no way to
        // choose another value.
        return FragmentScreen { SearchFragment.newInstance(true) }
    }

    fun selectedTournamentsGroupScreen(groupId: String, groupType: String, groupTitle: String): FragmentScreen {
        return FragmentScreen { SelectedTournamentsGroupFragment.newInstance(groupId, groupType, groupTitle) }
    }

    fun chatScreen(chatId: String, messageId: String): FragmentScreen {
        // messageId is passed by name. chatId fills the first positional parameter.
        return FragmentScreen { ChatFragment.newInstance(chatId, messageId = messageId) }
    }

    fun profileContainerScreen(userId: String): FragmentScreen {
        // userId is passed by name to the create() factory of the profile container.
        return FragmentScreen { ProfileContainerFragment.create(userId = userId) }
    }

    fun profileEditScreen(userId: String): FragmentScreen {
        return FragmentScreen { ProfileEditFragment.newInstance(userId) }
    }

    /**
     * The posts feed for a sport (the news feed passes its selected sport; null is the default),
     * with or without the sport switch.
     */
    fun postsContainerScreen(sportId: String?, canSwitchSport: Boolean): FragmentScreen {
        return FragmentScreen {
            PostsContainerFragment.newInstance(sportId = sportId, canSwitchSport = canSwitchSport)
        }
    }

    /**
     * Only the post id is forwarded to the editor fragment.
     */
    fun postEditorScreen(postId: String): FragmentScreen {
        return FragmentScreen { PostEditorFragment.newInstance(postId) }
    }

    /**
     * topicId may be null and is forwarded unchanged.
     */
    fun postScreen(postId: String, topicId: String?): FragmentScreen {
        return FragmentScreen { PostFragment.newInstance(postId, topicId) }
    }

    fun postCommentsScreen(postId: String): FragmentScreen {
        // CommentsContainerFragment has separate factories for posts and news, and both take a
        // String id. Using this screen with a news id, or commentsContainerScreen with a post id,
        // still compiles.
        return FragmentScreen { CommentsContainerFragment.newPostInstance(postId) }
    }

    fun externalLinkScreen(url: String): ActivityScreen {
        // The intent carries no explicit component, so Android resolves ACTION_VIEW to whatever
        // app handles the URI. FLAG_ACTIVITY_NEW_TASK lets it start even from a non-Activity
        // context. Uri.parse does not validate the string, so a malformed url only shows up when
        // the intent is resolved.
        return ActivityScreen {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    fun onboardingScreen(): FragmentScreen {
        return FragmentScreen { OnboardingFragment.newInstance() }
    }

    /**
     * The thread id is passed straight to the discussion fragment.
     */
    fun discussionScreen(threadId: String): FragmentScreen {
        return FragmentScreen { DiscussionFragment.newInstance(threadId) }
    }

    /**
     * The main news feed (no tag), with its toolbar and back sign.
     */
    fun newsFeedScreen(): FragmentScreen {
        return FragmentScreen { NewsFeedFragment.newInstance() }
    }

    /**
     * commentId is nullable and forwarded as is, alongside the required newsId.
     */
    fun newsScreen(newsId: String, commentId: String?): FragmentScreen {
        return FragmentScreen { NewsFragment.newInstance(newsId, commentId) }
    }

    fun careerTagsScreen(tagId: TagIdModel, elementAnchorId: String): FragmentScreen {
        // The tag opens on its fixed "CAREER" tab, scrolled to elementAnchorId.
        return FragmentScreen {
            TagsMainFragment.newInstanceWithConfig(
                tagId = tagId,
                startTab = "CAREER",
                elementAnchorId = elementAnchorId
            )
        }
    }

    /**
     * The country id is forwarded to the matches-by-country fragment unchanged.
     */
    fun matchesByCountryScreen(countryId: String): FragmentScreen {
        return FragmentScreen { MatchesByCountryFragment.newInstance(countryId) }
    }

    fun commentsContainerScreen(newsId: String): FragmentScreen {
        // This is the news counterpart of postCommentsScreen and goes through newNewsInstance. The
        // two screens differ only in which factory they call.
        return FragmentScreen { CommentsContainerFragment.newNewsInstance(newsId) }
    }

    fun tagCategoryScreen(
        tagId: TagIdModel,
        tagCategory: String,
        tagObjectName: String,
        tagObjectLogo: String,
        tagObjectId: String
    ): FragmentScreen {
        return FragmentScreen {
            // TagCategory.valueOf needs an exact, case-sensitive match with a constant name, or it
            // throws IllegalArgumentException. Because it runs inside the lambda, a bad
            // tagCategory string fails when the navigator creates the fragment, not when this
            // function returns.
            TagsMainFragment.newInstance(
                tagId,
                TagCategory.valueOf(tagCategory),
                tagObjectName,
                tagObjectLogo,
                tagObjectId
            )
        }
    }

    fun matchMainScreen(
        matchId: String,
        startTab: MatchTab
    ): FragmentScreen {
        // The match fragment is built via newFragment, with the chosen MatchTab as its starting
        // tab.
        return FragmentScreen { MatchMainFragment.newFragment(matchId, startTab) }
    }

    /**
     * tabPosition reaches the fragment as tournamentTour and tagName as toolbarTitle. Every other
     * config parameter is left at its default, so startTab is not set here.
     */
    fun tagsScreen(tagId: TagIdModel, tagName: String?, tabPosition: Int?) =
        FragmentScreen { TagsMainFragment.newInstanceWithConfig(tagId = tagId, tournamentTour = tabPosition, toolbarTitle = tagName) }

    /**
     * subscribeTagId is passed as the fragment's startTab. With tagName left null, the toolbar
     * title is null as well.
     */
    fun tagDetailsScreen(tagId: TagIdModel, subscribeTagId: String?, tagName: String? = null): FragmentScreen =
        FragmentScreen { TagsMainFragment.newInstanceWithConfig(tagId = tagId, startTab = subscribeTagId, toolbarTitle = tagName) }

    /**
     * Opens on startTab, or on the matches tab (CALENDAR) when it is null. matchesTab, matchesPeriod
     * and tagName (the toolbar title) may each be null.
     */
    fun tagMatchesScreen(
        tagId: TagIdModel,
        startTab: String?,
        matchesTab: TabMatchesTimeMode?,
        matchesPeriod: Bundle?,
        tagName: String? = null,
    ): FragmentScreen =
        FragmentScreen {
            // The elvis only swaps in a value for null. For example, startTab "NEWS" passes
            // through unchanged, while null becomes TagsTab.CALENDAR.name, the string "CALENDAR".
            TagsMainFragment.newInstanceWithConfig(tagId = tagId, startTab = startTab ?: TagsTab.CALENDAR.name, matchesTabMode = matchesTab, startConfigBundle = matchesPeriod, toolbarTitle = tagName)
        }

    /** The tag on its startTab, with the matches mode and start configuration when given. */
    fun tagScreen(tagId: TagIdModel, startTab: String?, matchesTab: TabMatchesTimeMode?, startConfig: Bundle?): FragmentScreen =
        FragmentScreen {
            // Unlike tagMatchesScreen, a null startTab is forwarded as null and no toolbarTitle is
            // passed.
            TagsMainFragment.newInstanceWithConfig(tagId = tagId, startTab = startTab, matchesTabMode = matchesTab, startConfigBundle = startConfig)
        }

    /**
     * newTab is the date (millis) the match center opens on; null is today. It can always go back.
     */
    fun matchCenterScreen(newTab: Long?) =
        FragmentScreen { MatchCenterMainFragment.create(matchesForDate = newTab, canGoBack = true) }

    /**
     * The string argument goes straight to the image viewer.
     */
    fun imageViewerScreen(imageView: String): FragmentScreen {
        return FragmentScreen { ImageViewerFragment.newInstance(imageView) }
    }

    /**
     * The placement id is forwarded to the subscription fragment unchanged.
     */
    fun subscriptionScreen(placementId: String): FragmentScreen {
        return FragmentScreen { SubscriptionFragment.newInstance(placementId) }
    }

    fun urlScreen(url: String): ExternalBrowserScreen {
        // Unlike externalLinkScreen, no intent is built here. The url goes into an
        // ExternalBrowserScreen, and this function returns that type rather than an
        // ActivityScreen.
        return ExternalBrowserScreen(url = url)
    }

}
