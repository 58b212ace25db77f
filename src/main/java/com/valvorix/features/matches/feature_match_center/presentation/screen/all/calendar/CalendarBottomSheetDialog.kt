/*
 * Bottom sheet dialog that, whenever a content view is set, puts the hosting fragment's view
 * lifecycle and saved-state registry on the dialog's internal coordinator view, which it reaches
 * by reflection, so views inside can find those owners.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar

import android.content.Context
import android.view.View
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetDialog

class CalendarBottomSheetDialog(
    private val fragment: Fragment,
    context: Context,
    @StyleRes theme: Int
) : BottomSheetDialog(context, theme) {

    override fun setContentView(view: View) {
        super.setContentView(view)

        // The dialog's root view is private in BottomSheetDialog; the Compose content needs the fragment's owners on it
        val coordinator = BottomSheetDialog::class.java.getDeclaredField("coordinator").apply {
            isAccessible = true
        }.get(this) as View

        val fragmentView = coordinator
        // viewLifecycleOwner throws when the fragment has no view, so content may only be set
        // while the fragment's view exists.
        fragmentView.setViewTreeLifecycleOwner(fragment.viewLifecycleOwner)
        fragmentView.setViewTreeSavedStateRegistryOwner(fragment)
    }
}
