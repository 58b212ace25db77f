/*
 * Supplies CommentCountNotificator instances to Dagger through
 * AppModule.provideCommentCountNotificator. The module method receives a CoroutineDispatchers
 * drawn from the stored provider. get() does the provider lookup and then calls the static provide
 * method, which can also be used on its own with an explicit dispatchers value.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentCountNotificatorFactory implements Factory<CommentCountNotificator> {
    private final AppModule component;
    private final Provider<CoroutineDispatchers> contextProvider;

    public CommentCountNotificatorFactory(AppModule appModule, Provider<CoroutineDispatchers> dispatchersProvider) {
        this.component = appModule;
        this.contextProvider = dispatchersProvider;
    }

    public static CommentCountNotificator provideCommentCountNotificator(AppModule appModule, CoroutineDispatchers coroutineDispatchers) {
        // Fails with a NullPointerException if the module yields null, so the returned notificator
        // is never null.
        return Preconditions.checkNotNullFromProvides(appModule.provideCommentCountNotificator(coroutineDispatchers));
    }

    public static CommentCountNotificatorFactory create(AppModule appModule, Provider<CoroutineDispatchers> dispatchersProvider) {
        return new CommentCountNotificatorFactory(appModule, dispatchersProvider);
    }

    @Override
    public CommentCountNotificator get() {
        // Each call triggers a fresh provider lookup and a fresh module call; this factory keeps
        // no instance of its own.
        return provideCommentCountNotificator(this.component, this.contextProvider.get());
    }
}
