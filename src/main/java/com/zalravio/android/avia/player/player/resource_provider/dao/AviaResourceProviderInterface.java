/*
 * Contract for a resource provider driven by AviaPlayer. start binds the provider to a player and
 * its configuration, and stop ends the session. play, pause and seek take a sendEvent flag that
 * decides whether an event is posted. The getters report the configuration, the content position
 * and duration, and the ad state; AviaSeekBar reads the configuration through
 * getResourceConfiguration.
 */
package com.zalravio.android.avia.player.player.resource_provider.dao;

import android.content.Context;

import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.ad.AviaAd;
import com.zalravio.android.avia.player.dao.ad.AviaAdPod;
import com.zalravio.android.avia.player.player.core.AviaPlayer;

import java.util.List;
import java.util.Map;

public interface AviaResourceProviderInterface {
    String getName();
    AviaBaseResourceConfiguration getResourceConfiguration();
    void start(AviaPlayer player, Context context, AviaBaseResourceConfiguration resourceConfiguration);
    void play(boolean sendEvent);
    void pause(boolean sendEvent);
    void seek(long absolutePosition, boolean sendEvent);
    void progress();
    void replaceAdParameters(Map<String, String> parameters);
    void stop();
    long getContentPosition();
    long getContentDuration();
    boolean isSSAI();
    boolean isInAd();
    boolean isInAdPod();
    AviaAd getAd();
    AviaAdPod getAdPod();
    List<AviaAdPod> getAdPods();
    long getAdPosition();
    long getAdDuration();
}
