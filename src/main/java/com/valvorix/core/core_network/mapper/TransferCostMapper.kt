package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.career.CareerRoleTitle
import com.valvorix.common.common_models.domain.cost.CostPlayerModel
import com.valvorix.common.common_models.domain.transfers.TransferType
import com.valvorix.core.core_network.fragment.CostPlayerCareerFragment

class TransferCostMapper(private val commonMapper: NetworkMapper) {

    fun mapTransferCost(transferCostFragment: CostPlayerCareerFragment?): CostPlayerModel? {
        // A null fragment or a null player gives null.
        return transferCostFragment?.player?.let { player ->
            CostPlayerModel(
                id = player.id,
                teamId = player.tag?.id ?: "",
                name = "${player.firstName} ${player.lastName}",
                imageUrl = player.picture.main,
                salary = player.annualGrossEUR ?: 0,
                cost = player.marketValueEUR ?: 0,
                teamNameId = player.currentClub?.id ?: "",
                teamName = player.currentClub?.name ?: "",
                teamImageUrl = player.currentClub?.picture?.main ?: "",
                transferDate = transferCostFragment.startDate ?: "",
                transferType = commonMapper.toTransferType(transferCostFragment.transferType),
                transferCost = transferCostFragment.transferValue.toLongOrNull() ?: 0L,
                transferCurrency = transferCostFragment.transferCurrency,
                careerRoleTitle = commonMapper.toCareerRoleTitle(transferCostFragment.role),
            )
        }
    }
}
