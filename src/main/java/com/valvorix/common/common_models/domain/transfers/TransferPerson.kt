/*
 * A person in a transfer; the position is empty and the job title null by default.
 */
package com.valvorix.common.common_models.domain.transfers

import com.valvorix.common.common_models.domain.career.CareerJobTitle

data class TransferPerson(
    val id: String,
    val name: String,
    val position: String = "",
    val jobTitle: CareerJobTitle? = null,
)
