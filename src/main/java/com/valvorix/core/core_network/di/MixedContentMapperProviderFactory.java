/*
 * Static-only helper that hands a NewsMapper and a PostMapper to the module's
 * provideMixedContentMapper and returns the result, throwing NullPointerException when it is null.
 * NewsMapperProviderFactory builds the NewsMapper input.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.MixedContentMapper;
import com.valvorix.core.core_network.mapper.NewsMapper;
import com.valvorix.core.core_network.mapper.PostMapper;

public abstract class MixedContentMapperProviderFactory implements dagger.internal.Factory {
    public static MixedContentMapper provideMixedContentMapper(NetworkMapperModule networkMapperModule, NewsMapper newsMapper, PostMapper postMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.provideMixedContentMapper(newsMapper, postMapper));
    }
}
