/*
 * Turns a FeatureVoteCoreComponent into the VoteCoreComponent that FeedPostFactory takes. get()
 * fetches the input from its one provider and passes it through the static provideVote to
 * AppComponentsModule.provideFeatureVoteCore, whose result must not be null. Each get() calls the
 * module again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.features.feature_vote_core.di.FeatureVoteCoreComponent;
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VoteCoreFactory implements Factory {
    private final AppComponentsModule module;
    /**
     * Must yield FeatureVoteCoreComponent, or the cast in get() fails with ClassCastException.
     */
    private final Provider voteDepsProvider;

    public VoteCoreFactory(AppComponentsModule appComponentsModule, Provider voteDepsProvider) {
        this.module = appComponentsModule;
        this.voteDepsProvider = voteDepsProvider;
    }

    public static VoteCoreFactory create(AppComponentsModule appComponentsModule, Provider voteDepsProvider) {
        return new VoteCoreFactory(appComponentsModule, voteDepsProvider);
    }

    public static VoteCoreComponent provideVote(AppComponentsModule appComponentsModule, FeatureVoteCoreComponent featureVoteCoreComponent) {
        return Preconditions.checkNotNullFromProvides(appComponentsModule.provideFeatureVoteCore(featureVoteCoreComponent));
    }

    @Override
    public VoteCoreComponent get() {
        return provideVote(this.module, (FeatureVoteCoreComponent) this.voteDepsProvider.get());
    }
}
