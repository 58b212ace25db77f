/*
 * Declares the club feed's actions as one contract: opening a screen by tag or a link, refreshing,
 * showing messages, tracking and analytics, the loading flag, going back, and selecting or opening
 * a tab.
 */
package com.valvorix.features.clubs.club_feed.domain.interactor;

import com.valvorix.features.clubs.club_feed.presentation.container.model.ClubFeedTabs;

public interface ClubFeedInteractor {
   void openScreen(String tag);

   void openLink(String link);

   void refresh();

   void showMessage(String message);

   void trackEvent(String event);

   void sendAnalytics(String source);

   void setLoading(boolean visibleLoading);

   void onBack();

   void selectTab(ClubFeedTabs tab);

   void openTab(ClubFeedTabs tab);
}
