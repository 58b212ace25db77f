/*
 * Supplies the ToolbarFadeController for the tags main screen by calling
 * TagsMainModule.provideViewControl, with no other inputs.
 */
package com.valvorix.features.tags.feature_tags_main.di;

import com.valvorix.features.tags.feature_tags_main.presentation.view_control.ToolbarFadeController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagsMainViewControlFactory implements Factory<ToolbarFadeController> {
    private final TagsMainModule module;

    public TagsMainViewControlFactory(TagsMainModule module) {
        this.module = module;
    }

    public static ToolbarFadeController provideViewControl(TagsMainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideViewControl());
    }

    public static TagsMainViewControlFactory create(TagsMainModule module) {
        return new TagsMainViewControlFactory(module);
    }

    @Override
    public ToolbarFadeController get() {
        // Calls the module on every get(); any sharing of the controller depends on the module or
        // on how the component wraps this factory.
        return provideViewControl(module);
    }
}
