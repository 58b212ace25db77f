/*
 * Puts a banner ad unit into the main screen state with an Orbit reduce, but only while ads are
 * not force hidden.
 */
package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import com.valvorix.common.common_models.domain.ads.AdUnit
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MainActivityState, MainScreenEffect>.loadCatfishAd(adUnit: AdUnit) = reduce {
    // When adsForceHidden is true the slot is set to null, so any unit stored earlier is cleared
    // too.
    state.copy(catfishAd = if (state.adsForceHidden) null else adUnit)
}
