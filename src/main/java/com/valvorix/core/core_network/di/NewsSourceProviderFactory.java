/*
 * Static-only helper that returns a NewsSource built by the module's provideTeamsSource. Its
 * inputs are the Apollo client and six mappers: statistics, team rank history, common matches,
 * network, team and team lineups. Its single method is named create but returns the source itself
 * rather than a factory, unlike the create methods of the provider-holding factories here. A null
 * from the module throws NullPointerException.
 */
package com.valvorix.core.core_network.di;

import com.apollographql.apollo.ApolloClient;
import com.valvorix.core.core_network.mapper.CommonMatchesMapper;
import com.valvorix.core.core_network.mapper.NetworkMapper;
import com.valvorix.core.core_network.mapper.StatisticsMapper;
import com.valvorix.core.core_network.mapper.TeamLineupsMapper;
import com.valvorix.core.core_network.mapper.TeamMapper;
import com.valvorix.core.core_network.mapper.TeamRankHistoryMapper;
import com.valvorix.core.core_network.source.NewsSource;

public abstract class NewsSourceProviderFactory implements dagger.internal.Factory {
    public static NewsSource create(NetworkSourcesModule networkSourcesModule, ApolloClient apolloClient, StatisticsMapper statisticsMapper, TeamRankHistoryMapper teamRankHistoryMapper, CommonMatchesMapper commonMatchesMapper, NetworkMapper networkMapper, TeamMapper teamMapper, TeamLineupsMapper teamLineupsMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkSourcesModule.provideTeamsSource(apolloClient, statisticsMapper, teamRankHistoryMapper, commonMatchesMapper, networkMapper, teamMapper, teamLineupsMapper));
    }
}
