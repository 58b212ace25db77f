package com.valvorix.core.core_navigation_api;

import android.os.Bundle;

import com.valvorix.common.common_models.domain.match_new.MatchTab;
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode;
import com.valvorix.common.common_models.domain.tags.TagIdModel;

/**
 * Navigation contract shared across modules. Kotlin default values for its parameters live in
 * NavigationDefaults below, not in the implementations.
 */
public interface NavigationRouter {

    void goBack();

    void clearBackStack();
    void finishFlow();
    void showAuthScreen(boolean isLogin, boolean isRegistration);
    void showOnboardingScreen();
    void showLoginScreen();
    void showMainScreen();
    void showMainScreenChain(Integer tabIndex, boolean isForceRefresh, Long matchId, String postId, Object postData, Bundle profileData);
    void showFavoritesScreen();
    void showNotificationsScreen();
    void showChatScreenStartChain(String chatId, String chatTitle);
    void showSettingsScreen();
    void showSearchScreen();
    void showResetPasswordScreen(boolean isVisible, boolean isActive);
    void showProfileSignInScreen(boolean isSignUp, boolean isSignIn, boolean isSubscribe, boolean isDonate);
    void showProfileSignUpScreen(boolean isSignUp, boolean isSignIn, boolean isSubscribe, boolean isDonate);
    void showStartChain();
    /**
     * There are three showTagScreen overloads, with two, four and five arguments. Only the two-
     * and four-argument ones have default bridges below.
     */
    void showTagScreen(TagIdModel tagId, String initialTab);
    void openTagScreen(TagIdModel tagId, String initialTab);
    void showTagScreen(TagIdModel tagId, String initialTab, TabMatchesTimeMode tabMatchesTimeMode, Bundle bundle);
    void showTagMatchesScreen(TagIdModel tagId, String initialTab, TabMatchesTimeMode tabMatchesTimeMode, Bundle bundle);
    void showTagStartChain(TagIdModel tagId, String tagName, String section);
    void showTagMatchesStartChain(TagIdModel tagId, String tagName, String section);
    void showMatchScreen(String matchId, MatchTab matchTab);
    void showMatchStartChain(String matchId, MatchTab matchTab);
    void showMatchCenter(Long matchId);
    void showNewsContentScreen(String id, String source);
    void showMatchDetailsScreen(Long matchId);
    void showPostContentScreen(String matchId, String source);
    void showBlogScreen(String blogTitle, String blogDesc, String blogImage, String authorName, String authorId, String section, String source);
    void showCalendarScreen(String calendarType);
    void showVideoScreen(String matchId);
    void showPhotoScreen(String id);
    void showGalleryScreen(String id);
    void showNewsStartChain(String id, String source);
    void showPostStartChain(String id, String source);
    void showSubscriptionScreen(String source);
    void showChatScreen(String chatId, String chatName);
    void showTagScreen(TagIdModel tagId, String initialTab, String source, String section, String tagName);
    void showProfileScreen(String profileId);
    void showRateAppScreen();
    void showTagRatingScreen(TagIdModel tagId, String tab, Integer year);
    void showWebScreen(String blogLink);
    void showMatchNotificationScreen(boolean isVisible, String matchId, boolean isActive);
    void showLeagueScreen(String leagueId);
    void showTeamScreen(String teamId);
    void showUserScreen(String userId);
    void showPlayerScreen(String playerId);
    void showShareScreen(String imageUrl, String sourceUrl, String section);
    void showErrorScreen(String errorMessage);
    void showCommentsScreen(String postId);
    void showSearchResultScreen(String searchQuery);
    void showArticleScreen(String articleId);

    void showPostEditorScreen(String postId);

    void showPostsContainerScreen(String containerId, boolean version);

    // Kotlin default-argument bridges: each set bit in mask means the matching argument takes its default value.
    abstract class NavigationDefaults {

        /**
         * Bit 1 defaults isLogin and bit 2 defaults isRegistration, both to false. Example: mask 3
         * always calls showAuthScreen(false, false), whatever was passed.
         */
        public static void showAuthScreen(NavigationRouter router, boolean isLogin, boolean isRegistration, int mask, Object handler) {
            // Every bridge throws on a non-null handler, so a bridge serves plain calls only,
            // never super calls.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAuthScreen");
            }
            boolean login = false;
            if ((mask & 1) == 0) {
                login = isLogin;
            }
            if ((mask & 2) != 0) {
                isRegistration = false;
            }
            router.showAuthScreen(login, isRegistration);
        }

        /**
         * blogTitle has no default, so bit 1 is never tested. Bits 2 to 64 null out the other six
         * arguments in order. Example: mask 6 (2|4) passes null for blogDesc and blogImage.
         */
        public static void showBlogScreen(NavigationRouter router, String blogTitle, String blogDesc, String blogImage, String authorName, String authorId, String section, String source, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showBlogScreen");
            }
            router.showBlogScreen(blogTitle, (mask & 2) != 0 ? null : blogDesc, (mask & 4) != 0 ? null : blogImage, (mask & 8) != 0 ? null : authorName, (mask & 16) != 0 ? null : authorId, (mask & 32) != 0 ? null : section, (mask & 64) != 0 ? null : source);
        }

        public static void showChatScreen(NavigationRouter router, String chatId, String chatName, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showChatScreen");
            }
            // The default chat name is the empty string, not null. showChatScreenStartChain below
            // uses the same default.
            router.showChatScreen(chatId, (mask & 2) != 0 ? "" : chatName);
        }

        public static void showChatScreenStartChain(NavigationRouter router, String chatId, String chatTitle, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showChatScreenStartChain");
            }
            router.showChatScreenStartChain(chatId, (mask & 2) != 0 ? "" : chatTitle);
        }

        public static void showMainScreenChain(NavigationRouter router, Integer tabIndex, boolean isForceRefresh, Long matchId, String postId, Object postData, Bundle profileData, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMainScreenChain");
            }
            // All six arguments are optional, with bits 1 to 32 mapped to tabIndex through
            // profileData. isForceRefresh defaults to false and the rest to null. Example: mask 63
            // opens the main screen with no arguments at all.
            router.showMainScreenChain((mask & 1) != 0 ? null : tabIndex, (mask & 2) != 0 ? false : isForceRefresh, (mask & 4) != 0 ? null : matchId, (mask & 8) != 0 ? null : postId, (mask & 16) != 0 ? null : postData, (mask & 32) != 0 ? null : profileData);
        }

        public static void showMatchCenter(NavigationRouter router, Long matchId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMatchCenter");
            }
            router.showMatchCenter((mask & 1) != 0 ? null : matchId);
        }

        public static void showMatchScreen(NavigationRouter router, String matchId, MatchTab matchTab, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMatchScreen");
            }
            // matchId (bit 1) is required. The tab defaults to MatchTab.MAIN, and
            // showMatchStartChain does the same.
            router.showMatchScreen(matchId, (mask & 2) != 0 ? MatchTab.MAIN : matchTab);
        }

        public static void showMatchStartChain(NavigationRouter router, String matchId, MatchTab matchTab, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMatchStartChain");
            }
            router.showMatchStartChain(matchId, (mask & 2) != 0 ? MatchTab.MAIN : matchTab);
        }

        public static void showNewsContentScreen(NavigationRouter router, String id, String source, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showNewsContentScreen");
            }
            // source (bit 2) defaults to null here, as in showNewsStartChain,
            // showPostContentScreen and showPostStartChain.
            router.showNewsContentScreen(id, (mask & 2) != 0 ? null : source);
        }

        public static void showNewsStartChain(NavigationRouter router, String id, String source, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showNewsStartChain");
            }
            router.showNewsStartChain(id, (mask & 2) != 0 ? null : source);
        }

        public static void showPostContentScreen(NavigationRouter router, String matchId, String source, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPostContentScreen");
            }
            router.showPostContentScreen(matchId, (mask & 2) != 0 ? null : source);
        }

        public static void showPostEditorScreen(NavigationRouter router, String postId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPostEditorScreen");
            }
            // Here the first argument is optional. postId (bit 1) defaults to the empty string,
            // not null.
            router.showPostEditorScreen((mask & 1) != 0 ? "" : postId);
        }

        public static void showPostStartChain(NavigationRouter router, String id, String source, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPostStartChain");
            }
            router.showPostStartChain(id, (mask & 2) != 0 ? null : source);
        }

        public static void showPostsContainerScreen(NavigationRouter router, String containerId, boolean version, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPostsContainerScreen");
            }
            // Bit 2 defaults version to false. Bit 1 passes null for containerId.
            if ((mask & 2) != 0) {
                version = false;
            }
            router.showPostsContainerScreen((mask & 1) != 0 ? null : containerId, version);
        }

        public static void showProfileSignInScreen(NavigationRouter router, boolean isSignUp, boolean isSignIn, boolean isSubscribe, boolean isDonate, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showProfileSignInScreen");
            }
            // isSignIn (bit 2) has no default and is always forwarded as given. The other three
            // flags default to false, and showProfileSignUpScreen follows the same rule.
            if ((mask & 1) != 0) {
                isSignUp = false;
            }
            if ((mask & 4) != 0) {
                isSubscribe = false;
            }
            if ((mask & 8) != 0) {
                isDonate = false;
            }
            router.showProfileSignInScreen(isSignUp, isSignIn, isSubscribe, isDonate);
        }

        public static void showProfileSignUpScreen(NavigationRouter router, boolean isSignUp, boolean isSignIn, boolean isSubscribe, boolean isDonate, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showProfileSignUpScreen");
            }
            router.showProfileSignUpScreen((mask & 1) != 0 ? false : isSignUp, isSignIn, (mask & 4) != 0 ? false : isSubscribe, (mask & 8) != 0 ? false : isDonate);
        }

        public static void showResetPasswordScreen(NavigationRouter router, boolean isVisible, boolean isActive, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showResetPasswordScreen");
            }
            // Only isActive is optional. isVisible is always forwarded as given.
            router.showResetPasswordScreen(isVisible, (mask & 2) != 0 ? false : isActive);
        }

        public static void showSubscriptionScreen(NavigationRouter router, String source, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSubscriptionScreen");
            }
            // The default source is the literal "sub_screen". It is the only non-empty string
            // default among these bridges.
            router.showSubscriptionScreen((mask & 1) != 0 ? "sub_screen" : source);
        }

        public static void showTagScreen(NavigationRouter router, TagIdModel tagIdModel, String initialTab, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTagScreen");
            }
            // tagIdModel is required. initialTab (bit 2) defaults to null.
            router.showTagScreen(tagIdModel, (mask & 2) != 0 ? null : initialTab);
        }

        public static void showTagScreen(NavigationRouter router, TagIdModel tagIdModel, String initialTab, TabMatchesTimeMode tabMatchesTimeMode, Bundle bundle, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTagScreen");
            }
            // Bits follow argument position: 2 is initialTab, 4 is tabMatchesTimeMode and 8 is
            // bundle, each defaulting to null. Example: mask 12 keeps initialTab and drops the
            // mode and the bundle.
            router.showTagScreen(tagIdModel, (mask & 2) != 0 ? null : initialTab, (mask & 4) != 0 ? null : tabMatchesTimeMode, (mask & 8) != 0 ? null : bundle);
        }

        public static void showTagStartChain(NavigationRouter router, TagIdModel tagIdModel, String tagName, String section, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTagStartChain");
            }
            // tagName (bit 2) and section (bit 4) default to null. tagIdModel is always required.
            router.showTagStartChain(tagIdModel, (mask & 2) != 0 ? null : tagName, (mask & 4) != 0 ? null : section);
        }
    }
}
