/*
 * Holds playback statistics in a map keyed by the integer constants below, with values of any
 * type. setMetadata and getMetadata store and fetch entries. toString renders every entry with a
 * readable key name and flattens nested maps, lists and object arrays through a recursive helper.
 * Every access locks on the map, so one thread's read never overlaps another thread's write.
 */
package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Statistic Data object which provides various playback statistics.
 */
public final class StatisticData {
    /**
     * These are the keys for metadataMap. toString turns each one into its name, and any other key
     * prints with an empty name.
     */
    public static final int EVENT_COUNT = 1;
    public static final int EVENT_HANDLER_TIMEOUT_COUNT = 2;
    public static final int CDN = 3;
    public static final int DROPPED_FRAMES = 4;
    public static final int AUTO_RELOAD_COUNT = 5;
    public static final int BUFFERED_DURATION = 6;
    public static final int BUFFERING_COUNT = 7;
    public static final int CACHED_REQUEST_COUNT = 8;
    public static final int FRAMES_COUNT = 9;
    public static final int FRAME_RATE = 10;
    public static final int NETWORK_REQUEST = 11;

    private final Map<Integer, Object> metadataMap = new HashMap<Integer, Object>();

    public StatisticData() {
        
    }

    /**
     * Null values are dropped, so an existing entry cannot be cleared this way; a repeated key
     * replaces the old value.
     */
    public void setMetadata(Integer key, Object value) {
        if (value != null) {
            synchronized (metadataMap) {
                metadataMap.put(key, value);
            }
        }
    }

    /**
     * Returns null for a key that was never set.
     */
    public Object getMetadata(Integer key) {
        synchronized (metadataMap) {
            return metadataMap.get(key);
        }
    }

    @Override
    public String toString() {
        // The lock is held for the whole walk so that no put can change the map mid-iteration. The
        // nested getMetadata and helper calls lock the same monitor again, which Java's reentrant
        // monitors allow.
        synchronized(metadataMap) {
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            Set<Integer> keys = metadataMap.keySet();
            for(Integer key : keys) {
                String keyName = "";
                switch(key) {
                    case EVENT_COUNT:
                        keyName = "EVENT_COUNT";
                        break;
                    case EVENT_HANDLER_TIMEOUT_COUNT:
                        keyName = "EVENT_HANDLER_TIMEOUT_COUNT";
                        break;
                    case CDN:
                        keyName = "CDN";
                        break;
                    case DROPPED_FRAMES:
                        keyName = "DROPPED_FRAMES";
                        break;
                    case AUTO_RELOAD_COUNT:
                        keyName = "AUTO_RELOAD_COUNT";
                        break;
                    case BUFFERED_DURATION:
                        keyName = "BUFFERED_DURATION";
                        break;
                    case BUFFERING_COUNT:
                        keyName = "BUFFERING_COUNT";
                        break;
                    case CACHED_REQUEST_COUNT:
                        keyName = "CACHED_REQUEST_COUNT";
                        break;
                    case FRAMES_COUNT:
                        keyName = "FRAME_COUNT";
                        break;
                    case FRAME_RATE:
                        keyName = "FRAME_RATE";
                        break;
                    case NETWORK_REQUEST:
                        keyName = "NETWORK_REQUEST";
                        break;
                }

                // Entries follow HashMap iteration order and have no separator between them, e.g.
                // [(Name=BUFFERING_COUNT,Value=2)(Name=DROPPED_FRAMES,Value=3)].
                builder.append("(Name=").append(keyName).append(",Value=").append(toString(getMetadata(key))).append(")");
            }
            builder.append("]");
            return builder.toString();
        }
    }

    /**
     * Recurses into containers. A map becomes key=value pairs, and a list or Object[] becomes its
     * elements; in each case the parts are joined by commas and wrapped in brackets through
     * Util.concatenate, so a list holding 1 and a map {a=2} renders as [1,[a=2]]. Anything else,
     * including null and primitive arrays such as int[], goes through String.valueOf.
     */
    private String toString(Object value) {
        synchronized(metadataMap) {
            if (value instanceof Map) {
                Map<String, Object> map = (Map) value;
                StringBuilder builder = new StringBuilder();
                for (Object key: map.keySet()) {
                    if (builder.length() > 0) builder.append(",");
                    builder.append(key).append("=").append(toString(map.get(key)));
                }
                return Util.concatenate("[",builder.toString(),"]");

            } else if(value instanceof List) {
                List<Object> list = (List) value;
                StringBuilder builder = new StringBuilder();
                for (Object listValue: list) {
                    if (builder.length() > 0) builder.append(",");
                    builder.append(toString(listValue));
                }
                return Util.concatenate("[",builder.toString(),"]");

            } else if (value instanceof Object[]) {
                Object[] list = (Object[]) value;
                StringBuilder builder = new StringBuilder();
                for(Object listValue : list) {
                    if (builder.length() > 0) builder.append(",");
                    builder.append(toString(listValue));
                }
                return Util.concatenate("[", builder.toString(), "]");
            } else {
                return String.valueOf(value);
            }
        }
    }
}
