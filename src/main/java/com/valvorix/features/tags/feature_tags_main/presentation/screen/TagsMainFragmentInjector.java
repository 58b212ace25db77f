/*
 * Writes each dependency straight into a TagsMainFragment field, with one static method for each
 * field. No method checks for null or reads the field back. The fragment has these values only
 * after the component's inject() has called the setters.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen;

import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler;
import com.valvorix.features.tags.feature_tags_main.presentation.view_control.ToolbarFadeController;
import dagger.Lazy;

/**
 * Sets the fragment's injected fields directly; DaggerTagsMainComponent calls these on inject().
 */
public abstract class TagsMainFragmentInjector {
    public static void injectViewModelFactory(TagsMainFragment instance, TagsMainFragment.ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * ScreensCounter arrives as a dagger.Lazy, so it is created on the first get(), and that same
     * instance is returned afterwards.
     */
    public static void injectScreensCounter(TagsMainFragment instance, Lazy<ScreensCounter> screensCounter) {
        instance.screensCounter = screensCounter;
    }

    /**
     * Here and in the next setter the parameter and field names differ: a TagTabItemFactory is
     * stored in tagsMainPagesProvider.
     */
    public static void injectTagTabItemFactory(TagsMainFragment instance, TagTabItemFactory tagTabItemFactory) {
        instance.tagsMainPagesProvider = tagTabItemFactory;
    }

    public static void injectTagsFragmentFactory(TagsMainFragment instance, TagsFragmentFactory tagsFragmentFactory) {
        instance.tagsHeaderScreenProvider = tagsFragmentFactory;
    }

    public static void injectAppBarScrollViewController(TagsMainFragment instance, Lazy<ToolbarFadeController> appBarScrollViewController) {
        instance.appBarScrollViewController = appBarScrollViewController;
    }

    public static void injectScreenWidgetsImageShareHandler(TagsMainFragment instance, ScreenWidgetsImageShareHandler screenWidgetsImageShareHandler) {
        instance.screenWidgetsImageShareHandler = screenWidgetsImageShareHandler;
    }
}
