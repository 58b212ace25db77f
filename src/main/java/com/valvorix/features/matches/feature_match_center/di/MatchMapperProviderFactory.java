/*
 * Supplies a DateItemsMapper from the module's provideHorizontalCalendarMapper with no other
 * inputs. This mapper is the second input AllMatchesStateFactory takes.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.DateItemsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchMapperProviderFactory implements Factory {
    private final FeatureMatchCenterModule module;

    public MatchMapperProviderFactory(FeatureMatchCenterModule module) {
        this.module = module;
    }

    @Override
    public DateItemsMapper get() {
        return provideMatchMapperProvider(module);
    }

    public static MatchMapperProviderFactory create(FeatureMatchCenterModule module) {
        return new MatchMapperProviderFactory(module);
    }

    public static DateItemsMapper provideMatchMapperProvider(FeatureMatchCenterModule instance) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideHorizontalCalendarMapper());
    }
}
