package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.valvorix.core.core_database.di.DatabaseDependencies

/** What the database core takes from the app: the application context. */
class DatabaseCoreComponentImpl internal constructor(
    private val context: Context,
) : DatabaseDependencies {
    override fun getContext() = context
}
