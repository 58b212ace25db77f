/*
 * Assembles the analytics component from a required AnalyticsComponent holding the host's
 * dependencies, plus a default AnalyticsCoreModule. The implementation wires providers so that
 * values flow from the host getters into the adapter factories and then into the tracker factory.
 * Only the tracker is memoized with DoubleCheck, so getAnalyticsTracker returns one shared
 * tracker. The Snowplow, Firebase and Amplitude adapters, and the screen mappers they use, are
 * built through unscoped factories when that tracker is first created.
 */
package com.valvorix.core.analytics.core_analytics_impl.di;

import android.content.Context;

import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.analytics.core_analytics_impl.data.AmplitudeAnalytics;
import com.valvorix.core.analytics.core_analytics_impl.data.AnalyticsScreenMapper;
import com.valvorix.core.analytics.core_analytics_impl.data.FirebaseAnalyticsAdapter;
import com.valvorix.core.analytics.core_analytics_impl.data.SnowplowAnalyticsAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AnalyticsCoreComponentFactory {
    public static AnalyticsComponentBuilder builder() {
        return new AnalyticsComponentBuilder();
    }

    public static final class AnalyticsComponentBuilder {
        /**
         * The builder has no setter for this field, so build() always supplies a new
         * AnalyticsCoreModule.
         */
        private AnalyticsCoreModule module;
        private AnalyticsComponent component;

        private AnalyticsComponentBuilder() {
        }

        /**
         * Mandatory before build(); a null argument throws at once.
         */
        public AnalyticsComponentBuilder setComponent(AnalyticsComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public AnalyticsCoreProvider build() {
            if (this.module == null) {
                this.module = new AnalyticsCoreModule();
            }
            // Throws if setComponent was never called, naming AnalyticsComponent as the missing
            // requirement.
            Preconditions.checkBuilderRequirement(this.component, AnalyticsComponent.class);
            return new AnalyticsComponentImpl(this.module, this.component);
        }

        private static final class AnalyticsComponentImpl extends AnalyticsCoreProvider {
            private final AnalyticsComponentImpl self;
            private Provider<MainDispatchers> coroutinesProvider;
            private Provider<Context> contextProvider;
            private Provider<AppInitialData> appInitializerProvider;
            private Provider<SnowplowAnalyticsAdapter> analyticsSourceProvider;
            private Provider<AnalyticsScreenMapper> storageProvider;
            private Provider<FirebaseAnalyticsAdapter> helperProvider;
            private Provider<AppTypeHolder> appTypeHolderProvider;
            private Provider<AmplitudeAnalytics> repositoryProvider;
            private Provider<AnalyticsTracker> trackerProvider;

            private AnalyticsComponentImpl(AnalyticsCoreModule module, AnalyticsComponent analyticsComponent) {
                this.self = this;
                // The module and dependencies are not kept in fields; only the providers built by
                // initialize hold them.
                initialize(module, analyticsComponent);
            }

            private final void initialize(AnalyticsCoreModule module, AnalyticsComponent analyticsComponent) {
                // Order matters here: each factory receives provider fields that must already be
                // assigned. The context and initial-data providers come before the adapter
                // factories, and the storage provider before the Firebase and Amplitude factories
                // that take it. Reordering these lines would pass null providers that fail later
                // inside get().
                this.coroutinesProvider = new CoroutinesProvider(analyticsComponent);
                this.contextProvider = new ContextProvider(analyticsComponent);
                this.appInitializerProvider = new AppInitializerProvider(analyticsComponent);
                this.analyticsSourceProvider = AnalyticsSourceFactory.create(module, this.contextProvider, this.appInitializerProvider);
                // The screen mapper provider is unscoped, so the Firebase and Amplitude factories
                // each trigger a separate module call for their AnalyticsScreenMapper.
                this.storageProvider = AnalyticsStorageFactory.create(module);
                this.helperProvider = AnalyticsHelperFactory.create(module, this.contextProvider, this.storageProvider);
                this.appTypeHolderProvider = new AppTypeHolderProvider(analyticsComponent);
                this.repositoryProvider = AnalyticsRepositoryFactory.create(module, this.contextProvider, this.appTypeHolderProvider, this.appInitializerProvider, this.storageProvider);
                // Only the tracker is memoized. DoubleCheck runs the factory on the first get(),
                // which in turn builds all three adapters, and returns that same tracker on every
                // later call, even across threads.
                this.trackerProvider = (Provider) DoubleCheck.provider(AnalyticsTrackerFactory.create(module, this.coroutinesProvider, this.analyticsSourceProvider, this.helperProvider, this.repositoryProvider));
            }

            @Override
            public AnalyticsTracker getAnalyticsTracker() {
                // Returns the memoized tracker. The first call pays for creating the tracker and
                // all of its adapters.
                return this.trackerProvider.get();
            }

            /**
             * Each provider class below forwards one AnalyticsComponent getter when get() runs. It
             * throws via checkNotNullFromComponent if that getter returns null.
             */
            private static final class CoroutinesProvider implements Provider<MainDispatchers> {
                private final AnalyticsComponent component;

                CoroutinesProvider(AnalyticsComponent analyticsComponent) {
                    this.component = analyticsComponent;
                }

                @Override
                public MainDispatchers get() {
                    return Preconditions.checkNotNullFromComponent(this.component.getCoroutineDispatchers());
                }
            }

            private static final class ContextProvider implements Provider<Context> {
                private final AnalyticsComponent component;

                ContextProvider(AnalyticsComponent analyticsComponent) {
                    this.component = analyticsComponent;
                }

                @Override
                public Context get() {
                    return Preconditions.checkNotNullFromComponent(this.component.getAppContext());
                }
            }

            /**
             * Named for an initializer, but it supplies AppInitialData from getAppInitializer.
             */
            private static final class AppInitializerProvider implements Provider<AppInitialData> {
                private final AnalyticsComponent component;

                AppInitializerProvider(AnalyticsComponent analyticsComponent) {
                    this.component = analyticsComponent;
                }

                @Override
                public AppInitialData get() {
                    return Preconditions.checkNotNullFromComponent(this.component.getAppInitializer());
                }
            }

            private static final class AppTypeHolderProvider implements Provider<AppTypeHolder> {
                private final AnalyticsComponent component;

                AppTypeHolderProvider(AnalyticsComponent analyticsComponent) {
                    this.component = analyticsComponent;
                }

                @Override
                public AppTypeHolder get() {
                    return Preconditions.checkNotNullFromComponent(this.component.getAppTypeHolder());
                }
            }
        }
    }
}
