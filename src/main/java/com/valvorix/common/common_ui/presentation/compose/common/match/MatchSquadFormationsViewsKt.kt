/*
 * Draws a match lineup on a horizontal football pitch and places each player marker at a
 * percentage position over a pitch image. MatchSquadFormationView draws the pitch, both team
 * crests and the formation labels as the background of a SizedContentBox. It then reads the pixel
 * size that box reports and passes the width and height to MatchFormationPlayer for every player
 * in the model. Each marker measures itself after layout and keeps the largest size seen in local
 * state, which it uses to shift itself so it is centered on its point. Tapping a marker reports
 * the player's tagId through the callback handed down from the outer view.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.common.ImageSize
import com.valvorix.common.common_ui.presentation.compose.common.NetworkImage
import com.valvorix.common.common_ui.presentation.compose.common.SizedContentBox
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableSingle
import com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp
import com.valvorix.common.common_ui.presentation.compose.resolveColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchFormationPlayerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadFormationUIModel

import coil3.size.Dimension

import compose.AppTypography
import compose.ThemeColors

import kotlin.math.max

/**
 * Renders one player marker (shirt with number, captain and substitution badges, goal and card
 * icons, and name), offset so its center lands on the player's percentage position within a pitch
 * of width by height pixels.
 */
@Composable
private fun MatchFormationPlayer(
  player: MatchFormationPlayerUIModel,
  width: Int,
  height: Int,
  onPlayerClick: (String) -> Unit
) {
  // Largest measured height of this marker in pixels. It starts at 0, so the first frame puts the
  // marker's top edge on the point; the state write from onGloballyPositioned then recomposes it
  // shifted up by half its height.
  var maxHeight by remember {
    mutableIntStateOf(0)
  }
  // Largest measured width in pixels, used the same way for horizontal centering. Because both
  // values only grow through max, the correction never shrinks if the content later gets smaller.
  var maxWidth by remember {
    mutableIntStateOf(0)
  }
  // Position is given in percent of the field; the player view is centered on it. The pitch lies
  // across the screen: x (across the pitch) is placed down its height, y (along it) along its width
  val offsetX = (height * player.playerX / 100 - maxHeight / 2).toFloat()
  // maxWidth / 2 is integer division. For example, width 1000, playerY 20 and maxWidth 75 give
  // 1000 - 200 - 37 = 763, so a larger playerY moves the marker toward the left edge.
  val offsetY = (width - width * player.playerY / 100 - maxWidth / 2).toFloat()
  // The fixed 75dp width bounds the marker so long names ellipsize. The pixel offsets are
  // converted to dp for offset, with the y-derived value applied horizontally and the x-derived
  // value vertically.
  Box(
    modifier = Modifier
      .width(75.dp)
      .offset(x = offsetY.pxToDp(), y = offsetX.pxToDp())
      .clickableSingle { onPlayerClick(player.tagId) }
      .onGloballyPositioned { coordinates ->
        maxWidth = max(maxWidth, coordinates.size.width)
        maxHeight = max(maxHeight, coordinates.size.height)
      }
  ) {
    Column(
      modifier = Modifier.align(Alignment.Center),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Shirt, number and badges share one full-width box so they can all be aligned around the
      // shirt's center with fixed dp offsets.
      Box(
        modifier = Modifier.fillMaxWidth()
      ) {
        // Shirt tint separates the teams, white for home and blue-gray for away; the number text
        // below switches to a contrasting color on the same flag.
        Image(
          painter = painterResource(R.drawable.ic_player_shirt),
          contentDescription = null,
          modifier = Modifier
            .align(Alignment.Center)
            .size(30.dp)
            .padding(2.dp),
          colorFilter = ColorFilter.tint(
            if (player.isHomeTeam) resolveColor(ThemeColors.white)
            else resolveColor(ThemeColors.blueGray)
          )
        )
        Text(
          text = player.playerNumber,
          modifier = Modifier.align(Alignment.Center),
          color = if (player.isHomeTeam) resolveColor(ThemeColors.blackMedium)
          else resolveColor(ThemeColors.whiteStatic),
          style = AppTypography.label
        )
        // The captain badge sits at the top, 20dp left of center, mirroring the substitution badge
        // at the bottom.
        if (player.isCaptain) {
          Image(
            painter = painterResource(R.drawable.ic_captain),
            contentDescription = null,
            modifier = Modifier
              .size(16.dp)
              .align(Alignment.TopCenter)
              .offset(x = (-20).dp)
          )
        }
        if (player.hasBeenChanged) {
          Image(
            painter = painterResource(R.drawable.ic_substitution),
            contentDescription = null,
            modifier = Modifier
              .size(16.dp)
              .align(Alignment.BottomCenter)
              .offset(x = (-20).dp)
          )
        }
        // Goal balls line up at the bottom right. The -8dp spacing overlaps the 12dp icons so that
        // several goals stay compact.
        Row(
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .offset(x = 14.dp),
          horizontalArrangement = Arrangement.spacedBy(-8.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          player.goalEvents.forEach {
            Image(
              painter = painterResource(R.drawable.ic_ball),
              contentDescription = null,
              modifier = Modifier
                .size(12.dp)
                .clip(CircleShape)
                .background(color = resolveColor(ThemeColors.blackMedium)),
              colorFilter = if (it.type == MatchSquadEventUIModel.Type.OWN_GOAL) {
                // Own goals get a red ball; every other goal event is tinted white on the dark
                // circle.
                ColorFilter.tint(resolveColor(ThemeColors.red))
              } else {
                ColorFilter.tint(resolveColor(ThemeColors.whiteStatic))
              }
            )
          }
        }
        // Cards line up at the top right. With -12dp spacing over 18dp icons, each extra card
        // shows only a 6dp sliver.
        Row(
          modifier = Modifier
            .align(Alignment.TopCenter)
            .offset(x = 14.dp),
          horizontalArrangement = Arrangement.spacedBy((-12).dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          player.cardEvents.forEach {
            Image(
              painter = painterResource(
                when (it.type) {
                  // Red and yellow cards have their own icons; any other type found in cardEvents
                  // falls back to a generic card.
                  MatchSquadEventUIModel.Type.RED_CARD -> R.drawable.ic_red_card
                  MatchSquadEventUIModel.Type.YELLOW_CARD -> R.drawable.ic_yellow_card
                  else -> R.drawable.ic_card
                }
              ),
              contentDescription = null,
              modifier = Modifier.size(18.dp)
            )
          }
        }
      }
      // The name is kept to one line and ellipsized inside the marker's 75dp width.
      Text(
        text = player.name,
        color = resolveColor(ThemeColors.lightText),
        style = AppTypography.label,
        overflow = TextOverflow.Ellipsis,
        modifier = if (player.startingInPrevMatch == false) {
          // Only an explicit false for startingInPrevMatch adds the translucent dark pill; null
          // and true both take the plain padded branch.
          Modifier
            .background(
              color = resolveColor(ThemeColors.darkBackground).copy(alpha = 0.3f),
              shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 4.dp, vertical = 1.dp)
        } else {
          Modifier.padding(horizontal = 4.dp)
        },
        maxLines = 1
      )
    }
  }
}

/**
 * Draws the pitch with both crests and formation labels, then positions every entry of
 * model.players over it and forwards player taps to onMatchSquadPlayerClick.
 */
@Composable
public fun MatchSquadFormationView(
  modifier: Modifier = Modifier,
  model: MatchSquadFormationUIModel,
  onMatchSquadPlayerClick: (String) -> Unit
) {
  Box(
    modifier = modifier
      .fillMaxWidth()
      .backgroundMain(BackgroundMainType.FLAT)
      .padding(8.dp)
  ) {
    // The background slot holds the pitch image and team decorations. The trailing lambda receives
    // a size whose width and height drive player placement.
    SizedContentBox(
      background = {
        Box(
          modifier = Modifier.align(Alignment.Center)
        ) {
          Image(
            painter = painterResource(R.drawable.img_football_pitch),
            contentDescription = null,
            modifier = Modifier
              .align(Alignment.Center)
              .fillMaxWidth(),
            contentScale = ContentScale.FillBounds
          )
          // The home crest goes top-left and the away crest top-right, each loaded through
          // NetworkImage with ImageSize(24, 24) and ic_team_placeholder, inside a 32dp white
          // circle.
          NetworkImage(
            Modifier
              .padding(8.dp)
              .align(Alignment.TopStart)
              .size(32.dp)
              .clip(CircleShape)
              .background(color = resolveColor(ThemeColors.whiteLight))
              .padding(2.dp),
            model.homeLogo,
            ImageSize(24, 24),
            R.drawable.ic_team_placeholder
          )
          // Formation labels appear only for non-empty strings, pinned to the bottom corner on the
          // same side as that team's crest.
          if (model.homeFormation.isNotEmpty()) {
            Box(
              modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(8.dp)
                .background(
                  color = resolveColor(ThemeColors.black).copy(alpha = 0.2f),
                  shape = RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 8.dp, vertical = 5.dp)
            ) {
              Text(
                text = model.homeFormation,
                modifier = Modifier,
                color = resolveColor(ThemeColors.lightText),
                style = AppTypography.caption
              )
            }
          }
          NetworkImage(
            Modifier
              .padding(8.dp)
              .align(Alignment.TopEnd)
              .size(32.dp)
              .clip(CircleShape)
              .background(color = resolveColor(ThemeColors.whiteLight))
              .padding(2.dp),
            model.awayLogo,
            ImageSize(24, 24),
            R.drawable.ic_team_placeholder
          )
          if (model.awayFormation.isNotEmpty()) {
            Box(
              modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp)
                .background(
                  color = resolveColor(ThemeColors.black).copy(alpha = 0.2f),
                  shape = RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 8.dp, vertical = 5.dp)
            ) {
              Text(
                text = model.awayFormation,
                color = resolveColor(ThemeColors.lightText),
                style = AppTypography.caption
              )
            }
          }
        }
      }
    ) {
      val density = LocalDensity.current
      // Only a Dimension.Pixels value gives a usable size; any other Dimension yields 0. With 0,
      // offsets reduce to minus half the marker size, so markers cluster partly off the top-left
      // corner.
      val width = (it.width as? Dimension.Pixels)?.px ?: 0
      val height = (it.height as? Dimension.Pixels)?.px ?: 0
      // Every player gets the same pixel width and height and the shared click callback; the
      // model's order decides the order in which markers are composed.
      model.players.forEach { player ->
        MatchFormationPlayer(player, width, height, onMatchSquadPlayerClick)
      }
    }
  }
}
