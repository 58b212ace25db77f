/*
 * Static helper that turns a ResourceManager into a TagTabItemFactory through
 * TagsMainModule.provideViewModelFactory; the component calls it on each fragment injection.
 */
package com.valvorix.features.tags.feature_tags_main.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagTabItemFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TagsMainPresenterFactory implements Factory<TagTabItemFactory> {
    public static TagTabItemFactory provideTagsMainPresenter(TagsMainModule module,
            ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(resourceManager));
    }
}
