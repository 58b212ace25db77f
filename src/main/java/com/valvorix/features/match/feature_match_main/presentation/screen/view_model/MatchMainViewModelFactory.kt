package com.valvorix.features.match.feature_match_main.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchShortInfoInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_main.presentation.screen.state.MatchMainScreenStateReducer
import javax.inject.Provider

/**
 * Фабрика для создания [MatchMainViewModel].
 *
 * Передаёт необходимые зависимости и аргументы, извлечённые из [CreationExtras],
 * в конструктор [MatchMainViewModel].
 *
 * @property appNavigator Навигация между экранами.
 * @property screensCounter Счётчик открытых экранов.
 * @property eventMediator Медиатор событий.
 * @property getCurrentUserIdInteractor Получение идентификатора текущего пользователя.
 * @property getCurrentUserInfoInteractor Получение информации о текущем пользователе.
 * @property getUnreadDiscussionsCountInteractor Получение количества непрочитанных сообщений.
 * @property getMatchShortInfoInteractor Получение краткой информации о матче.
 * @property screenStateReducer Редьюсер состояния экрана.
 */
class MatchMainViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val screensCounter: Provider<ScreensCounter>,
    private val eventMediator: Provider<EventMediator>,
    private val getCurrentUserIdInteractor: Provider<GetCurrentUserIdInteractor>,
    private val getCurrentUserInfoInteractor: Provider<GetCurrentUserInfoInteractor>,
    private val getUnreadDiscussionsCountInteractor: Provider<GetUnreadDiscussionsCountInteractor>,
    private val getMatchShortInfoInteractor: Provider<GetMatchShortInfoInteractor>,
    private val screenStateReducer: Provider<MatchMainScreenStateReducer>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Only MatchMainViewModel can be built here. Any other class fails this check with
        // IllegalArgumentException, so the unchecked cast to T below always holds.
        require(modelClass == MatchMainViewModel::class.java)

        // If the default args bundle or the "arg_match_id" key is missing, the id becomes an empty
        // string rather than null. The view model therefore always receives a non-null id, which
        // may be empty.
        val matchId = extras[DEFAULT_ARGS_KEY]?.getString("arg_match_id").orEmpty()

        // Dependencies are fetched through Provider.get() only when a view model is created, not
        // when the factory is constructed.
        return MatchMainViewModel(
            matchId = matchId,
            appNavigator = appNavigator.get(),
            eventMediator = eventMediator.get(),
            screensCounter = screensCounter.get(),
            getCurrentUserIdInteractor = getCurrentUserIdInteractor.get(),
            getCurrentUserInfoInteractor = getCurrentUserInfoInteractor.get(),
            getUnreadDiscussionsCountInteractor = getUnreadDiscussionsCountInteractor.get(),
            getMatchShortInfoInteractor = getMatchShortInfoInteractor.get(),
            screenStateReducer = screenStateReducer.get(),
        ) as T
    }
}
