package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostRepository;
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.CostInsightsWidgetUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.common.mapper.PlayerCostChartWidgetUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.TagPersonCostFragment;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.TagPersonCostFragment_MembersInjector;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.state.TagPersonCostStateReducer;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.view_model.TagPersonCostViewModelFactory;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.TagTeamCostFragment;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.TagTeamCostFragment_MembersInjector;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.state.ScreenStateReducer;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.view_model.TagTeamCostViewModelFactory;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.TagTournamentCostFragment;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.TagTournamentCostFragment_MembersInjector;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state.TagTournamentCostStateReducer;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.view_model.TagTournamentCostViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Entry point for building the tag cost component. Callers must go through builder() because the
 * implementing class is private.
 */
public abstract class ComponentProvider {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * This builder has no setter for the module, so build() always falls back to a default
   * TagCostModule.
   */
  public static final class Builder {
    private TagCostModule module;

    private TagCostDependencies dependencies;

    private Builder() {
    }

    public Builder dependencies(TagCostDependencies dependencies) {
      // A null argument throws NullPointerException here, at the call, rather than later inside
      // build().
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public TagCostComponent build() {
      // The module is stored on the builder, so a second build() on the same builder reuses the
      // module created by the first.
      if(module == null) {
        this.module = new TagCostModule();
      }
      // Throws IllegalStateException if dependencies() was never called, so a component never
      // exists without its upstream dependencies.
      Preconditions.checkBuilderRequirement(dependencies, TagCostDependencies.class);
      return new TagCostComponentImpl(module, dependencies);
    }
  }

  /**
   * No provider here is wrapped in a caching scope. Each get() calls the module or the
   * dependencies again, so two objects built in a row do not share a repository instance through
   * this component. The bindings are TagCostModule's provide methods, called with the
   * dependencies' getters.
   */
  private static final class TagCostComponentImpl extends TagCostComponent {
    private final TagCostModule module;

    private final TagCostDependencies dependencies;

    private TagCostComponentImpl(TagCostModule module, TagCostDependencies dependenciesParam) {
      this.module = module;
      this.dependencies = dependenciesParam;
    }

    private ResourceManager resourceManager() {
      // Throws NullPointerException if the dependencies object returns null. The getter is read
      // on each call, not cached.
      return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
    }

    private PlayerCostChartWidgetUIMapper playerCostChartWidgetUIMapper() {
      return module.providePlayerCostChartWidgetUIMapper(resourceManager(), Preconditions.checkNotNullFromComponent(dependencies.getDateUtils()));
    }

    private CostInsightsWidgetUIMapper costInsightsWidgetUIMapper() {
      return module.provideCostInsightsWidgetUIMapper(resourceManager());
    }

    /**
     * Repository built from three network sources plus the result handler; every loader asks for
     * a new one.
     */
    private TagCostRepository costRepository() {
      return module.provideCostRepository(
          Preconditions.checkNotNullFromComponent(dependencies.getProfileSource()),
          Preconditions.checkNotNullFromComponent(dependencies.getStatsSource()),
          Preconditions.checkNotNullFromComponent(dependencies.getCountrySource()),
          Preconditions.checkNotNullFromComponent(dependencies.getResultHandler()));
    }

    private ScreenStateReducer teamCostState() {
      ResourceManager resourceManager = resourceManager();
      return module.provideTeamCostState(module.provideTeamCostUIMapper(
          playerCostChartWidgetUIMapper(),
          module.provideTagTeamInformationUIMapper(resourceManager),
          module.provideTeamCommonInfoWidgetUIMapper(resourceManager),
          module.provideTeamFinanceComparisonUIMapper(resourceManager),
          costInsightsWidgetUIMapper()));
    }

    private TagPersonCostStateReducer personCostState() {
      ResourceManager resourceManager = resourceManager();
      return module.providePersonCostState(module.providePersonCostUIMapper(
          playerCostChartWidgetUIMapper(),
          module.provideTagPlayerInformationUIMapper(resourceManager, module.provideTransfersWidgetUIMapper(resourceManager, Preconditions.checkNotNullFromComponent(dependencies.getDateUtils()))),
          module.provideTagPersonCommonInfoWidgetUIMapper(resourceManager),
          module.providePersonFinanceComparisonUIMapper(resourceManager),
          module.provideTagPersonCostInsightsWidgetUIMapper(resourceManager)));
    }

    private TagTournamentCostStateReducer tournamentCostState() {
      ResourceManager resourceManager = resourceManager();
      return module.provideTournamentCostState(module.provideTournamentCostUIMapper(
          module.provideTagTournamentCostTableUIMapper(resourceManager),
          costInsightsWidgetUIMapper(),
          playerCostChartWidgetUIMapper(),
          module.provideCostChartUIMapper(resourceManager),
          module.provideTagTournamentInformationUIMapper(resourceManager),
          module.provideTagTournamentCommonInfoWidgetUIMapper(resourceManager)));
    }

    @Override
    public void injectTournamentFragment(TagTournamentCostFragment fragment) {
      // DoubleCheck.lazy defers building the factory until the fragment first reads it, then
      // returns that same instance on later reads.
      TagTournamentCostFragment_MembersInjector.injectViewModelFactory(fragment, DoubleCheck.lazy(() -> new TagTournamentCostViewModelFactory(
          () -> Preconditions.checkNotNullFromComponent(dependencies.getNavigationRouter()),
          this::tournamentCostState,
          () -> module.provideTagCostSummaryLoader(costRepository()),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getHasUserActivePremiumInteractor()),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getHeaderBannerAdInteractor()),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getFooterBannerAdInteractor()),
          () -> module.provideTagCostAnalytics(Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker())))));
    }

    @Override
    public void injectTeamFragment(TagTeamCostFragment fragment) {
      // The team fragment receives a factory object instead of a Lazy, and a new factory is
      // created on every injection. It carries providers, so nothing is built at this point.
      TagTeamCostFragment_MembersInjector.injectViewModelFactory(fragment, new TagTeamCostViewModelFactory(
          this::teamCostState,
          () -> module.provideTagCostHistoryLoader(costRepository()),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getHeaderBannerAdInteractor()),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getFooterBannerAdInteractor()),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getHasUserActivePremiumInteractor()),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getEventMediator()),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getNavigationRouter()),
          () -> module.provideTeamCostAnalytics(Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker()))));
    }

    @Override
    public void injectPersonFragment(TagPersonCostFragment fragment) {
      // Unlike the tournament view model, this one also takes the event mediator.
      TagPersonCostFragment_MembersInjector.injectViewModelFactory(fragment, DoubleCheck.lazy(() -> new TagPersonCostViewModelFactory(
          () -> Preconditions.checkNotNullFromComponent(dependencies.getNavigationRouter()),
          this::personCostState,
          () -> module.provideTagCostDetailsLoader(costRepository()),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getHasUserActivePremiumInteractor()),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getHeaderBannerAdInteractor()),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getFooterBannerAdInteractor()),
          () -> module.provideTagCostListener(Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker())),
          () -> Preconditions.checkNotNullFromComponent(dependencies.getEventMediator()))));
    }
  }
}
