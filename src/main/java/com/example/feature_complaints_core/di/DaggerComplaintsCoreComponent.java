/*
 * Wires the complaints component. The builder takes the host's ComplaintsCoreDependencies, and the
 * resulting implementation links small adapter providers, which read each dependency from the
 * host, into the repository and interactor factories. The chain runs from the network source to
 * the repository, and from the repository, dispatchers and user settings to the interactor. Only
 * the interactor provider is wrapped with DoubleCheck.c, and getInteractor reads from that
 * provider.
 */
package com.example.feature_complaints_core.di;

import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_network.source.PostVoteSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerComplaintsCoreComponent {
    /**
     * Entry point; setDependencies must be called before build.
     */
    public static ComplaintsCoreComponentBuilder builder() {
        return new ComplaintsCoreComponentBuilder();
    }

    private static final class ComplaintsCoreComponentImpl implements ComplaintsComponent {
        private final ComplaintsCoreComponentImpl coreComponentImpl = this;

        private Provider networkSourceProvider;

        private Provider repositoryProvider;

        private Provider dispatchersProvider;

        private Provider userSettingsProvider;

        private Provider interactorProvider;

        @Override
        public ComplaintsInteractor getInteractor() {
            return (ComplaintsInteractor) this.interactorProvider.get();
        }

        private ComplaintsCoreComponentImpl(ComplaintsModule coreModule,
                ComplaintsCoreDependencies dependencies) {
            this.initialize(coreModule, dependencies);
        }
        /**
         * The order of assignments matters: each factory stores the provider reference it is given
         * at create time. A provider must therefore be assigned before any factory that takes it,
         * or that factory would keep null.
         */
        private void initialize(ComplaintsModule coreModule, ComplaintsCoreDependencies dependencies) {
            this.networkSourceProvider = new NetworkSourceProvider(dependencies);
            this.repositoryProvider = ComplaintsRepositoryFactory.create(coreModule, this.networkSourceProvider);
            this.dispatchersProvider = new DispatchersProvider(dependencies);
            this.userSettingsProvider = new UserSettingsProvider(dependencies);
            this.interactorProvider = DoubleCheck.provider(ComplaintsInteractorFactory.create(coreModule, this.repositoryProvider, this.dispatchersProvider, this.userSettingsProvider));
        }

        /**
         * Adapts the host's getNetworkSource to a Provider. The host getter is called again on
         * every get, and its result passes through Preconditions.d before the cast.
         */
        private static final class NetworkSourceProvider implements Provider {
            private final ComplaintsCoreDependencies dependencies;


            NetworkSourceProvider(final ComplaintsCoreDependencies dependencies) {
                this.dependencies = dependencies;
            }
            @Override
            public PostVoteSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getNetworkSource());
            }
        }

        /**
         * Same adapter pattern, reading getCoroutineDispatchers on every get.
         */
        private static final class DispatchersProvider implements Provider {
            private final ComplaintsCoreDependencies dependencies;


            DispatchersProvider(final ComplaintsCoreDependencies dependencies) {
                this.dependencies = dependencies;
            }
            @Override
            public CoroutineDispatchers get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCoroutineDispatchers());
            }
        }

        private static final class UserSettingsProvider implements Provider {
            private final ComplaintsCoreDependencies dependencies;


            UserSettingsProvider(final ComplaintsCoreDependencies dependencies) {
                this.dependencies = dependencies;
            }
            @Override
            public UserDataLocalSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getUserSettings());
            }
        }
    }

    public static final class ComplaintsCoreComponentBuilder {
        private ComplaintsModule module;

        private ComplaintsCoreDependencies dependencies;

        private ComplaintsCoreComponentBuilder() {
        }

        /**
         * The builder has no module setter, so the first build always creates a ComplaintsModule,
         * and a second build on the same builder reuses it. The dependencies are required:
         * checkBuilderRequirement throws IllegalStateException if setDependencies was never
         * called.
         */
        public final ComplaintsComponent build() {
            if (module == null) {
                module = new ComplaintsModule();
            }
            Preconditions.checkBuilderRequirement(dependencies, ComplaintsCoreDependencies.class);
            return new ComplaintsCoreComponentImpl(module, dependencies);

        }


        public final ComplaintsCoreComponentBuilder setDependencies(final ComplaintsCoreDependencies dependencies) {
            // Stores the host dependencies after Preconditions.b and returns this, so the call can
            // be chained before build.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }
}
