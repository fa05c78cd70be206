/*
 * Orders the pager tab title resources; its size sets the number of tabs.
 */
@file:JvmName("TeamSectionsPagerAdapterKt")

package com.obdevex.mpscoreboard.ui.search.searchschool.selectteam

import com.obdevex.mpscoreboard.R

internal val TAB_TITLES = arrayOf(
    R.string.varsity,
    R.string.jv,
    R.string.freshman
)
