package com.valvorix.features.feature_vote_core.di

/** Builds the vote core component from the app's dependencies. */
object VoteCoreComponentHolder {
    fun create(dependencies: FeatureVoteCoreComponent): VoteCoreComponent =
        DaggerVoteCoreComponent.builder().dependencies(dependencies).build()
}
