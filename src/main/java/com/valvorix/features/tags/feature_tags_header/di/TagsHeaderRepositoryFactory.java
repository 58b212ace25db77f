/*
 * Supplies a TagsHeaderRepository by taking settings, a CommentSource and a ResultHandler from
 * their providers and handing all three to TagsHeaderModule.provideRepository. The create method
 * builds an instance that holds the providers, and get() resolves them on every call. The static
 * provideRepository serves callers that already hold the three objects and do not need providers.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.CommentSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.tags.feature_tags_header.domain.repository.TagsHeaderRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagsHeaderRepositoryFactory implements Factory<TagsHeaderRepository> {
    private final TagsHeaderModule module;

    private final Provider<SettingsLocalSource> mainSettingsProvider;

    private final Provider<CommentSource> networkSourceProvider;

    private final Provider<ResultHandler> resultHandlerProvider;

    public TagsHeaderRepositoryFactory(TagsHeaderModule module,
            Provider<SettingsLocalSource> mainSettingsProvider,
            Provider<CommentSource> networkSourceProvider, Provider<ResultHandler> resultHandlerProvider) {
        this.module = module;
        this.mainSettingsProvider = mainSettingsProvider;
        this.networkSourceProvider = networkSourceProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    public static TagsHeaderRepositoryFactory create(TagsHeaderModule module,
            Provider<SettingsLocalSource> mainSettingsProvider,
            Provider<CommentSource> networkSourceProvider, Provider<ResultHandler> resultHandlerProvider) {
        return new TagsHeaderRepositoryFactory(module, mainSettingsProvider, networkSourceProvider, resultHandlerProvider);
    }

    public static TagsHeaderRepository provideRepository(TagsHeaderModule module,
            SettingsLocalSource mainSettings, CommentSource networkSource,
            ResultHandler resultHandler) {
        // The module expects the arguments in this order: settings first, then the network source,
        // then the result handler.
        return Preconditions.checkNotNullFromProvides(module.provideRepository(mainSettings, networkSource, resultHandler));
    }

    @Override
    public TagsHeaderRepository get() {
        // Every call asks each provider again and keeps no result, so any reuse of the repository
        // depends on the providers and the module.
        return provideRepository(module, mainSettingsProvider.get(), networkSourceProvider.get(), resultHandlerProvider.get());
    }
}
