/*
 * Supplies a TableStageFilterMapper from FeatureTagTableModule.provideTeamTableStageFinder. That
 * method takes no inputs, so this factory holds only the module.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.common.common_ui.presentation.mapper.table.TableStageFilterMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TableItemMapperFactory implements Factory {
    private final FeatureTagTableModule module;

    public TableItemMapperFactory(FeatureTagTableModule module) {
        this.module = module;
    }

    public static TableItemMapperFactory create(FeatureTagTableModule module) {
        return new TableItemMapperFactory(module);
    }

    /**
     * Each call asks the module again. A null result throws NullPointerException.
     */
    public static TableStageFilterMapper provideTableItemMapper(FeatureTagTableModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTeamTableStageFinder());
    }

    @Override
    public TableStageFilterMapper get() {
        return provideTableItemMapper(this.module);
    }
}
