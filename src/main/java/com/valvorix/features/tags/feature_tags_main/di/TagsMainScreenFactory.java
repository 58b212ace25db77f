/*
 * Static helper that asks TagsMainModule for the TagsFragmentFactory; the component calls it once
 * per fragment injection.
 */
package com.valvorix.features.tags.feature_tags_main.di;

import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TagsMainScreenFactory implements Factory<TagsFragmentFactory> {
    public static TagsFragmentFactory provideScreen(TagsMainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideScreen());
    }
}
