/*
 * Supplies the TagTabMapper by asking TagsMainModule.provideMapper, which takes no arguments.
 */
package com.valvorix.features.tags.feature_tags_main.di;

import com.valvorix.features.tags.feature_tags_main.presentation.mapper.TagTabMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagsMainMapperFactory implements Factory<TagTabMapper> {
    private final TagsMainModule module;

    public TagsMainMapperFactory(TagsMainModule module) {
        this.module = module;
    }

    public static TagsMainMapperFactory create(TagsMainModule module) {
        return new TagsMainMapperFactory(module);
    }

    public static TagTabMapper provideMapper(TagsMainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMapper());
    }

    @Override
    public TagTabMapper get() {
        // Each call goes back to the module, and this class keeps no mapper between calls.
        return provideMapper(module);
    }
}
