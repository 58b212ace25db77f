/*
 * Supplies the TagsMainRepository by resolving a ReactionSource, the main settings and a
 * ResultHandler from their providers and passing them to TagsMainModule.provideRepository. Within
 * the main component, TagsMainInteractorFactory reads this factory as its repository provider. The
 * static provideRepository lets callers that already hold the three objects skip the providers.
 */
package com.valvorix.features.tags.feature_tags_main.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.ReactionSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.tags.feature_tags_main.domain.repository.TagsMainRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagsMainRepositoryFactory implements Factory<TagsMainRepository> {
    private final TagsMainModule module;

    private final Provider<ReactionSource> reactionSourceProvider;

    private final Provider<SettingsLocalSource> mainSettingsProvider;

    private final Provider<ResultHandler> resultHandlerProvider;

    public TagsMainRepositoryFactory(TagsMainModule module,
            Provider<ReactionSource> reactionSourceProvider,
            Provider<SettingsLocalSource> mainSettingsProvider,
            Provider<ResultHandler> resultHandlerProvider) {
        this.module = module;
        this.reactionSourceProvider = reactionSourceProvider;
        this.mainSettingsProvider = mainSettingsProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    public static TagsMainRepositoryFactory create(TagsMainModule module,
            Provider<ReactionSource> reactionSourceProvider,
            Provider<SettingsLocalSource> mainSettingsProvider,
            Provider<ResultHandler> resultHandlerProvider) {
        return new TagsMainRepositoryFactory(module, reactionSourceProvider, mainSettingsProvider, resultHandlerProvider);
    }

    public static TagsMainRepository provideRepository(TagsMainModule module,
            ReactionSource reactionSource, SettingsLocalSource mainSettings,
            ResultHandler resultHandler) {
        // The argument order differs from the header repository: here the reaction source comes
        // first, then settings, then the result handler.
        return Preconditions.checkNotNullFromProvides(module.provideRepository(reactionSource, mainSettings, resultHandler));
    }

    @Override
    public TagsMainRepository get() {
        // All three providers are called on every get(), in argument order, and no resolved value
        // or repository is cached here.
        return provideRepository(module, reactionSourceProvider.get(), mainSettingsProvider.get(), resultHandlerProvider.get());
    }
}
