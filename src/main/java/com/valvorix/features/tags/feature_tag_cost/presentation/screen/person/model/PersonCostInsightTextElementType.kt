package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model

/**
 * Which insight a text action belongs to; only the career insight has one.
 */
enum class PersonCostInsightTextElementType {
    CAREER,
}
