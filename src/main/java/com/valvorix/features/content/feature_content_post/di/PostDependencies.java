/*
 * Declares, as accessors, the objects the post feature expects from outside: navigation, comments,
 * voting, admin moderation, ads, settings, network sources, analytics and coroutine dispatchers.
 * Among them is every outside input the factories in this package take, for example
 * MatchEventsSource, SettingsLocalSource and UserDataLocalSource for PostRepositoryFactory, and
 * AnalyticsTracker for PostAnalyticsFactory. Each return type appears only once, so a lookup by
 * type finds a single accessor. Method names do not always echo their return types, so go by the
 * return type when wiring or renaming.
 */
package com.valvorix.features.content.feature_content_post.di;

import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor;
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor;
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor;
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor;
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor;
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor;
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor;
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor;
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor;
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor;
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor;
import com.valvorix.common.common_bl.ads.domain.GetDugoutContentInteractor;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor;
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.content_blocker.ContentBlocker;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_ads.presentation.control.WebAdControl;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.MatchEventsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator;
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor;
import com.valvorix.module_injector.ModuleInjector;

public interface PostDependencies extends ModuleInjector {

  ContentBlocker getContentBlocker();

  NavigationRouter getNavigation();

  /**
   * ResourceManager is the type taken by both BestPostsUiMapperFactory and CommentMapperFactory.
   */
  ResourceManager getResourceManager();

  CommentsInteractor getCommentsStore();

  EmbedInteractor getContentInteractor();

  VoteInteractor getVoteInteractor();

  AuthNotificationController getAuthNotification();

  /**
   * This accessor and the next two return three distinct comment action types: delete, send and
   * edit, in that order.
   */
  DeleteCommentInteractor getCommentCreateAction();

  SendCommentInteractor getCommentVoteAction();

  EditCommentInteractor getCommentAction();

  ContentSubscriptionManager getContentSubscriptions();

  /**
   * CoroutineDispatchers is also one of PostInteractorFactory's inputs.
   */
  CoroutineDispatchers getCoroutineDispatchers();

  WebAdControl getAdsControl();

  AppTypeHolder getAppTypeHolder();

  /**
   * The five admin accessors starting here return separate interactors for adding reactions,
   * deleting a user's comment, deleting a user's post, a permanent ban and a temporary ban.
   */
  AddReactionsToContentInteractor getAdminInteractor();

  DeleteUserCommentInteractor getAdminAccess();

  DeleteUserPostInteractor getAdminConfig();

  PermanentlyBanUserInteractor getAdminSettings();

  TemporaryBanUserInteractor getAdminPolicy();

  GetCurrentUserInfoInteractor getUserInteractor();

  ScreensCounter getScreensCounter();

  AdsDelegateFactory getAdsPresenter();

  GetBestPostsInteractor getBestPostsInteractor();

  /**
   * Supplies GetCommentsFiltersInfoInteractor, a separate type from the CommentsInteractor returned by
   * getCommentsStore, so both can be bound.
   */
  GetCommentsFiltersInfoInteractor getCommentsInteractor();

  /**
   * MatchEventsSource, UserDataLocalSource and SettingsLocalSource in this group are the three
   * inputs PostRepositoryFactory passes to ContentPostModule.providePostRepository.
   */
  MatchEventsSource getNetworkSource();

  UserDataLocalSource getUserSettings();

  SettingsLocalSource getMainSettings();

  /**
   * AdsManager, together with UserDataLocalSource, MatchWidgetCreator, EmbedInteractor,
   * CoroutineDispatchers and GetCurrentUserInfoInteractor, makes up PostInteractorFactory's
   * outside inputs.
   */
  AdsManager getAdsRepository();

  MatchWidgetCreator getMatchWidgetInteractor();

  ComplaintsInteractor getComplaintsInteractor();


  /**
   * PairStateInteractor and AnalyticsInteractor are distinct types, so they are bound side by
   * side without conflict.
   */
  PairStateInteractor getPostAnalytics();

  AnalyticsInteractor getContentAnalytics();

  CommentsAnalyticsInteractor getCommentsAnalytics();

  AnalyticsTracker getAnalyticsTracker();

  EventMediator getEventMediator();

  CommentCountNotificator getCommentCountNotificator();

  // Ads
  GetFooterBannerAdInteractor getAdsConfig();

  /**
   * These ad accessors return footer banner, dugout content and header banner interactors, each a
   * type separate from AdsManager and WebAdControl.
   */
  GetDugoutContentInteractor getAdsInteractor();

  GetHeaderBannerAdInteractor getAdsSettings();
}
