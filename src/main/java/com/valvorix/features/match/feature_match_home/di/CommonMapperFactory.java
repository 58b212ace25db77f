/*
 * Supplies a PersonNameUIMapper from FeatureMatchHomeModule.providePersonNameUIMapper, which takes
 * no inputs. Its product is the type MatchSquadLineUpMapperFactory takes as its third dependency.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonMapperFactory implements Factory {

    private final FeatureMatchHomeModule module;

    public CommonMapperFactory(FeatureMatchHomeModule module) {
        this.module = module;
    }

    public static CommonMapperFactory create(FeatureMatchHomeModule module) {
        return new CommonMapperFactory(module);
    }

    public static PersonNameUIMapper provideCommonMapper(FeatureMatchHomeModule module) {
        // The module's result goes through Preconditions.checkNotNullFromProvides and is cast to PersonNameUIMapper. get
        // delegates here on every call.
        return Preconditions.checkNotNullFromProvides(module.providePersonNameUIMapper());
    }

    @Override
    public PersonNameUIMapper get() {
        return provideCommonMapper(module);
    }
}
