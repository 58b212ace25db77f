/*
 * Declares what a club matches component exposes, and it also extends ModuleInjector. The exposed
 * objects are domain interactors for favorites, matches, team and tournament tables, team seasons,
 * table hints, discussions, subscriptions, page sharing, ads and the current user. It also exposes
 * shared utilities for analytics, resources, navigation, dates, screen counting and event
 * mediation. Each method's return type, not its name, decides the object obtained. For example,
 * getMatchesRouter returns a RemoveFavoriteMatchesInfoInteractor.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor;
import com.valvorix.common.common_bl.matches.domain.GetTeamFiltersInteractor;
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor;
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor;
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor;
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor;
import com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractor;
import com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractor;
import com.valvorix.common.common_bl.teams.domain.GetTeamSeasonsAndTournamentsInteractor;
import com.valvorix.common.common_bl.teams.domain.TeamsInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.domain.AdsRepository;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.module_injector.ModuleInjector;

public interface ClubMatchesComponent2 extends ModuleInjector {
   /**
    * Saving favorites comes from here, and removing them comes from getMatchesRouter. The two are
    * separate types, so each has its own binding.
    */
   SaveFavoriteMatchesInfoInteractor getMatchesUseCase();

   RemoveFavoriteMatchesInfoInteractor getMatchesRouter();

   /**
    * Reading favorite info is a third type, separate from saving and removing.
    */
   GetFavoriteMatchesInfoInteractor getMatchesRepository();

   GetTournamentTableInteractor getTournamentRepository();

   PageShareLinkInteractor getPageRepository();

   CheckShouldShowTopBarSubscriptionButtonInteractor getSubscriptionsRepository();

   /**
    * The table hint uses three members: this one checks whether to show the hint,
    * getSettingsRepository records it as shown, and getSettingsStore turns it off for good.
    */
   CheckShouldShowTableHintInteractor getCheckShouldShowTableHintInteractor();

   GetTeamTableInteractor getTableRepository();

   SetNeverShowTableHintInteractor getSettingsStore();

   GetUnreadDiscussionsCountInteractor getDiscussionsRepository();

   GetTeamSeasonsAndTournamentsInteractor getTeamsRepository();

   EventMediator getEventMediator();

   SaveTableHintIsShownInteractor getSettingsRepository();

   AnalyticsTracker getAnalyticsTracker();

   ResourceManager getResourceManager();

   NavigationRouter getNavigation();

   /**
    * Ads come through four members: the footer banner interactor here, the header banner from
    * getAdsInteractor, the AdsRepository from getAdsDomain and the AdsDelegateFactory from
    * getAdsPresenter.
    */
   GetFooterBannerAdInteractor getAdsRepository();

   GetHeaderBannerAdInteractor getAdsInteractor();

   DateUtils getDateProvider();

   AdsDelegateFactory getAdsPresenter();

   ScreensCounter getScreensCounter();

   TeamsInteractor getTeamsInteractor();

   /**
    * Team filters come from this method, while the match list itself comes from getMatchesStore.
    */
   GetTeamFiltersInteractor getMatchesInteractor();

   GetCurrentUserIdInteractor getUserRepository();

   GetMatchesInteractor getMatchesStore();

   AdsRepository getAdsDomain();
}
