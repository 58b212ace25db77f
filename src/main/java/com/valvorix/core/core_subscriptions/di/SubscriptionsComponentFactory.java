/*
 * Assembles the subscriptions component: a Builder takes the external dependencies, build() pairs
 * them with a SubscriptionsModule, and the private implementation wires per-type providers into a
 * mapper factory and a manager factory. Each external value is fetched from the dependencies
 * object on demand and checked for null. The mapper and the manager are memoized with DoubleCheck,
 * so one component hands out a single instance of each. dependencies(...) must be called before
 * build(), and initialize() has to create providers before the factories that capture them.
 */
package com.valvorix.core.core_subscriptions.di;

import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class SubscriptionsComponentFactory {
  // Each call returns a new, empty Builder, so separate builders never share state.
  public static SubscriptionsComponentFactory.Builder builder() {
    return new SubscriptionsComponentFactory.Builder();
  }

  public static final class Builder {
    /**
     * None of the builder's methods except build() assigns this, so the first build() always finds
     * it null and creates a new module.
     */
    private SubscriptionsModule subscriptionsModule;

    private SubscriptionsDependencies dependencies;

    private Builder() {
    }

    /**
     * Required; a null argument makes checkNotNull throw NullPointerException at once, and calling
     * this twice keeps only the last value.
     */
    public SubscriptionsComponentFactory.Builder dependencies(
        SubscriptionsDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Throws IllegalStateException if dependencies(...) was never called; otherwise every call
     * returns a new component with its own memoized mapper and manager, reusing the module created
     * on the first call.
     */
    public SubscriptionsComponent build() {
      if (subscriptionsModule == null) {
        this.subscriptionsModule = new SubscriptionsModule();
      }
      Preconditions.checkBuilderRequirement(dependencies, SubscriptionsDependencies.class);
      return new SubscriptionsComponentImpl(subscriptionsModule, dependencies);
    }
  }

  // Every provider is held as a raw Provider field, which is why getSubscriptionsManager needs a
  // cast and the rawtypes and unchecked warnings are suppressed.
  private static final class SubscriptionsComponentImpl extends SubscriptionsComponent {
    private final SubscriptionsComponentImpl component = this;

    private Provider dateProvider;

    private Provider mapperProvider;

    private Provider remoteSettingsProvider;

    private Provider mainSettingsProvider;

    private Provider activitiesWatcherProvider;

    private Provider coroutineDispatcherProvider;

    private Provider networkSettingsProvider;

    private Provider userProvider;

    private Provider eventMediatorProvider;

    private Provider subscriptionsManagerProvider;

    /**
     * All wiring happens here, before the component can be used, so getSubscriptionsManager never
     * reads an unset provider.
     */
    private SubscriptionsComponentImpl(SubscriptionsModule subscriptionsModule,
        SubscriptionsDependencies dependenciesParam) {

      initialize(subscriptionsModule, dependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SubscriptionsModule subscriptionsModule,
        final SubscriptionsDependencies dependenciesParam) {
      // Built first because the mapper factory on the next line captures this reference; swapping
      // the two lines would hand that factory a null provider, and it would fail on its first
      // get().
      this.dateProvider = new DateProvider(dependenciesParam);
      // DoubleCheck memoizes the factory: the first get() builds the mapper and fetches DateUtils
      // once, and later calls return that same object.
      this.mapperProvider = dagger.internal.DoubleCheck.provider(SubscriptionsMapperFactory.create(subscriptionsModule, dateProvider));
      // These dependency providers do not cache; every get() calls the matching
      // SubscriptionsDependencies method again and null-checks its result.
      this.remoteSettingsProvider = new RemoteSettingsProvider(dependenciesParam);
      this.mainSettingsProvider = new MainSettingsProvider(dependenciesParam);
      this.activitiesWatcherProvider = new ActivitiesWatcherProvider(dependenciesParam);
      this.coroutineDispatcherProvider = new CoroutineDispatcherProvider(dependenciesParam);
      this.networkSettingsProvider = new NetworkSettingsProvider(dependenciesParam);
      this.userProvider = new UserProvider(dependenciesParam);
      this.eventMediatorProvider = new EventMediatorProvider(dependenciesParam);
      // Assigned last because it consumes all eight providers above. Because it is wrapped in
      // DoubleCheck, the manager is created once per component, on the first
      // getSubscriptionsManager() call, and only then are the dependency methods invoked.
      this.subscriptionsManagerProvider = dagger.internal.DoubleCheck.provider(SubscriptionsManagerFactory.create(subscriptionsModule, mapperProvider, remoteSettingsProvider, mainSettingsProvider, activitiesWatcherProvider, coroutineDispatcherProvider, networkSettingsProvider, userProvider, eventMediatorProvider));
    }

    @Override
    public SubscriptionsManager getSubscriptionsManager() {
      // The cast is needed because the field is a raw Provider; repeated calls return the same
      // memoized manager.
      return (SubscriptionsManager) subscriptionsManagerProvider.get();
    }

    /**
     * Adapts dependencies.dateProvider() to a Provider; checkNotNullFromComponent turns a null
     * result into a NullPointerException instead of passing null into the mapper.
     */
    @SuppressWarnings("unchecked")
    private static final class DateProvider implements Provider<DateUtils> {
      private final SubscriptionsDependencies dependencies;

      DateProvider(SubscriptionsDependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
      }

      @Override
      public DateUtils get() {
        return Preconditions.checkNotNullFromComponent(dependencies.dateProvider());
      }
    }

    /**
     * Same shape as DateProvider: it holds the dependencies object, delegates in get() and rejects
     * null. The other dependency providers below repeat this shape for their own method.
     */
    @SuppressWarnings("unchecked")
    private static final class RemoteSettingsProvider implements Provider<RemoteConfigSource> {
      private final SubscriptionsDependencies dependencies;

      RemoteSettingsProvider(SubscriptionsDependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
      }

      @Override
      public RemoteConfigSource get() {
        return Preconditions.checkNotNullFromComponent(dependencies.remoteSettings());
      }
    }

    @SuppressWarnings("unchecked")
    private static final class MainSettingsProvider implements Provider<SettingsLocalSource> {
      private final SubscriptionsDependencies dependencies;

      MainSettingsProvider(SubscriptionsDependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
      }

      @Override
      public SettingsLocalSource get() {
        return Preconditions.checkNotNullFromComponent(dependencies.mainSettings());
      }
    }

    @SuppressWarnings("unchecked")
    private static final class ActivitiesWatcherProvider implements Provider<ActivitiesWatcher> {
      private final SubscriptionsDependencies dependencies;

      ActivitiesWatcherProvider(SubscriptionsDependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
      }

      @Override
      public ActivitiesWatcher get() {
        return Preconditions.checkNotNullFromComponent(dependencies.activitiesWatcher());
      }
    }

    @SuppressWarnings("unchecked")
    private static final class CoroutineDispatcherProvider implements Provider<CoroutineDispatchers> {
      private final SubscriptionsDependencies dependencies;

      CoroutineDispatcherProvider(SubscriptionsDependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
      }

      @Override
      public CoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(dependencies.coroutineDispatchers());
      }
    }

    @SuppressWarnings("unchecked")
    private static final class NetworkSettingsProvider implements Provider<NetworkSettingsLocalSource> {
      private final SubscriptionsDependencies dependencies;

      NetworkSettingsProvider(SubscriptionsDependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
      }

      @Override
      public NetworkSettingsLocalSource get() {
        return Preconditions.checkNotNullFromComponent(dependencies.networkSettings());
      }
    }

    /**
     * Reads dependencies.user(), whose declared type is AddPremiumForCurrentUserInteractor; the
     * manager factory receives it as its user argument.
     */
    @SuppressWarnings("unchecked")
    private static final class UserProvider implements Provider<AddPremiumForCurrentUserInteractor> {
      private final SubscriptionsDependencies dependencies;

      UserProvider(SubscriptionsDependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
      }

      @Override
      public AddPremiumForCurrentUserInteractor get() {
        return Preconditions.checkNotNullFromComponent(dependencies.user());
      }
    }

    @SuppressWarnings("unchecked")
    private static final class EventMediatorProvider implements Provider<EventMediator> {
      private final SubscriptionsDependencies dependencies;

      EventMediatorProvider(SubscriptionsDependencies dependenciesParam) {
        this.dependencies = dependenciesParam;
      }

      @Override
      public EventMediator get() {
        return Preconditions.checkNotNullFromComponent(dependencies.eventMediator());
      }
    }
  }
}
