/*
 * Wraps an ExoPlayer DefaultBandwidthMeter and passes it listener registration and transfer
 * callbacks. Along the way it reshapes the bitrate estimate and tells the AviaPlayer when each URI
 * load starts and ends. Static helpers choose ABR timings and the bandwidth fraction from the
 * player's bitrate switching strategy and from whether the active network counts as mobile. Under
 * the NETWORK strategy, transferMap and the partial flag work together under the instance lock to
 * cut a running download into back-to-back transfers, so the wrapped meter refreshes its estimate
 * mid-download. getBitrateEstimate can clamp the estimate to the minimum bitrate while the buffer
 * is low, and it records each change in the player info.
 */
package com.zalravio.android.avia.player.player.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.common.util.AviaTime;
import com.zalravio.android.avia.player.dao.AviaPlayerInfo;
import com.zalravio.android.avia.player.player.core.AviaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Avia's bandwidth meter, wrapping a {@link DefaultBandwidthMeter}.
 */

public final class AviaBandwidthMeter implements BandwidthMeter, TransferListener {

    //Bandwidth fraction for network bit rate switching on non-mobile networks
    public static final float BANDWIDTH_FRACTION = 0.9f;

    //bit rate switching.
    private static final int AVIA_ABR_QUALITY_DECREASE_MS = 15000;
    private static final int AVIA_ABR_QUALITY_INCREASE_MS = 1000;

    /**
     * Byte count for a single onBytesTransferred call above which a transfer is split; used only
     * under the NETWORK strategy.
     */
    private final long AVIA_ABR_THRESHOLD = 1000;

    /**
     * Keyed by URI string, an entry exists only between onTransferStart and onTransferEnd for that
     * URI. Ends without a matching entry are dropped, and two overlapping transfers of the same
     * URI share one entry.
     */
    private final Map<String, Boolean> transferMap;
    /**
     * Milliseconds after the media asset start time during which getBitrateEstimate never clamps
     * to the minimum bitrate.
     */
    public final long BANDWIDTH_LIMITING_GRACE_PERIOD = 5000;

    private final DefaultBandwidthMeter bandwidthMeter;
    private final AviaPlayer player;
    private final AviaPlayer.Config config;

    /**
     * True only while onBytesTransferred runs its synthetic end/start pair, so that pair does not
     * post URI load end/start events to the player.
     */
    private boolean partial;

    /**
     * @param slidingWindowMaxWeight The maximum weight for the sliding window.
     */
    public AviaBandwidthMeter(final AviaPlayer player, final int slidingWindowMaxWeight) {
        this.player = player;
        this.config = player.getConfig();
        transferMap = new HashMap<>();
        DefaultBandwidthMeter.Builder bandwidthMeterBuilder = new DefaultBandwidthMeter.Builder(player.getContext())
                .setSlidingWindowMaxWeight(slidingWindowMaxWeight)
                .setResetOnNetworkTypeChange(true);

        if (this.config.getDefaultBitrate() > -1) {
            AviaLog.d("Initial Bitrate Estimate set to: " + this.config.getDefaultBitrate());
            // Divides the configured bitrate by the fraction current at construction, e.g.
            // 2,000,000 with fraction 0.9 gives 2,222,222. A configured value of -1 keeps the
            // builder's own initial estimate.
            bandwidthMeterBuilder = bandwidthMeterBuilder.setInitialBitrateEstimate(
                    (long)((double)this.config.getDefaultBitrate() * 1f/getBandwidthFraction(player))
            );
        }
        bandwidthMeter = bandwidthMeterBuilder.build();
        partial = false;
    }

    /**
     * A missing or disconnected active network also counts as mobile, so callers then fall back to
     * the mobile values.
     */
    public static boolean isMobileNetwork(final Context context) {
        final ConnectivityManager conMan =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = conMan.getActiveNetworkInfo();

        return activeNetwork == null || !activeNetwork.isConnected() ||
                activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Returns milliseconds: 10000 for DEFAULT, and for NETWORK or any other strategy 10000 on
     * mobile or 1000 otherwise.
     */
    public static int getMinQualityIncreaseDuration(final AviaPlayer player) {
        final AviaPlayer.Config.BitrateSwitchingStrategy bitrateSwitchingStrategy =
                player.getConfig().getBitrateSwitchingStrategy();
        boolean mobile = AviaBandwidthMeter.isMobileNetwork(player.getContext());
        final int minQualityIncreaseDuration;

        switch (bitrateSwitchingStrategy) {
            case DEFAULT:
                minQualityIncreaseDuration = 10000;
                break;
            case NETWORK:
            default:
                minQualityIncreaseDuration = mobile ?
                        10000 : AVIA_ABR_QUALITY_INCREASE_MS;
                break;
        }

        return minQualityIncreaseDuration;
    }

    /**
     * Returns milliseconds: 25000 for DEFAULT, and for NETWORK or any other strategy 25000 on
     * mobile or 15000 otherwise.
     */
    public static int getMaxQualityDecreaseDuration(final AviaPlayer player) {
        final AviaPlayer.Config.BitrateSwitchingStrategy bitrateSwitchingStrategy =
                player.getConfig().getBitrateSwitchingStrategy();
        boolean mobile = AviaBandwidthMeter.isMobileNetwork(player.getContext());
        final int maxQualityDecreaseDuration;

        switch (bitrateSwitchingStrategy) {
            case DEFAULT:
                maxQualityDecreaseDuration = 25000;
                break;
            case NETWORK:
            default:
                maxQualityDecreaseDuration = mobile ?
                        25000 : AVIA_ABR_QUALITY_DECREASE_MS;
                break;
        }

        return maxQualityDecreaseDuration;
    }

    /**
     * Returns 0.7 for DEFAULT, and for NETWORK or any other strategy 0.7 on mobile or 0.9
     * otherwise.
     */
    public static float getBandwidthFraction(final AviaPlayer player) {
        final AviaPlayer.Config.BitrateSwitchingStrategy bitrateSwitchingStrategy =
                player.getConfig().getBitrateSwitchingStrategy();
        boolean mobile = AviaBandwidthMeter.isMobileNetwork(player.getContext());
        final float bandwidthFraction;

        switch (bitrateSwitchingStrategy) {
            case DEFAULT:
                bandwidthFraction = 0.7f;
                break;
            case NETWORK:
            default:
                bandwidthFraction = mobile ?
                        0.7f : BANDWIDTH_FRACTION;
                break;
        }

        return bandwidthFraction;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        bandwidthMeter.addEventListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        bandwidthMeter.removeEventListener(eventListener);
    }

    @Override
    public long getBitrateEstimate() {
        final AviaPlayerInfo playerInfo = player.getPlayerInfo();
        long bitrateEstimate = bandwidthMeter.getBitrateEstimate();
        if (this.config != null) {
            // limit the estimate to the minimum bitrate for the NETWORK strategy while the buffer is low
            if (this.config.getBitrateSwitchingStrategy() == AviaPlayer.Config.BitrateSwitchingStrategy.NETWORK &&
                    playerInfo.getBufferSize() < player._getLoadControl().getMinBuffer() &&
                    (AviaTime.now() - playerInfo.getMediaAssetStartTime()) > BANDWIDTH_LIMITING_GRACE_PERIOD) {
                // Example: buffer 3000 ms against a 10000 ms load-control minimum, asset started
                // 8000 ms ago (more than 5000), so the player's minimum bitrate replaces the
                // measured estimate.
                bitrateEstimate = playerInfo.getMinBitrate();
            }
        }
        // re-enable automatic dolby audio track adaptation
        if (playerInfo.getBitrateEstimate() != bitrateEstimate) {
            AviaLog.d("New Bitrate Estimate: " + bitrateEstimate);
            player._enableAutoDolbyAdaptation();
            // Storing the value means the log line and the Dolby re-enable fire only when the
            // estimate next changes.
            playerInfo.setBitrateEstimate(bitrateEstimate);
        }
        return bitrateEstimate;
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        bandwidthMeter.onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        // Registers the URI before forwarding, so a later onTransferEnd or split for it is
        // recognised.
        transferMap.put(dataSpec.uri.toString(), true);
        bandwidthMeter.onTransferStart(source, dataSpec, isNetwork);
        // Restarts made by a split are not reported to the player as new loads.
        if (!partial) player.postUriLoadStart(dataSpec.uri);
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork,
                                   int bytesTransferred) {
        // Forwarded first, so these bytes count toward the transfer that a split is about to
        // close.
        bandwidthMeter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);

        // split large transfers into partial ones so the estimate updates during the download
        if (player.getConfig().getBitrateSwitchingStrategy() ==
                AviaPlayer.Config.BitrateSwitchingStrategy.NETWORK && bytesTransferred > AVIA_ABR_THRESHOLD
                && transferMap.get(dataSpec.uri.toString()) != null) {

            // Example: a callback reporting 65536 bytes (more than 1000) for a tracked URI closes
            // the wrapped meter's sample, which updates its estimate, then reopens one. The
            // methods are synchronized and the lock is reentrant, so these nested calls run on the
            // same lock.
            partial = true;
            onTransferEnd(source, dataSpec, isNetwork);
            onTransferStart(source, dataSpec, isNetwork);
            partial = false;
        }
    }

    @Override
    public synchronized void onTransferEnd(
            DataSource source,
            DataSpec dataSpec,
            boolean isNetwork) {
        // Only tracked transfers are ended, so the wrapped meter never sees an end without its
        // start, nor the same end twice.
        if (transferMap.get(dataSpec.uri.toString()) != null) {
            transferMap.remove(dataSpec.uri.toString());
            bandwidthMeter.onTransferEnd(source, dataSpec, isNetwork);
            if (!partial) player.postUriLoadEnd(dataSpec.uri);
        }
    }

    @Override
    public TransferListener getTransferListener() {
        // Returning this, not the wrapped meter's listener, routes transfer callbacks through the
        // bookkeeping above.
        return this;
    }
}
