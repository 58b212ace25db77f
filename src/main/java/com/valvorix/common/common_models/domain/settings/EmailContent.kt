/*
 * The address, subject and body of an email; SupportInfo names this type too.
 */
package com.valvorix.common.common_models.domain.settings

data class EmailContent(
    val email: String,
    val subject: String,
    val body: String,
)
