/*
 * Builds TagsTeamHeaderViewModel from the default arguments bundle carried in CreationExtras.
 * create checks the requested class, then parses the bundle into a TagHeaderModel. It resolves
 * each dependency through its Provider only at creation time, so every ViewModel gets whatever the
 * providers return at that moment. A wrong class, a missing bundle, a missing tag id or a missing
 * category marker all fail with an exception instead of producing a ViewModel.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.team.view_model

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tags_header.domain.interactor.TeamHeaderInteractor
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderModel
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.state.TeamHeaderStateReducer
import javax.inject.Provider

class TagsTeamHeaderViewModelFactory(
    private val getTagTeamHeaderInteractor: Provider<TeamHeaderInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val stateReducer: Provider<TeamHeaderStateReducer>,
    private val appContentBlockerManager: Provider<ContentBlocker>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // require throws IllegalArgumentException for any other class, so the unchecked cast at
        // the return is reached only for this type.
        require(modelClass == TagsTeamHeaderViewModel::class.java)
        // requireNotNull throws IllegalStateException when no arguments bundle was supplied under
        // DEFAULT_ARGS_KEY.
        val bundle = requireNotNull(extras[DEFAULT_ARGS_KEY])
        val config = parseArgs(bundle)
        return TagsTeamHeaderViewModel(
            config = config,
            getTagHeaderInteractor = getTagTeamHeaderInteractor.get(),
            navigator = appNavigator.get(),
            stateReducer = stateReducer.get(),
            appContentBlockerManager = appContentBlockerManager.get()
        ) as T
    }

    private fun parseArgs(bundle: Bundle): TagHeaderModel {
        // The tag id is mandatory; a missing value aborts creation with this message.
        val tagId = requireNotNull(bundle.getString("arg_tag_id")) { "tagId is not provided" }
        // The category is read only when the stored type marker matches TagCategory; a missing ordinal falls back to ALL
        val category = requireNotNull(
            if (bundle.getString("arg_tag_category" + "_type") == TagCategory::class.qualifiedName) {
                // The stored value is used as an enum ordinal, so 2 gives TagCategory.values()[2].
                // The default -1, or any negative value, gives ALL, and an ordinal at or past the
                // enum size throws ArrayIndexOutOfBoundsException.
                bundle.getInt("arg_tag_category", -1).takeIf { it >= 0 }?.let {
                    TagCategory.values()[it]
                } ?: TagCategory.ALL
            } else {
                // Returning null here makes the surrounding requireNotNull throw, so a missing or
                // different type marker fails the whole parse.
                null
            }
        )
        // The object id, logo and name are optional and become empty strings when absent.
        val objectId = bundle.getString("arg_tag_object_id").orEmpty()
        val objectLogo = bundle.getString("arg_tag_object_logo").orEmpty()
        val objectName = bundle.getString("arg_tag_object_name").orEmpty()
        val screenArgs = TagHeaderModel(
            tagId = tagId,
            tagCategory = category,
            tagObjectName = objectName,
            tagObjectLogo = objectLogo,
            tagObjectId = objectId
        )
        return screenArgs
    }
}
