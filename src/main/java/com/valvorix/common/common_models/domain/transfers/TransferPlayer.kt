/*
 * A transferred player with tag, dates, flags, position and career title; only the birth date and
 * the career title may be null.
 */
package com.valvorix.common.common_models.domain.transfers

import com.valvorix.common.common_models.domain.career.CareerJobTitle

data class TransferPlayer(
    val id: String,
    val tagId: String,
    val name: String,
    val dateBorn: String?,
    val dateDead: String,
    val nationalPicture: String,
    val playerCountryFlag: String,
    val position: String,
    val careerTitle: CareerJobTitle?,
)
