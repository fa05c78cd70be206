/*
 * Describes one media track by mime type, language, role and selection flags, bitrate, codec, size
 * and channel count, with -1 or 0 as defaults when a value is unknown. The mime checks use
 * ExoPlayer's MimeTypes helpers or compare case-insensitively against its constants. Flag checks
 * AND a bit from C against the stored flags.
 */
package com.zalravio.android.avia.player.dao

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.MimeTypes
import com.zalravio.android.avia.player.player.util.AviaUtil

/**
 * This document contains information about AviaFormat
 */
data class AviaFormat @JvmOverloads constructor(
	val id: String? = null,
	val mimeType: String? = null,
	val language: String? = null,
	val roleFlags: Int = 0,
	val label: String? = null,
	val bitrate: Long = -1,
	val codec: String? = null,
	val width: Long = -1,
	val height: Long = -1,
	val channelCount: Int = 0,
	val selected: Boolean = false,
	val selectionFlags: Int = 0,
	val embedded: Boolean = false
) : Cloneable {
	/**
	 * Public clone returns the data class copy(), a new instance with equal field values.
	 */
	public override fun clone(): AviaFormat = copy()

	fun isCaption(): Boolean = MimeTypes.isText(mimeType)

	fun isEmbedded(): Boolean {
		// A null mimeType yields false without consulting AviaUtil.
		return mimeType?.let { AviaUtil.isEmbeddedCaptions(it) } ?: false
	}

	fun isAudio(): Boolean = MimeTypes.isAudio(mimeType)

	fun isVideo(): Boolean = MimeTypes.isVideo(mimeType)

	/**
	 * Judged from the codec mime alone: any H.265 or VP9 track answers true. The nullable equals
	 * gives false when mimeType is null.
	 */
	fun isHdr10(): Boolean = mimeType.equals(
		other = MimeTypes.VIDEO_H265,
		ignoreCase = true
	) || mimeType.equals(
		other = MimeTypes.VIDEO_VP9,
		ignoreCase = true
	)

	fun isDolbyVision(): Boolean = mimeType.equals(
		other = MimeTypes.VIDEO_DOLBY_VISION,
		ignoreCase = true
	)

	fun isDolbyDigital(): Boolean = mimeType.equals(
		other = MimeTypes.AUDIO_AC3,
		ignoreCase = true
	)

	fun isDolbyDigitalPlus(): Boolean = mimeType.equals(
		other = MimeTypes.AUDIO_E_AC3,
		ignoreCase = true
	)

	fun isAtmos(): Boolean = mimeType.equals(
		other = MimeTypes.AUDIO_E_AC3_JOC,
		ignoreCase = true
	)

	/**
	 * True for AC-3, E-AC-3 or E-AC-3 JOC. Each test ignores case and is false on a null mime
	 * type.
	 */
	fun isPremiumAudio(): Boolean {
		return isDolbyDigital() || isDolbyDigitalPlus() || isAtmos()
	}

	/**
	 * A nonzero AND result means the flag is set. Several flags can be set at once, so DEFAULT
	 * plus FORCED makes both checks true.
	 */
	fun isSelectionForced(): Boolean =
		(selectionFlags and C.SELECTION_FLAG_FORCED) != 0

	fun isSelectionDefault(): Boolean =
		(selectionFlags and C.SELECTION_FLAG_DEFAULT) != 0

	fun isSelectionAutoSelect(): Boolean =
		(selectionFlags and C.SELECTION_FLAG_AUTOSELECT) != 0

	/**
	 * Role checks are independent bit tests, so a track marked dub and commentary answers true to
	 * both.
	 */
	fun isRoleAlternate(): Boolean =
		(roleFlags and C.ROLE_FLAG_ALTERNATE) != 0

	fun isRoleDub(): Boolean =
		(roleFlags and C.ROLE_FLAG_DUB) != 0

	fun isRoleCaption(): Boolean =
		(roleFlags and C.ROLE_FLAG_CAPTION) != 0

	fun isRoleCommentary(): Boolean =
		(roleFlags and C.ROLE_FLAG_COMMENTARY) != 0

	fun isRoleDescribesMusicAndSound(): Boolean =
		(roleFlags and C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND) != 0

	fun isRoleDescribesVideo(): Boolean =
		(roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO) != 0

	fun isRoleEasyToRead(): Boolean =
		(roleFlags and C.ROLE_FLAG_EASY_TO_READ) != 0

	fun isRoleEmergency(): Boolean =
		(roleFlags and C.ROLE_FLAG_EMERGENCY) != 0

	fun isRoleEnhancedDialogIntelligibility(): Boolean =
		(roleFlags and C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY) != 0

	fun isRoleSign(): Boolean =
		(roleFlags and C.ROLE_FLAG_SIGN) != 0

	fun isRoleSubtitle(): Boolean =
		(roleFlags and C.ROLE_FLAG_SUBTITLE) != 0

	fun isRoleSupplementary(): Boolean =
		(roleFlags and C.ROLE_FLAG_SUPPLEMENTARY) != 0

	fun isRoleTranscribesDialog(): Boolean =
		(roleFlags and C.ROLE_FLAG_TRANSCRIBES_DIALOG) != 0

	fun isRoleTrickPlay(): Boolean =
		(roleFlags and C.ROLE_FLAG_TRICK_PLAY) != 0

	/**
	 * A track with no role bits also counts as main. roleFlags 0 gives true, and COMMENTARY alone
	 * gives false.
	 */
	fun isRoleMain(): Boolean =
		((roleFlags and C.ROLE_FLAG_MAIN) != 0) or (roleFlags == 0)
}
