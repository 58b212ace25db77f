/*
 * Builds and holds the object graph for the content feature. ContentComponentBuilder requires a
 * ContentFeatureDependencies, supplies a default ContentModule and returns ContentComponentImpl,
 * whose constructor wires the providers once in initialize(). Outside services such as
 * dispatchers, analytics, navigation, the screens counter and Facebook data are read from
 * ContentFeatureDependencies only when something needs them. The Json, the per-network
 * interactors, the combined EmbedInteractor and the PairStateInteractor are cached per component.
 * The repositories, the analytics interactor, the match widget creator and the image viewer helper
 * go back to their factories or the module on each request.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider;
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator;
import com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.ImageViewerFragment;
import com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.ImageViewerInjector;
import com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.view_model.ImageViewerViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ContentComponent {
    /**
     * Each call returns a new builder with no dependencies set.
     */
    public static ContentComponentBuilder builder() {
        return new ContentComponentBuilder();
    }

    public static final class ContentComponentBuilder {
        /**
         * No setter assigns this, so build() fills it with a new ContentModule.
         */
        private ContentModule contentModule;

        private ContentFeatureDependencies contentFeatureDependencies;

        private ContentComponentBuilder() {
        }

        /**
         * A null argument throws NullPointerException at once. Calling this again replaces the
         * earlier value, and the builder is returned for chaining.
         */
        public ContentComponentBuilder setContentFeatureDependencies(
                ContentFeatureDependencies contentFeatureDependencies) {
            this.contentFeatureDependencies = Preconditions.checkNotNull(contentFeatureDependencies);
            return this;
        }

        /**
         * The builder stays usable after build(). A second call reuses the ContentModule created
         * by the first, so both components share one module instance.
         */
        public FeatureContentCoreComponent build() {
            if (contentModule == null) {
                contentModule = new ContentModule();
            }
            // Throws IllegalStateException if setContentFeatureDependencies was never called,
            // before any provider is wired.
            Preconditions.checkBuilderRequirement(contentFeatureDependencies, ContentFeatureDependencies.class);
            return new ContentComponentImpl(contentModule, contentFeatureDependencies);
        }
    }

    /**
     * Each instance owns its own DoubleCheck wrappers, so two components never share a cached Json
     * or cached interactor.
     */
    private static final class ContentComponentImpl extends FeatureContentCoreComponent {
        private final ContentComponentImpl contentComponentImpl = this;

        private final ContentModule contentModule;

        private final ContentFeatureDependencies contentFeatureDependencies;

        /**
         * initialize() fills these raw provider fields once. The ones wrapped in DoubleCheck
         * return one instance per component, and the rest build or fetch again on every get().
         */
        private Provider jsonProvider;

        private Provider tikTokRepositoryProvider;

        private Provider coroutinesProvider;

        private Provider tikTokInteractorProvider;

        private Provider facebookInteractorProvider;

        private Provider facebookRepositoryProvider;

        private Provider facebookFeedInteractorProvider;

        private Provider instagramRepositoryProvider;

        private Provider instagramInteractorProvider;

        private Provider twitterInteractorProvider;

        private Provider contentInteractorProvider;

        private Provider analyticsProvider;

        private Provider analyticsEventsInteractorProvider;

        private Provider navigationProvider;

        private Provider screensCounterProvider;

        private Provider imageViewerViewModelProvider;

        private ContentComponentImpl(ContentModule contentModuleParam,
                ContentFeatureDependencies contentFeatureDependenciesParam) {
            this.contentModule = contentModuleParam;
            this.contentFeatureDependencies = contentFeatureDependenciesParam;
            // Runs last, so both fields are set before any provider captures them. Providers only
            // store references here, and nothing is built until a get().
            initialize(contentModuleParam, contentFeatureDependenciesParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ContentModule contentModuleParam,
                final ContentFeatureDependencies contentFeatureDependenciesParam) {
            // Cached, so the TikTok, Facebook and Instagram repository factories all receive the
            // same Json instance.
            this.jsonProvider = DoubleCheck.provider(
                    JsonFactory.create(contentModuleParam));
            // Order matters: create() stores the provider reference it is given, so each provider
            // must be assigned before it is passed on. Moving this line above the Json line would
            // store null and throw NullPointerException on the first get().
            this.tikTokRepositoryProvider = TikTokRepositoryFactory.create(contentModuleParam, jsonProvider);
            // Reads the dispatchers from the dependencies on every get(). The TikTok, Facebook and
            // Instagram interactor factories share this one provider.
            this.coroutinesProvider = new CoroutinesProvider(contentFeatureDependenciesParam);
            // The uncached TikTok repository is only requested by this cached provider, so it is
            // built once, when the interactor is first needed.
            this.tikTokInteractorProvider = DoubleCheck.provider(
                    TikTokInteractorFactory.create(contentModuleParam, tikTokRepositoryProvider,
                            coroutinesProvider));
            // Yields the FacebookDataProvider from the dependencies. Both the Facebook and the
            // Instagram repository factories take this provider.
            this.facebookInteractorProvider = new FacebookInteractorProvider(
                    contentFeatureDependenciesParam);
            this.facebookRepositoryProvider = FacebookRepositoryFactory.create(contentModuleParam,
                    facebookInteractorProvider, jsonProvider);
            // Passes the ContentRepository from facebookRepositoryProvider into
            // FacebookInteractorFactory. Because this provider is cached, that repository is built
            // at most once per component.
            this.facebookFeedInteractorProvider = DoubleCheck.provider(
                    FacebookInteractorFactory.create(contentModuleParam, facebookRepositoryProvider,
                            coroutinesProvider));
            // InstagramRepositoryFactory takes Json before the FacebookDataProvider, the reverse
            // of FacebookRepositoryFactory. The providers are raw, so swapping them compiles but
            // fails with ClassCastException at get().
            this.instagramRepositoryProvider = InstagramRepositoryFactory.create(contentModuleParam,
                    jsonProvider, facebookInteractorProvider);
            this.instagramInteractorProvider = DoubleCheck.provider(
                    InstagramInteractorFactory.create(contentModuleParam, instagramRepositoryProvider,
                            coroutinesProvider));
            // Needs only the module, so it has no upstream providers.
            this.twitterInteractorProvider = DoubleCheck.provider(
                    TwitterInteractorFactory.create(contentModuleParam));
            // Combines the four cached per-network interactors. The first contentInteractor() call
            // runs the whole chain in order: Json, TikTok repository and interactor, then the
            // Facebook, Instagram and Twitter chains. Later calls return the same EmbedInteractor
            // without touching any of them.
            this.contentInteractorProvider = DoubleCheck.provider(
                    ContentInteractorFactory.create(contentModuleParam, tikTokInteractorProvider,
                            facebookFeedInteractorProvider, instagramInteractorProvider,
                            twitterInteractorProvider));
            // Only the cached analyticsEventsInteractorProvider uses this wrapper.
            // analyticsInteractor() calls getAnalytics() directly instead.
            this.analyticsProvider = new AnalyticsProvider(contentFeatureDependenciesParam);
            this.analyticsEventsInteractorProvider = DoubleCheck.provider(
                    AnalyticsEventsInteractorFactory.create(contentModuleParam, analyticsProvider));
            // The navigation and screens counter providers feed only the image viewer view model
            // factory.
            this.navigationProvider = new NavigationProvider(contentFeatureDependenciesParam);
            this.screensCounterProvider = new ScreensCounterProvider(
                    contentFeatureDependenciesParam);
            // Not wrapped in DoubleCheck. injectImageViewerFragment wraps it in a separate lazy
            // for each fragment instead.
            this.imageViewerViewModelProvider = ImageViewerViewModelFactory_Factory.create(
                    navigationProvider, screensCounterProvider);
        }

        /**
         * Fills both injection points of the fragment. The presenter slot gets the
         * ImageViewerHelper from the module, and the view model slot gets a Lazy that builds the
         * factory on its first get() and keeps it for that fragment alone.
         */
        private ImageViewerFragment injectImageViewerFragment(ImageViewerFragment instance) {
            ImageViewerInjector.injectPresenter(instance,
                    ImageViewerModule.provideImageViewerViewModel(contentModule));
            ImageViewerInjector.injectViewModelFactory(instance,
                    DoubleCheck.lazy(imageViewerViewModelProvider));
            return instance;
        }

        @Override
        public AnalyticsInteractor analyticsInteractor() {
            return AnalyticsInteractorModule.provideAnalyticsInteractor(contentModule, Preconditions.checkNotNullFromComponent(
                    contentFeatureDependencies.getAnalytics()));
        }

        @Override
        public MatchWidgetCreator matchWidgetInteractor() {
            return MatchWidgetModule.provideMatchWidgetInteractor(contentModule);
        }

        @Override
        public void inject(ImageViewerFragment fragment) {
            injectImageViewerFragment(fragment);
        }

        @Override
        public PairStateInteractor analyticsEventsInteractor() {
            return (PairStateInteractor) analyticsEventsInteractorProvider.get();
        }

        @Override
        public EmbedInteractor contentInteractor() {
            return (EmbedInteractor) contentInteractorProvider.get();
        }

        /**
         * This wrapper and the four below ask the dependencies on every get() and keep nothing. A
         * null answer throws NullPointerException instead of reaching a factory.
         */
        private static final class CoroutinesProvider implements Provider<CoroutineDispatchers> {
            private final ContentFeatureDependencies contentFeatureDependencies;

            CoroutinesProvider(ContentFeatureDependencies contentFeatureDependencies) {
                this.contentFeatureDependencies = contentFeatureDependencies;
            }

            @Override
            public CoroutineDispatchers get() {
                return Preconditions.checkNotNullFromComponent(contentFeatureDependencies.getCoroutineDispatchers());
            }
        }

        private static final class FacebookInteractorProvider implements
                Provider<FacebookDataProvider> {
            private final ContentFeatureDependencies contentFeatureDependencies;

            FacebookInteractorProvider(ContentFeatureDependencies contentFeatureDependencies) {
                this.contentFeatureDependencies = contentFeatureDependencies;
            }

            @Override
            public FacebookDataProvider get() {
                return Preconditions.checkNotNullFromComponent(contentFeatureDependencies.getFacebookInteractor());
            }
        }

        private static final class AnalyticsProvider implements
                Provider<AnalyticsTracker> {
            private final ContentFeatureDependencies contentFeatureDependencies;

            AnalyticsProvider(ContentFeatureDependencies contentFeatureDependencies) {
                this.contentFeatureDependencies = contentFeatureDependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(contentFeatureDependencies.getAnalytics());
            }
        }

        private static final class NavigationProvider implements
                Provider<NavigationRouter> {
            private final ContentFeatureDependencies contentFeatureDependencies;

            NavigationProvider(ContentFeatureDependencies contentFeatureDependencies) {
                this.contentFeatureDependencies = contentFeatureDependencies;
            }

            @Override
            public NavigationRouter get() {
                return Preconditions.checkNotNullFromComponent(contentFeatureDependencies.getNavigator());
            }
        }

        private static final class ScreensCounterProvider implements Provider<ScreensCounter> {
            private final ContentFeatureDependencies contentFeatureDependencies;

            ScreensCounterProvider(ContentFeatureDependencies contentFeatureDependencies) {
                this.contentFeatureDependencies = contentFeatureDependencies;
            }

            @Override
            public ScreensCounter get() {
                return Preconditions.checkNotNullFromComponent(contentFeatureDependencies.getScreensCounter());
            }
        }
    }
}
