/*
 * Declares one call that starts a review flow from a given Activity.
 */
package com.valvorix.features.feature_rate_us.domain

import android.app.Activity

interface ReviewFlowLauncher {

    fun launch(activity: Activity)
}
