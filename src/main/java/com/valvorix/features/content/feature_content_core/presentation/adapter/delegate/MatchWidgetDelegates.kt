/*
 * Builds the RecyclerView adapter delegate that renders a MatchWidgetModel into the
 * ContentDetailsBinding layout: a header line, the start time, the stadium, both lineups, goals,
 * penalties and cards. The delegate block runs once per view holder. It lazily loads strings,
 * icons and the bold font, and it sets click listeners that read the currently bound item, so a
 * tap always reaches the model on screen. Each bind hands the item's lists to the private bind
 * helpers. These build SpannableStringBuilder text with a bold title, tappable player-name spans
 * and comma separators, and they hide their TextView when a list is empty.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.PlayerCard
import com.valvorix.common.common_resources.IdIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.extensions.setImageSpan
import com.valvorix.common.common_ui.presentation.extensions.setLinkSpan
import com.valvorix.common.common_ui.presentation.extensions.setTypefaceSpan
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.features.content.feature_content_core.FeatureContentDrawables
import com.valvorix.features.content.feature_content_core.databinding.ContentDetailsBinding
import com.valvorix.features.content.feature_content_core.domain.model.LineupPlayer
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel

object MatchWidgetDelegates {

    /**
     * Returns the delegate. Most listeners receive the bound item's id. openPlayerListener also
     * gets the tapped LineupPlayer, and openStadiumListener gets the whole model.
     */
    fun createMatchWidgetDelegate(
        matchWidgetShownListener: (String) -> Unit,
        openMatchBroadcastListener: (String) -> Unit,
        openMatchStatisticListener: (String) -> Unit,
        openMatchListener: (String) -> Unit,
        openPlayerListener: (LineupPlayer?, String) -> Unit,
        openStadiumListener: (MatchWidgetModel) -> Unit
    ) = adapterDelegateViewBinding<MatchWidgetModel, Any, ContentDetailsBinding>(
        { inflater, parent -> ContentDetailsBinding.inflate(inflater, parent, false) }
    ) {
        // Everything above bind runs once per created view holder, so each of these lazies loads
        // its resource at most once per holder. NONE skips locking because the values are only
        // read from bind.
        val goalsTitleString by lazy(LazyThreadSafetyMode.NONE) { getString(StringResourceIds.goalsTitle) }
        // The goal rows mark own goals (LineupPlayer.autogoal) with this word.
        val assistTitleString by lazy(LazyThreadSafetyMode.NONE) { getString(StringResourceIds.ownGoal) }
        val cardsTitleString by lazy(LazyThreadSafetyMode.NONE) { getString(StringResourceIds.cardsTitle) }
        val penaltiesTitleString by lazy(LazyThreadSafetyMode.NONE) { getString(StringResourceIds.penaltiesTitle) }
        // getDrawable may yield null. bindCards hides the whole cards row when any of these three
        // icons is null.
        val redCardDrawable by lazy(LazyThreadSafetyMode.NONE) { getDrawable(FeatureContentDrawables.placeholderIcon) }
        val yellowCardDrawable by lazy(LazyThreadSafetyMode.NONE) { getDrawable(FeatureContentDrawables.emptyIcon) }
        val otherCardDrawable by lazy(LazyThreadSafetyMode.NONE) { getDrawable(FeatureContentDrawables.errorIcon) }
        // Resolved on the first bind, since every bind passes it to bindLineups.
        val boldTypeface: Typeface by lazy(LazyThreadSafetyMode.NONE) {
            ResourcesCompat.getFont(this.context, IdIds.font)!!
        }

        // Built once and reused. It reads item at click time, and bindStadium attaches it only
        // when the item has both a city and a stadium.
        val openStadiumClickListener = View.OnClickListener {
            openStadiumListener.invoke(item)
        }

        // These listeners are set once per holder. item resolves to whichever model is bound when
        // the tap happens, so rebinding needs no new listeners.
        binding.tvTextBroadcast.setOnClickListener {
            openMatchBroadcastListener.invoke(item.id)
        }

        binding.tvStatistics.setOnClickListener {
            openMatchStatisticListener.invoke(item.id)
        }

        binding.commentsText.setOnClickListener {
            openMatchListener.invoke(item.id)
        }

        // Without a LinkMovementMethod, taps on the player-name link spans added in bind would not
        // be delivered. tvPenalties holds no links and is left out.
        binding.tvHomeLineup.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAwayLineup.movementMethod = LinkMovementMethod.getInstance()
        binding.tvGoals.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCards.movementMethod = LinkMovementMethod.getInstance()

        // Runs on every attach, so scrolling a row out and back in reports the same id again.
        onViewAttachedToWindow {
            matchWidgetShownListener.invoke(item.id)
        }

        bind {
            // The broadcast and statistics buttons are shown or hidden together by item.matchStat.
            binding.tvTextBroadcast.setVisibilityState(item.matchStat)
            binding.tvStatistics.setVisibilityState(item.matchStat)
            val homeTeam = item.homeTeamName
            val awayTeam = item.awayTeamName
            // The score is shown only when both scores exist and the match has ended or is live.
            // For example, scores 2 and 1 while live give "2:1". A match in any other state, or a
            // null score, gives an empty string.
            val scoreLine = if (item.homeTeamScore != null && item.awayTeamScore != null) {
                if (item.matchState == MatchState.MATCH_ENDED || item.matchState == MatchState.MATCH_LIVE) {
                    "${item.homeTeamScore}:${item.awayTeamScore}"
                } else {
                    ""
                }
            } else {
                ""
            }

            // For example "Lions - Hawks 2:1". With an empty score the text keeps its trailing
            // space, as in "Lions - Hawks ".
            binding.likesText.text = "$homeTeam - $awayTeam $scoreLine"
            binding.viewsText.text = DateFormatter.formatRelativeTimeAlt(this.context, item.startTime)
            bindStadium(binding.tvStadium, item, openStadiumClickListener)
            bindLineups(item.id, item.homeTeam2, openPlayerListener, homeTeam, binding.tvHomeLineup, boldTypeface)
            bindLineups(item.id, item.awayTeam2, openPlayerListener, awayTeam, binding.tvAwayLineup, boldTypeface)
            bindGoals(
                goalsTitleString,
                assistTitleString,
                item.bombers,
                openPlayerListener,
                binding.tvGoals,
                boldTypeface,
                item.id
            )
            // Penalty entries arrive as ready-made strings in item.shortStat and are joined
            // without links.
            bindPenalties(
                penaltiesTitleString,
                item.shortStat,
                binding.tvPenalties,
                boldTypeface
            )

            // item.penalties holds the card pairs, each of a player and a card kind.
            bindCards(
                cardsTitleString,
                item.penalties,
                openPlayerListener,
                binding.tvCards,
                redCardDrawable,
                yellowCardDrawable,
                otherCardDrawable,
                boldTypeface,
                item.id
            )
        }
    }

    /**
     * Produces text such as "Goals: 1:0 - 12 Ann, 1:1 - 40 Bo (…)". Only the title is bold, and
     * only each scorer's name is a link, which reports that goal's LineupPlayer with the match id.
     * The parenthesised own-goal word follows the name when autogoal is set.
     */
    private fun bindGoals(
        title: String,
        assistText: String,
        goals: List<LineupPlayer>,
        openPlayerListener: (LineupPlayer?, String) -> Unit,
        view: TextView,
        boldTypeface: Typeface,
        matchId: String
    ) {
        // Both branches set visibility because a recycled view may still be visible or hidden from
        // an earlier item.
        when (goals.isEmpty()) {
            true -> {
                view.setVisibilityState(false)
            }

            false -> {
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("$title: ")
                // Bold covers only the title and its ": " separator, from 0 to the current length.
                spannableStringBuilder.setTypefaceSpan(boldTypeface, 0, spannableStringBuilder.length)
                goals.forEachIndexed { posGoal, goalModel ->
                    spannableStringBuilder.append("${goalModel.globalScore} - ${goalModel.minute} ")
                    // spanStart is taken after the score and minute are appended, so the link
                    // covers the name alone.
                    val spanStart = spannableStringBuilder.length
                    spannableStringBuilder.append(goalModel.name)
                    spannableStringBuilder.setLinkSpan(spanStart, spannableStringBuilder.length, {
                        openPlayerListener.invoke(goalModel, matchId)
                    }, goalModel.id)
                    if (goalModel.autogoal) {
                        spannableStringBuilder.append(" (${assistText})")
                    }
                    // The separator is skipped after the last entry, so a single goal gives no
                    // trailing comma.
                    if (posGoal != goals.lastIndex) {
                        spannableStringBuilder.append(", ")
                    }
                    spannableStringBuilder.length
                }
                view.text = spannableStringBuilder
                view.setVisibilityState(true)
            }
        }
    }

    /**
     * Joins the strings into "Title: a, b" with a bold title. An empty list hides the view.
     */
    private fun bindPenalties(
        title: String,
        penalties: List<String>,
        view: TextView,
        boldTypeface: Typeface
    ) {
        when (penalties.isEmpty()) {
            true -> {
                view.setVisibilityState(false)
            }

            false -> {
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("${title}: ")
                spannableStringBuilder.setTypefaceSpan(boldTypeface, 0, spannableStringBuilder.length)
                penalties.forEachIndexed { posPenalties, penaltiesModel ->
                    spannableStringBuilder.append(penaltiesModel)
                    if (posPenalties != penalties.lastIndex) {
                        spannableStringBuilder.append(", ")
                    }
                }
                view.text = spannableStringBuilder
                view.setVisibilityState(true)
            }
        }
    }

    /**
     * Lists each card as an icon, the linked player name and the minute in parentheses, e.g.
     * "Cards: [icon] Ann (55), [icon] Bo (80)". The pair's first value is the player and its
     * second is the card kind.
     */
    private fun bindCards(
        title: String,
        cards: List<Pair<LineupPlayer, Any>>,
        openPlayerListener: (LineupPlayer?, String) -> Unit,
        view: TextView,
        cardDrawableRed: Drawable?,
        cardDrawableYellow: Drawable?,
        cardDrawableOther: Drawable?,
        boldTypeface: Typeface,
        matchId: String
    ) {
        when {
            // An empty list or any missing icon hides the row, so no entry is ever drawn without
            // its icon.
            cards.isEmpty() || cardDrawableYellow == null || cardDrawableRed == null || cardDrawableOther == null -> {
                view.setVisibilityState(false)
            }

            else -> {
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("$title: ")
                spannableStringBuilder.setTypefaceSpan(boldTypeface, 0, spannableStringBuilder.length)
                cards.forEachIndexed { posCards, cardsModel ->
                    val cardDrawable = when (cardsModel.second) {
                        // Matching is by equality against PlayerCard.RED and PlayerCard.YELLOW.
                        // Any other value gets the third icon, including non-PlayerCard values,
                        // which the Any type allows.
                        PlayerCard.RED -> cardDrawableRed
                        PlayerCard.YELLOW -> cardDrawableYellow
                        else -> cardDrawableOther
                    }
                    // The card icon replaces the last character before the player's name
                    spannableStringBuilder.setImageSpan(spannableStringBuilder.lastIndex, spannableStringBuilder.length, cardDrawable, 2.0f)
                    // For the first card the icon took the space after "Title:". With title
                    // "Cards", "Cards: " is 7 characters, so the icon spans index 6 to 7. For
                    // later cards it takes the space of the preceding ", ". This appended space
                    // then separates the icon from the name.
                    spannableStringBuilder.append(" ")
                    val spanStart = spannableStringBuilder.lastIndex
                    spannableStringBuilder.append(cardsModel.first.name)
                    spannableStringBuilder.setLinkSpan(spanStart, spannableStringBuilder.length, {
                        openPlayerListener.invoke(cardsModel.first, matchId)
                    }, cardsModel.first.id)
                    // The minute comes from the player object, not from the pair.
                    spannableStringBuilder.append(" (${cardsModel.first.minute})")
                    if (posCards != cards.lastIndex) {
                        spannableStringBuilder.append(", ")
                    }
                }
                view.text = spannableStringBuilder
                view.setVisibilityState(true)
            }
        }

    }

    /**
     * Builds "Team: Ann, Bo (Cy 30'), Dan" from the lineup, where each player name is a link for
     * that player. When scoredGoal is set, its name and minute follow in parentheses, and its name
     * gets its own link that reports the scoredGoal object.
     */
    private fun bindLineups(
        matchId: String,
        teamText: List<LineupPlayer>,
        openPlayerListener: (LineupPlayer?, String) -> Unit,
        team: String,
        view: TextView,
        boldTypeface: Typeface
    ) {
        when (teamText.isEmpty()) {
            true -> {
                view.setVisibilityState(false)
            }

            false -> {
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("$team: ")
                spannableStringBuilder.setTypefaceSpan(boldTypeface, 0, spannableStringBuilder.length)
                // start marks where the next player's name begins. At the end of each iteration it
                // moves past the entry and its separator.
                var start = spannableStringBuilder.length
                teamText.forEachIndexed { posTeamText, teamTextModel ->
                    spannableStringBuilder.append(teamTextModel.name)
                    spannableStringBuilder.setLinkSpan(start, spannableStringBuilder.length, {
                        openPlayerListener.invoke(teamTextModel, matchId)
                    }, teamTextModel.id)
                    teamTextModel.scoredGoal?.let {
                        spannableStringBuilder.append(" (")
                        val spanStart = spannableStringBuilder.length
                        spannableStringBuilder.append(it.name)
                        spannableStringBuilder.setLinkSpan(spanStart, spannableStringBuilder.length, {
                            openPlayerListener.invoke(teamTextModel.scoredGoal, matchId)
                        }, teamTextModel.id)
                        spannableStringBuilder.append(" ${it.minute}'")
                        spannableStringBuilder.append(")")
                    }
                    if (posTeamText != teamText.lastIndex) {
                        spannableStringBuilder.append(", ")
                    }
                    start = spannableStringBuilder.length
                }
                view.text = spannableStringBuilder
                view.setVisibilityState(true)
            }
        }

    }

    /**
     * The stadium text is always set, even when empty. Unless both city and stadium are non-empty,
     * the click listener is set to null, so a recycled view cannot keep the listener from an
     * earlier item.
     */
    private fun bindStadium(view: TextView, item: MatchWidgetModel, openStadiumClickListener: View.OnClickListener) {
        view.setOnClickListener(
            if (item.matchCity.isNotEmpty() && item.matchStadium.isNotEmpty()) {
                openStadiumClickListener
            } else {
                null
            }
        )
        view.text = item.matchStadium
    }
}
