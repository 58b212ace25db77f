/*
 * Builds a TableStateReducer for injection from three collaborators: a TableScreenItemsMapper, a
 * TableStageFilterMapper and a TableStageNavigationMapper. The instance keeps only the module and
 * one provider per collaborator, and builds nothing until get is called. get pulls a value from
 * each provider and hands all three to the static provideState. provideState forwards them to
 * FeatureTagTableModule.provideTableStateMapper, so code that already holds the three objects can
 * call it directly without providers.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.common.common_ui.presentation.mapper.table.TableStageFilterMapper;
import com.valvorix.common.common_ui.presentation.mapper.table.TableStageNavigationMapper;
import com.valvorix.features.tags.feature_tag_table.presentation.screen.content_creator.TableScreenItemsMapper;
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TableStateFactory implements Factory {
    private final FeatureTagTableModule module;
    private final Provider contentCreatorProvider;
    private final Provider tableMapperProvider;
    private final Provider dateMapperProvider;

    /**
     * Only stores its arguments; none of the providers are queried here.
     */
    public TableStateFactory(
            FeatureTagTableModule module,
            Provider contentCreatorProvider,
            Provider tableMapperProvider,
            Provider dateMapperProvider
    ) {
        this.module = module;
        this.contentCreatorProvider = contentCreatorProvider;
        this.tableMapperProvider = tableMapperProvider;
        this.dateMapperProvider = dateMapperProvider;
    }

    public static TableStateFactory create(FeatureTagTableModule module, Provider contentCreatorProvider, Provider tableMapperProvider, Provider dateMapperProvider) {
        return new TableStateFactory(module, contentCreatorProvider, tableMapperProvider, dateMapperProvider);
    }

    public static TableStateReducer provideState(FeatureTagTableModule module, TableScreenItemsMapper contentCreator, TableStageFilterMapper tableMapper, TableStageNavigationMapper dateMapper) {
        // The argument order must match provideTableStateMapper's parameters, because two of the
        // three collaborators come from the same table mapper package and are easy to swap by
        // mistake.
        return Preconditions.checkNotNullFromProvides(module.provideTableStateMapper(contentCreator, tableMapper, dateMapper));
    }

    @Override
    public TableStateReducer get() {
        // The providers are raw, so each get returns Object and has to be cast. A provider bound
        // to another type fails here with ClassCastException. A new object is resolved from each
        // provider on every call, so scoping depends on how the providers themselves were built.
        return provideState(module, (TableScreenItemsMapper) this.contentCreatorProvider.get(), (TableStageFilterMapper) this.tableMapperProvider.get(), (TableStageNavigationMapper) this.dateMapperProvider.get());
    }
}
