/*
 * Builds the vote feature's Dagger graph from an outer FeatureVoteCoreComponent and hands out a
 * single VoteInteractor. The builder requires the dependencies component. build then wires the
 * providers: three adapters pull the network source, user settings and dispatchers from that
 * component, a factory turns the network source into a repository, and a DoubleCheck-wrapped
 * factory combines the repository, settings and dispatchers into the interactor. Nothing is
 * created until getVoteInteractor is first called, and after that the same interactor is always
 * returned.
 */
package com.valvorix.features.feature_vote_core.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_network.source.VoteResultSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DaggerVoteCoreComponent {

    public static final class VoteCoreComponentBuilder {
        private VoteCoreModule module;
        private FeatureVoteCoreComponent dependencies;

        private VoteCoreComponentBuilder() {
        }

        public VoteCoreComponentBuilder dependencies(FeatureVoteCoreComponent featureVoteCoreComponent) {
            // A null argument throws a NullPointerException right here, so the problem is reported
            // at this call and not later at build.
            this.dependencies = Preconditions.checkNotNull(featureVoteCoreComponent);
            return this;
        }

        public VoteCoreComponent build() {
            // No method in this builder assigns module, so build always supplies a fresh
            // VoteCoreModule.
            if (this.module == null) {
                this.module = new VoteCoreModule();
            }
            // Throws an IllegalStateException naming FeatureVoteCoreComponent if dependencies was
            // never called, since every adapter provider below reads from it.
            Preconditions.checkBuilderRequirement(this.dependencies, FeatureVoteCoreComponent.class);
            return new VoteCoreComponentImpl(this.module, this.dependencies);
        }
    }

    public static VoteCoreComponentBuilder builder() {
        return new VoteCoreComponentBuilder();
    }

    private static final class VoteCoreComponentImpl implements VoteCoreComponent {
        private final VoteCoreComponentImpl self;
        private Provider interactorProvider;
        private Provider networkSourceProvider;
        private Provider repositoryProvider;
        private Provider userSettingsProvider;
        private Provider dispatchersProvider;

        private VoteCoreComponentImpl(VoteCoreModule module, FeatureVoteCoreComponent featureVoteCoreComponent) {
            this.self = this;
            initialize(module, featureVoteCoreComponent);
        }

        private void initialize(VoteCoreModule module, FeatureVoteCoreComponent featureVoteCoreComponent) {
            this.networkSourceProvider = new NetworkSourceProvider(featureVoteCoreComponent);
            // The repository factory is not cached itself. It runs once only because the single
            // cached interactor below asks for it once, so the network source provider must be
            // wired before this line.
            this.repositoryProvider = VoteRepositoryFactory.create(module, this.networkSourceProvider);
            this.userSettingsProvider = new UserSettingsProvider(featureVoteCoreComponent);
            this.dispatchersProvider = new CoroutineDispatchersProvider(featureVoteCoreComponent);
            // DoubleCheck memoizes the factory: the first get builds the interactor, and every
            // later get, from any thread, returns that same object.
            this.interactorProvider = DoubleCheck.provider(VoteInteractorFactory.create(module, this.repositoryProvider, this.userSettingsProvider, this.dispatchersProvider));
        }

        @Override
        public VoteInteractor getVoteInteractor() {
            return (VoteInteractor) this.interactorProvider.get();
        }

        private static final class NetworkSourceProvider implements Provider {
            private final FeatureVoteCoreComponent dependencies;

            NetworkSourceProvider(FeatureVoteCoreComponent featureVoteCoreComponent) {
                this.dependencies = featureVoteCoreComponent;
            }

            @Override
            public VoteResultSource get() {
                // Each get asks the outer component again and throws a NullPointerException if it
                // returns null; the other two adapters behave the same way.
                return Preconditions.checkNotNullFromComponent(this.dependencies.getNetworkSource());
            }
        }

        private static final class UserSettingsProvider implements Provider {
            private final FeatureVoteCoreComponent dependencies;

            UserSettingsProvider(FeatureVoteCoreComponent featureVoteCoreComponent) {
                this.dependencies = featureVoteCoreComponent;
            }

            @Override
            public UserDataLocalSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getUserSettings());
            }
        }

        private static final class CoroutineDispatchersProvider implements Provider {
            private final FeatureVoteCoreComponent dependencies;

            CoroutineDispatchersProvider(FeatureVoteCoreComponent featureVoteCoreComponent) {
                this.dependencies = featureVoteCoreComponent;
            }

            @Override
            public CoroutineDispatchers get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCoroutineDispatchers());
            }
        }
    }
}
