package com.valvorix.core.core_ads.presentation.control

import android.app.Activity

/** An ad step that runs over an activity and reports its end, whatever the outcome, once. */
interface ActivityAdControl {
    fun showAd(activity: Activity, onAnyResult: () -> Unit)
}
