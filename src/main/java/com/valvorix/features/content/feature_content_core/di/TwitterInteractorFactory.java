/*
 * Supplies the TwitterInteractor from ContentModule.provideTwitterInteractor alone, with no
 * upstream providers, and throws NullPointerException if the module returns null. Each get() calls
 * the module again, but ContentComponent wraps this factory in a cached provider, so the component
 * keeps one interactor.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.features.content.feature_content_core.domain.interactor.twitter.TwitterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("rawtypes")
public final class TwitterInteractorFactory implements Factory {
    private final ContentModule contentModule;

    public TwitterInteractorFactory(ContentModule contentModule) {
        this.contentModule = contentModule;
    }

    @Override
    public TwitterInteractor get() {
        return provideTwitterInteractor(contentModule);
    }

    public static TwitterInteractorFactory create(ContentModule contentModule) {
        return new TwitterInteractorFactory(contentModule);
    }

    public static TwitterInteractor provideTwitterInteractor(
            ContentModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTwitterInteractor());
    }
}
