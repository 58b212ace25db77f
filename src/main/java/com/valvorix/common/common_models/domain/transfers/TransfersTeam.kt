/*
 * Holds the minimal team identity used for transfer source and destination and for participant
 * lookups.
 */
package com.valvorix.common.common_models.domain.transfers

data class TransfersTeam(
    val id: String,
    val tagId: String,
    val name: String,
    val countryIcon: String
)
