/*
 * Supplies PostContentMapper objects from ContentPostModule.provideContentBlockerUIMapper, which
 * takes no arguments, so this factory holds only the module and no providers.
 */
package com.valvorix.features.content.feature_content_post.di;

import com.valvorix.features.content.feature_content_post.presentation.mapper.PostContentMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostMapperFactory implements Factory<PostContentMapper> {

    private final ContentPostModule module;

    public PostMapperFactory(ContentPostModule module) {
        this.module = module;
    }

    /**
     * A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
     */
    public static PostContentMapper providePostMapper(ContentPostModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideContentBlockerUIMapper());
    }

    public static PostMapperFactory create(ContentPostModule module) {
        return new PostMapperFactory(module);
    }

    @Override
    public PostContentMapper get() {
        return providePostMapper(module);
    }
}
