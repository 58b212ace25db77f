/*
 * Lists what the host app must supply before the complaints component can be built: a
 * PostVoteSource, the CoroutineDispatchers and a UserDataLocalSource.
 */
package com.example.feature_complaints_core.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_network.source.PostVoteSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface ComplaintsCoreDependencies extends ModuleInjector {
    PostVoteSource getNetworkSource();

    CoroutineDispatchers getCoroutineDispatchers();

    UserDataLocalSource getUserSettings();
}
