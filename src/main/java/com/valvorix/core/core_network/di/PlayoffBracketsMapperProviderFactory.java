/*
 * Static-only helper that builds a PlayoffBracketsMapper from DateUtils via the module and rejects
 * a null result. DateUtils is among the values NetworkDependencies lists.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.core.core_network.mapper.PlayoffBracketsMapper;

public abstract class PlayoffBracketsMapperProviderFactory implements dagger.internal.Factory {
    public static PlayoffBracketsMapper providePlayoffBracketsMapper(NetworkMapperModule networkMapperModule, DateUtils dateUtils) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.providePlayoffBracketsMapper(dateUtils));
    }
}
