/*
 * Wraps the module's remote-config status provider. It is the only factory here built without the
 * subscriptions manager, using remote config and a result handler instead, and it null-checks the
 * module's result.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SubscriptionsRemoteSourceFactory implements Factory {

    public SubscriptionsRemoteSourceFactory() {
    }

    /**
     * Passes remote config and the result handler through in order and throws on a null
     * interactor.
     */
    public static GetSubscriptionRemoteConfigStatusInteractor provideSubscriptionsRemoteSource(SubscriptionsInteractorModule module, RemoteConfigSource remoteSettingsSource, ResultHandler resultHandler) {
        return (GetSubscriptionRemoteConfigStatusInteractor) Preconditions.checkNotNullFromProvides(module.provideGetSubscriptionRemoteConfigStatusInteractor(remoteSettingsSource, resultHandler));
    }
}
