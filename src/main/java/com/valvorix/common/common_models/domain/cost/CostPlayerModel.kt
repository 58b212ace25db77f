/*
 * Holds one player's cost data: identity and icon, yearly gross pay and market value in EUR, team,
 * career start, transfer type, price and currency, and career role.
 */
package com.valvorix.common.common_models.domain.cost

import com.valvorix.common.common_models.domain.career.CareerRoleTitle
import com.valvorix.common.common_models.domain.transfers.TransferType

data class CostPlayerModel(
    val id: String,
    val tagId: String,
    val name: String,
    val icon: String,
    val annualGrossEUR: Int,
    val marketValueEUR: Int,
    val teamId: String,
    val teamName: String,
    val teamIcon: String,
    val startCareerDate: String,
    val transferType: TransferType,
    val transferPrice: Long,
    val transferCurrency: String,
    val careerRole: CareerRoleTitle
) {
    /**
     * Prints each of the 14 properties in declaration order.
     */
    override fun toString(): String {
        return "CostPlayerModel(id=$id, " +
            "tagId=$tagId, " +
            "name=$name, " +
            "icon=$icon, " +
            "annualGrossEUR=$annualGrossEUR, " +
            "marketValueEUR=$marketValueEUR, " +
            "teamId=$teamId, " +
            "teamName=$teamName, " +
            "teamIcon=$teamIcon, " +
            "startCareerDate=$startCareerDate, " +
            "transferType=$transferType, " +
            "transferPrice=$transferPrice, " +
            "transferCurrency=$transferCurrency, " +
            "careerRole=$careerRole)"
    }
}
