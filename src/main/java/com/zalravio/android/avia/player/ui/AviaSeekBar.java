/*
 * Seek bar that marks mid-roll ad pods on the progress track for VOD content. setPlayer has to be
 * called before setProgressStyleId or setThumbStyleId, since both resolve drawables through the
 * player's context, and onDraw adds nothing until a player is set. For each mid-roll pod, onDraw
 * draws the style's marker drawable at the pod's proportional position, tinted with the watched or
 * unwatched color. For LIVE content it removes the thumb instead.
 */
package com.zalravio.android.avia.player.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.dao.DAIResourceConfiguration;
import com.zalravio.android.avia.player.dao.IMAResourceConfiguration;
import com.zalravio.android.avia.player.dao.ad.AviaAdControl;
import com.zalravio.android.avia.player.dao.ad.AviaAdPod;
import com.zalravio.android.avia.player.dao.ad.AviaAdPodType;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.resource_provider.dao.AviaResourceProviderInterface;

import java.util.List;

@SuppressWarnings("unused")
public class AviaSeekBar extends AppCompatSeekBar {
    // ===============================================================================
    private AviaPlayer player = null;
    /**
     * Marker width in pixels, used directly in setBounds.
     */
    private final int POD_MARKER_WIDTH = 5;
    /**
     * Drawable resource id of the marker, resolved again on each draw.
     */
    private int styleId;
    /**
     * Colors applied through a SRC color filter, which replaces the drawable's own colors.
     */
    private int adMarkerWatchedColor;
    private int adMarkerUnWatchedColor;

    // ===============================================================================
    public AviaSeekBar(Context context) {
        super(context);
    }

    // ===============================================================================
    public AviaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ===============================================================================
    public void setPlayer(AviaPlayer p) {
        player = p;
    }

    // ===============================================================================
    public void setStyleId(int s) {
        styleId = s;
    }

    // ===============================================================================
    public void setAdMarkerColor(int watchedColor, int unwatchedColor) {
        adMarkerWatchedColor = watchedColor;
        adMarkerUnWatchedColor = unwatchedColor;
    }

    // ===============================================================================
    public void setProgressStyleId(int s) {
        super.setProgressDrawable(ContextCompat.getDrawable(player.getContext(), s));
    }

    // ===============================================================================
    public void setThumbStyleId(int s) {
        setThumb(ContextCompat.getDrawable(player.getContext(), s));
    }

    // ===============================================================================
    @Override
    protected void onDraw(Canvas canvas) {
        // The default bar is drawn first so the markers paint on top of it.
        super.onDraw(canvas);

        if (player == null) {
            return;
        }

        AviaPlayerInfo playerInfo = player.getPlayerInfo();

        AviaResourceProviderInterface aviaResourceProvider = player._getResourceProvider();
        if (aviaResourceProvider == null) {
            return;
        }

        AviaBaseResourceConfiguration aviaBaseResourceConfiguration = aviaResourceProvider.getResourceConfiguration();
        if (aviaBaseResourceConfiguration == null) {
            return;
        }

        // Content types other than VOD and LIVE get only the default drawing.
        switch (aviaBaseResourceConfiguration.getContentType()) {
            case VOD:
                // Pods come from player info rather than from the resource provider.
                final List<AviaAdPod> adPods = playerInfo.getAdPods();
                if ((adPods == null) || adPods.isEmpty()) {
                    return;
                }

                long duration = playerInfo.getContentDuration();
                // A zero or negative duration skips the markers, which also avoids dividing by
                // zero below.
                if (duration > 0) {
                    // A single drawable instance is reused, with its color filter and bounds reset
                    // for each pod.
                    Drawable marker = ContextCompat.getDrawable(player.getContext(), styleId);
                    if (marker == null) {
                        return;
                    }

                    AviaAdControl aviaAdControl = null;
                    // The horizontal span of the track, excluding padding.
                    int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();

                    Rect progressBounds = getProgressDrawable().getBounds();

                    // Only IMA and DAI configurations supply an ad control; for any other
                    // configuration the color follows the pod's watched flag alone.
                    if (aviaBaseResourceConfiguration instanceof IMAResourceConfiguration) {
                        aviaAdControl = ((IMAResourceConfiguration) aviaBaseResourceConfiguration).getAdControl();
                    } else if (aviaBaseResourceConfiguration instanceof DAIResourceConfiguration) {
                        aviaAdControl = ((DAIResourceConfiguration) aviaBaseResourceConfiguration).getAdControl();
                    }

                    for (AviaAdPod adPod : adPods) {
                        // Pre-roll and post-roll pods have no position on the timeline, so only
                        // mid-roll pods get a marker.
                        if (adPod.getType() != AviaAdPodType.MID) {
                            continue;
                        }
                        boolean adWatched = adPod.getWatched();
                        // A pod that the ad control says will not play is drawn in the watched
                        // color.
                        if (!adWatched && (aviaAdControl != null) && !aviaAdControl.playAd(adPod)) {
                            adWatched = true;
                        }

                        final int markerColor = adWatched ? adMarkerWatchedColor : adMarkerUnWatchedColor;

                        // The marker's x position scales the start time by the content width over
                        // the duration; a start of 300000 with a width of 1000 and a duration of
                        // 1200000 gives 250 plus the left padding.
                        final int adPosition = (int) ((adPod.getStartTime() * contentWidth) / duration) + getPaddingLeft();
                        marker.setColorFilter(markerColor, PorterDuff.Mode.SRC);
                        // The vertical bounds follow the progress drawable, offset by the top
                        // padding because those bounds exclude padding.
                        marker.setBounds(adPosition, progressBounds.top + getPaddingTop(), adPosition + POD_MARKER_WIDTH, progressBounds.bottom + getPaddingTop());
                        marker.draw(canvas);
                    }
                }
                break;
            case LIVE:
                // Runs on every LIVE draw, so the bar never shows a drag handle for live content.
                setThumb(null);
                break;
        }
    }
}
