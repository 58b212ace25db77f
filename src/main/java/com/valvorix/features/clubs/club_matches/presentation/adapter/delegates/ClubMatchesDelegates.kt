/*
 * Supplies list-adapter delegates that each claim items of one runtime type (EmptyItem, LoaderItem
 * or ClubMatchesDividerUiModel) and inflate a fixed layout from ClubMatchesLayouts. Each factory
 * call builds a new delegate, so one adapter can register all three next to delegates for other
 * rows.
 */
package com.valvorix.features.clubs.club_matches.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.valvorix.features.clubs.club_matches.ClubMatchesLayouts
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesDividerUiModel
import com.valvorix.features.clubs.club_matches.presentation.models.EmptyItem
import com.valvorix.features.clubs.club_matches.presentation.models.LoaderItem

// Delegates for static items that only inflate their layout and bind nothing.
object ClubMatchesDelegates {

    /**
     * The Any type argument lets these delegates share a List<Any> adapter with other item types.
     */
    fun empty(): AdapterDelegate<List<Any>> =
        adapterDelegate<EmptyItem, Any>(
            ClubMatchesLayouts.layoutClubMatchesItem
        ) {
        }

    fun loader(): AdapterDelegate<List<Any>> =
        adapterDelegate<LoaderItem, Any>(
            ClubMatchesLayouts.layoutClubMatchesEmpty
        ) {
        }

    fun horizontalLineDivider(): AdapterDelegate<List<Any>> =
        adapterDelegate<ClubMatchesDividerUiModel, Any>(
            ClubMatchesLayouts.layoutClubMatchesHeader
        ) {
        }
}
