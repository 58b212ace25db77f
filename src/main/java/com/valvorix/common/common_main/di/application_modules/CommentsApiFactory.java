/*
 * Supplies CommentsApi: each get() resolves CommentsDependencies from commentsProvider and passes
 * it to ApplicationApisModule.provideCommentsApi through provideComments.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.comments.di.CommentsApi;
import com.valvorix.common.common_bl.comments.di.CommentsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentsApiFactory implements Factory {
    private final ApplicationApisModule module;

    /**
     * Must yield CommentsDependencies, not a CommentsApi, and the cast in get() is the only check.
     */
    private final Provider commentsProvider;

    public CommentsApiFactory(ApplicationApisModule module, Provider commentsProvider) {
        this.module = module;
        this.commentsProvider = commentsProvider;
    }

    public static CommentsApi provideComments(ApplicationApisModule instance,
            CommentsDependencies comments) {
        // Throws NullPointerException if provideCommentsApi returns null, while other exceptions
        // from the module method pass through unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideCommentsApi(comments));
    }

    public static CommentsApiFactory create(ApplicationApisModule module,
            Provider commentsProvider) {
        return new CommentsApiFactory(module, commentsProvider);
    }

    @Override
    public CommentsApi get() {
        return provideComments(module, (CommentsDependencies) this.commentsProvider.get());
    }
}
