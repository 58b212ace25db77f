package com.valvorix.common.common_models.domain.tags

import com.valvorix.common.common_models.domain.TeamType

/**
 * A person tag's header: the person's name and photo, and what the header's chips show (the
 * related and current team, role, injuries, dates, labels).
 */
data class PersonHeaderData(
    val id: String,
    val name: String,
    val logo: String = "",
    val tags: List<TagModel> = emptyList(),
    val subtitle: String = "",
    val fallbackIcon: String = "",
    val roleType: TagPersonRoleType? = null,
    val relatedTeam: Team? = null,
    val team: Team? = null,
    val hasInjuries: Boolean = false,
    val description: String = "",
    val primaryLabel: String = "",
    val secondaryLabel: String? = null,
    val fallbackLabel: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val count: Int = 0,
    val number: Int = 0,
    val names: List<String> = emptyList(),
) {
    data class Team(
        val id: String,
        val name: String,
        val icon: String = "",
        val slug: String = "",
        val teamType: TeamType? = null,
    )
}
