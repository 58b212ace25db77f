/*
 * Static-only helper that builds a TransferCostMapper from a NetworkMapper through the module's
 * providePlayerCareerCostMapper, throwing NullPointerException when that returns null.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.mapper.NetworkMapper;
import com.valvorix.core.core_network.mapper.TransferCostMapper;

public abstract class TransferCostMapperProviderFactory implements dagger.internal.Factory {
    public static TransferCostMapper provideTransferCostMapper(NetworkMapperModule networkMapperModule, NetworkMapper networkMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkMapperModule.providePlayerCareerCostMapper(networkMapper));
    }
}
