package com.valvorix.core.core_network.di;

import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.core.core_network.mapper.MatchHelperMapper;
import com.valvorix.core.core_network.mapper.MatchMapper4;
import com.valvorix.core.core_network.mapper.NetworkMapper;

/**
 * Static-only factory building a MatchMapper4 from the network mapper, the helper mapper and
 * DateUtils. A null module result throws NullPointerException.
 */
public abstract class MatchMapper4ProviderFactory implements dagger.internal.Factory {
    public static MatchMapper4 provideMatchMapper4(NetworkMapperModule networkMapperModule, NetworkMapper networkMapper, MatchHelperMapper matchHelperMapper, DateUtils dateUtils) {
        return (MatchMapper4) dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.provideAboutMatchWidgetDataMapper(networkMapper, matchHelperMapper, dateUtils));
    }
}
