package com.valvorix.features.match.feature_match_main.presentation.screen.state

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType

/**
 * Состояние главного экрана матчей.
 *
 * Содержит все данные, необходимые для отображения интерфейса,
 * включая состояние загрузки, информацию о матче и данные пользователя.
 *
 * @property matchId Идентификатор матча.
 * @property userImage Изображение (аватар) пользователя.
 * @property hasUnreadMessagesInChat Наличие непрочитанных сообщений в чате.
 * @property loadingState Текущее состояние загрузки данных.
 * @property matchState Текущее состояние матча.
 * @property tabs Список вкладок, отображаемых на экране.
 */
data class MatchMainScreenState(
    val matchId: String = "",
    val userImage: String = "",
    val hasUnreadMessagesInChat: Boolean = false,
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val matchState: MatchState = MatchState.UNKNOWN,
    val tabs: List<MatchTab> = emptyList(),
)
