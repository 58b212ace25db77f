/*
 * Hands the module's provideTournamentsSource the tournament, language, transfers-tournament,
 * tournament-transfers and statistics mappers along with the Apollo client, and returns the result
 * as the TransferSource. The Apollo client input is of the type ApolloClientProviderFactory builds
 * from the OkHttpClient, the web-socket engine and the message interceptor.
 */
package com.valvorix.core.core_network.di;

import com.apollographql.apollo.ApolloClient;
import com.valvorix.core.core_network.mapper.LanguageMapper;
import com.valvorix.core.core_network.mapper.StatisticsMapper;
import com.valvorix.core.core_network.mapper.TournamentMapper;
import com.valvorix.core.core_network.mapper.TournamentTransfersMapper;
import com.valvorix.core.core_network.mapper.TransfersTournamentMapper;
import com.valvorix.core.core_network.source.TransferSource;

/**
 * Static-only factory for TransferSource. Callers pass the Apollo client and five mappers already
 * resolved.
 */
public abstract class TransferSourceProviderFactory implements dagger.internal.Factory {
    /**
     * The method is named create yet returns the source itself, not a factory. A null module
     * result throws NullPointerException through checkNotNullFromProvides.
     */
    public static TransferSource create(NetworkSourcesModule networkSourcesModule, ApolloClient apolloClient, TournamentMapper tournamentMapper, LanguageMapper languageMapper, TransfersTournamentMapper transfersTournamentMapper, TournamentTransfersMapper tournamentTransfersMapper, StatisticsMapper statisticsMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkSourcesModule.provideTournamentsSource(apolloClient, tournamentMapper, languageMapper, transfersTournamentMapper, tournamentTransfersMapper, statisticsMapper));
    }
}
