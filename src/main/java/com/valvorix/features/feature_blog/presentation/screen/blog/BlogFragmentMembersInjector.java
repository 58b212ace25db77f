/*
 * Stores Dagger Lazy handles directly in BlogFragment's fields, so nothing behind the ads
 * delegates provider or the factory creator is obtained before the fragment calls get on them.
 */
package com.valvorix.features.feature_blog.presentation.screen.blog;

import dagger.Lazy;

public abstract class BlogFragmentMembersInjector {

    public static void injectAdsDelegatesProvider(BlogFragment instance, Lazy adsDelegatesProvider) {
        instance.adsDelegatesProvider = adsDelegatesProvider;
    }

    public static void injectFactoryCreator(BlogFragment instance, Lazy factoryCreator) {
        instance.factoryCreator = factoryCreator;
    }
}
