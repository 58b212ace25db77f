/*
 * Static-only helper that builds a BannerSource from the Apollo client, a PostsMapper and a
 * SportsMapper through the module's provideBestPostsSource, throwing NullPointerException if that
 * returns null. The class is abstract and declares no get() of its own.
 */
package com.valvorix.core.core_network.di;

import com.apollographql.apollo.ApolloClient;
import com.valvorix.core.core_network.mapper.PostsMapper;
import com.valvorix.core.core_network.mapper.SportsMapper;
import com.valvorix.core.core_network.source.BannerSource;

public abstract class BannerSourceProviderFactory implements dagger.internal.Factory {
    public static BannerSource provideBannerSource(NetworkSourcesModule networkSourcesModule, ApolloClient apolloClient, PostsMapper postsMapper, SportsMapper sportsMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkSourcesModule.provideBestPostsSource(apolloClient, postsMapper, sportsMapper));
    }
}
