/*
 * Wires the content-subscriptions object graph with Dagger: a Builder collects a required
 * dependencies object and a default module, then builds a component implementation. During
 * construction the implementation chains providers: six adapters read sources and dispatchers from
 * the dependencies, a repository factory combines two of them, and an interactor factory combines
 * the repository with the other four. The interactor provider is wrapped in DoubleCheck, so the
 * first getInteractor call runs the whole chain.
 */
package com.valvorix.core.core_content_subscriptions.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_network.source.NotificationSettingsSource;
import com.valvorix.core.core_network.source.PushSettingsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ContentSubscriptionsComponent {
    /**
     * Each call returns an independent Builder; nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * No setter assigns this field, so build always creates a default module on its first
         * call.
         */
        private ContentSubscriptionsModule module;
        /**
         * Required; set through dependencies and checked in build.
         */
        private ContentSubscriptionsDependencies dependencies;

        /**
         * Throws through checkBuilderRequirement if dependencies was never called. Calling build
         * twice reuses the same module and dependencies objects but yields two components, each
         * with its own DoubleCheck and so its own manager.
         */
        public ContentSubscriptionsComponentHolder build() {
            if (module == null) {
                module = new ContentSubscriptionsModule();
            }
            Preconditions.checkBuilderRequirement(dependencies, ContentSubscriptionsDependencies.class);
            return new ContentSubscriptionsComponentImpl(module, dependencies);
        }

        public Builder dependencies(ContentSubscriptionsDependencies contentSubscriptionsDependencies) {
            // A null argument fails here through checkNotNull; a later call replaces the earlier
            // value.
            dependencies = Preconditions.checkNotNull(contentSubscriptionsDependencies);
            return this;
        }

        private Builder() {}
    }

    /**
     * Holds one provider per node of the graph; all are assigned once in initialize, called from
     * the constructor, and never reassigned.
     */
    private static final class ContentSubscriptionsComponentImpl extends ContentSubscriptionsComponentHolder {
        private Provider notificationSettingsSourceProvider;
        private Provider settingsLocalSourceProvider;
        private Provider repositoryProvider;
        private Provider userDataLocalSourceProvider;
        private Provider pushSettingsSourceProvider;
        private Provider coroutineDispatchersProvider;
        private Provider mainDispatchersProvider;
        private Provider contentSubscriptionManagerProvider;
        private final ContentSubscriptionsComponentImpl componentImpl = this;

        /**
         * Order matters: the source providers must be assigned before the repository and
         * interactor factories are created, since create copies the field values at that moment;
         * moving a factory line earlier would hand it null providers.
         */
        private void initialize(ContentSubscriptionsModule module, ContentSubscriptionsDependencies dependencies) {
            notificationSettingsSourceProvider = new NotificationSettingsSourceProvider(dependencies);
            settingsLocalSourceProvider = new SettingsLocalSourceProvider(dependencies);
            // Not wrapped in DoubleCheck, so each get makes a new repository; its only reader is
            // the scoped interactor factory, which limits it to one repository per component.
            repositoryProvider = ContentSubscriptionsRepositoryFactory.create(module, notificationSettingsSourceProvider,
                    settingsLocalSourceProvider);
            userDataLocalSourceProvider = new UserDataLocalSourceProvider(dependencies);
            pushSettingsSourceProvider = new PushSettingsSourceProvider(dependencies);
            coroutineDispatchersProvider = new CoroutineDispatchersProvider(dependencies);
            mainDispatchersProvider = new MainDispatchersProvider(dependencies);
            // The interactor is created once and shared for the component's lifetime
            contentSubscriptionManagerProvider = DoubleCheck.provider(ContentSubscriptionsInteractorFactory.create(module,
                    repositoryProvider, userDataLocalSourceProvider, pushSettingsSourceProvider,
                    coroutineDispatchersProvider, mainDispatchersProvider));
        }

        @Override
        public ContentSubscriptionManager getInteractor() {
            return (ContentSubscriptionManager) contentSubscriptionManagerProvider.get();
        }

        private ContentSubscriptionsComponentImpl(ContentSubscriptionsModule module,
                ContentSubscriptionsDependencies dependencies) {
            initialize(module, dependencies);
        }

        /**
         * Each nested adapter calls one dependencies getter on every get, caching nothing, and
         * checkNotNullFromComponent throws if that getter returns null.
         */
        private static final class NotificationSettingsSourceProvider implements Provider {
            private final ContentSubscriptionsDependencies dependencies;

            NotificationSettingsSourceProvider(ContentSubscriptionsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public NotificationSettingsSource get() {
                // NotificationSettingsSource comes from getBackendApi.
                return Preconditions.checkNotNullFromComponent(dependencies.getBackendApi());
            }
        }

        private static final class SettingsLocalSourceProvider implements Provider {
            private final ContentSubscriptionsDependencies dependencies;

            SettingsLocalSourceProvider(ContentSubscriptionsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SettingsLocalSource get() {
                // SettingsLocalSource comes from getMainSettings.
                return Preconditions.checkNotNullFromComponent(dependencies.getMainSettings());
            }
        }

        private static final class UserDataLocalSourceProvider implements Provider {
            private final ContentSubscriptionsDependencies dependencies;

            UserDataLocalSourceProvider(ContentSubscriptionsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserDataLocalSource get() {
                // UserDataLocalSource comes from getUserSettings.
                return Preconditions.checkNotNullFromComponent(dependencies.getUserSettings());
            }
        }

        private static final class PushSettingsSourceProvider implements Provider {
            private final ContentSubscriptionsDependencies dependencies;

            PushSettingsSourceProvider(ContentSubscriptionsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PushSettingsSource get() {
                // PushSettingsSource comes from getRemoteSource.
                return Preconditions.checkNotNullFromComponent(dependencies.getRemoteSource());
            }
        }

        private static final class CoroutineDispatchersProvider implements Provider {
            private final ContentSubscriptionsDependencies dependencies;

            CoroutineDispatchersProvider(ContentSubscriptionsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CoroutineDispatchers get() {
                // CoroutineDispatchers comes from getDispatcherProvider.
                return Preconditions.checkNotNullFromComponent(dependencies.getDispatcherProvider());
            }
        }

        private static final class MainDispatchersProvider implements Provider {
            private final ContentSubscriptionsDependencies dependencies;

            MainDispatchersProvider(ContentSubscriptionsDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public MainDispatchers get() {
                // MainDispatchers comes from getCoroutineContextProvider.
                return Preconditions.checkNotNullFromComponent(dependencies.getCoroutineContextProvider());
            }
        }
    }
}
