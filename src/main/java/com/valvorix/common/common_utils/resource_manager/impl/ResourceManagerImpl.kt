package com.valvorix.common.common_utils.resource_manager.impl

import android.content.res.Resources
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.ui.view_context.ViewContext

/**
 * Reads through the shown activity's resources when there is one, so strings follow the app
 * language set on it; otherwise through the application's [resources].
 */
class ResourceManagerImpl(
    private val resources: Resources,
    private val viewContext: ViewContext,
) : ResourceManager {

    private val currentResources: Resources
        get() = viewContext.context?.resources ?: resources

    override fun getString(id: Int, vararg args: Any?): String =
        if (args.isEmpty()) currentResources.getString(id) else currentResources.getString(id, *args)

    override fun getQuantityString(id: Int, quantity: Int, vararg args: Any?): String =
        if (args.isEmpty()) {
            currentResources.getQuantityString(id, quantity)
        } else {
            currentResources.getQuantityString(id, quantity, *args)
        }
}
