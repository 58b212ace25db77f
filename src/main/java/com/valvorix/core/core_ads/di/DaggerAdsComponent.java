/*
 * Assembles the ads object graph from an AdsModule and the host's AdsDependencies. A caller goes
 * through builder(), must supply dependencies with setDependencies, and then gets the component
 * from build. Construction only wires providers. Host objects are fetched through small adapter
 * providers each time they are read. The AdsManager, presenter, placement repository, tracker,
 * interactor, controller, banner repository and loader sit behind DoubleCheck, so each is made on
 * first request and then reused, even if several threads ask at once. The other accessors call the
 * module anew on every request and share only the one AdsManager where they take it.
 */
package com.valvorix.core.core_ads.di;

import android.content.Context;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.core.core_ads.domain.AdConfigSource;
import com.valvorix.core.core_ads.domain.AdFetchSource;
import com.valvorix.core.core_ads.domain.AdSlotSource;
import com.valvorix.core.core_ads.domain.AdStatusSource;
import com.valvorix.core.core_ads.domain.AdsBetAndWatchSource;
import com.valvorix.core.core_ads.domain.AdsDataSource;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_ads.domain.FullscreenAdController;
import com.valvorix.core.core_ads.mapper.BookmakerWidgetAdMapper;
import com.valvorix.core.core_ads.mapper.NativeAdMappers;
import com.valvorix.core.core_ads.mapper.TeaserAdMapper;
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory;
import com.valvorix.core.core_ads.presentation.control.ActivityAdControl;
import com.valvorix.core.core_ads.presentation.control.AdContainerControl;
import com.valvorix.core.core_ads.presentation.control.VisibilityControl;
import com.valvorix.core.core_ads.presentation.control.WebAdControl;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerAdsComponent {
  /**
   * Each builder yields a separate graph with its own DoubleCheck caches, so two components built
   * from two builders do not share cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * No setter assigns this field, so it stays null until build fills it.
     */
    private AdsModule module;

    private AdsDependencies dependencies;

    private Builder() {
    }

    /**
     * Null is rejected here with NullPointerException. Calling this again replaces the earlier
     * value.
     */
    public Builder setDependencies(AdsDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public CoreAdsComponent build() {
      // On a builder's first build the field is still null, so a new AdsModule is made. A second
      // build on the same builder reuses that module, but it still gets new DoubleCheck caches.
      if (module == null) {
        this.module = new AdsModule();
      }
      // Throws IllegalStateException when setDependencies was never called, before any provider is
      // wired.
      Preconditions.checkBuilderRequirement(dependencies, AdsDependencies.class);
      return new AdsComponentImpl(module, dependencies);
    }
  }

  private static final class AdsComponentImpl extends CoreAdsComponent {
    private final AdsComponentImpl adsComponentImpl = this;

    private final AdsModule module;

    private final AdsDependencies dependencies;

    /**
     * The adapter providers from here down to appInitializeProvider are assigned once in
     * initialize. Each of them calls into dependencies on every get and caches nothing.
     */
    private Provider<Context> contextProvider;

    private Provider<CoroutineDispatchers> coroutinesProvider;

    private Provider<RemoteConfigSource> remoteSettingsProvider;

    private Provider<NetworkSettingsLocalSource> networkSettingsProvider;

    private Provider<EventMediator> eventMediatorProvider;

    private Provider<AppInitialData> appInitializeProvider;

    private Provider<AdsManager> adsConfigProvider;

    private Provider<AdsDelegateFactory> adsPresenterProvider;

    private Provider<FullscreenAdController> placementRepositoryProvider;

    private Provider<AdsDataSource> adsTrackerProvider;

    private Provider<TeaserAdMapper> interactorMapperProvider;

    private Provider<AdStatusSource> adsInteractorProvider;

    private Provider<WebAdControl> controllerProvider;

    private Provider<BookmakerWidgetAdMapper> bannerMapperProvider;

    private Provider<AdSlotSource> bannerRepositoryProvider;

    private Provider<NativeAdMappers> nativeAdMappersProvider;

    private Provider<AdsBetAndWatchSource> loaderProvider;

    private AdsComponentImpl(AdsModule module, AdsDependencies dependencies) {
      this.module = module;
      this.dependencies = dependencies;

      // Runs inside the constructor, so every provider field is set before the caller sees the
      // component. No ads object is built here, only provider chains.
      initialize(module, dependencies);
    }

    /**
     * Order matters. Each create call stores the provider objects it is given at that moment, so a
     * field must be assigned before any line that passes it on. Moving the AdsManager line below
     * the tracker line, for example, would hand TrackerFactory a null provider, and its first get
     * would fail.
     */
    private void initialize(AdsModule module, AdsDependencies dependencies) {
      this.contextProvider = new ContextProvider(dependencies);
      this.coroutinesProvider = new CoroutinesProvider(dependencies);
      this.remoteSettingsProvider = new RemoteSettingsProvider(dependencies);
      this.networkSettingsProvider = new NetworkSettingsProvider(dependencies);
      this.eventMediatorProvider = new EventMediatorProvider(dependencies);
      this.appInitializeProvider = new AppInitializeProvider(dependencies);
      // The shared AdsManager. Every source below receives this DoubleCheck provider, so all of
      // them hold the same instance.
      this.adsConfigProvider = DoubleCheck.provider(AdsConfigFactory.create(module, contextProvider, coroutinesProvider, remoteSettingsProvider, networkSettingsProvider, eventMediatorProvider, appInitializeProvider));
      // The presenter and the placement repository need only the module, so each is one instance
      // per component, made on first request.
      this.adsPresenterProvider = DoubleCheck.provider(AdsPresenterFactory.create(module));
      this.placementRepositoryProvider = DoubleCheck.provider(PlacementRepositoryFactory.create(module));
      this.adsTrackerProvider = DoubleCheck.provider(TrackerFactory.create(module, contextProvider, adsConfigProvider, coroutinesProvider));
      // Not wrapped: each get calls the module again. Only the DoubleCheck-wrapped interactor
      // reads it, so in practice it is fetched once per component.
      this.interactorMapperProvider = InteractorMapperFactory.create(module);
      this.adsInteractorProvider = DoubleCheck.provider(AdsInteractorFactory.create(module, contextProvider, adsConfigProvider, interactorMapperProvider, coroutinesProvider));
      // The controller also needs only the module and is cached like the presenter.
      this.controllerProvider = DoubleCheck.provider(AdsControllerFactory.create(module));
      // Unwrapped for the same reason as the interactor mapper; the cached banner repository reads
      // it once.
      this.bannerMapperProvider = BannerMapperFactory.create(module);
      this.bannerRepositoryProvider = DoubleCheck.provider(BannerRepositoryFactory.create(module, contextProvider, adsConfigProvider, bannerMapperProvider, coroutinesProvider));
      // Unwrapped too; the native mappers reach only the cached loader.
      this.nativeAdMappersProvider = NativeAdMappersFactory.create(module);
      this.loaderProvider = DoubleCheck.provider(AdsLoaderFactory.create(module, contextProvider, adsConfigProvider, nativeAdMappersProvider, coroutinesProvider));
    }

    @Override
    public AdConfigSource adsConfigRepository() {
      // Not cached: each call builds a new AdConfigSource and BettingOddsAdMapper around the
      // shared AdsManager. Callers that need one instance must keep the result themselves.
      return AdsRepositoryFactory.provideAdsConfigRepository(module, Preconditions.checkNotNullFromComponent(dependencies.context()), adsConfigProvider.get(), ConfigMapperFactory.provideConfigMapper(module), Preconditions.checkNotNullFromComponent(dependencies.coroutineDispatchers()));
    }

    @Override
    public AdStatusSource adsInteractor() {
      // Returns the DoubleCheck value. The first call builds the interactor, and with it the
      // AdsManager if that has not been made yet; later calls return the same object.
      return adsInteractorProvider.get();
    }

    @Override
    public AdsManager adsConfig() {
      // Returns whichever AdsManager instance was made first, whether that happened here or
      // through one of the sources that depend on it.
      return adsConfigProvider.get();
    }

    @Override
    public AdSlotSource bannerRepository() {
      return bannerRepositoryProvider.get();
    }

    @Override
    public AdsDataSource adsTracker() {
      return adsTrackerProvider.get();
    }

    @Override
    public WebAdControl adsController() {
      return controllerProvider.get();
    }

    @Override
    public ActivityAdControl adsStateControl() {
      // Not cached. Each call reaches the module again through the factory's static method, so
      // whether callers share a control depends on AdsModule.
      return ActivityAdControlFactory.provideActivityAdControl(module);
    }

    @Override
    public AdsDelegateFactory adsPresenter() {
      return adsPresenterProvider.get();
    }

    @Override
    public FullscreenAdController placementRepository() {
      return placementRepositoryProvider.get();
    }

    @Override
    public VisibilityControl visibilityControl() {
      // Not cached. Reads appTypeHolder from the host on every call and throws
      // NullPointerException if it is null.
      return VisibilityControlFactory.provideVisibilityControl(module, Preconditions.checkNotNullFromComponent(dependencies.appTypeHolder()));
    }

    @Override
    public AdContainerControl analyticsControl() {
      // Not cached, and built from the module alone on each call.
      return AnalyticsControlFactory.provideAnalyticsControl(module);
    }

    @Override
    public AdFetchSource remoteRepository() {
      // Not cached: each call builds a new AdFetchSource and PromoAdMapper. It shares only the
      // single AdsManager.
      return RemoteRepositoryFactory.provideRemoteRepository(module, Preconditions.checkNotNullFromComponent(dependencies.context()), adsConfigProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.remoteSettings()), RemoteMapperFactory.provideRemoteMapper(module));
    }

    /**
     * These adapters expose single host dependencies as Provider objects, so factories can read
     * them late. The null check runs on each read rather than once at build time.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final AdsDependencies dependencies;

      ContextProvider(AdsDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dependencies.context());
      }
    }

    private static final class CoroutinesProvider implements Provider<CoroutineDispatchers> {
      private final AdsDependencies dependencies;

      CoroutinesProvider(AdsDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CoroutineDispatchers get() {
        return Preconditions.checkNotNullFromComponent(dependencies.coroutineDispatchers());
      }
    }

    private static final class RemoteSettingsProvider implements Provider<RemoteConfigSource> {
      private final AdsDependencies dependencies;

      RemoteSettingsProvider(AdsDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RemoteConfigSource get() {
        return Preconditions.checkNotNullFromComponent(dependencies.remoteSettings());
      }
    }

    private static final class NetworkSettingsProvider implements Provider<NetworkSettingsLocalSource> {
      private final AdsDependencies dependencies;

      NetworkSettingsProvider(AdsDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public NetworkSettingsLocalSource get() {
        return Preconditions.checkNotNullFromComponent(dependencies.networkSettings());
      }
    }

    private static final class EventMediatorProvider implements Provider<EventMediator> {
      private final AdsDependencies dependencies;

      EventMediatorProvider(AdsDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public EventMediator get() {
        return Preconditions.checkNotNullFromComponent(dependencies.eventMediator());
      }
    }

    private static final class AppInitializeProvider implements Provider<AppInitialData> {
      private final AdsDependencies dependencies;

      AppInitializeProvider(AdsDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppInitialData get() {
        return Preconditions.checkNotNullFromComponent(dependencies.appInitialize());
      }
    }
  }
}
