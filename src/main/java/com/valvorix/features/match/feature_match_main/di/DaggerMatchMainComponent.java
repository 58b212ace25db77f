/*
 * Builds the match main dependency graph in Dagger's generated style: a builder takes the required
 * MatchMainComponentDependencies, creates its own MatchMainModule, and returns a component whose
 * inject call fills a MatchMainFragment. Each dependency is wrapped in a small Provider that asks
 * the dependencies object again on every get(), so nothing is cached here. The view model factory
 * receives these providers rather than values, while the presenter and share handler are resolved
 * at injection time. setDependencies must be called before build.
 */
package com.valvorix.features.match.feature_match_main.di;

import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.matches.domain.GetMatchShortInfoInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainFragment;
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainFragmentInjector;
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainPresenter;
import com.valvorix.features.match.feature_match_main.presentation.screen.view_model.MatchMainViewModelFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerMatchMainComponent {

  public static MatchMainComponentBuilder builder() {
    return new MatchMainComponentBuilder();
  }

  public static final class MatchMainComponentBuilder {
    /**
     * Never set from outside: the builder has no setter for it, so build always creates a fresh
     * MatchMainModule.
     */
    private MatchMainModule module;

    private MatchMainComponentDependencies dependencies;

    private MatchMainComponentBuilder() {
    }

    public MatchMainComponentBuilder setDependencies(MatchMainComponentDependencies dependencies) {
      // checkNotNull rejects null right away with NullPointerException, so a null dependency fails
      // here rather than in build.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public MatchMainComponent build() {
      if (module == null) {
        this.module = new MatchMainModule();
      }
      // Throws IllegalStateException when setDependencies was never called, so a component is
      // never built without its dependencies.
      Preconditions.checkBuilderRequirement(dependencies, MatchMainComponentDependencies.class);
      return new MatchMainComponentImpl(module, dependencies);
    }
  }

  private static final class MatchMainComponentImpl extends MatchMainComponent {
    private final MatchMainComponentDependencies dependencies;

    /**
     * Raw Provider fields, each filled once in initialize and handed unchanged to every view model
     * factory that createViewModel makes.
     */
    private Provider navigatorProvider;

    private Provider screensCounterProvider;

    private Provider eventMediatorProvider;

    private Provider userRepositoryProvider;

    private Provider userSessionRepositoryProvider;

    private Provider discussionsRepositoryProvider;

    private Provider matchesRepositoryProvider;

    private Provider stateHolderProvider;

    private final MatchMainModule module;

    private final MatchMainComponentImpl matchMainComponentImpl = this;

    private MatchMainComponentImpl(MatchMainModule matchMainModuleParam,
        MatchMainComponentDependencies dependenciesParam) {
      this.module = matchMainModuleParam;
      this.dependencies = dependenciesParam;
      // initialize runs last in the constructor, after module and dependencies are stored; the
      // providers only keep the dependencies reference and call it later.
      initialize(matchMainModuleParam, dependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MatchMainModule matchMainModuleParam,
        final MatchMainComponentDependencies dependenciesParam) {
      this.navigatorProvider = new NavigatorProvider(dependenciesParam);
      this.screensCounterProvider = new ScreensCounterProvider(dependenciesParam);
      this.eventMediatorProvider = new EventMediatorProvider(dependenciesParam);
      this.userRepositoryProvider = new UserRepositoryProvider(dependenciesParam);
      this.userSessionRepositoryProvider = new UserSessionRepositoryProvider(dependenciesParam);
      this.discussionsRepositoryProvider = new DiscussionsRepositoryProvider(dependenciesParam);
      this.matchesRepositoryProvider = new MatchesRepositoryProvider(dependenciesParam);
      // Unlike the providers above, this one reads from the module, calling provideMatchMainState
      // on every get().
      this.stateHolderProvider = MatchMainStateHolderFactory.create(matchMainModuleParam);
    }

    /**
     * Sets the fragment's fields in a fixed order: view model factory, presenter, then share
     * handler. If getShareTool returns null, checkNotNullFromComponent throws after the first two
     * are already set.
     */
    private MatchMainFragment injectMatchMainFragment(MatchMainFragment instance) {
      MatchMainFragmentInjector.setViewModel(instance, createViewModel());
      MatchMainFragmentInjector.setFeatureRouter(instance, providePresenter());
      MatchMainFragmentInjector.setShareHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getShareTool()));
      return instance;
    }

    private MatchMainPresenter providePresenter() {
      // Builds a new presenter for each injection by asking the module with the resource manager
      // from dependencies; a null from either call throws NullPointerException.
      return MatchMainPresenterProvider.providePresenter(module, Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()));
    }

    private MatchMainViewModelFactory createViewModel() {
      // A new factory per call; it holds the providers, not their values, so values are fetched
      // from dependencies only through get() calls the factory makes later.
      return new MatchMainViewModelFactory(navigatorProvider, screensCounterProvider, eventMediatorProvider, userRepositoryProvider, userSessionRepositoryProvider, discussionsRepositoryProvider, matchesRepositoryProvider, stateHolderProvider);
    }

    @Override
    public void inject(MatchMainFragment fragment) {
      // Entry point from outside; the fragment is filled in place and the returned instance is
      // dropped.
      injectMatchMainFragment(fragment);
    }

    /**
     * Each nested provider wraps one getter of the dependencies object; get() calls it every time
     * and throws NullPointerException if it returns null, so a null reaches no consumer.
     */
    private static final class NavigatorProvider implements Provider {
      private final MatchMainComponentDependencies component;

      NavigatorProvider(MatchMainComponentDependencies component) {
        this.component = component;
      }

      @Override
      public NavigationRouter get() {
        // Returns whatever the dependencies object gives, without caching; two get() calls may
        // yield different instances if getNavigator does.
        return Preconditions.checkNotNullFromComponent(component.getNavigator());
      }
    }

    private static final class ScreensCounterProvider implements Provider {
      private final MatchMainComponentDependencies component;

      ScreensCounterProvider(MatchMainComponentDependencies component) {
        this.component = component;
      }

      @Override
      public ScreensCounter get() {
        return Preconditions.checkNotNullFromComponent(component.getScreensCounter());
      }
    }

    private static final class EventMediatorProvider implements Provider {
      private final MatchMainComponentDependencies component;

      EventMediatorProvider(MatchMainComponentDependencies component) {
        this.component = component;
      }

      @Override
      public EventMediator get() {
        return Preconditions.checkNotNullFromComponent(component.getEventMediator());
      }
    }

    private static final class UserRepositoryProvider implements Provider {
      private final MatchMainComponentDependencies component;

      UserRepositoryProvider(MatchMainComponentDependencies component) {
        this.component = component;
      }

      @Override
      public GetCurrentUserIdInteractor get() {
        return Preconditions.checkNotNullFromComponent(component.getUserRepository());
      }
    }

    private static final class UserSessionRepositoryProvider implements Provider {
      private final MatchMainComponentDependencies component;

      UserSessionRepositoryProvider(MatchMainComponentDependencies component) {
        this.component = component;
      }

      @Override
      public GetCurrentUserInfoInteractor get() {
        return Preconditions.checkNotNullFromComponent(component.getUserSessionRepository());
      }
    }

    private static final class DiscussionsRepositoryProvider implements Provider {
      private final MatchMainComponentDependencies component;

      DiscussionsRepositoryProvider(MatchMainComponentDependencies component) {
        this.component = component;
      }

      @Override
      public GetUnreadDiscussionsCountInteractor get() {
        return Preconditions.checkNotNullFromComponent(component.getDiscussionsRepository());
      }
    }

    private static final class MatchesRepositoryProvider implements Provider {
      private final MatchMainComponentDependencies component;

      MatchesRepositoryProvider(MatchMainComponentDependencies component) {
        this.component = component;
      }

      @Override
      public GetMatchShortInfoInteractor get() {
        return Preconditions.checkNotNullFromComponent(component.getMatchesRepository());
      }
    }
  }
}
