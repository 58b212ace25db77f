/*
 * Draws the all-tournaments search sheet from a TournamentsPageState and reports user actions
 * through callbacks without changing the state itself. When shown, the sheet opens fully and shows
 * a title and the search field, then either an error view with retry or a clickable list of group
 * names. The caller must update the state for typing, dismissal or retry to show.
 */
package com.valvorix.features.feature_tournaments.presentation.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.match_center.SearchMatchCenterFieldView
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithRipple
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupUIModel
import com.valvorix.features.feature_tournaments.presentation.screen.page.state.TournamentsPageState
import compose.AppTypography
import compose.ThemeColors

/**
 * The tournaments search sheet. It is open while the page state holds bottom-sheet items (the
 * search row builds them, dismissing clears them); the text field filters the groups, and a tap
 * on a group opens it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TournamentBottomSheetView(
    state: TournamentsPageState,
    onRetryClick: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onGroupClick: (TournamentGroupUIModel) -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Returning before ModalBottomSheet removes the sheet from composition, so an empty item list
    // is what keeps it closed.
    if (state.bottomSheetDialogRenderItems.isEmpty()) return
    // skipPartiallyExpanded makes the sheet go straight to full height with no half-open stop.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        modifier = Modifier.fillMaxSize(),
        containerColor = ThemeColors.Background.getColor()
    ) {
        Column {
            Text(
                text = stringResource(StringResourceIds.allTournaments),
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                color = ThemeColors.TextColor.getColor(),
                style = AppTypography.headerStyle()
            )
            // The field shows state.inputText, so typed text appears only after the caller writes
            // it back into the state.
            SearchMatchCenterFieldView(
                searchText = state.inputText,
                onSearchTextChanged = onSearchTextChanged
            )
            // An error replaces the whole list, even when items are present.
            if (state.error) {
                ErrorData(onRetry = onRetryClick)
            } else {
                // Items of other types are dropped here, so a list holding only such items still
                // opens the sheet with no rows.
                val groups = state.bottomSheetDialogRenderItems.filterIsInstance<TournamentGroupUIModel>()
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // Group ids serve as keys and must be unique within the list, since LazyColumn
                    // throws on duplicate keys.
                    items(groups.size, key = { groups[it].id }) { index ->
                        val group = groups[index]
                        // Clickable comes before padding, so the ripple and tap area cover the
                        // padded row.
                        Text(
                            text = group.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickableWithRipple { onGroupClick(group) }
                                .padding(horizontal = 24.dp, vertical = 12.dp),
                            color = ThemeColors.TextColor.getColor(),
                            style = AppTypography.body()
                        )
                    }
                }
            }
        }
    }
}
