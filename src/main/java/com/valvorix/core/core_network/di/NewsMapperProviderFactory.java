/*
 * Static-only helper that builds a NewsMapper from a TagMapper, a UserMapper and a
 * StructuredBodyMapper via the module, throwing NullPointerException on a null result. The
 * NewsMapper is an input of MixedContentMapperProviderFactory.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.NewsMapper;
import com.valvorix.core.core_network.mapper.StructuredBodyMapper;
import com.valvorix.core.core_network.mapper.TagMapper;
import com.valvorix.core.core_network.mapper.UserMapper;

public abstract class NewsMapperProviderFactory implements dagger.internal.Factory {
    public static NewsMapper provideNewsMapper(NetworkMapperModule networkMapperModule, TagMapper tagMapper, UserMapper userMapper, StructuredBodyMapper structuredBodyMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.provideNewsMapper(tagMapper, userMapper, structuredBodyMapper));
    }
}
