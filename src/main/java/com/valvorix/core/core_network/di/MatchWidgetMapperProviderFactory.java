/*
 * Static-only helper that combines a MatchHelperMapper, a MatchTimelineEventsMapper and a
 * MatchLineUpMapper into a MatchWidgetMapper through the module's provideMatchPlayersEventsMapper.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.MatchTimelineEventsMapper;
import com.valvorix.core.core_network.mapper.MatchHelperMapper;
import com.valvorix.core.core_network.mapper.MatchLineUpMapper;
import com.valvorix.core.core_network.mapper.MatchWidgetMapper;

public abstract class MatchWidgetMapperProviderFactory implements dagger.internal.Factory {
    public static MatchWidgetMapper provideMatchWidgetMapper(NetworkMapperModule networkMapperModule, MatchHelperMapper matchHelperMapper, MatchTimelineEventsMapper matchTimelineEventsMapper, MatchLineUpMapper matchLineUpMapper) {
        // The cast runs after the null check. A null module result fails first with
        // NullPointerException, and a result of another type fails here with ClassCastException.
        return (MatchWidgetMapper) dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.provideMatchPlayersEventsMapper(matchHelperMapper, matchTimelineEventsMapper, matchLineUpMapper));
    }
}
