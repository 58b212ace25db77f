/*
 * Produces PostDraftStore values for the post editor component. create only stores the module and
 * three g handles. get reads the network source, the settings source and the result handler from
 * those handles, casts them, and calls provideRepository. provideRepository asks the module's
 * providePostEditorRepository and passes the result through f.e. Each get call repeats the reads
 * and the module call, so no repository is cached here.
 */
package com.valvorix.feature_post_editor.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.ReactionSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.feature_post_editor.presentation.domain.PostDraftStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostEditorRepositoryFactory implements Factory {
    private final FeaturePostEditorModule module;

    private final Provider networkSourceProvider;

    private final Provider resultHandlerProvider;

    private final Provider settingsProvider;

    /**
     * Field declaration order differs from this parameter order. create and get follow the
     * parameter order, so keep them aligned when adding a handle.
     */
    public PostEditorRepositoryFactory(FeaturePostEditorModule module, Provider networkSourceProvider, Provider settingsProvider, Provider resultHandlerProvider) {
        this.module = module;
        this.networkSourceProvider = networkSourceProvider;
        this.settingsProvider = settingsProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    public static PostEditorRepositoryFactory create(FeaturePostEditorModule module, Provider networkSourceProvider, Provider settingsProvider, Provider resultHandlerProvider) {
        return new PostEditorRepositoryFactory(module, networkSourceProvider, settingsProvider, resultHandlerProvider);
    }

    public static PostDraftStore provideRepository(FeaturePostEditorModule instance, ReactionSource networkSource, SettingsLocalSource settings, ResultHandler resultHandler) {
        return Preconditions.checkNotNullFromProvides(instance.providePostEditorRepository(networkSource, settings, resultHandler));
    }

    @Override
    public PostDraftStore get() {
        // A handle that yields another type makes its cast throw ClassCastException before the
        // module is called.
        return provideRepository(module, (ReactionSource) this.networkSourceProvider.get(), (SettingsLocalSource) this.settingsProvider.get(), (ResultHandler) this.resultHandlerProvider.get());
    }
}
