package com.valvorix.core.core_network.di;

import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.core.core_network.mapper.MatchHelperMapper;
import com.valvorix.core.core_network.mapper.AboutMatchWidgetDataMapper;
import com.valvorix.core.core_network.mapper.NetworkMapper;

/**
 * Static-only factory building an AboutMatchWidgetDataMapper from the network mapper, the helper mapper and
 * DateUtils. A null module result throws NullPointerException.
 */
public abstract class MatchMapper4ProviderFactory implements dagger.internal.Factory {
    public static AboutMatchWidgetDataMapper provideMatchMapper4(NetworkMapperModule networkMapperModule, NetworkMapper networkMapper, MatchHelperMapper matchHelperMapper, DateUtils dateUtils) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.provideAboutMatchWidgetDataMapper(networkMapper, matchHelperMapper, dateUtils));
    }
}
