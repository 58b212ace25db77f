/*
 * One side of a transfer by id and tag id, with name and flag image.
 */
package com.valvorix.common.common_models.domain.transfers

data class TransferParticipant(
    val id: String,
    val tagId: String,
    val name: String,
    val flagImage: String,
)
