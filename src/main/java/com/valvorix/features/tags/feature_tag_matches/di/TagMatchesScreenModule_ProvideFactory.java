/*
 * Supplies the TagMatchesRequestMapper from module.provideScreenConfig, which takes no inputs, so
 * this factory holds only the module.
 */
package com.valvorix.features.tags.feature_tag_matches.di;

import com.valvorix.features.tags.feature_tag_matches.presentation.screen.TagMatchesRequestMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagMatchesScreenModule_ProvideFactory implements Factory {
    private final TagMatchesModule module;

    public TagMatchesScreenModule_ProvideFactory(TagMatchesModule tagMatchesModule) {
        this.module = tagMatchesModule;
    }

    public static TagMatchesScreenModule_ProvideFactory create(TagMatchesModule tagMatchesModule) {
        return new TagMatchesScreenModule_ProvideFactory(tagMatchesModule);
    }

    public static TagMatchesRequestMapper provideScreen(TagMatchesModule tagMatchesModule) {
        return Preconditions.checkNotNullFromProvides(tagMatchesModule.provideScreenConfig());
    }

    /**
     * Calls the module on every get and caches nothing; in the component, both view-model
     * factories share this one provider.
     */
    @Override
    public TagMatchesRequestMapper get() {
        return provideScreen(this.module);
    }
}
