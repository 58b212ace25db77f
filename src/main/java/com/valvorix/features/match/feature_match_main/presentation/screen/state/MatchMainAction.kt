package com.valvorix.features.match.feature_match_main.presentation.screen.state

/**
 * Действия главного экрана матчей.
 */
sealed interface MatchMainAction {

    /**
     * Открыть чат, связанный с матчем.
     *
     * @param hasUnreadMessages Флаг, указывающий, есть ли непрочитанные сообщения.
     */
    class OpenChat(val hasUnreadMessages: Boolean) : MatchMainAction

    /**
     * Поделиться ссылкой.
     *
     * @param link Ссылка.
     */
    data class Share(val link: String) : MatchMainAction

    /**
     * Переключиться на вкладку "Таблица".
     */
    data object OpenTableTab : MatchMainAction

    /**
     * Переключиться на вкладку "Статистика матча".
     */
    data object OpenStatisticsTab : MatchMainAction

    /**
     * Переключиться на вкладку "Трансляция матча".
     */
    data object OpenBroadcastTab : MatchMainAction
}
