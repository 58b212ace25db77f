/*
 * Identifies a message author; the premium flag is nullable, so readers must handle null.
 */
package com.valvorix.common.common_models.domain.chat

data class ChatMessageAuthor(
    val id: String,
    val name: String,
    val icon: String,
    val hasActivePremium: Boolean?
)
