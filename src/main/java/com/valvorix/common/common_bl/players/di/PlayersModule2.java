/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.valvorix.common.common_bl.players.di;

public abstract class PlayersModule2 {
}
