/*
 * Builds TagsPersonHeaderViewModel from the navigation arguments Bundle that arrives in
 * CreationExtras. create checks the requested class, reads the Bundle, turns it into a
 * TagHeaderModel through parseArguments, and takes one instance from each Provider for every view
 * model it builds. Creation fails with an exception if the class differs, the Bundle is absent, or
 * a required argument is missing.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.person.view_model

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tags_header.domain.interactor.GetTagPersonHeaderInteractor
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderModel
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.state.PersonHeaderStateReducer
import javax.inject.Provider

class TagsPersonHeaderViewModelFactory(
    private val tagPersonHeaderInteractorProvider: Provider<GetTagPersonHeaderInteractor>,
    private val appNavigatorProvider: Provider<NavigationRouter>,
    private val stateReducerProvider: Provider<PersonHeaderStateReducer>,
    private val appContentBlockerManagerProvider: Provider<ContentBlocker>,
    private val eventMediatorProvider: Provider<EventMediator>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Only this one view model type is supported, which is what makes the unchecked cast below
        // hold; any other class throws IllegalArgumentException.
        require(modelClass == TagsPersonHeaderViewModel::class.java)
        // Without a default-args Bundle there is nothing to build the config from, so this throws
        // instead of continuing.
        val args = requireNotNull(extras[DEFAULT_ARGS_KEY])
        val headerModel = parseArguments(args)
        return TagsPersonHeaderViewModel(
            config = headerModel,
            getTagPersonHeaderInteractor = tagPersonHeaderInteractorProvider.get(),
            navigator = appNavigatorProvider.get(),
            stateReducer = stateReducerProvider.get(),
            appContentBlockerManager = appContentBlockerManagerProvider.get(),
            eventMediator = eventMediatorProvider.get(),
        ) as T
    }

    private fun parseArguments(bundle: Bundle): TagHeaderModel {
        val tagId = bundle.getString("arg_tag_id") ?: throw IllegalArgumentException("tagId is not provided")
        // The category is stored as an ordinal together with the enum's type name under "<key>_type".
        val tagCategory = requireNotNull(
            if (bundle.getString("arg_tag_category" + "_type") == TagCategory::class.qualifiedName) {
                // A missing or negative int falls back to ALL; for example, the default -1 yields
                // ALL, while a stored 0 selects the first declared constant.
                bundle.getInt("arg_tag_category", -1).takeIf { it >= 0 }?.let { TagCategory.values()[it] }
                    ?: TagCategory.ALL
            } else {
                // A type name that is absent or different yields null, which requireNotNull then
                // turns into an IllegalArgumentException.
                null
            }
        )
        // The object id, logo and name are optional; each one that is absent becomes an empty
        // string instead of failing.
        val tagObjectId = bundle.getString("arg_tag_object_id") ?: ""
        val tagObjectLogo = bundle.getString("arg_tag_object_logo") ?: ""
        val tagObjectName = bundle.getString("arg_tag_object_name") ?: ""
        return TagHeaderModel(
            tagId = tagId,
            tagCategory = tagCategory,
            tagObjectName = tagObjectName,
            tagObjectLogo = tagObjectLogo,
            tagObjectId = tagObjectId,
        )
    }
}
