/*
 * Converts a player career fragment into a CostPlayerModel, combining player, current-club and
 * transfer details. Transfer type and career role conversion is delegated to NetworkMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.career.CareerRoleTitle
import com.valvorix.common.common_models.domain.cost.CostPlayerModel
import com.valvorix.common.common_models.domain.transfers.TransferType
import com.valvorix.core.core_network.fragment.CostPlayerCareerFragment

class TransferCostMapper(private val commonMapper: NetworkMapper) {

    /**
     * Returns null when the fragment or its player is missing. Missing money amounts become 0, and
     * missing club fields become empty strings. transferValue is parsed as a whole number, so
     * "1500000" gives 1500000, while "1.5M" or an empty string gives 0.
     */
    fun mapTransferCost(transferCostFragment: CostPlayerCareerFragment?): CostPlayerModel? {
        return transferCostFragment?.player?.let { player ->
            CostPlayerModel(
                id = player.id,
                tagId = player.tag?.id ?: "",
                name = "${player.firstName} ${player.lastName}",
                icon = player.picture.main,
                annualGrossEUR = player.annualGrossEUR ?: 0,
                marketValueEUR = player.marketValueEUR ?: 0,
                teamId = player.currentClub?.id ?: "",
                teamName = player.currentClub?.name ?: "",
                teamIcon = player.currentClub?.picture?.main ?: "",
                startCareerDate = transferCostFragment.startDate ?: "",
                transferType = commonMapper.toTransferType(transferCostFragment.transferType),
                transferPrice = transferCostFragment.transferValue.toLongOrNull() ?: 0L,
                transferCurrency = transferCostFragment.transferCurrency,
                careerRole = commonMapper.toCareerRoleTitle(transferCostFragment.role),
            )
        }
    }
}
