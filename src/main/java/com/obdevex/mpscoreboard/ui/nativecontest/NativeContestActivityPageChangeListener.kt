/*
 * Passes ViewPager2 page selections to the tooltip adapter but skips the first callback while the
 * shared flag is set. The flag is a Ref, so the caller sees it cleared after any selection.
 */
package com.obdevex.mpscoreboard.ui.nativecontest

import androidx.viewpager2.widget.ViewPager2
import com.obdevex.mpscoreboard.ui.nativecontest.tooltips.ContestTooltipsViewPager
import kotlin.jvm.internal.Ref

class NativeContestActivityPageChangeListener(
    private val ignorePagerFirstPageCallback: Ref.BooleanRef,
    private val adapter: ContestTooltipsViewPager,
) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (!ignorePagerFirstPageCallback.element) {
            adapter.setSelectedPosition(position)
            // Only items 0 and 1 are redrawn.
            adapter.notifyItemChanged(0)
            adapter.notifyItemChanged(1)
        }
        ignorePagerFirstPageCallback.element = false
    }
}
