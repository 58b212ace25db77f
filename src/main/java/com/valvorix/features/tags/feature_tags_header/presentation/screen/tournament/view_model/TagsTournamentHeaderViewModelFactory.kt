/*
 * Creates TagsTournamentHeaderViewModel from the screen's default-arguments Bundle carried in
 * CreationExtras. create checks the requested class, decodes the Bundle into a TagHeaderModel
 * through readArguments and passes it as config. Every other dependency is taken from its Provider
 * with get() at creation time, not when the factory is built. Any missing required argument makes
 * creation throw.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.view_model

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tags_header.domain.interactor.TournamentHeaderInteractor
import com.valvorix.features.tags.feature_tags_header.domain.interactor.analytics.TagsHeaderAnalyticsInteractor
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderModel
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.state.TournamentHeaderStateReducer
import javax.inject.Provider

class TagsTournamentHeaderViewModelFactory(
    private val getTagTournamentHeaderInteractor: Provider<TournamentHeaderInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val stateReducer: Provider<TournamentHeaderStateReducer>,
    private val eventMediator: Provider<EventMediator>,
    private val tagsHeaderAnalyticsInteractor: Provider<TagsHeaderAnalyticsInteractor>,
    private val appContentBlockerManager: Provider<ContentBlocker>,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast matches the return type because the require below admits only the exact
     * TagsTournamentHeaderViewModel class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Exact class equality: a subclass or any other ViewModel class fails here with
        // IllegalArgumentException.
        require(modelClass == TagsTournamentHeaderViewModel::class.java)
        // DEFAULT_ARGS_KEY holds the arguments Bundle; without it creation fails here, before any
        // Provider is touched.
        val bundle = requireNotNull(extras[DEFAULT_ARGS_KEY])
        val tagHeaderModel = bundle.readArguments()
        return TagsTournamentHeaderViewModel(
            config = tagHeaderModel,
            getTagTournamentHeaderInteractor = getTagTournamentHeaderInteractor.get(),
            navigator = appNavigator.get(),
            stateReducer = stateReducer.get(),
            eventMediator = eventMediator.get(),
            tagsHeaderAnalyticsInteractor = tagsHeaderAnalyticsInteractor.get(),
            appContentBlockerManager = appContentBlockerManager.get()
        ) as T
    }

    /**
     * Required fields are tagId and a category whose type name matches TagCategory; object id,
     * logo and name fall back to empty strings when absent.
     */
    private fun Bundle.readArguments(): TagHeaderModel {
        val tagId = requireNotNull(this.getString("arg_tag_id")) { "tagId is not provided" }
        val tagCategoryType = this.getString("arg_tag_category_type")
        // The category is stored as an ordinal together with the enum type name
        val tagCategory = requireNotNull(
            if (tagCategoryType == TagCategory::class.qualifiedName) {
                // getInt returns -1 when the key is missing, so a missing ordinal decodes to ALL;
                // e.g. ordinal 0 yields values()[0], while an ordinal not below values().size
                // throws from the array index.
                val ordinal = this.getInt("arg_tag_category", -1)
                if (ordinal < 0) TagCategory.ALL else TagCategory.values()[ordinal]
            } else {
                // A missing or different type name yields null, which requireNotNull turns into
                // IllegalArgumentException.
                null
            }
        )
        val tagObjectId = this.getString("arg_tag_object_id") ?: ""
        val tagObjectLogo = this.getString("arg_tag_object_logo") ?: ""
        val tagObjectName = this.getString("arg_tag_object_name") ?: ""
        return TagHeaderModel(
            tagId = tagId,
            tagCategory = tagCategory,
            tagObjectName = tagObjectName,
            tagObjectLogo = tagObjectLogo,
            tagObjectId = tagObjectId
        )
    }
}
