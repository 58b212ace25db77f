/*
 * A single transfer: the player, the club joined, the club left (null if none), start and end
 * dates as strings, a price with an optional currency, and the transfer type.
 */
package com.valvorix.common.common_models.domain.transfers

data class TransferRecord(
    val player: TransferPlayer,
    val teamIn: TransferParticipant,
    val teamOut: TransferParticipant?,
    val startDate: String,
    val endDate: String,
    val price: Long,
    val currencyPrice: String?,
    val type: TransferType,
) {
    /**
     * Each alias below reads a constructor field, so both names always agree. Being body
     * properties, they are left out of equals, hashCode, copy and componentN.
     */
    val person: TransferPlayer get() = player
    val date: String get() = startDate
    val clubTo: TransferParticipant get() = teamIn
    val toClub: TransferParticipant get() = teamIn
    val clubFrom: TransferParticipant? get() = teamOut
    val fromClub: TransferParticipant? get() = teamOut
    val currency: String? get() = currencyPrice
}
