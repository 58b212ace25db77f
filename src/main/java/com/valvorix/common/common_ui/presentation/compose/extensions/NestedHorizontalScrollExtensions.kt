/*
 * Lets a horizontally scrollable or anchored-draggable child keep a touch gesture from its Android
 * parent view while the child can still move in the finger's direction. Each public function
 * forwards to a private overload chosen by the state type, and all three overloads run the same
 * loop. The loop reads pointer events in the Initial pass, before descendants see them, and calls
 * requestDisallowInterceptTouchEvent on the hosting view's parent for each press, release and
 * move. It also copies each decision into the caller's MutableState flag, so the caller can read
 * whether the child should handle the drag.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.valvorix.common.common_ui.presentation.compose.extensions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import com.valvorix.common.common_ui.presentation.ui_model.compose_model.DragAnchors
import com.valvorix.common.common_utils.logger.Logger

/**
 * Use this for a plain scrollable container; the flag turns false once the scroll has reached its
 * edge in the finger's direction.
 */
fun Modifier.interceptParentHorizontalScroll(
    state: ScrollState,
    enabledScrollState: MutableState<Boolean>,
): Modifier = this.interceptParentHorizontalScrollInternal(
    state = state,
    enabledScrollState = enabledScrollState,
)

/**
 * The limits here are anchors rather than scroll bounds: a rightward drag is kept until the state
 * is MENU_OPENED, and a leftward drag until it is DEFAULT.
 */
fun Modifier.interceptParentHorizontalScrollDraggable(
    state: AnchoredDraggableState<DragAnchors>,
    enabledDragState: MutableState<Boolean>,
): Modifier = this.interceptParentHorizontalScrollInternal(
    state = state,
    enabledDragState = enabledDragState,
)

/**
 * Works like the ScrollState variant but reads the lazy list's canScrollBackward and
 * canScrollForward.
 */
fun Modifier.interceptParentHorizontalScrollLazy(
    state: LazyListState,
    enabledScrollState: MutableState<Boolean>,
): Modifier = this.interceptParentHorizontalScrollInternal(
    state = state,
    enabledScrollState = enabledScrollState,
)

// Keeps the parent view from stealing the gesture while the child can still move in the drag direction.
private fun Modifier.interceptParentHorizontalScrollInternal(
    state: ScrollState,
    enabledScrollState: MutableState<Boolean>,
) = composed {
    // The Compose host view is read once per composition, and its parent is the view asked not to
    // intercept.
    val view = LocalView.current
    this.pointerInput("ScrollDetector") {
        awaitEachGesture {
            // The Initial pass only observes events, so nothing is consumed and the child's own
            // scroll or drag handling still receives every event.
            var event = awaitPointerEvent(pass = PointerEventPass.Initial)
            while (true) {
                Logger.info("scroll state: ${event.type}")

                // Press and release always claim the gesture, so each new touch starts with the
                // parent blocked until a move shows the child cannot go further.
                if (event.type == PointerEventType.Press || event.type == PointerEventType.Release) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    enabledScrollState.value = true
                } else if (event.type == PointerEventType.Move) {
                    // Only the first pointer change is checked, so with several fingers the
                    // direction comes from whichever change is listed first.
                    val moveEvent = event.changes.firstOrNull()
                    if (moveEvent != null) {
                        val newX = moveEvent.position.x
                        val oldX = moveEvent.previousPosition.x

                        when {
                            // For example, oldX = 100 and newX = 120 is a rightward move, which
                            // scrolls back toward the start; it is kept only if content exists
                            // before the current offset.
                            newX > oldX && state.canScrollBackward -> {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                enabledScrollState.value = true
                            }

                            // A leftward move, such as 120 to 100, is kept only while content
                            // exists past the current offset.
                            newX < oldX && state.canScrollForward -> {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                enabledScrollState.value = true
                            }

                            else -> {
                                // This also covers equal x values, as in a purely vertical move,
                                // so a move with no horizontal change releases the gesture to the
                                // parent.
                                view.parent.requestDisallowInterceptTouchEvent(false)
                                enabledScrollState.value = false
                            }
                        }
                    }
                }
                // The loop never exits on its own, so after a release it goes on reading events,
                // and later presses pass through the same checks.
                event = awaitPointerEvent(pass = PointerEventPass.Initial)
            }
        }
    }
}

/**
 * Drag overload of the same loop, in which the current anchor decides whether the child can still
 * move.
 */
private fun Modifier.interceptParentHorizontalScrollInternal(
    state: AnchoredDraggableState<DragAnchors>,
    enabledDragState: MutableState<Boolean>,
) = composed {
    val view = LocalView.current
    this.pointerInput("ScrollDetector") {
        awaitEachGesture {
            var event = awaitPointerEvent(pass = PointerEventPass.Initial)
            while (true) {
                Logger.info("scroll state: ${event.type}")

                if (event.type == PointerEventType.Press || event.type == PointerEventType.Release) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    enabledDragState.value = true
                } else if (event.type == PointerEventType.Move) {
                    val moveEvent = event.changes.firstOrNull()
                    if (moveEvent != null) {
                        val newX = moveEvent.position.x
                        val oldX = moveEvent.previousPosition.x

                        when {
                            // A rightward move is kept unless the state already rests at
                            // MENU_OPENED.
                            newX > oldX && state.currentValue != DragAnchors.MENU_OPENED -> {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                enabledDragState.value = true
                            }

                            // A leftward move is kept unless the state already rests at DEFAULT.
                            newX < oldX && state.currentValue != DragAnchors.DEFAULT -> {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                enabledDragState.value = true
                            }

                            else -> {
                                // Any other move, including one with no horizontal change, hands
                                // the gesture back to the parent and disables the drag.
                                view.parent.requestDisallowInterceptTouchEvent(false)
                                enabledDragState.value = false
                            }
                        }
                    }
                }
                event = awaitPointerEvent(pass = PointerEventPass.Initial)
            }
        }
    }
}

/**
 * Lazy list overload, with the same edge checks as the ScrollState version.
 */
private fun Modifier.interceptParentHorizontalScrollInternal(
    state: LazyListState,
    enabledScrollState: MutableState<Boolean>,
) = composed {
    val view = LocalView.current
    this.pointerInput("ScrollDetector") {
        awaitEachGesture {
            var event = awaitPointerEvent(pass = PointerEventPass.Initial)
            while (true) {
                Logger.info("scroll state: ${event.type}")

                if (event.type == PointerEventType.Press || event.type == PointerEventType.Release) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    enabledScrollState.value = true
                } else if (event.type == PointerEventType.Move) {
                    val moveEvent = event.changes.firstOrNull()
                    if (moveEvent != null) {
                        val newX = moveEvent.position.x
                        val oldX = moveEvent.previousPosition.x

                        when {
                            // A rightward move is kept while the list can still scroll back toward
                            // its first item.
                            newX > oldX && state.canScrollBackward -> {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                enabledScrollState.value = true
                            }

                            newX < oldX && state.canScrollForward -> {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                enabledScrollState.value = true
                            }

                            else -> {
                                // At the edge in the finger's direction, or with no horizontal
                                // motion, the parent may intercept again and the flag turns false.
                                view.parent.requestDisallowInterceptTouchEvent(false)
                                enabledScrollState.value = false
                            }
                        }
                    }
                }
                event = awaitPointerEvent(pass = PointerEventPass.Initial)
            }
        }
    }
}
