package com.valvorix.common.common_main.domain.models

import androidx.fragment.app.Fragment

/**
 * Builds the app's own main (tabs host) fragment; each app module supplies it, and MainNavigator
 * opens it as the root screen.
 */
interface MainFragmentStarter {
    fun createMainFragment(
        screenNumber: Int?,
        isNewProfileSettingIncrement: Boolean?,
        targetMatchId: Long?,
        targetPostsType: String?,
        profileModel: Any?,
    ): Fragment
}
