/*
 * Shows or hides the vote block and, when shown, tints the up and down icons from the user's own
 * vote and prints the signed rating.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import com.valvorix.common.common_delegates.databinding.ShapeableAvatarsBinding
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.extensions.setTintColor
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState

object VoteRatingBinder {

    fun bindVoteRating(
        visible: Boolean,
        incVoteRating: ShapeableAvatarsBinding,
        rating: VoteRatingModel
    ) {
        // When hidden nothing else is touched, so tints and text stay from the last visible bind.
        incVoteRating.root.setVisibilityState(visible)

        if (visible) {
            // VOTE_UP selects the right avatar and VOTE_DOWN the left; any other result leaves
            // both at the default color.
            if (rating.selfVoteResult == VoteResult.VOTE_UP) {
                incVoteRating.rightAvatar.setTintColor(ColorIds.voteSelectedColor)
            } else {
                incVoteRating.rightAvatar.setTintColor(ColorIds.voteDefaultColor)
            }

            if (rating.selfVoteResult == VoteResult.VOTE_DOWN) {
                incVoteRating.leftAvatar.setTintColor(ColorIds.voteSelectedColor)
            } else {
                incVoteRating.leftAvatar.setTintColor(ColorIds.voteDefaultColor)
            }

            // Unlike bindVoting, the number keeps its sign: a rating of -3 shows "-3".
            incVoteRating.nameText.text = rating.voteRating.toString()
        }
    }
}
