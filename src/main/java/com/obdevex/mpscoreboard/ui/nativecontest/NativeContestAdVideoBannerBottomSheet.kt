/*
 * Declares an empty class with no members, constructor parameters or supertype.
 */
package com.obdevex.mpscoreboard.ui.nativecontest

class NativeContestAdVideoBannerBottomSheet
