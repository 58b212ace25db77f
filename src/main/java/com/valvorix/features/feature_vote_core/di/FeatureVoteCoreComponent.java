/*
 * Lists what the vote feature needs from outside: coroutine dispatchers, a user data local source
 * and a vote result network source. DaggerVoteCoreComponent reads each one through these getters on
 * every provider get.
 */
package com.valvorix.features.feature_vote_core.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_network.source.VoteResultSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface FeatureVoteCoreComponent extends ModuleInjector {

    CoroutineDispatchers getCoroutineDispatchers();

    UserDataLocalSource getUserSettings();

    VoteResultSource getNetworkSource();
}
