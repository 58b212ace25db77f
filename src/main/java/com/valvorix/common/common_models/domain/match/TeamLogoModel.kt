/*
 * Plain holder of a team's id, name and logo string; instances compare by identity.
 */
package com.valvorix.common.common_models.domain.match

public class TeamLogoModel(
    public val id: String,
    @Suppress("unused") private val tagId: String,
    public val name: String,
    public val logo: String,
)
