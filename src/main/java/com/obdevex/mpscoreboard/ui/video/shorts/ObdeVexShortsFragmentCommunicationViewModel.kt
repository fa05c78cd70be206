/*
 * Shared ViewModel that passes simple flags between the shorts screens as LiveData: play the next
 * video, show the bump animation, block the view pager and show share. Each setter assigns value
 * directly, so it must be called on the main thread. Observers receive the latest value. It also
 * reads and advances an ad counter that lives in MpConstants, so every instance shares it.
 */
package com.obdevex.mpscoreboard.ui.video.shorts

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obdevex.mpscoreboard.utils.MpConstants

class ObdeVexShortsFragmentCommunicationViewModel : ViewModel() {
    private val playNextVideoLd = MutableLiveData<Boolean>()
    private val showBumpAnimationLd = MutableLiveData<Boolean>()
    private var blockViewPagerLD = MutableLiveData<Boolean>()
    private var showShareLD = MutableLiveData<Boolean>()

    fun setPlayNextVideo(playNext: Boolean) {
        playNextVideoLd.value = playNext
    }

    val playNextVideo: LiveData<Boolean> get() {
        return playNextVideoLd
    }

    fun setShowBumpAnimation(showBumpAnimation: Boolean) {
        showBumpAnimationLd.value = showBumpAnimation
    }

    val showBumpAnimation: MutableLiveData<Boolean> get() {
        return showBumpAnimationLd
    }

    /**
     * True only when the shared counter is exactly 3, the point that incrementAdCounter reaches
     * once in every three calls.
     */
    fun canPlayAd(): Boolean
    {
        return MpConstants.adCount == 3
    }

    /**
     * Trace starting from 0: calls produce 1, 2, 3, then the reset to 0 plus the increment gives
     * 1, so the cycle is 1, 2, 3, 1.
     */
    fun incrementAdCounter()
    {
        Log.e("incrementAdCounter", "adCount: ${MpConstants.adCount}")
        // The counter wraps after reaching 3
        if(MpConstants.adCount == 3)
        {
            MpConstants.adCount = 0
        }
        MpConstants.adCount++
    }

    val isViewPagerBlocked: MutableLiveData<Boolean> get()
    {
        return blockViewPagerLD
    }
    fun setIsViewPagerBlocked(isBlock: Boolean)
    {
        blockViewPagerLD.value = isBlock
    }
    val showShare: MutableLiveData<Boolean> get()
    {
        return showShareLD
    }

    fun setIsShowShare(isShare: Boolean)
    {
        showShareLD.value = isShare
    }
}
