/*
 * Provides the club's main screen as a subclass of the shared club main fragment. Its factory
 * packs the start screen and profile model into the fragment arguments.
 */
package ru.pelrorex.dinamokiev.ui

import com.valvorix.common.common_main.presentation.BaseClubMainFragment
import com.valvorix.common.common_models.domain.app.AppType

class DynamoKyivFragment : BaseClubMainFragment() {

    private val appName: String = AppType.DYNAMO_KYIV.teamTagId

    private val appCode: String = AppType.DYNAMO_KYIV.statObjectId

    companion object {
        fun newInstance(
            startScreen: Int?,
            profileModel: Any?,
        ): DynamoKyivFragment {
            return DynamoKyivFragment().apply {
                // Values are stored in the arguments bundle, so they survive the framework
                // recreating the fragment.
                arguments = BaseClubMainFragment.createArguments(startScreen, profileModel)
            }
        }
    }
}
