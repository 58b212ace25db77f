/*
 * Static-only helper that returns a VoteResultSource built by the module's provideVoteSource from
 * the Apollo client and a NetworkMapper. checkNotNullFromProvides rejects a null result with a
 * NullPointerException.
 */
package com.valvorix.core.core_network.di;

import com.apollographql.apollo.ApolloClient;
import com.valvorix.core.core_network.mapper.NetworkMapper;
import com.valvorix.core.core_network.source.VoteResultSource;

public abstract class VoteResultSourceProviderFactory implements dagger.internal.Factory {
    public static VoteResultSource provideVoteResultSource(NetworkSourcesModule networkSourcesModule, ApolloClient apolloClient, NetworkMapper networkMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkSourcesModule.provideVoteSource(apolloClient, networkMapper));
    }
}
