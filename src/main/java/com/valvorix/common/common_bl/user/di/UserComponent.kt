/*
 * Exposes three current-user interactors as properties (info, id, auth token) and the
 * premium-adding interactor through a getter function; all four perform suspending calls that
 * return Result2.
 */
package com.valvorix.common.common_bl.user.di

import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserAuthTokenInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor

/** The user interactors other modules take. */
interface UserComponent {
    val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor
    val getCurrentUserIdInteractor: GetCurrentUserIdInteractor
    val getCurrentUserAuthTokenInteractor: GetCurrentUserAuthTokenInteractor
    fun getAddPremiumForCurrentUserInteractor(): AddPremiumForCurrentUserInteractor
}
