/*
 * Static-only helper that returns a UserListSource built by the module's provideAuthSource from
 * the Apollo client and a UserMapper. A null result throws NullPointerException.
 */
package com.valvorix.core.core_network.di;

import com.apollographql.apollo.ApolloClient;
import com.valvorix.core.core_network.mapper.UserMapper;
import com.valvorix.core.core_network.source.UserListSource;

public abstract class UserListSourceProviderFactory implements dagger.internal.Factory {
    public static UserListSource provideUserListSource(NetworkSourcesModule networkSourcesModule, ApolloClient apolloClient, UserMapper userMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkSourcesModule.provideAuthSource(apolloClient, userMapper));
    }
}
