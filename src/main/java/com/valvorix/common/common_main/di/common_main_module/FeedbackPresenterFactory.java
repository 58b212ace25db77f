/*
 * Supplies a FeedbackPresenter from CommonMainModule.provideFeedbackPresenter with no other
 * dependencies. Every get() calls the module again, and a null result raises a
 * NullPointerException through checkNotNullFromProvides.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.feedback.FeedbackPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackPresenterFactory implements Factory {
    private final CommonMainModule module;

    public FeedbackPresenterFactory(CommonMainModule module) {
        this.module = module;
    }

    public static FeedbackPresenterFactory create(CommonMainModule module) {
        return new FeedbackPresenterFactory(module);
    }

    public static FeedbackPresenter provideFeedbackPresenter(CommonMainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFeedbackPresenter());
    }

    /**
     * Delegates straight to the static method with the stored module.
     */
    @Override
    public FeedbackPresenter get() {
        return provideFeedbackPresenter(this.module);
    }
}
