/*
 * Pure transitions of ProfileInfoHeaderState: each returns a modified copy, and a loaded domain
 * user is turned into the header model through InfoHeaderUIMapper.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.state

import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.mapper.InfoHeaderUIMapper

/** The info header's state reducer. */
class UserInfoState(
    private val mapper: InfoHeaderUIMapper,
) {
    /**
     * The previous user is kept, so it stays on screen while reloading.
     */
    fun setLoading(state: ProfileInfoHeaderState): ProfileInfoHeaderState =
        state.copy(isLoading = true, errorMessage = null)

    fun onUserLoaded(state: ProfileInfoHeaderState, user: UserInfoModel): ProfileInfoHeaderState =
        state.copy(isLoading = false, errorMessage = null, user = mapper.map(user))

    /**
     * A message-less error falls back to the exception's simple class name. The shown user is
     * kept.
     */
    fun onError(state: ProfileInfoHeaderState, error: Throwable): ProfileInfoHeaderState =
        state.copy(isLoading = false, errorMessage = error.message ?: error.javaClass.simpleName)
}
