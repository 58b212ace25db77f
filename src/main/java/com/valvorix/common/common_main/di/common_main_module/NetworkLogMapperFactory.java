/*
 * Builds a NetworkLogScreenMapper by passing the DateUtils from its provider into
 * CommonMainModule.provideNetworkLogScreenMapper and running the result through Preconditions.checkNotNullFromProvides.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.network_log.mapper.NetworkLogScreenMapper;
import com.valvorix.common.common_utils.date.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkLogMapperFactory implements Factory<NetworkLogScreenMapper> {
  private final CommonMainModule component;

  private final Provider<DateUtils> dateProvider;

  public NetworkLogMapperFactory(CommonMainModule component,
      Provider<DateUtils> dateProvider) {
    this.component = component;
    this.dateProvider = dateProvider;
  }

  public static NetworkLogMapperFactory create(CommonMainModule component,
      Provider<DateUtils> dateProvider) {
    return new NetworkLogMapperFactory(component, dateProvider);
  }

  public static NetworkLogScreenMapper provideNetworkLogMapper(CommonMainModule instance,
      DateUtils date) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkLogScreenMapper(date));
  }

  @Override
  public NetworkLogScreenMapper get() {
    return provideNetworkLogMapper(component, dateProvider.get());
  }
}
