/*
 * Static-only helper that gets a PostsMapper from the module's provideCommonHelperMapper, given a
 * NetworkMapper. A null result fails the check, and a result of another type fails the cast.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.NetworkMapper;
import com.valvorix.core.core_network.mapper.PostsMapper;

public abstract class PostsMapperProviderFactory implements dagger.internal.Factory {
    public static PostsMapper providePostsMapper(NetworkMapperModule networkMapperModule, NetworkMapper networkMapper) {
        return (PostsMapper) dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.provideCommonHelperMapper(networkMapper));
    }
}
