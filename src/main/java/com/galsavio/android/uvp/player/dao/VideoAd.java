package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents an ad and it's associated data.
 */
public final class VideoAd implements Serializable
{
    /**
     * Pod-type values kept in adPodType. adPodType starts at 0, which matches none of these until
     * setAdPodType stores one.
     */
    public static final int UNKNOWN = 100;

    public static final int PREROLL = 101;

    public static final int MIDROLL = 102;

    public static final int POSTROLL = 103;

    /**
     * Fixed at construction and passed to clones through the constructor; every other field can
     * change later.
     */
    private final int pod;
    private int number;
    private int podPos;
    private long startTime;
    private long duration;
    private final Map<Integer, String> adUrlMap;
    private VideoAdTracking videoAdTracking;
    private String clickThrough;
    private boolean playedFlag;
    private boolean skippableFlag;
    private String title;
    private String adId;
    private int skipOffset;
    private int adPodType;
    private boolean enableUI;
    private boolean forcedUI;

    /**
     * Marks an instance made by makeCopy. makeCopy on such an instance returns the same object
     * instead of copying again.
     */
    private boolean isClone;

    // Additional Metadata Variables
    private String adContentType;
    private String adCreativeAdId;
    private String creativeId;
    private String description;
    private String dealId;
    private int height;
    private boolean holidayFlag;
    private int width;
    private String surveyUrl;
    private String traffickingParameters;
    private String universalAdIdRegistry;
    private String universalAdIdValue;
    private boolean linear;
    private int maxDuration;
    private String adSystem;
    private String advertiserName;
    private boolean bumper;
    private int totalAds;
    private String[] adWrapperCreativeIds;
    private String[] adWrapperSystems;
    private String[] adWrapperIds;

    /**
     * Final and created in the constructor, so never null. Entries are only added, through
     * setCompanionAd or makeCopy.
     */
    private final List<CompanionAd> companionAds;

    /**
     * Companion data attached to an ad. Width and height are fixed; source, type and framework can
     * be replaced through setters.
     */
    public static final class CompanionAd implements Serializable
    {

        private final int width;
        private final int height;
        private boolean isClone;

        // Additional Companion Variables
        private String srcUrl;
        private String type;
        private String apiFramework;

        public CompanionAd(String srcUrl, String type, int width, int height, String apiFramework)
        {
            super();
            this.srcUrl = srcUrl;
            this.type = type;
            this.width = width;
            this.height = height;
            this.apiFramework = apiFramework;
            this.isClone = false;
        }

        /**
         * Only an original gets a new instance; a copy returns itself. Copying a copy therefore
         * gives shared state, and setter changes through either reference are seen by both.
         */
        public CompanionAd makeCopy()
        {
            if(isClone)
            {
                // already a copy
                return this;
            }
            CompanionAd clone = new CompanionAd(srcUrl, type, width, height, apiFramework);
            clone.isClone = true;
            return clone;
        }

        public int getWidth()
        {
            return width;
        }

        public int getHeight()
        {
            return height;
        }

        public String getSrcUrl()
        {
            return srcUrl;
        }

        public void setSrcUrl(String srcUrl)
        {
            this.srcUrl = srcUrl;
        }

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public String getApiFramework()
        {
            return apiFramework;
        }

        public void setApiFramework(String apiFramework)
        {
            this.apiFramework = apiFramework;
        }

        @Override
        public String toString()
        {
            return Util.concatenate("Companion: ", width, "x", height, "->[", type, "][", apiFramework, "]:", srcUrl);
        }
    }

    /**
     * Creates a new instance with the specified start time and duration.
     *
     * @param pod the pod type
     * @param startTime the start time
     * @param duration the duration
     */
    public VideoAd( int pod, long startTime, long duration )
    {
        super();
        this.pod = pod;
        this.startTime = startTime;
        this.duration = duration;
        this.adUrlMap = new HashMap<Integer, String>();

        // -1 marks the pod position and sequence number as not yet assigned.
        this.podPos = -1;
        this.number = -1;
        this.videoAdTracking = null;
        // These start as empty strings, not null, so getClickThrough, getTitle and getAdId return
        // "" until set. The metadata fields stay null, 0 or false.
        this.clickThrough = "";
        this.playedFlag = false;
        this.skippableFlag = false;
        this.title = "";
        this.adId = "";
        // -1 means no offset, and getSkipOffset then falls back to 5000 for a skippable ad.
        this.skipOffset = -1;
        // The UI is re-enabled after playback unless a client turns it off.
        this.enableUI = true;
        this.forcedUI = false;
        isClone = false;
        companionAds = new ArrayList<CompanionAd>();
    }

    /**
     * Copies field by field. The URL map, companion list and wrapper arrays are rebuilt, so they
     * can change on the copy without touching this ad.
     */
    public VideoAd makeCopy()
    {
        // A copy is returned as is, so two calls on the same copy yield one shared object.
        if(isClone)
        {
            // already a copy
            return this;
        }
        VideoAd clone = new VideoAd( pod, startTime, duration );
        clone.isClone = true;
        clone.adContentType = this.adContentType;
        clone.adCreativeAdId = this.adCreativeAdId;
        clone.adId = this.adId;
        clone.adPodType = this.adPodType;
        clone.adSystem = this.adSystem;
        // Entries go into the clone's own map. Keys and URLs are shared, which is fine because
        // Integer and String are immutable.
        for(Integer key : this.adUrlMap.keySet())
        {
            clone.adUrlMap.put(key, this.adUrlMap.get(key));
        }
        clone.enableUI = this.enableUI;
        clone.forcedUI = this.forcedUI;
        clone.holidayFlag = this.holidayFlag;
        clone.advertiserName = this.advertiserName;
        // The array clone is shallow, but its elements are Strings, so the copy is independent of
        // the original; null stays null.
        clone.adWrapperCreativeIds = (this.adWrapperCreativeIds != null) ? this.adWrapperCreativeIds.clone() : null;
        clone.adWrapperIds = (this.adWrapperIds != null) ? this.adWrapperIds.clone() : null;
        clone.adWrapperSystems = (this.adWrapperSystems != null) ? this.adWrapperSystems.clone() : null;
        clone.bumper = this.bumper;
        clone.clickThrough = this.clickThrough;
        clone.dealId = this.dealId;
        clone.creativeId = this.creativeId;
        clone.description = this.description;
        clone.duration = this.duration;
        for(CompanionAd cmpAd : this.companionAds)
        {
            // Companions that are already copies are shared between this ad and the clone, not
            // duplicated.
            clone.companionAds.add(cmpAd.makeCopy());
        }
        clone.height = this.height;
        clone.linear = this.linear;
        clone.maxDuration = this.maxDuration;
        clone.number = this.number;
        clone.playedFlag = this.playedFlag;
        clone.podPos = this.podPos;
        clone.skipOffset = this.skipOffset;
        clone.startTime = this.startTime;
        clone.skippableFlag = this.skippableFlag;
        clone.surveyUrl = this.surveyUrl;
        clone.title = this.title;
        clone.totalAds = this.totalAds;
        clone.traffickingParameters = this.traffickingParameters;
        clone.universalAdIdRegistry = this.universalAdIdRegistry;
        clone.universalAdIdValue = this.universalAdIdValue;
        clone.width = this.width;
        // Tracking is copied by its own makeCopy; a null tracking object stays null.
        clone.videoAdTracking = (this.videoAdTracking != null) ? this.videoAdTracking.makeCopy() : null;
        return clone;
    }

    /**
     * Returns the pod type for this ad. It will be one of PREROLL, POSTROLL, MIDROLL, and UNKNOWN
     *
     * @return int the pod type
     */
    public int getAdPodType()
    {
        return adPodType;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setAdPodType(String key, int adPodType)
    {
        // Any other key leaves the field unchanged with no error. A null key throws
        // NullPointerException, since equals is called on it. Every keyed setter in this class
        // follows this pattern.
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.adPodType = adPodType;
        }
    }

    /**
     * Returns the number of milliseconds from the ad start time when the user can skip the ad
     *
     * @return int The skip offset value for the ad, 5000 if skippable without an offset, or Integer.MAX_VALUE if not
     * skippable
     */
    public int getSkipOffset()
    {
        if (skippableFlag)
        {
            // Examples: skippable with offset 15000 returns 15000, and skippable with -1 returns
            // 5000. An offset of 0 counts as set and returns 0. A non-skippable ad returns
            // Integer.MAX_VALUE whatever offset is stored.
            return skipOffset > -1 ? skipOffset : 5000;
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Returns the flag that indicates whether or not the OpenUI layer should be re-enabled after playback
     *
     * @return boolean True/False depending on whether or not the OpenUI layer should be enabled after playback
     */
    public boolean isEnableUI()
    {
        return enableUI;
    }

    /**
     * Allows the client to re-enable the OpenUI layer after playback of this {@link VideoItem} is complete.
     *
     * @param enableUI boolean indicating whether the OpenUI layer should be enabled after this item plays
     */
    public void setEnableUI(boolean enableUI)
    {
        this.enableUI = enableUI;
    }

    /**
     * Returns the flag that indicates whether or not the OpenUI layer should be forced open during AD playback
     *
     * @return boolean True/False depending on whether or not the OpenUI layer should be forced open during AD playback
     */
    public boolean isForcedUI()
    {
        return forcedUI;
    }

    /**
     * Allows the client to force the OpenUI layer open during playback of this {@link VideoItem}.
     *
     * @param forcedUI boolean indicating whether the OpenUI layer should force open while this item plays
     */
    public void setForcedUI(boolean forcedUI)
    {
        this.forcedUI = forcedUI;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setSkipOffset(String key, int skipOffset)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.skipOffset = skipOffset;
        }
    }

    /**
     * Returns true if the ad is skippable, otherwise returns false. The skippable flag indicates whether or not an ad
     * is skippable.
     *
     * @return boolean true if skippable
     */
    public boolean isSkippable()
    {
        return skippableFlag;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setSkippable(String key, boolean skippableFlag)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.skippableFlag = skippableFlag;
        }
    }

    /**
     * @exclude
     */
    public void addTracking( VideoAdTracking videoAdTracking )
    {
        // Replaces any earlier tracking object rather than merging with it; null clears it.
        this.videoAdTracking = videoAdTracking;
    }

    /**
     * Returns the VideoAdTracking obj for this ad, indicating which events are mapped to URLs used for receiving
     * notifications on those events. May be null.
     *
     * @return {@link VideoAdTracking}
     */
    public VideoAdTracking getTracking()
    {
        return videoAdTracking;
    }

    /**
     * Returns the ID for this Ad from the VAST response, or an empty string if not set.
     *
     * @return String the ID, if any
     */
    public String getAdId()
    {
        return adId;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setAdId(String key, String adId)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.adId = adId;
        }
    }

    /**
     * Returns the title for this ad from the VAST response, or an empty string if not set.
     *
     * @return String the title, if any
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setTitle(String key, String title)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.title = title;
        }
    }

    /**
     * Indicates whether this ad has played or not.
     *
     * @return boolean true if this ad has already played, otherwise false.
     */
    public boolean isPlayed()
    {
        return playedFlag;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setPlayed(String key, boolean playedFlag)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.playedFlag = playedFlag;
        }
    }

    /**
     * Indicates whether this ad was flagged as a holiday ad.
     *
     * @return boolean isHoliday
     */
    public boolean isHoliday()
    {
        return holidayFlag;
    }

    /**
     * @exclude
     */
    public void setHoliday(String key, boolean holidayFlag)
    {
        if (key.equals( Util.getInternalMethodKeyTag() ))
        {
            this.holidayFlag = holidayFlag;
        }
    }

    /**
     * Returns the CLICKTHROUGH URL for the ad, if any.
     *
     * @return String the clickthrough event URL
     */
    public String getClickThrough()
    {
        return clickThrough;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setClickThrough(String key, String clickThrough)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.clickThrough = clickThrough;
        }
    }

    /**
     * Returns the pod position, or number, that the ad belongs to.
     *
     * @return int the pod number
     */
    public int getPod()
    {
        return pod;
    }

    /**
     * Returns the sequence number in the pod that this ad will take place.
     *
     * @return int the sequence number in the pod
     */
    public int getNumber()
    {
        return number;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setNumber(String key, int number)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.number = number;
        }
    }

    /**
     * Returns the position within the pod for this ad.
     *
     * @return int the pod position
     */
    public int getPodPos()
    {
        return podPos;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setPodPos(String key, int podPos)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.podPos = podPos;
        }
    }

    /**
     * Returns the start time of the ad with respect to the underlying content file. For example, a start time of
     * 1800000 would indicate that it should be inserted in the content at 1,800,000 milliseconds (
     * thirty minutes).
     *
     * @return long
     */
    public long getStartTime()
    {
        return startTime;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setStartTime(String key, long startTime)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.startTime = startTime;
        }
    }

    /**
     * Returns the end time of the ad with respect to the underlying content file. For example, a start time of 1800000
     * and a duration of 30000 would indicate that an ad would span from 30 minutes to 30 minutes 30
     * seconds.
     *
     * @return long
     */
    public long getEndTime()
    {
        // Example: start 1800000 and duration 30000 give 1830000. With an unknown duration of 0,
        // the end equals the start.
        return startTime + duration;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setDuration(String key, long duration)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.duration = duration;
        }
    }

    /**
     * Returns the duration of the ad, or zero indicating that it is unknown.
     *
     * @return long in milliseconds of the ad play duration.
     */
    public long getDuration()
    {
        return duration;
    }

    /**
     * @exclude
     */
    public void addAdUrl(Integer bitRate, String uri)
    {
        // A null URI is dropped. A second URI for the same bit rate replaces the first.
        if (uri != null)
        {
            this.adUrlMap.put(bitRate, uri);
        }
    }

    /**
     * Returns an Map that contains Integer-URI entries for this ad from the MediaFile values present in the metadata
     * XML file.
     *
     * @return java.util.Map{@literal <}Integer, String{@literal >}
     */
    public Map<Integer, String> getAdUrls()
    {
        // Returns the live map, not a copy, so a caller's changes alter this ad.
        return adUrlMap;
    }

    /**
     * Returns the creative Ad Id or null if not present.
     *
     * @return String Creative Ad Id
     */
    public String getAdCreativeAdId()
    {
        return adCreativeAdId;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setAdCreativeAdId(String key, String adCreativeAdId)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.adCreativeAdId = adCreativeAdId;
        }
    }

    /**
     * Returns the creative Ad Wrapper Id's or null if not present.
     *
     * @return String[] Creative Ad Ids
     */
    public String[] getAdWrapperCreativeIds()
    {
        return adWrapperCreativeIds;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setAdWrapperCreativeIds(String key, String[] adWrapperCreativeIds)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.adWrapperCreativeIds = adWrapperCreativeIds;
        }
    }

    /**
     * Returns the Ad Wrapper systems or null if not present.
     *
     * @return String[] Ad Wrapper systems
     */
    public String[] getAdWrapperSystems()
    {
        return adWrapperSystems;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setAdWrapperSystems(String key, String[] adWrapperSystems)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.adWrapperSystems = adWrapperSystems;
        }
    }

    /**
     * Return the ids of the Ad Wrappers that led to this Ad
     *
     * @return String[] The ids of the Ad Wrappers
     */
    public String[] getAdWrapperIds()
    {
        return adWrapperIds;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setAdWrapperIds(String key, String[] adWrapperIds)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.adWrapperIds = adWrapperIds;
        }
    }

    /**
     * Returns the creative Id or null if not present.
     *
     * @return String Creative Id
     */
    public String getCreativeId()
    {
        return creativeId;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setCreativeId(String key, String creativeId)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.creativeId = creativeId;
        }
    }

    /**
     * Returns the creative Deal Id or null if not present.
     *
     * @return String Creative Deal Id
     */
    public String getDealId()
    {
        return dealId;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setDealId(String key, String dealId)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.dealId = dealId;
        }
    }

    /**
     * Returns the description or null if not present.
     *
     * @return String Description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setDescription(String key, String description)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.description = description;
        }
    }

    /**
     * The height for the ad or 0 if not defined.
     *
     * @return int The creative height
     */
    public int getHeight()
    {
        return height;
    }

    /**
     * @exclude
     */
    public void setHeight(String key, int height)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.height = height;
        }
    }

    /**
     * The width for the ad or 0 if not defined.
     *
     * @return int The creative width
     */
    public int getWidth()
    {
        return width;
    }

    /**
     * @exclude
     */
    public void setWidth(String key, int width)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.width = width;
        }
    }

    /**
     * The survey Url for the ad or null if not defined.
     *
     * @return String The survey Url
     */
    public String getSurveyUrl()
    {
        return surveyUrl;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setSurveyUrl(String key, String surveyUrl)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.surveyUrl = surveyUrl;
        }
    }

    /**
     * The trafficking parameters for an ad or null if not defined.
     *
     * @return String The trafficking parameters
     */
    public String getTraffickingParameters()
    {
        return traffickingParameters;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setTraffickingParameters(String key, String traffickingParameters)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.traffickingParameters = traffickingParameters;
        }
    }

    /**
     * The universal Ad Id registry for the ad or null if not defined.
     *
     * @return String The universal Ad Id registry
     */
    public String getUniversalAdIdRegistry()
    {
        return universalAdIdRegistry;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setUniversalAdIdRegistry(String key, String universalAdIdRegistry)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.universalAdIdRegistry = universalAdIdRegistry;
        }
    }

    /**
     * The universal Ad Id value for the ad or null if not defined.
     *
     * @return String The universal Ad Id value
     */
    public String getUniversalAdIdValue()
    {
        return universalAdIdValue;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setUniversalAdIdValue(String key, String universalAdIdValue)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.universalAdIdValue = universalAdIdValue;
        }
    }

    /**
     * The is linear flag.
     *
     * @return boolean The linear flag value
     */
    public boolean isLinear()
    {
        return linear;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setLinear(String key, boolean linear)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.linear = linear;
        }
    }

    /**
     * The ad system for the ad or null if not defined.
     *
     * @return String The ad system name
     */
    public String getAdSystem()
    {
        return adSystem;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setAdSystem(String key, String adSystem)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.adSystem = adSystem;
        }
    }

    /**
     * The advertiser name for the ad or null if not defined.
     *
     * @return String The ad advertiser name
     */
    public String getAdvertiserName()
    {
        return advertiserName;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setAdvertiserName(String key, String advertiserName)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.advertiserName = advertiserName;
        }
    }

    /**
     * The ad content type for the ad or null if not defined.
     *
     * @return String The ad content type
     */
    public String getAdContentType()
    {
        return adContentType;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setAdContentType(String key, String adContentType)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.adContentType = adContentType;
        }
    }

    /**
     * The max duration for the ad.
     *
     * @return int The max duration
     */
    public int getMaxDuration()
    {
        return maxDuration;
    }

    /**
     * @exclude
     */
    public void setMaxDuration(String key, int maxDuration)
    {
        if (key.equals( Util.getInternalMethodKeyTag() ))
        {
            this.maxDuration = maxDuration;
        }
    }

    /**
     * The total ads in this ad tag.
     *
     * @return int The total ads
     */
    public int getTotalAds()
    {
        return totalAds;
    }

    /**
     * @exclude
     */
    public void setTotalAds(String key, int totalAds)
    {
        if (key.equals( Util.getInternalMethodKeyTag() ))
        {
            this.totalAds = totalAds;
        }
    }

    /**
     * The bumper flag.
     *
     * @return boolean The bumper flag value
     */
    public boolean isBumper()
    {
        return bumper;
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setBumper(String key, boolean bumper)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            this.bumper = bumper;
        }
    }

    /**
     * @param key Key to set during SDK processing
     * @exclude
     */
    public void setCompanionAd(String key, String srcUrl, String type, int width, int height, String apiFramework)
    {
        if (key.equals(Util.getInternalMethodKeyTag()))
        {
            // type and apiFramework are stored as "" instead of null; srcUrl is stored as given.
            if(type == null) type = "";
            if(apiFramework == null) apiFramework = "";
            companionAds.add(new CompanionAd(srcUrl, type, width, height, apiFramework));
        }
    }

    public List<CompanionAd> getCompanionAds()
    {
        // Returns the live list, so a caller's additions become part of this ad and of later
        // copies.
        return companionAds;
    }

    /**
     * Generates a String based on the data for this ad.
     *
     * @return String
     */
    public String toString()
    {
        StringBuilder adSb = new StringBuilder();
        adSb.append( "Type=" );
        // Only the three placement constants get a label. UNKNOWN and the default 0 leave "Type="
        // empty.
        switch (getAdPodType())
        {
            case VideoAd.PREROLL:
                adSb.append( "PRE" );
                break;
            case VideoAd.POSTROLL:
                adSb.append( "POST" );
                break;
            case VideoAd.MIDROLL:
                adSb.append( "MID" );
                break;
        }
        adSb.append( ",StartTime=" ).append( getStartTime() );
        adSb.append( ",Duration=" ).append( getDuration() );
        adSb.append( ",PodPosition=" ).append( getPodPos() );
        adSb.append( ",AdNumber=" ).append( getNumber() );
        adSb.append( ",IsPlayed=" ).append( isPlayed() );
        adSb.append( ",IsHoliday=" ).append( isHoliday() );
        adSb.append( ",Title=(" ).append( getTitle() ).append( ")" );
        adSb.append( ",AdId=(" ).append( getAdId() ).append( ")" );
        adSb.append( ",ClickThrough=(" ).append( getClickThrough() ).append( ")" );
        adSb.append( ",Skippable=" ).append( isSkippable() );
        // Prints the derived offset, so a non-skippable ad shows Integer.MAX_VALUE and a skippable
        // one without an offset shows 5000.
        adSb.append( ",SkipOffset=" ).append( getSkipOffset() );
        // adUrlMap is final and set in the constructor, so this branch always runs; an empty map
        // prints "AdUrls=[]".
        if (null != getAdUrls())
        {
            adSb.append( ",AdUrls=[" );
            // HashMap order, so entries are not sorted by bit rate.
            for (Integer bitRate : getAdUrls().keySet())
            {
                String uri = getAdUrls().get( bitRate );
                adSb.append( "(Id=" ).append( bitRate );
                adSb.append( ",Uri=(" ).append( uri ).append( "))" );
            }
            adSb.append( "]" );
        }
        if (null != getTracking())
        {
            adSb.append( ",TrackingUrls=[" );
            VideoAdTracking trackingObj = getTracking();
            if (trackingObj.getTrackingMap() != null)
            {
                for (Integer eventId : trackingObj.getTrackingMap().keySet())
                {
                    adSb.append( "(Type=" );
                    // Event ids 0 to 11 get a label; any other id prints with an empty type.
                    switch (eventId)
                    {
                        case 0:
                            adSb.append( "IMP" );
                            break;
                        case 1:
                            adSb.append( "START" );
                            break;
                        case 2:
                            adSb.append( "QUARTILE1" );
                            break;
                        case 3:
                            adSb.append( "MID" );
                            break;
                        case 4:
                            adSb.append( "QUARTILE3" );
                            break;
                        case 5:
                            adSb.append( "END" );
                            break;
                        case 6:
                            adSb.append( "CLK" );
                            break;
                        case 7:
                            adSb.append( "PAUSE" );
                            break;
                        case 8:
                            adSb.append( "RESUME" );
                            break;
                        case 9:
                            adSb.append( "MUTE" );
                            break;
                        case 10:
                            adSb.append( "UNMUTE" );
                            break;
                        case 11:
                            adSb.append( "SKIP" );
                            break;
                    }
                    adSb.append( ",Uri=(" );
                    // Each URL for the event gets its own parentheses, so several URLs print back
                    // to back.
                    for (String url : trackingObj.getUrls( eventId ))
                    {
                        adSb.append( "(" ).append( url ).append( ")" );
                    }
                    adSb.append( "))" );
                }
            }
            adSb.append( "]" );
        }
        adSb.append( "AdditionalMetadata=[" );
        // Metadata strings that were never set print as "null".
        adSb.append( "(Name=CreativeAdId,Value=(" ).append( getAdCreativeAdId() ).append( "))" );
        adSb.append( "(Name=AdSystem,Value=(" ).append( getAdSystem() ).append( "))" );
        adSb.append( "(Name=AdvertiserName,Value=(" ).append( getAdvertiserName() ).append( "))" );
        adSb.append( "(Name=AdContentType,Value=(" ).append( getAdContentType() ).append( "))" );
        adSb.append( "(Name=CreativeId,Value=(" ).append( getCreativeId() ).append( "))" );
        adSb.append( "(Name=DealId,Value=(" ).append( getDealId() ).append( "))" );
        adSb.append( "(Name=Description,Value=(" ).append( getDescription() ).append( "))" );
        adSb.append( "(Name=Height,Value=(" ).append( getHeight() ).append( "))" );
        adSb.append( "(Name=Width,Value=(" ).append( getWidth() ).append( "))" );
        adSb.append( "(Name=SurveyUri,Value=(" ).append( getSurveyUrl() ).append( "))" );
        adSb.append( "(Name=TraffickingParameters,Value=(" ).append( getTraffickingParameters() ).append( "))" );
        adSb.append( "(Name=UniversalAdIdRegistry,Value=(" ).append( getUniversalAdIdRegistry() ).append( "))" );
        adSb.append( "(Name=UniversalAdIdValue,Value=(" ).append( getUniversalAdIdValue() ).append( "))" );
        adSb.append( "(Name=IsLinear,Value=" ).append( isLinear() ).append( ")" );
        adSb.append( "(Name=MaxDuration,Value=(" ).append( getMaxDuration() ).append( "))" );
        adSb.append( "(Name=TotalAds,Value=(" ).append( getTotalAds() ).append( "))" );
        adSb.append( "(Name=Bumper,Value=" ).append( isBumper() ).append( ")" );
        adSb.append( "(Name=EnableUI,Value=" ).append( isEnableUI() ).append( ")" );
        adSb.append( "(Name=ForceUI,Value=" ).append( isForcedUI() ).append( ")" );
        // The wrapper sections appear only when their arrays were set. An empty array prints the
        // header with no entries.
        if (null != getAdWrapperCreativeIds())
        {
            adSb.append( "(AdWrapperCreativeId=[" );
            for (String creativeId : getAdWrapperCreativeIds())
            {
                adSb.append( "(" ).append( creativeId ).append( ")" );
            }
            adSb.append( "]" );
        }
        if (null != getAdWrapperSystems())
        {
            adSb.append( "(AdWrapperSystems=[" );
            for (String wrapperSystem : getAdWrapperSystems())
            {
                adSb.append( "(" ).append( wrapperSystem ).append( ")" );
            }
            adSb.append( "]" );
        }
        if (null != getAdWrapperIds())
        {
            adSb.append( "(AdWrapperId=[" );
            for (String adWrapperId : getAdWrapperIds())
            {
                adSb.append( "(" ).append( adWrapperId ).append( ")" );
            }
            adSb.append( "]" );
        }
        adSb.append( "]" );
        return adSb.toString();
    }
}
