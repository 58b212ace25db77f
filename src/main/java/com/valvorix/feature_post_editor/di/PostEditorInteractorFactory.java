/*
 * Produces PostPublisher values for the post editor component. create only stores the module and
 * three g handles. get reads the app type holder, the PostDraftStore and the result handler from
 * those handles, casts them, and calls provideInteractor. provideInteractor asks the module's
 * provideEditorInteractor and passes the result through f.e. Every get call repeats all three
 * reads and the module call.
 */
package com.valvorix.feature_post_editor.di;

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.feature_post_editor.presentation.domain.PostDraftStore;
import com.valvorix.feature_post_editor.presentation.domain.PostPublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostEditorInteractorFactory implements Factory {
    private final FeaturePostEditorModule module;

    private final Provider appTypeHolderProvider;

    /**
     * Must yield a PostDraftStore, or the cast in get fails.
     */
    private final Provider domainProvider;

    private final Provider resultHandlerProvider;

    public PostEditorInteractorFactory(FeaturePostEditorModule module, Provider appTypeHolderProvider, Provider domainProvider, Provider resultHandlerProvider) {
        this.module = module;
        this.appTypeHolderProvider = appTypeHolderProvider;
        this.domainProvider = domainProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    public static PostEditorInteractorFactory create(FeaturePostEditorModule module, Provider appTypeHolderProvider, Provider domainProvider, Provider resultHandlerProvider) {
        return new PostEditorInteractorFactory(module, appTypeHolderProvider, domainProvider, resultHandlerProvider);
    }

    public static PostPublisher provideInteractor(FeaturePostEditorModule instance, AppTypeHolder appTypeHolder, PostDraftStore repository, ResultHandler resultHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideEditorInteractor(appTypeHolder, repository, resultHandler));
    }

    @Override
    public PostPublisher get() {
        // Each handle is read in parameter order. In DaggerPostEditorComponent, domainProvider is
        // a PostEditorRepositoryFactory, so this read runs the module's
        // providePostEditorRepository again.
        return provideInteractor(this.module, (AppTypeHolder) this.appTypeHolderProvider.get(), (PostDraftStore) this.domainProvider.get(), (ResultHandler) this.resultHandlerProvider.get());
    }
}
