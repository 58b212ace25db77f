/*
 * Builds a bottom-sheet dialog that lists sports so the user can pick one. The sheet layout gets a
 * SportAdapter whose row callback passes the chosen sport on and closes the dialog. The sheet's
 * behavior is tuned in the show listener through configureBottomSheet. The returned dialog is not
 * shown yet, so the caller must show it.
 */
package com.valvorix.features.feed.feature_feed_core.presentation

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvorix.common.common_models.domain.Category
import com.valvorix.features.feed.feature_feed_core.R
import com.valvorix.features.feed.feature_feed_core.presentation.adapter.SportAdapter
import com.google.android.material.R as MaterialR

/**
 * selectedSportId decides which row uses the highlighted layout. layoutRes must contain a
 * RecyclerView with id sports_list; otherwise no adapter is set and the sheet shows no list.
 */
fun Fragment.createSportBottomSheet(
    layoutRes: Int = R.layout.sports_bottom_sheet,
    sports: List<Category>,
    selectedSportId: String,
    changeSelectedSport: (Category) -> Unit,
): BottomSheetDialog {
    val dialog = BottomSheetDialog(requireContext())
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.setOnShowListener {
        dialog.configureBottomSheet()
    }
    val bottomSheet = dialog.layoutInflater.inflate(layoutRes, null)
    bottomSheet.findViewById<RecyclerView?>(R.id.sports_list)?.apply {
        adapter = SportAdapter(
            selectedSportId,
            {
                changeSelectedSport(it)
                dialog.dismiss()
            },
            sports,
        )
    }
    // Zero dim leaves the screen behind the sheet undimmed, which matches the transparent window
    // background set above.
    dialog.window?.setDimAmount(0f)
    dialog.setContentView(bottomSheet)
    return dialog
}

/**
 * The container is made transparent so the inflated layout's own background shows. The sheet skips
 * its collapsed state, so dragging it down from expanded hides it. If the container is not found,
 * nothing happens.
 */
private fun BottomSheetDialog.configureBottomSheet() {
    findViewById<FrameLayout?>(MaterialR.id.design_bottom_sheet)?.let {
        it.setBackgroundResource(android.R.color.transparent)
        (BottomSheetBehavior.from(it)).apply {
            skipCollapsed = true
            peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
