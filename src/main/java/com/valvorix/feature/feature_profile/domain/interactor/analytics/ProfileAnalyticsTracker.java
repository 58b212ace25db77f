/*
 * Declares the profile feature's analytics events, one method per user action, with string
 * arguments naming the screen, button, item, tab, search query or ids involved. A few events carry
 * a boolean flag or no arguments at all. The nested DefaultArgs helper lets callers invoke
 * restartAppDialogClickEvent without passing confirm, filling in the missing value before it
 * delegates to the given tracker.
 */
package com.valvorix.feature.feature_profile.domain.interactor.analytics;

public interface ProfileAnalyticsTracker {
    void trackScreenOpened(String screen);

    void trackButtonClicked(String button);

    void trackItemClicked(String item);

    void trackTabSelected(String tab);

    void trackSearch(String query);

    void trackPullToRefresh();

    void trackRefresh();

    void trackBackClicked();

    void trackLoginClicked();

    void trackLogout();

    void trackNotificationToggled(boolean enabled);

    void trackThemeToggled();

    void trackLanguageChanged();

    void trackSettingsOpened();

    void trackSettingsSaved();

    void trackEditClicked();

    void trackShareClicked();

    void trackSubscribeClicked();

    void trackProfileViewed(String userId);

    void trackPostOpened(String postId);

    void trackCommentAdded(String postId, String commentId);

    void trackMessageSent(String dialogId, String messageId);

    void trackNotificationsOpened();

    void trackDialogDismissed();

    void trackReportClicked();

    void restartAppDialogClickEvent(boolean confirm);

    public static abstract class DefaultArgs {
        // Applies the Kotlin default argument for each bit set in mask.
        public static void restartAppDialogClickEvent$default(ProfileAnalyticsTracker profileAnalyticsTracker, boolean confirm, int mask, Object handler) {
            // A non-null handler is rejected before delegating, so no event is tracked in that
            // case.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: restartAppDialogClickEvent");
            }
            // Bit 1 of mask stands for confirm: with mask 1 the event is tracked with false
            // whatever was passed, and with mask 0 the caller's value goes through.
            if ((mask & 1) != 0) {
                confirm = false;
            }
            profileAnalyticsTracker.restartAppDialogClickEvent(confirm);
        }
    }
}
