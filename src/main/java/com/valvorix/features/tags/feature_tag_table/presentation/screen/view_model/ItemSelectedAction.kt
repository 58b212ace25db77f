/*
 * Routes a chosen filter option to handling for its filter type. Season and tournament picks are
 * wrapped in id and name models and passed on to seasonSelected and tournamentSelected. Stage,
 * side and group picks are written directly into screen state through the reducer, and a side pick
 * is also reported to analytics first.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.season.NamedIdWithTournamentModel
import com.valvorix.common.common_models.domain.table.TableCategory
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterOption
import com.valvorix.common.common_ui.presentation.ui_model.table.TableIdNameUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableSideUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableTitle
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.applyItemSelected(
    intent: SimpleSyntax<TableScreenState, *>,
    item: TableFilterOption,
) {
    // While state.loading is true, a selection is dropped, with no state change and no call.
    when (intent.state.loading) {
        true -> return
        false -> Unit
    }
    // Filter types not listed below fall to the else branch and are ignored.
    when (item.type) {
        TableFiltersType.BY_SEASON -> {
            seasonSelected(
                NamedIdModel(
                    id = item.id,
                    name = item.name,
                ),
            )
        }

        TableFiltersType.BY_TOURNAMENT -> {
            tournamentSelected(
                NamedIdWithTournamentModel(
                    id = item.id,
                    name = item.name,
                ),
            )
        }

        TableFiltersType.BY_STAGE -> {
            intent.reduce {
                stateReducer.selectStage(state, TableIdNameUIModel(id = item.id, name = item.name))
            }
        }

        TableFiltersType.BY_SIDE -> {
            // A payload that is a TableCategory is used as is, while null or any other payload
            // falls back to TableCategory.ALL. So a BY_SIDE option whose payload is null selects
            // ALL.
            val sideModel = TableSideUIModel(
                sides = item.payload as? TableCategory ?: TableCategory.ALL,
                name = item.name,
            )
            // Analytics receives the resolved category before the state reduce runs.
            analyticsInteractor.trackSideSelected(sideModel.sides)
            intent.reduce {
                stateReducer.setSide(state, sideModel)
            }
        }

        TableFiltersType.BY_GROUP -> {
            intent.reduce {
                // The option's id is stored as TableTitle.name and its name as the title.
                stateReducer.setGroup(state, TableTitle(title = item.name, name = item.id))
            }
        }

        else -> Unit
    }
}
