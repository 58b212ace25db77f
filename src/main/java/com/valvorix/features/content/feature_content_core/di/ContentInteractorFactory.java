/*
 * Builds the EmbedInteractor by getting one interactor each for TikTok, Facebook, Instagram and
 * Twitter from their providers and passing all four to ContentModule.provideEmbedInteractor. get()
 * resolves them in that fixed order, so its first call can trigger every upstream chain. create()
 * and the constructor only store references. The static method lets code that already holds the
 * four interactors skip the providers.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.instagram.InstagramInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.tik_tok.TikTokInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.twitter.TwitterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("rawtypes")
public final class ContentInteractorFactory implements Factory {
    private final ContentModule contentModule;

    /**
     * These providers are raw, so the compiler does not check their order in the constructor. A
     * swapped pair compiles but fails with ClassCastException in get().
     */
    private final Provider tikTokInteractorProvider;

    private final Provider facebookInteractorProvider;

    private final Provider instagramInteractorProvider;

    private final Provider twitterInteractorProvider;

    public ContentInteractorFactory(ContentModule contentModule,
            Provider tikTokInteractorProvider, Provider facebookInteractorProvider,
            Provider instagramInteractorProvider, Provider twitterInteractorProvider) {
        this.contentModule = contentModule;
        this.tikTokInteractorProvider = tikTokInteractorProvider;
        this.facebookInteractorProvider = facebookInteractorProvider;
        this.instagramInteractorProvider = instagramInteractorProvider;
        this.twitterInteractorProvider = twitterInteractorProvider;
    }

    @Override
    public EmbedInteractor get() {
        // Each cast selects the interactor type for its slot. In ContentComponent all four
        // providers are cached, so every get() passes the same four instances to the module.
        return provideContentInteractor(contentModule,
                (TikTokInteractor) tikTokInteractorProvider.get(),
                (FacebookInteractor) facebookInteractorProvider.get(),
                (InstagramInteractor) instagramInteractorProvider.get(),
                (TwitterInteractor) twitterInteractorProvider.get());
    }

    public static ContentInteractorFactory create(ContentModule contentModule,
            Provider tikTokInteractorProvider, Provider facebookInteractorProvider,
            Provider instagramInteractorProvider, Provider twitterInteractorProvider) {
        return new ContentInteractorFactory(contentModule, tikTokInteractorProvider, facebookInteractorProvider, instagramInteractorProvider, twitterInteractorProvider);
    }

    public static EmbedInteractor provideContentInteractor(
            ContentModule instance,
            TikTokInteractor tikTokInteractor,
            FacebookInteractor facebookInteractor,
            InstagramInteractor instagramInteractor,
            TwitterInteractor twitterInteractor) {
        // A null from provideEmbedInteractor throws NullPointerException here instead of reaching
        // callers.
        return Preconditions.checkNotNullFromProvides(instance
                .provideEmbedInteractor(tikTokInteractor, facebookInteractor, instagramInteractor,
                        twitterInteractor));
    }
}
