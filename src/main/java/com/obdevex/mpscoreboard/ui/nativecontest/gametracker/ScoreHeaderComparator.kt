/*
 * Sorts items by their Score header and casts both arguments, so every compared element must be a
 * Score.
 */
package com.obdevex.mpscoreboard.ui.nativecontest.gametracker

import com.obdevex.mpscoreboard.model.nativecontest.Score
import kotlin.comparisons.compareValues

// Orders scores by their header.
class ScoreHeaderComparator<T> : 
  Comparator<T> {
  override fun compare(a: T, b: T): Int = 
    compareValues((a as Score).header,
     (b as Score).header)
}
