/*
 * Assembles the object graph behind the tag cost screens (tournament, team and person) with
 * Dagger. A Builder takes a TagCostDependencies, adds a default TagCostModule and constructs
 * TagCostComponentImpl. Its constructor wires providers in two passes: first adapters that pull
 * shared services out of TagCostDependencies, then module factories that build mappers, state
 * reducers, loaders and listeners from them, and last the view-model factories. The inject methods
 * give each fragment its view-model factory through that fragment's MembersInjector. No provider
 * is scoped, so every get() on a module-backed provider calls the TagCostModule provide method
 * again instead of reusing an earlier result.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.CountrySource;
import com.valvorix.core.core_network.source.ProfileSource;
import com.valvorix.core.core_network.source.StatsSource;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.TagPersonCostFragment;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.TagPersonCostFragment_MembersInjector;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.view_model.TagPersonCostViewModelFactory;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.TagTeamCostFragment;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.TagTeamCostFragment_MembersInjector;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.view_model.TagTeamCostViewModelFactory;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.TagTournamentCostFragment;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.TagTournamentCostFragment_MembersInjector;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.view_model.TagTournamentCostViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The only public way in is the static builder(); the implementation it produces is private and is
 * reached through the TagCostComponent type.
 */
public abstract class ComponentProvider {
  /**
   * Each call returns a separate Builder, so settings on one builder never reach another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component: dependencies must be set by the caller, while build
   * fills in the module itself.
   */
  public static final class Builder {
    /**
     * No setter exists for this field, so it stays null until the first build call stores a
     * default TagCostModule here.
     */
    private TagCostModule module;

    private TagCostDependencies dependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than at build time; a second call
     * replaces the first value, and returning the builder allows chaining.
     */
    public Builder dependencies(TagCostDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * The module is supplied before the required input is checked. Calling build twice on one
     * builder yields two separate components that share the same TagCostModule and
     * TagCostDependencies objects, because the second call finds module already set.
     */
    public TagCostComponent build() {
      if(module == null) {
        this.module = new TagCostModule();
      }
      // Throws IllegalStateException if dependencies was never called, so no component can exist
      // without its outside services.
      Preconditions.checkBuilderRequirement(dependencies, TagCostDependencies.class);
      return new TagCostComponentImpl(module, dependencies);
    }
  }

  /**
   * The provider fields below are declared as raw Provider, so the compiler does not check that a
   * provider handed to a create method yields the type that parameter expects; when rewiring,
   * match each field to the factory signature by hand. Fields are written only during
   * construction.
   */
  private static final class TagCostComponentImpl extends TagCostComponent {
    private final TagCostComponentImpl tagCostComponentImpl = this;

    /**
     * Passed to most mapper factories in both initialize passes, so each of those mappers gets its
     * ResourceManager through this adapter.
     */
    private Provider resourceManagerProvider;

    private Provider dateUtilsProvider;

    /**
     * Shared by the team, tournament and person screen mappers, which all draw their chart mapper
     * from this one provider.
     */
    private Provider playerCostChartMapperProvider;

    private Provider tagCostMapperProvider;

    private Provider teamCommonInfoMapperProvider;

    private Provider teamCostStateMapperProvider;

    /**
     * Shared by the team UI mapper and the tournament state mapper.
     */
    private Provider costInsightsWidgetUIMapperProvider;

    private Provider teamCostUIMapperProvider;

    /**
     * Yields the ScreenStateReducer that the team view-model factory receives.
     */
    private Provider teamCostStateProvider;

    private Provider profileSourceProvider;

    private Provider statsSourceProvider;

    private Provider countrySourceProvider;

    private Provider resultHandlerProvider;

    /**
     * Built by TagCostUseCaseFactory from the profile, stats and country sources plus the result
     * handler, and passed where four factories expect a Provider<TagCostRepository>: the history
     * loader, the summary loader, the details loader and the marker.
     */
    private Provider costRepositoryProvider;

    private Provider tagCostHistoryLoaderProvider;

    private Provider getHeaderBannerAdInteractorProvider;

    private Provider getFooterBannerAdInteractorProvider;

    private Provider hasUserActivePremiumInteractorProvider;

    private Provider eventMediatorProvider;

    private Provider navigationRouterProvider;

    /**
     * Feeds three listener factories, one for each screen, so every screen's listener is built
     * around the AnalyticsTracker from the dependencies.
     */
    private Provider analyticsTrackerProvider;

    private Provider teamCostListenerProvider;

    private Provider tournamentMapperProvider;

    private Provider tagTournamentTableMapperProvider;

    private Provider costMapperProvider;

    private Provider tournamentCommonInfoMapperProvider;

    private Provider tagTournamentStateMapperProvider;

    private Provider tagTournamentStateProvider;

    private Provider tagCostSummaryLoaderProvider;

    private Provider tournamentCostListenerProvider;

    /**
     * An InstanceFactory around a single TagTournamentCostViewModelFactory, so every get() returns
     * that same object.
     */
    private Provider tagTournamentCostViewModelProvider;

    private Provider transfersWidgetUIMapperProvider;

    private Provider tagTransfersMapperProvider;

    private Provider tagPersonInfoMapperProvider;

    private Provider tagPersonCareerMapperProvider;

    private Provider costInsightsMapperProvider;

    private Provider tagPersonStateMapperProvider;

    private Provider tagPersonStateProvider;

    private Provider tagCostDetailsLoaderProvider;

    private Provider tagCostListenerProvider;

    /**
     * Same pattern as the tournament field: one TagPersonCostViewModelFactory made at construction
     * and returned by every get().
     */
    private Provider tagPersonCostViewModelProvider;

    private Provider topTournamentsMapperProvider;

    private Provider topTournamentsStateProvider;

    private Provider tagCostMarkerProvider;

    private Provider currentUserInfoInteractorProvider;

    private Provider unreadDiscussionsCountInteractorProvider;

    /**
     * The two passes must run in this order, since initialize2 reads many providers that
     * initialize assigns.
     */
    private TagCostComponentImpl(TagCostModule module, TagCostDependencies dependenciesParam) {
      initialize(module, dependenciesParam);
      initialize2(module, dependenciesParam);
    }

    /**
     * Each assignment may only use fields assigned on earlier lines: a field read before its
     * assignment is still null, the factory would keep that null, and the failure would show only
     * when get() is first called.
     */
    private void initialize(final TagCostModule module, final TagCostDependencies dependenciesParam) {
      // Dependency adapters store the TagCostDependencies reference and call its getter on every
      // get(), so nothing is read from the dependencies while the component is being built.
      this.resourceManagerProvider = new ResourceManagerProvider(dependenciesParam);
      this.dateUtilsProvider = new DateUtilsProvider(dependenciesParam);
      this.playerCostChartMapperProvider = PlayerCostChartMapperFactory.create(module, resourceManagerProvider, dateUtilsProvider);
      this.tagCostMapperProvider = TagCommonMapperProvider.create(module, resourceManagerProvider);
      this.teamCommonInfoMapperProvider = TeamCommonInfoMapperFactory.create(module, resourceManagerProvider);
      this.teamCostStateMapperProvider = TeamStateMapperFactory.create(module, resourceManagerProvider);
      this.costInsightsWidgetUIMapperProvider = CostInsightsWidgetUIMapperFactory.create(module, resourceManagerProvider);
      // Combines five mapper providers; the argument order must follow
      // TeamCostScreenMapperFactory.create, which the raw field types will not enforce.
      this.teamCostUIMapperProvider = TeamCostScreenMapperFactory.create(module, playerCostChartMapperProvider, tagCostMapperProvider, teamCommonInfoMapperProvider, teamCostStateMapperProvider, costInsightsWidgetUIMapperProvider);
      // Through TeamCostStateFactory, each get() here first calls teamCostUIMapperProvider.get()
      // and passes that mapper to TagCostModule.provideTeamCostState, so two reducer requests also
      // mean two mapper requests.
      this.teamCostStateProvider = TeamCostStateFactory.create(module, teamCostUIMapperProvider);
      this.profileSourceProvider = new ProfileSourceProvider(dependenciesParam);
      this.statsSourceProvider = new StatsSourceProvider(dependenciesParam);
      this.countrySourceProvider = new CountrySourceProvider(dependenciesParam);
      this.resultHandlerProvider = new ResultHandlerProvider(dependenciesParam);
      // Four dependency adapters meet here; the loader and marker factories that follow take this
      // provider rather than the sources directly.
      this.costRepositoryProvider = TagCostUseCaseFactory.create(module, profileSourceProvider, statsSourceProvider, countrySourceProvider, resultHandlerProvider);
      // TagCostDomainCFactory turns the repository into a TagCostHistoryLoader, which is used only
      // by the team view-model factory.
      this.tagCostHistoryLoaderProvider = TagCostDomainCFactory.create(module, costRepositoryProvider);
      this.getHeaderBannerAdInteractorProvider = new GetHeaderBannerAdInteractorProvider(dependenciesParam);
      this.getFooterBannerAdInteractorProvider = new GetFooterBannerAdInteractorProvider(dependenciesParam);
      this.hasUserActivePremiumInteractorProvider = new HasUserActivePremiumInteractorProvider(dependenciesParam);
      this.eventMediatorProvider = new EventMediatorProvider(dependenciesParam);
      this.navigationRouterProvider = new NavigationRouterProvider(dependenciesParam);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(dependenciesParam);
      // Built by TagCostInteractorFactory from the analytics tracker and handed only to the team
      // view-model factory.
      this.teamCostListenerProvider = TagCostInteractorFactory.create(module, analyticsTrackerProvider);
      // This mapper and the next two are built in the first pass but are consumed only by the
      // tournament state mapper in initialize2.
      this.tournamentMapperProvider = TagMapperFactory.create(module, resourceManagerProvider);
      this.tagTournamentTableMapperProvider = TagTournamentCostTableMapperProvider.create(module, resourceManagerProvider);
      this.costMapperProvider = CostMapperFactory.create(module, resourceManagerProvider);
    }

    /**
     * Relies on the first pass for resourceManagerProvider, the shared chart and insights mappers,
     * the three tournament mappers, costRepositoryProvider, analyticsTrackerProvider and the
     * router, premium and banner adapters.
     */
    private void initialize2(final TagCostModule module, final TagCostDependencies dependenciesParam) {
      this.tournamentCommonInfoMapperProvider = TagTournamentCommonInfoMapperProvider.create(module, resourceManagerProvider);
      // Six mapper providers combine into the tournament state mapper; their order follows
      // TagTournamentMapperProvider.create.
      this.tagTournamentStateMapperProvider = TagTournamentMapperProvider.create(module, tagTournamentTableMapperProvider, costInsightsWidgetUIMapperProvider, playerCostChartMapperProvider, costMapperProvider, tournamentMapperProvider, tournamentCommonInfoMapperProvider);
      this.tagTournamentStateProvider = TagTournamentStateProvider.create(module, tagTournamentStateMapperProvider);
      // NamePictureFragment is the factory that yields a TagCostSummaryLoader from the repository
      // provider.
      this.tagCostSummaryLoaderProvider = NamePictureFragment.create(module, costRepositoryProvider);
      this.tournamentCostListenerProvider = TournamentCostListenerFactory.create(module, analyticsTrackerProvider);
      // The view-model factory is constructed once, here, and receives providers rather than
      // resolved objects; InstanceFactory then lets that one instance be handed out wherever a
      // Provider is expected.
      this.tagTournamentCostViewModelProvider = InstanceFactory.create(new TagTournamentCostViewModelFactory(navigationRouterProvider, tagTournamentStateProvider, tagCostSummaryLoaderProvider, hasUserActivePremiumInteractorProvider, getHeaderBannerAdInteractorProvider, getFooterBannerAdInteractorProvider, tournamentCostListenerProvider));
      // Needs both ResourceManager and DateUtils, and is then nested inside the transfers mapper
      // on the next line.
      this.transfersWidgetUIMapperProvider = TransfersWidgetMapperFactory.create(module, resourceManagerProvider, dateUtilsProvider);
      this.tagTransfersMapperProvider = TagTransfersMapperProvider.create(module, resourceManagerProvider, transfersWidgetUIMapperProvider);
      this.tagPersonInfoMapperProvider = TagPersonCommonInfoMapperProvider.create(module, resourceManagerProvider);
      this.tagPersonCareerMapperProvider = TagPersonResourceMapperProvider.create(module, resourceManagerProvider);
      this.costInsightsMapperProvider = TagPersonCostInsightsMapperProvider.create(module, resourceManagerProvider);
      // Five mapper providers feed the person state mapper; their order follows
      // TagPersonMapperProvider.create.
      this.tagPersonStateMapperProvider = TagPersonMapperProvider.create(module, playerCostChartMapperProvider, tagTransfersMapperProvider, tagPersonInfoMapperProvider, tagPersonCareerMapperProvider, costInsightsMapperProvider);
      this.tagPersonStateProvider = TagPersonStateProvider.create(module, tagPersonStateMapperProvider);
      // PlayerFragmentData is the factory that yields a TagCostDetailsLoader from the repository
      // provider, for the person view-model factory.
      this.tagCostDetailsLoaderProvider = PlayerFragmentData.create(module, costRepositoryProvider);
      // TagCostDomainFFactory builds the person screen's TagCostListener from the analytics
      // tracker.
      this.tagCostListenerProvider = TagCostDomainFFactory.create(module, analyticsTrackerProvider);
      // Like the tournament factory it is created once and shared, but it also receives
      // eventMediatorProvider, and its argument order follows TagPersonCostViewModelFactory's own
      // constructor.
      this.tagPersonCostViewModelProvider = InstanceFactory.create(new TagPersonCostViewModelFactory(navigationRouterProvider, tagPersonStateProvider, tagCostDetailsLoaderProvider, hasUserActivePremiumInteractorProvider, getHeaderBannerAdInteractorProvider, getFooterBannerAdInteractorProvider, tagCostListenerProvider, eventMediatorProvider));
      this.topTournamentsMapperProvider = TopTournamentsMapperFactory.create(module, resourceManagerProvider);
      // TopTournamentsStateFactory reads topTournamentsMapperProvider, so the mapper must be
      // assigned on the line before.
      this.topTournamentsStateProvider = TopTournamentsStateFactory.create(module, topTournamentsMapperProvider);
      // TagCostDomainDFactory yields a TagCostMarker from the same repository provider as the
      // loaders.
      this.tagCostMarkerProvider = TagCostDomainDFactory.create(module, costRepositoryProvider);
      // These two adapters read the current-user and unread-discussions interactors from the
      // dependencies on each get(), like the others.
      this.currentUserInfoInteractorProvider = new CurrentUserInfoInteractorProvider(dependenciesParam);
      this.unreadDiscussionsCountInteractorProvider = new UnreadDiscussionsCountInteractorProvider(dependenciesParam);
    }

    /**
     * Delegates so the tournament fragment receives a Lazy over the shared view-model factory.
     */
    @Override
    public void injectTournamentFragment(TagTournamentCostFragment tagTournamentCostFragment) {
      injectTagTournamentCostFragment2(tagTournamentCostFragment);
    }

    /**
     * Delegates so the team fragment receives a view-model factory built just for this call.
     */
    @Override
    public void injectTeamFragment(TagTeamCostFragment tagTeamCostFragment) {
      injectTagTeamCostFragment2(tagTeamCostFragment);
    }

    /**
     * Delegates so the person fragment receives a Lazy over the shared view-model factory.
     */
    @Override
    public void injectPersonFragment(TagPersonCostFragment tagPersonCostFragment) {
      injectTagPersonCostFragment2(tagPersonCostFragment);
    }

    /**
     * DoubleCheck.lazy defers the lookup until the fragment first reads the Lazy and then keeps
     * that result; since the InstanceFactory always returns one object, two tournament fragments
     * end up with the same view-model factory. The returned instance is ignored by the caller.
     */
    private TagTournamentCostFragment injectTagTournamentCostFragment2(
        TagTournamentCostFragment instance) {
      TagTournamentCostFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(tagTournamentCostViewModelProvider));
      return instance;
    }

    private TagTeamCostFragment injectTagTeamCostFragment2(TagTeamCostFragment instance) {
      // Passed directly, not as a Lazy, and built on each call: injecting two team fragments
      // creates two TagTeamCostViewModelFactory objects, while tournament and person fragments
      // share one each.
      TagTeamCostFragment_MembersInjector.injectViewModelFactory(instance, tagTeamCostViewModelFactory());
      return instance;
    }

    private TagPersonCostFragment injectTagPersonCostFragment2(TagPersonCostFragment instance) {
      // Same Lazy wrapping as the tournament fragment, over the single person view-model factory.
      TagPersonCostFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(tagPersonCostViewModelProvider));
      return instance;
    }

    /**
     * Built on demand instead of being held in a field; the argument order follows
     * TagTeamCostViewModelFactory's constructor, which differs from the tournament and person
     * factories.
     */
    private TagTeamCostViewModelFactory tagTeamCostViewModelFactory() {
      return new TagTeamCostViewModelFactory(teamCostStateProvider, tagCostHistoryLoaderProvider, getHeaderBannerAdInteractorProvider, getFooterBannerAdInteractorProvider, hasUserActivePremiumInteractorProvider, eventMediatorProvider, navigationRouterProvider, teamCostListenerProvider);
    }

    /**
     * Shows the pattern that every dependency adapter below follows: get() asks
     * TagCostDependencies on each call and caches nothing, and checkNotNullFromComponent throws
     * NullPointerException if the getter returns null, so a missing service is reported on first
     * use, not at build.
     */
    private static final class ResourceManagerProvider implements Provider<ResourceManager> {
      private final TagCostDependencies tagCostDependencies;

      ResourceManagerProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public ResourceManager get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getResourceManager());
      }
    }

    /**
     * Feeds the chart and transfers widget mappers.
     */
    private static final class DateUtilsProvider implements Provider<DateUtils> {
      private final TagCostDependencies tagCostDependencies;

      DateUtilsProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public DateUtils get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getDateUtils());
      }
    }

    /**
     * One of the four inputs of costRepositoryProvider, together with the stats source, the
     * country source and the result handler.
     */
    private static final class ProfileSourceProvider implements Provider<ProfileSource> {
      private final TagCostDependencies tagCostDependencies;

      ProfileSourceProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public ProfileSource get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getProfileSource());
      }
    }

    private static final class StatsSourceProvider implements Provider<StatsSource> {
      private final TagCostDependencies tagCostDependencies;

      StatsSourceProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public StatsSource get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getStatsSource());
      }
    }

    private static final class CountrySourceProvider implements Provider<CountrySource> {
      private final TagCostDependencies tagCostDependencies;

      CountrySourceProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public CountrySource get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getCountrySource());
      }
    }

    /**
     * Last of the four inputs of costRepositoryProvider.
     */
    private static final class ResultHandlerProvider implements Provider<ResultHandler> {
      private final TagCostDependencies tagCostDependencies;

      ResultHandlerProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public ResultHandler get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getResultHandler());
      }
    }

    /**
     * The header banner, footer banner and premium adapters are each handed to all three
     * view-model factories.
     */
    private static final class GetHeaderBannerAdInteractorProvider implements Provider<GetHeaderBannerAdInteractor> {
      private final TagCostDependencies tagCostDependencies;

      GetHeaderBannerAdInteractorProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public GetHeaderBannerAdInteractor get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getHeaderBannerAdInteractor());
      }
    }

    private static final class GetFooterBannerAdInteractorProvider implements Provider<GetFooterBannerAdInteractor> {
      private final TagCostDependencies tagCostDependencies;

      GetFooterBannerAdInteractorProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public GetFooterBannerAdInteractor get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getFooterBannerAdInteractor());
      }
    }

    private static final class HasUserActivePremiumInteractorProvider implements Provider<HasUserActivePremiumInteractor> {
      private final TagCostDependencies tagCostDependencies;

      HasUserActivePremiumInteractorProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public HasUserActivePremiumInteractor get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getHasUserActivePremiumInteractor());
      }
    }

    /**
     * Given to the team and person view-model factories, not the tournament one.
     */
    private static final class EventMediatorProvider implements Provider<EventMediator> {
      private final TagCostDependencies tagCostDependencies;

      EventMediatorProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public EventMediator get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getEventMediator());
      }
    }

    /**
     * Given to all three view-model factories.
     */
    private static final class NavigationRouterProvider implements Provider<NavigationRouter> {
      private final TagCostDependencies tagCostDependencies;

      NavigationRouterProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public NavigationRouter get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getNavigationRouter());
      }
    }

    /**
     * Read by the three listener factories, not by the view-model factories directly.
     */
    private static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      private final TagCostDependencies tagCostDependencies;

      AnalyticsTrackerProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getAnalyticsTracker());
      }
    }

    private static final class CurrentUserInfoInteractorProvider implements Provider<GetCurrentUserInfoInteractor> {
      private final TagCostDependencies tagCostDependencies;

      CurrentUserInfoInteractorProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public GetCurrentUserInfoInteractor get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getCurrentUserInfoInteractor());
      }
    }

    private static final class UnreadDiscussionsCountInteractorProvider implements Provider<GetUnreadDiscussionsCountInteractor> {
      private final TagCostDependencies tagCostDependencies;

      UnreadDiscussionsCountInteractorProvider(TagCostDependencies tagCostDependencies) {
        this.tagCostDependencies = tagCostDependencies;
      }

      @Override
      public GetUnreadDiscussionsCountInteractor get() {
        return Preconditions.checkNotNullFromComponent(tagCostDependencies.getUnreadDiscussionsCountInteractor());
      }
    }
  }
}
