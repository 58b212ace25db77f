/*
 * Supplies a TableStageNavigationMapper by resolving DateUtils from its provider and passing it to
 * FeatureTagTableModule.provideTournamentTableStageFinder. get repeats that lookup on every call.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.common.common_ui.presentation.mapper.table.TableStageNavigationMapper;
import com.valvorix.common.common_utils.date.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TableFormatterFactory implements Factory {
    private final FeatureTagTableModule module;
    private final Provider dateProvider;

    public TableFormatterFactory(FeatureTagTableModule module, Provider dateProvider) {
        this.module = module;
        this.dateProvider = dateProvider;
    }

    public static TableFormatterFactory create(FeatureTagTableModule module, Provider dateProvider) {
        return new TableFormatterFactory(module, dateProvider);
    }

    public static TableStageNavigationMapper provideTableMapper(FeatureTagTableModule module, DateUtils dateUtils) {
        // The returned mapper is whatever the module's stage-finder method builds from the given
        // DateUtils.
        return Preconditions.checkNotNullFromProvides(module.provideTournamentTableStageFinder(dateUtils));
    }

    @Override
    public TableStageNavigationMapper get() {
        // Cast needed because the provider is raw; a non-DateUtils binding throws
        // ClassCastException here.
        return provideTableMapper(module, (DateUtils) this.dateProvider.get());
    }
}
