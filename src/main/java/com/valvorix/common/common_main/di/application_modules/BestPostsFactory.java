/*
 * Supplies BestPostsComponent by asking its provider for a BestPostsBlComponent on each get() and
 * passing it to ApplicationApisModule.provideBestPostsApi.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.best_posts.di.BestPostsBlComponent;
import com.valvorix.common.common_bl.best_posts.di.BestPostsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BestPostsFactory implements Factory {
    private final ApplicationApisModule module;

    private final Provider bestPostsProvider;

    public BestPostsFactory(ApplicationApisModule module, Provider bestPostsProvider) {
        this.module = module;
        this.bestPostsProvider = bestPostsProvider;
    }

    /**
     * Can be called directly with a resolved BestPostsBlComponent, bypassing the provider, and a
     * null from provideBestPostsApi still becomes a NullPointerException.
     */
    public static BestPostsComponent provideBestPosts(
            ApplicationApisModule instance, BestPostsBlComponent bestPosts) {
        return Preconditions.checkNotNullFromProvides(instance.provideBestPostsApi(bestPosts));
    }

    public static BestPostsFactory create(ApplicationApisModule module,
            Provider bestPostsProvider) {
        return new BestPostsFactory(module, bestPostsProvider);
    }

    @Override
    public BestPostsComponent get() {
        // The provider is queried anew on every get(), so the result is shared only as far as that
        // provider and the module method make it.
        return provideBestPosts(module, (BestPostsBlComponent) this.bestPostsProvider.get());
    }
}
