package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.Result2

/** What SportsNetworkSourceImpl serves: the sports the feeds can be filtered by. */
interface SessionSource {
    /** The server's sports list as picker categories; a failed request gives Result2.Error. */
    suspend fun loadSession(language: String): Result2<List<Category>>
}
