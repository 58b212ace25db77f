/*
 * Wraps the module's cancelled-subscription provider, which needs the subscriptions manager and a
 * result handler. It rejects a null interactor before ComponentImpl receives it.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.GetUserCancelledSubscriptionInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionsResultHandlerFactory implements Factory {

    public SubscriptionsResultHandlerFactory() {
    }

    /**
     * Manager first, then handler, in the same order the module method takes them; a null result
     * throws.
     */
    public static GetUserCancelledSubscriptionInteractor provideSubscriptionsResultHandler(SubscriptionsInteractorModule module, SubscriptionsManager repository, ResultHandler resultHandler) {
        return (GetUserCancelledSubscriptionInteractor) Preconditions.checkNotNullFromProvides(module.provideGetUserCancelledSubscriptionInteractor(repository, resultHandler));
    }
}
