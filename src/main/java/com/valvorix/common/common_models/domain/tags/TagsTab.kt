/*
 * Another tab enum, separate from TagTabType, with values such as MAIN and SQUAD that are not
 * found there.
 */
package com.valvorix.common.common_models.domain.tags

enum class TagsTab { MAIN, NEWS, CAREER, STATISTICS, POSTS, TABLE, CALENDAR, SQUAD, TRANSFERS, COST }
