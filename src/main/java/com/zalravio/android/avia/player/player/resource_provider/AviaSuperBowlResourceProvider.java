/*
 * Inserts ads into a stream by watching ID3 PRIV timed metadata for break cues, requesting a VAST
 * or VMAP response for each new break, and reporting ad playback timed by the wall clock rather
 * than by a separate ad stream. Player events arrive in onEvent. An Id3DataEvent goes through
 * processID3 and getID3Payload; a POD_START cue queues a background task that fills the ad
 * template, loads and parses the response, and then posts pod start on the main handler. Each
 * ProgressEvent then starts the next ad through processAd, advances liveAdPosition, fires quartile
 * pings and ends each ad. When no ad is left, endAdPod closes the pod. Pod and ad state such as
 * adsInAdBreak, aviaAdPod, aviaAd and adPodDuration is shared between the event callbacks and the
 * handler tasks.
 */
package com.zalravio.android.avia.player.player.resource_provider;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.zalravio.android.avia.common.dao.AviaID3;
import com.zalravio.android.avia.common.dao.AviaID3Type;
import com.zalravio.android.avia.common.event.EventListener;
import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.common.util.AviaTime;
import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration;
import com.zalravio.android.avia.player.dao.SuperBowlResourceConfiguration;
import com.zalravio.android.avia.player.dao.ad.AviaAd;
import com.zalravio.android.avia.player.dao.ad.AviaAdPod;
import com.zalravio.android.avia.player.dao.ad.AviaAdPodType;
import com.zalravio.android.avia.player.dao.ad.AviaCompanionAd;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.event.AviaEvent;
import com.zalravio.android.avia.player.event.Id3DataEvent;
import com.zalravio.android.avia.player.event.PauseEvent;
import com.zalravio.android.avia.player.event.PlayEvent;
import com.zalravio.android.avia.player.event.ProgressEvent;
import com.zalravio.android.avia.player.event.TickerEvent;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.exception.AviaResourceProviderException;
import com.zalravio.android.avia.player.player.extension.AviaVastParser;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastAd;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastBaseNode;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastCompanion;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastCompanionResource;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastCreative;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastMedia;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastNode;
import com.zalravio.android.avia.player.player.extension.dao.AviaVastTracking;
import com.zalravio.android.avia.player.player.extension.dao.AviaVmapAdBreakNode;
import com.zalravio.android.avia.player.player.extension.dao.AviaVmapNode;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registers itself as a player listener for the topics() event types, and only when an ad template
 * is configured.
 */
public class AviaSuperBowlResourceProvider extends AviaUriResourceProvider implements EventListener<AviaEvent<?>> {

    /**
     * Length argument handed to AviaUtil.replaceAdTokens, which is called only when ad URI
     * modifications are allowed.
     */
    private final int RANDOM_TOKEN_LENGTH = 12;
    /**
     * Tracking entries for the ad now playing, from its creatives and companions. Once an entry is
     * pinged its value is blanked, so each URL fires at most once.
     */
    private final List<AviaVastTracking> currentAdTracking = new ArrayList<>();
    /**
     * Ads of the current break, each tagged with a 1-based sequence string. While it is non-empty
     * and no ad is playing, progress events call processAd.
     */
    private final List<AviaVastAd> adsInAdBreak = new ArrayList<>();
    /**
     * Break-level VMAP tracking, read for breakStart and breakEnd pings.
     */
    private final List<AviaVastTracking> adPodTracking = new ArrayList<>();
    /**
     * Owner string that a PRIV frame must match, ignoring case. While it is null, all ID3 events
     * are ignored.
     */
    private String id3Owner;
    private AviaPlayer player;
    private AviaVastParser vastParser;
    private String adTemplate;
    private SuperBowlResourceConfiguration resourceConfiguration;
    private AviaAdPod aviaAdPod;
    /**
     * Pod length in whole seconds. It is rounded up from the cue's millisecond "dur", reduced as
     * each ad completes, and set to -1 when the pod ends.
     */
    private long adPodDuration;
    /**
     * Break id of the last accepted POD_START. Repeats of that id are dropped until POD_END clears
     * it.
     */
    private String lastBreakId = null;
    private AviaAd aviaAd;
    /**
     * Duration of the current creative. It is compared with the millisecond liveAdPosition and
     * divided by 1000 when subtracted from adPodDuration.
     */
    private long adDuration;
    /**
     * Elapsed time of the current ad in milliseconds, grown by wall-clock gaps between progress
     * events.
     */
    private long liveAdPosition;
    /**
     * Sequence number of the last ad started; processAd looks for the ad whose sequence is one
     * higher.
     */
    private int adSequence = 0;
    /**
     * Time left in the ad at the moment of pausing, used by the ticker to end an ad that would
     * have finished during the pause.
     */
    private long adRemainingTime;
    private long pauseTime;
    /**
     * Cue timestamp of the last accepted POD_START. The value -1 means none yet.
     */
    private long lastId3TimeStamp = -1;
    private long adStartPosition;
    /**
     * Wall-clock stamp from the previous progress update. It is reset to -1 when an ad ends, so
     * the next ad's clock restarts.
     */
    private long lastLiveAdPositionTime;
    /**
     * Ad request timeout in milliseconds. For example, a configured 5 becomes 5000.
     */
    private long adTimeout;
    /**
     * Moment ID3 processing began. Log timings and adPositionAdjustment are measured from it.
     */
    private long processingStartTime;
    /**
     * Milliseconds spent between cue processing and a parsed response. It is added to the first
     * ad's clock, because stream time kept running while the ad loaded.
     */
    private long adPositionAdjustment;
    /**
     * Index given to each new pod, counting up across the session.
     */
    private int adPodIndex = 0;
    /**
     * When true, every companion without an apiFramework is given a fixed framework name in
     * processAd.
     */
    private final boolean FORCE_COMPANION_AS_INNOVID = true;
    private final int LIVE_AD_FIRST_POSITION = 1;

    public AviaSuperBowlResourceProvider(){}

    @Override
    public String getName() {
        return "SB";
    }

    @Override
    public void start(AviaPlayer player, Context context, AviaBaseResourceConfiguration resourceConfiguration) {

        this.player = player;
        this.resourceConfiguration = (SuperBowlResourceConfiguration) resourceConfiguration;

        if(this.resourceConfiguration.getTimedEventOwner() != null
                && this.resourceConfiguration.getAdTemplate() != null){

            id3Owner = this.resourceConfiguration.getTimedEventOwner();
            adTemplate = this.resourceConfiguration.getAdTemplate();

            if(adTemplate != null && !adTemplate.isEmpty()){
                adTimeout = this.resourceConfiguration.getAdTimeout() * 1000L;
                player.addEventListener(this);
                vastParser = new AviaVastParser();
            }
        }

        AviaLog.d("AviaSuperBowl: RCO instance= " + resourceConfiguration);

        // Negative start positions mean no resume.
        if(this.resourceConfiguration.getStartPosition() > -1){
            player.postResume(resourceConfiguration.getStartPosition());
        }

        // Called last, so the listener and the resume request are in place before the base
        // provider starts loading.
        super.start(player, context, resourceConfiguration);

    }

    @Override
    public void stop() {

        player.removeEventListener(this);
        super.stop();

    }

    /**
     * Returns a string map for a PRIV frame from the configured owner, or null. The frame bytes
     * are decoded with the platform default charset and parsed as JSON. POD_START yields event,
     * ts, aid, bid and dur in seconds. POD_END yields only the event. Malformed JSON, missing keys
     * and other event names all give null, with parse errors logged.
     */
    private Map<String, String> getID3Payload(AviaID3<?> id3){

        if (id3.getType() == AviaID3Type.PRIV && id3.getOwner() != null && id3.getOwner().equalsIgnoreCase(id3Owner)) {
            byte[] adPayload = (byte[])id3.getValue();
            String jsonString = new String(adPayload);

            if(jsonString.isEmpty())
                return null;

            try{
                JSONObject jsonObj = new JSONObject(jsonString);

                String adEvent = jsonObj.getString("event");

                if(adEvent.equalsIgnoreCase("POD_START")){
                    Map<String, String> id3Payload = new HashMap<>();

                    // Rounds milliseconds up to seconds: 30000 gives 30 and 30001 gives 31. This
                    // runs before the duplicate checks, so a rejected cue still overwrites
                    // adPodDuration.
                    adPodDuration = ((Double)Math.ceil((double)jsonObj.getLong("dur")/(double)1000)).longValue();
                    String adId = jsonObj.getString("aid");
                    String bid = jsonObj.getString("bid");
                    long ts = jsonObj.getLong("ts");

                    AviaLog.d("AviaSuperBowl: ID3 JSON = " + jsonString);

                    // A timestamp that does not increase is stale. For example, last ts 5000 and
                    // new ts 5000 is dropped.
                    if(lastId3TimeStamp != -1 && lastId3TimeStamp >= ts){
                        return null;
                    }

                    // The same break is often repeated across segments; only its first cue is
                    // used.
                    if(lastBreakId != null && lastBreakId.equalsIgnoreCase(bid)){
                        return null;
                    }

                    lastId3TimeStamp = ts;
                    lastBreakId = bid;

                    id3Payload.put("event", adEvent);
                    id3Payload.put("ts", String.valueOf(ts));
                    id3Payload.put("aid", adId);
                    id3Payload.put("bid", bid);
                    id3Payload.put("dur", String.valueOf(adPodDuration));
                    return id3Payload;
                }
                else if(adEvent.equalsIgnoreCase("POD_END")){
                    Map<String, String> id3Payload = new HashMap<>();
                    id3Payload.put("event", adEvent);
                    return id3Payload;
                }

            }
            catch (Exception e) {
                AviaLog.e(e);
            }

        }

        return null;
    }

    @Override
    public void onEvent(AviaEvent<?> aviaEvent) {

        if(aviaEvent instanceof TickerEvent){

            // Example: a 30000 ms ad paused with 12000 ms left ends once the pause has lasted more
            // than 12000 ms, even though playback never resumed.
            if(isInAd() && pauseTime > 0 && (AviaTime.now() - pauseTime) > adRemainingTime){
            // Ad complete while paused, trigger ad end
                     currentAdTracking.clear();

                    if(aviaAd != null) {
                        player.postAdEnd(aviaAd);
                        lastLiveAdPositionTime = -1;
                        aviaAd = null;
                    }
            }
        }
        else if(aviaEvent instanceof PauseEvent){

            if(isInAd() && ((PauseEvent) aviaEvent).getPlayerInfo() != null){

                AviaAd ad = ((PauseEvent) aviaEvent).getPlayerInfo().getAd();
                if(ad != null){
                    // The pause moment and remaining ad time are captured only when an ad is
                    // playing and the player reports one.
                    pauseTime = AviaTime.now();
                    adRemainingTime = ad.getDuration() - ((PauseEvent) aviaEvent).getPlayerInfo().getAdPosition();
                }

            }
        }
        else if(aviaEvent instanceof PlayEvent){
            // Example: with a 60 s pod and a pause longer than 60000 ms, resuming ends the whole
            // pod. pauseTime is always cleared afterwards, so stale pauses never count.
            if(pauseTime > 0 && adPodDuration > -1 && (AviaTime.now() - pauseTime) > adPodDuration * 1000){
                endAdPod();
            }

            pauseTime = -1;
        }
        else if(aviaEvent instanceof Id3DataEvent){

            if(id3Owner == null)
                return;

            AviaID3<?> id3 = (AviaID3<?>) ((Id3DataEvent) aviaEvent).getData();

            // Cues are ignored while a pod or ad is active, so a POD_END arriving mid-pod is
            // dropped here too and the pod ends through processAd or a long pause.
            if(!isInAdPod() && !isInAd()){
                processID3(id3);
            }
        }
        else if(aviaEvent instanceof ProgressEvent){

            if (isInAd()) {

                // The ad clock runs only after processAd has set a duration for the current ad.
                if (adDuration > 0 && adStartPosition > -1) {

                    long adNewPosition = AviaTime.now() + 500;

                    // The clock advances only while playing and after a first stamp exists. A
                    // paused gap is never added, because the stamp below is refreshed on every
                    // progress event.
                    if(player.isPlaying() && lastLiveAdPositionTime > 0){
                        liveAdPosition = liveAdPosition + (adNewPosition - lastLiveAdPositionTime);
                    }

                    lastLiveAdPositionTime = adNewPosition;

                    // The 500 ms added to each stamp cancels out in the gaps, so this ends the ad
                    // once the clock passes its duration by 500 ms. For example, a 15000 ms ad
                    // ends above 15500.
                    if((liveAdPosition - 500) > adDuration){
                        // Ad complete, trigger ad end
                        sendPingsForQuartile("complete");
                        // Example: a 60 s pod minus a 15000 ms ad leaves 45.
                        adPodDuration = adPodDuration - adDuration / 1000;

                        player.postAdEnd(aviaAd);
                        lastLiveAdPositionTime = -1;
                        aviaAd = null;
                    }
                    else{
                        // Send ping if required
                        long percent = (100 * liveAdPosition) / adDuration;

                        if (percent > 75) {
                            sendPingsForQuartile("thirdQuartile");
                        } else if (percent > 50) {
                            sendPingsForQuartile("midpoint");
                        } else if (percent > 25) {
                            sendPingsForQuartile("firstQuartile");
                        } else if (percent > 0){
                            sendPingsForQuartile("start");
                        }
                    }

                }
            }

            // Runs after the end check, so the next ad starts in the same progress event where the
            // previous one ended.
            if (!isInAd() && !adsInAdBreak.isEmpty()) {

                processAd();

            }

        }

    }

    /**
     * Pod end, content start and breakEnd pings are posted only when a break was actually loaded.
     * The state reset below happens in every case.
     */
    private void endAdPod(){

        if(isInAd()){
            player.postAdEnd(aviaAd);
        }

        if(!adsInAdBreak.isEmpty()){

            List<String> breakEnd = new ArrayList<>();

            for(AviaVastTracking tracking : adPodTracking){
                if(tracking.getType().equalsIgnoreCase("breakEnd")){
                    breakEnd.add(tracking.getValue());
                }
            }

            sendPings(breakEnd);

            AviaLog.d("AviaSuperBowl: Break End Complete");

            player.postAdPodEnd(aviaAdPod);
            player.postContentStart();
        }

        aviaAdPod = null;
        aviaAd = null;
        // The value -1 disables the pause-length check in the PlayEvent branch.
        adPodDuration = -1;
        adsInAdBreak.clear();

    }

    /**
     * Collects the non-empty URLs of the given event type and blanks them, so a repeated call for
     * the same band sends nothing. Player quartile events exist only for the three inner
     * quartiles; start and complete only ping.
     */
    private void sendPingsForQuartile(String quartile){

        // Iterates a copy of the list. The tracking objects are shared, so blanking a value here
        // also marks it sent in currentAdTracking.
        List<AviaVastTracking> currentTracking = new ArrayList<>(currentAdTracking);

        List<String> ping = new ArrayList<>();

        for(AviaVastTracking tracking : currentTracking){
            if(!tracking.getValue().isEmpty()){
                if(tracking.getType().equalsIgnoreCase(quartile)){
                    ping.add(tracking.getValue());
                    tracking.setValue("");
                }
            }
        }

        if(!ping.isEmpty()){
            AviaLog.d("AviaSuperBowl: Tracking for " + quartile);

            if(aviaAd != null){
                if(quartile.equalsIgnoreCase("firstQuartile")){
                    player.postAdQuartileFirst(aviaAd);
                }
                else if(quartile.equalsIgnoreCase("midpoint")){
                    player.postAdQuartileSecond(aviaAd);
                }
                else if(quartile.equalsIgnoreCase("thirdQuartile")){
                    player.postAdQuartileThird(aviaAd);
                }
            }
        }

        sendPings(ping);

    }

    /**
     * Tracking events are posted to the player at once on the caller's thread. The HTTP pings run
     * later on the _getHandler(false) handler, and null URLs are posted but not sent.
     */
    private void sendPings(List<String> ping){

        for(String url : ping){
            player.postAdTracking(url);
        }

        player._getHandler(false).post(()-> {

            for(String url : ping){
                if(url != null){
                    AviaLog.d("AviaSuperBowl: Sending Ping -> " + url);
                    AviaUtil.sendPing(url);
                }
            }

        });
    }

    /**
     * Ignores frames that yield no payload. Otherwise it closes any open pod, clears all pod and
     * ad state, and then acts on the cue.
     */
    private void processID3(AviaID3<?> id3){

        Map<String, String> id3Payload = getID3Payload(id3);

        if(id3Payload == null || id3Payload.isEmpty())
            return;

        synchronized (player){

            if(isInAdPod()){
                if(isInAd()) {
                    player.postAdEnd(aviaAd);
                }

                endAdPod();
            }

            adPositionAdjustment = 0;
            adPodTracking.clear();
            adsInAdBreak.clear();
            currentAdTracking.clear();
            adDuration = -1;
            aviaAd = null;
            aviaAdPod = null;
            adSequence = 0;
            processingStartTime = AviaTime.now();

            String adEvent = id3Payload.get("event");

            if (adEvent != null) {

                if (adEvent.equalsIgnoreCase("POD_START")) {

                    // Main Post for Ad Pod Start and Content End
                    player._getHandler(false).post(()->{

                        try {
                            AviaLog.d("AviaSuperBowl: Start "    + (AviaTime.now() - this.processingStartTime));

                            String adTemplate = this.adTemplate;

                            AviaLog.d("AviaSuperBowl: Ad Template(Original) -> " + adTemplate);

                            Map<String, String> adParameters = resourceConfiguration.getAdParameters();

                            // Each configuration entry maps a placeholder in the template to a
                            // payload key, and every occurrence is replaced with that key's value.
                            // For example, a placeholder mapped to "bid" becomes the cue's break
                            // id. A placeholder whose key is absent from the payload is left
                            // untouched.
                            for(String adParamKey : adParameters.keySet()) {

                                if (adParamKey != null) {
                                    while(adTemplate.contains(adParamKey)) {
                                        String adParamValue = id3Payload.get(adParameters.get(adParamKey));

                                        if (adParamValue != null) {
                                            adTemplate = adTemplate.replace(adParamKey, adParamValue);
                                        } else {
                                            break;
                                        }
                                    }
                                }

                            }

                            AviaLog.d("AviaSuperBowl: Ad Template(Modified with ID3) -> " + adTemplate);

                            // Adds random and client-side tokens only when the configuration
                            // allows URI changes.
                            if(resourceConfiguration.isAllowAdUriModifications()){
                                adTemplate = AviaUtil.replaceAdTokens(player, adTemplate, RANDOM_TOKEN_LENGTH);

                                adTemplate = AviaUtil.addAdTokensForCSAI(player, adTemplate);

                                AviaLog.d("AviaSuperBowl: Ad Template(Modified for CSAI) -> " + adTemplate);
                            }

                            AviaLog.d("AviaSuperBowl: Ad Call Start -> " + adTemplate);

                            // Network and timeout failures throw into the catch below, so the
                            // break never starts.
                            String response = AviaUtil.loadContentFromUri(player, adTemplate, null, adTimeout);

                            List<AviaVastAd> adsLoaded = new ArrayList<>();

                            AviaLog.d("AviaSuperBowl: Ad Call Complete " + (AviaTime.now() - this.processingStartTime));

                            if (!response.isEmpty()) {

                                AviaVastBaseNode vastBaseNode = vastParser.parse(response);

                                AviaLog.d("AviaSuperBowl: Parsing Complete " + (AviaTime.now() - this.processingStartTime));

                                //In order to calculate the adposition as the time elapse.
                                adPositionAdjustment = AviaTime.now() - this.processingStartTime;

                                if (vastBaseNode != null) {
                                    if (vastBaseNode.getType() == AviaVastBaseNode.Type.VAST) {
                                        AviaVastNode vastNode = (AviaVastNode) vastBaseNode;
                                        adsLoaded.addAll(vastNode.getAds());
                                        int index = 0;
                                        for (AviaVastAd vastAd : adsLoaded) {
                                            // Sequence is reassigned 1..n in document order,
                                            // replacing any sequence given in the response.
                                            vastAd.setSequence(String.valueOf(++index));
                                        }
                                    } else if (vastBaseNode.getType() == AviaVastBaseNode.Type.VMAP) {
                                        AviaVmapNode vmapNode = (AviaVmapNode) vastBaseNode;
                                        // Ads of all breaks are concatenated and the whole list is
                                        // renumbered after each break. Two breaks of 2 and 3 ads
                                        // become sequences 1 to 5.
                                        for (AviaVmapAdBreakNode adBreak : vmapNode.getAdBreaks()) {
                                            if (adBreak.getTracking() != null) {
                                                adPodTracking.addAll(adBreak.getTracking());
                                            }

                                            if (adBreak.getAdSource() != null) {
                                                AviaVastBaseNode content = adBreak.getAdSource().getContent();

                                                if (content instanceof AviaVastNode) {
                                                    AviaVastNode vastNode = (AviaVastNode) content;
                                                    adsLoaded.addAll(vastNode.getAds());
                                                    int index = 0;
                                                    for (AviaVastAd vastAd : adsLoaded) {
                                                        vastAd.setSequence(String.valueOf(++index));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            // An empty result starts no pod. lastBreakId stays set, so the same
                            // break is not requested again until POD_END.
                            if (!adsLoaded.isEmpty()) {

                                player._getHandler(true).post(()-> {

                                    // Main Thread
                                    player.postContentEnd();

                                    adsInAdBreak.addAll(adsLoaded);
                                    // Pod state is set only on the main handler. Progress events
                                    // begin calling processAd only after this runs.
                                    aviaAdPod = new AviaAdPod(AviaAdPodType.MID, player.getPlayerInfo().getContentPosition(), adPodDuration, false, adPodIndex++, adsInAdBreak.size(), false);
                                    aviaAdPod.setDuration(adPodDuration);
                                    player.postAdPodStart(aviaAdPod);

                                });

                                // Sent from the background handler without waiting for the posted
                                // pod start, so the two are not ordered against each other.
                                List<String> breakStart = new ArrayList<>();

                                for (AviaVastTracking tracking : adPodTracking) {
                                    if (tracking.getType().equalsIgnoreCase("breakStart")) {
                                        breakStart.add(tracking.getValue());
                                    }
                                }

                                sendPings(breakStart);

                                AviaLog.d("AviaSuperBowl: Break Start Complete " + (AviaTime.now() - this.processingStartTime));

                            }

                        }
                        catch (Exception e) {
                            // Any failure in loading, template filling or parsing is reported to
                            // the player as an ad error.
                            player._sendException(false, new AviaError.AdError("Ad Response Error" , new AviaResourceProviderException(e)));
                        }

                    });

                }
                else if(adEvent.equalsIgnoreCase("POD_END")){
                    // Clear the break ID
                    lastBreakId = null;
                    // Clears the break id before ending the pod, so a later cue with the same id
                    // is accepted.
                    endAdPod();
                }
            }

        }


    }

    /**
     * Starts the ad whose sequence is one higher than the last. Only its first creative is used
     * for timing and media. When no ad carries the next number, the current ad and the pod are
     * closed.
     */
    private void processAd(){

        for(AviaVastAd ad : adsInAdBreak){
            if(ad.getSequence().equalsIgnoreCase(String.valueOf(adSequence + 1))){

                adSequence = adSequence + 1;

                AviaLog.d("Playing Ad " + adSequence + " of " + adsInAdBreak.size());

                boolean playAd = false;

                for(AviaVastCreative creative : ad.getCreatives()){

                    AviaAd adObject = new AviaAd(AviaAdPodType.MID);
                    adDuration = creative.getDuration();

                    adObject.setIndex(adSequence);
                    adObject.setCount(adsInAdBreak.size());
                    adObject.setAdPod(aviaAdPod);
                    adObject.setDuration(adDuration);

                    adObject.setAdId(ad.getId());
                    adObject.setAdSystem(ad.getAdSystem());
                    adObject.setAdvertiserName("");
                    adObject.setBitrate(-1L);
                    adObject.setClickThroughUri(null);
                    adObject.setCreativeAdId(creative.getAdId());
                    adObject.setCreativeId(creative.getId());
                    adObject.setDealId("");
                    adObject.setDescription(ad.getDescription());
                    adObject.setDisableUI(false);
                    adObject.setHeight(-1L);
                    adObject.setWidth(-1L);
                    adObject.setLinear(true);
                    adObject.setSurveyUri("");
                    adObject.setTitle(ad.getTitle());
                    adObject.setTraffickingParameters("");
                    // Uses the first media entry's URI, or null when there is none.
                    adObject.setUri((creative.getMedia() != null && !creative.getMedia().isEmpty() && creative.getMedia().get(0) != null) ? ((AviaVastMedia) creative.getMedia().get(0)).getUri() : null);
                    adObject.setAdWrapperSystems(List.of(""));
                    adObject.setAdWrapperIds(List.of(""));
                    adObject.setAdWrapperCreativeIds(List.of(""));
                    adObject.setSkippable(false);
                    adObject.setSkipOffset(-1L);

                    adStartPosition = player.getPlayerInfo().getAbsolutePosition();

                    // Start the ad position from the time spent loading the ad, plus one second
                    liveAdPosition = adPositionAdjustment + 1000;
                    adPositionAdjustment = 0;
                    aviaAd = adObject;
                    // Cleared before this ad's companion and creative tracking is gathered below.
                    currentAdTracking.clear();

                    playAd = true;
                    break;
                }

                List<String> startAndImpression = new ArrayList<>();

                for(AviaVastCreative cra : ad.getCreatives()) {
                    List<AviaVastCompanion> companions = cra.getCompanions();
                    if(companions != null) {
                        for(AviaVastCompanion compa : companions) {
                            if(compa.getApiFramework()==null & FORCE_COMPANION_AS_INNOVID){
                                compa.setApiFramework("innovid");
                            }
                            List<AviaVastCompanionResource> resources = compa.getResources();
                            for(AviaVastCompanionResource resource : resources) {
                                // Companion tracking is added once per resource that has data, so
                                // a companion with two such resources contributes its tracking
                                // twice.
                                if(resource.getData() != null)
                                {
                                    AviaCompanionAd aviaCompanionAd =   new AviaCompanionAd( compa.getHeight(), compa.getWidth(), compa.getApiFramework(), resource.getData());
                                    aviaAd.getCompanionAds().add(aviaCompanionAd);
                                    if(compa.getTracking()!=  null)
                                        currentAdTracking.addAll(compa.getTracking());
                                }
                            }
                        }
                    }
                    if(cra.getTrackings() != null)
                        currentAdTracking.addAll(cra.getTrackings());

                }


                if(playAd){
                    player.postAdStart(aviaAd);

                    // Impressions are sent together with creativeView entries right after the ad
                    // start is posted.
                    for(AviaVastTracking tracking : ad.getImpressions()){
                        if(tracking.getType().equalsIgnoreCase("impression")){
                            startAndImpression.add(tracking.getValue());
                            AviaLog.d("AviaSuperBowl: Impression -> " + tracking.getValue());
                        }
                    }

                    for(AviaVastTracking tracking : currentAdTracking){
                        if(tracking.getType().equalsIgnoreCase("creativeView")){
                            startAndImpression.add(tracking.getValue());
                            AviaLog.d("AviaSuperBowl: creativeView -> " + tracking.getValue());
                        }
                    }

                    sendPings(startAndImpression);

                    return;
                }

            }
        }

        // Reached only when no ad matched the next sequence.
        if(isInAd()){
            player.postAdEnd(aviaAd);
        }

        endAdPod();

    }

    @Override
    public void progress() {
        super.progress();
    }

    @Override
    public boolean isInAdPod() {
        return aviaAdPod != null;
    }

    @Override
    public boolean isInAd() {
        return aviaAd != null;
    }

    @Override
    public long getContentPosition() {
        // Negative player positions are clamped to 0.
        long pos = player.getPlayerInfo().getAbsolutePosition();
        return pos < 0 ? 0 : pos;
    }

    @Override
    public long getContentDuration() {
        // Returns -1 for live streams or a missing configuration.
        return resourceConfiguration != null && !resourceConfiguration.isLive() ? player.getPlayerInfo().getAbsoluteDuration() : -1;
    }

    @Override
    public long getAdPosition() {
        // Floors to whole seconds in milliseconds. For example, 1700 gives 1000.
        return isInAd() ? (liveAdPosition / 1000) * 1000 : -1;
    }

    @Override
    public long getAdDuration() {
        return isInAd() ? adDuration : -1;
    }

    @Override
    public AviaAdPod getAdPod() {
        return aviaAdPod;
    }

    @Override
    public AviaAd getAd() {
        return aviaAd;
    }

    @Override
    public List<AviaAdPod> getAdPods() {
        // Returns a new empty list on every call, because breaks are known only when their cues
        // arrive.
        return new ArrayList<>();
    }

    @Override
    public boolean isSSAI() {
        return true;
    }

    @Override
    public List<String> topics() {
        // Must name every event type that onEvent tests with instanceof, or that branch never
        // receives events.
        return ImmutableList.of("Id3DataEvent", "ProgressEvent", "PauseEvent", "PlayEvent", "TickerEvent");
    }
}
