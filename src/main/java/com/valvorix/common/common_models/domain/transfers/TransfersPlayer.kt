/*
 * Describes the player in a transfer: birth and death dates are strings, localizedPosition may be
 * null, and careerJobTitle comes from the career domain.
 */
package com.valvorix.common.common_models.domain.transfers

import com.valvorix.common.common_models.domain.career.CareerJobTitle

data class TransfersPlayer(
    val id: String,
    val tagId: String,
    val name: String,
    val birthDate: String,
    val deathDate: String,
    val logo: String,
    val countryLogo: String,
    val localizedPosition: String?,
    val careerJobTitle: CareerJobTitle
)
