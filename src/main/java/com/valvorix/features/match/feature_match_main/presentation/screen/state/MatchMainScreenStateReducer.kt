package com.valvorix.features.match.feature_match_main.presentation.screen.state

import com.valvorix.common.common_models.domain.match_new.Match
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType

/**
 * Класс, определяющий, как изменяется состояние экрана MatchMain в зависимости от входящих данных.
 *
 * Отвечает за преобразование текущего состояния ([MatchMainScreenState]) в новое,
 * используя вспомогательные методы `with...`, каждый из которых
 * изменяет только определённое поле состояния.
 */
class MatchMainScreenStateReducer {

    /**
     * Возвращает новое состояние, где обновлено изображение пользователя ([user]).
     */
    fun withUserImage(state: MatchMainScreenState, user: UserInfoModel): MatchMainScreenState =
        state.copy(
            userImage = user.image,
        )

    /**
     * Устанавливает состояние ошибки загрузки данных.
     */
    fun withError(state: MatchMainScreenState): MatchMainScreenState =
        state.copy(
            loadingState = LoadUIStateType.ERROR,
        )

    /**
     * Обновляет состояние с информацией о матче ([info]).
     * Также сбрасывает состояние загрузки и устанавливает текущие вкладки и статус матча.
     */
    fun withMatchInfo(state: MatchMainScreenState, info: Match): MatchMainScreenState =
        state.copy(
            matchId = info.matchId,
            loadingState = LoadUIStateType.NONE,
            tabs = info.tabs,
            matchState = info.matchState,
        )

    /**
     * Устанавливает состояние "идёт загрузка".
     */
    fun withLoading(state: MatchMainScreenState): MatchMainScreenState =
        state.copy(
            loadingState = LoadUIStateType.LOADING,
        )

    /**
     * Обновляет наличие непрочитанных сообщений в чате ([hasUnreadMessages]).
     */
    fun withUnreadMessages(
        state: MatchMainScreenState,
        hasUnreadMessages: Boolean,
    ): MatchMainScreenState =
        state.copy(
            hasUnreadMessagesInChat = hasUnreadMessages,
        )
}
