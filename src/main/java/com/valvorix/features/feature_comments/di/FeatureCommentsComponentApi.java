/*
 * Lists the interactors the comments feature exposes to other modules: analytics, the comment
 * list, and sending, editing and deleting comments. Callers receive ready-made objects and never
 * see the repositories, mappers or dependencies used to build them.
 */
package com.valvorix.features.feature_comments.di;

import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor;
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor;
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor;
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor;
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor;

/**
 * Компонент для модуля comments, представляет его внешнее API.
 */
public interface FeatureCommentsComponentApi {

    CommentsAnalyticsInteractor getAnalyticsInteractor();

    CommentsInteractor getListInteractor();

    SendCommentInteractor getActionInteractor();

    EditCommentInteractor getVoteAction();

    DeleteCommentInteractor getDeleteAction();
}
