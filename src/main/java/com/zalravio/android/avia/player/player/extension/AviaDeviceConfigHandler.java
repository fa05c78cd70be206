/*
 * Downloads a JSON array of device rules on the player's handler thread and keeps each rule that
 * has at least one usable condition and at least one setting. process later matches every kept
 * rule against the device's Build values and network type, and writes the settings of each
 * matching rule into the player config. The entries list is shared state: load appends to it
 * asynchronously and process only reads it, so process sees only the rules whose loading has
 * already finished. Failures are reported through player._sendException and are never thrown to
 * the caller.
 */
package com.zalravio.android.avia.player.player.extension;

import android.os.Build;

import com.zalravio.android.avia.common.logging.AviaLog;
import com.zalravio.android.avia.player.dao.error.AviaError;
import com.zalravio.android.avia.player.player.core.AviaPlayer;
import com.zalravio.android.avia.player.player.exception.AviaInternalException;
import com.zalravio.android.avia.player.player.util.AviaUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

public class AviaDeviceConfigHandler {

    /**
     * Filled by load and read by process. It is never cleared, so calling load twice appends both
     * files' rules.
     */
    private final List<ConfigEntry> entries = new ArrayList<>();

    public void load(AviaPlayer player, String configURL) {
        // The body runs later on the player's handler, so load returns before anything is fetched;
        // a process call made straight after load sees none of the new rules.
        player._getHandler(false).post(() -> {
            try {
                // Paired with the decrement in finally, so the count stays balanced even when
                // fetching or parsing throws.
                player._incrementThreadCount();
                String content = AviaUtil.loadContentFromUri(
                        player,
                        configURL,
                        null,
                        15000L);

                // An empty response loads nothing and reports nothing; a null result would throw
                // here and be reported by the catch below.
                if (!content.isEmpty()) {
                    // The top level must be a JSON array; an object or malformed text throws, and
                    // the whole load is reported as one error.
                    JSONArray entries = new JSONArray(content);
                    for (int i = 0; i < entries.length(); i++) {
                        // A non-object element throws and aborts the remaining elements, but rules
                        // added before it stay in the list.
                        JSONObject entry = entries.getJSONObject(i);
                        ConfigEntry configEntry;
                        // description is optional; it appears only in error messages, and an empty
                        // string is used when it is absent.
                        if (entry.has("description")) {
                            configEntry = new ConfigEntry(entry.getString("description"));
                        } else {
                            configEntry = new ConfigEntry("");
                        }

                        if (entry.has("condition")) {
                            Object conditions = entry.get("condition");
                            // condition may be an array of objects or a single object; any other
                            // type adds nothing, so the rule is dropped at the emptiness check
                            // below.
                            if (conditions instanceof JSONArray) {
                                JSONArray conditionsArray = (JSONArray) conditions;
                                for (int j = 0; j < conditionsArray.length(); j++) {
                                    // A non-object element throws here, outside parseCondition's
                                    // own try, which aborts the whole load rather than just this
                                    // rule.
                                    ConfigCondition condition = parseCondition(conditionsArray.getJSONObject(j));
                                    // parseCondition returns null for an object with no recognised
                                    // key, so such an object is skipped while the rest of the rule
                                    // is kept.
                                    if (condition != null) {
                                        configEntry.addCondition(condition);
                                    }
                                }
                            } else if (conditions instanceof JSONObject) {
                                ConfigCondition condition = parseCondition((JSONObject) conditions);
                                if (condition != null) {
                                    configEntry.addCondition(condition);
                                }
                            }
                        }

                        // A rule without usable conditions is dropped silently before its settings
                        // are read, so no rule can ever apply to every device unconditionally.
                        if (configEntry.getConditions().isEmpty()) {
                            continue;
                        }

                        // A rule with no "configuration" key is dropped without any error report.
                        if (entry.has("configuration")) {
                            JSONObject configuration = entry.getJSONObject("configuration");
                            Iterator<String> keys = configuration.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // Values are stored as org.json gives them (Integer, Double,
                                // Boolean, String and so on); type checks happen only when process
                                // applies them.
                                configEntry.addConfiguration(new ConfigSetting(key, configuration.get(key)));
                            }

                            // The conditions are known to be non-empty by this point, so only an
                            // empty object such as "configuration": {} reaches the error branch.
                            if (!configEntry.getConditions().isEmpty() && !configEntry.getConfigurations().isEmpty()) {
                                this.entries.add(configEntry);
                            } else {
                                player._sendException(
                                        false,
                                        new AviaError.ConfigError(
                                                "Device Config Invalid Error: " + configEntry.getDescription(),
                                                null));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // One parse failure ends the loop; every rule added before it stays loaded.
                player._sendException(
                        false,
                        new AviaError.ConfigError(
                                "Device Config Error: " + configURL,
                                new AviaInternalException(e)));
            } finally {
                player._decrementThreadCount();
            }
        });
    }

    /**
     * Device values are read once per call. Matching rules are applied in list order, so a later
     * matching rule overrides an earlier one for the same key.
     */
    public void process(AviaPlayer player) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String os = Build.VERSION.RELEASE;
        // Chipset patterns are tested against hardware and board joined by a dash; for example,
        // hardware "qcom" and board "kona" give "qcom-kona".
        String chipset = Build.HARDWARE + "-" + Build.BOARD;
        // This may be null, and then every network condition is skipped (see below).
        String network = AviaUtil.getNetworkType(player.getContext());

        for (ConfigEntry entry : entries) {
            // Every condition of the entry must match for its configuration to apply
            boolean conditionsMet = true;

            for (ConfigCondition condition : entry.getConditions()) {
                String conditionValue;
                switch (condition.getType()) {
                    case MANUFACTURER:
                        conditionValue = manufacturer;
                        break;
                    case MODEL:
                        conditionValue = model;
                        break;
                    case OS:
                        conditionValue = os;
                        break;
                    case CHIPSET:
                        conditionValue = chipset;
                        break;
                    case NETWORK:
                        conditionValue = network;
                        break;
                    default:
                        continue;
                }

                // A missing device value counts as a pass rather than a failure.
                if (conditionValue == null) {
                    continue;
                }

                // The condition value is a regular expression. find() matches anywhere, so "SM-G"
                // matches "SM-G991B"; anchor with ^ and $ for an exact match.
                // An invalid expression is reported and fails the entry.
                Pattern pattern;
                try {
                    // Patterns are compiled on every process call and have no flags, so matching
                    // is case-sensitive: "samsung" does not match "Samsung".
                    pattern = Pattern.compile(condition.getValue());
                } catch (PatternSyntaxException e) {
                    player._sendException(
                            false,
                            new AviaError.ConfigError(
                                    "Device Config Processing Error: " + entry.getDescription(),
                                    new AviaInternalException(e)));
                    conditionsMet = false;
                    break;
                }
                Matcher matcher = pattern.matcher(conditionValue);

                // Example: a rule with manufacturer "samsung" and model "^SM-G99", on a device
                // with manufacturer "samsung" and model "SM-A515F", passes the first condition,
                // fails the second, stops here and is not applied.
                conditionsMet &= matcher.find();
                if (!conditionsMet) {
                    break;
                }
            }

            if (conditionsMet) {
                for (ConfigSetting setting : entry.getConfigurations()) {
                    // Each setting has its own try, so one bad value is reported and the rule's
                    // remaining settings are still applied.
                    try {
                        if (setting.getKey().equals("maxBitrate")) {
                            // A Number cast accepts both integers and decimals; longValue
                            // truncates, so 1500.9 becomes 1500. A JSON string such as "1500"
                            // throws ClassCastException and is reported.
                            player.getConfig().setMaxBitrate(((Number) setting.getValue()).longValue());
                        } else if (setting.getKey().equals("minBitrate")) {
                            player.getConfig().setMinBitrate(((Number) setting.getValue()).longValue());
                        } else if (setting.getKey().equals("defaultBitrate")) {
                            player.getConfig().setDefaultBitrate(((Number) setting.getValue()).longValue());
                        } else if (setting.getKey().equals("httpTimeout")) {
                            player.getConfig().setHttpTimeout(((Number) setting.getValue()).longValue());
                        } else if (setting.getKey().equals("disablePremiumAudio")) {
                            // The cast unboxes a Boolean; a JSON string "true" throws and is
                            // reported instead of being applied.
                            player.getConfig().setDisablePremiumAudio((boolean) setting.getValue());
                        } else if (setting.getKey().equals("disablePremiumAudioForAds")) {
                            player.getConfig().setDisablePremiumAudioForAds((boolean) setting.getValue());
                        } else if (setting.getKey().equals("disableHEVC")) {
                            player.getConfig().setDisableHEVC((boolean) setting.getValue());
                        } else if (setting.getKey().equals("disableThumbnails")) {
                            // The value is inverted: disableThumbnails true sets enableThumbnails
                            // to false.
                            player.getConfig().setEnableThumbnails(!(boolean) setting.getValue());
                        } else if (setting.getKey().equals("minLiveBuffer")) {
                            player.getConfig().setMinBufferLive(((Number) setting.getValue()).longValue());
                        } else if (setting.getKey().equals("maxLiveBuffer")) {
                            player.getConfig().setMaxBufferLive(((Number) setting.getValue()).longValue());
                        } else if (setting.getKey().equals("minNonLiveBuffer")) {
                            player.getConfig().setMinBufferNonLive(((Number) setting.getValue()).longValue());
                        } else if (setting.getKey().equals("maxNonLiveBuffer")) {
                            player.getConfig().setMaxBufferNonLive(((Number) setting.getValue()).longValue());
                        } else if (setting.getKey().equals("enableInMemoryThumbnailCache")) {
                            player.getConfig().setInMemoryThumbnailCache((boolean) setting.getValue());
                        } else if (setting.getKey().equals("enableAutoPremiumAudioSwitch")) {
                            // Keys must match exactly, including case; any unknown key is ignored
                            // without a report.
                            player.getConfig().setEnableAutoPremiumAudioSwitch((boolean) setting.getValue());
                        }
                    } catch (Exception e) {
                        player._sendException(
                                false,
                                new AviaError.ConfigError(
                                        "Device Config Processing Error: " + entry.getDescription(),
                                        new AviaInternalException(e)));
                    }
                }
            }
        }
    }

    /**
     * Only the first key found in this fixed order is used (manufacturer, model, os, chipSet,
     * network), so {"model":"X","os":"12"} yields just a MODEL condition and the os value is
     * ignored.
     */
    private ConfigCondition parseCondition(JSONObject condition) {
        try {
            if (condition.has("manufacturer")) {
                ConfigCondition configCondition = new ConfigCondition();
                configCondition.setType(ConfigCondition.ConditionTypeEnum.MANUFACTURER);
                configCondition.setValue(condition.getString("manufacturer"));
                return configCondition;
            } else if (condition.has("model")) {
                ConfigCondition configCondition = new ConfigCondition();
                configCondition.setType(ConfigCondition.ConditionTypeEnum.MODEL);
                configCondition.setValue(condition.getString("model"));
                return configCondition;
            } else if (condition.has("os")) {
                ConfigCondition configCondition = new ConfigCondition();
                configCondition.setType(ConfigCondition.ConditionTypeEnum.OS);
                configCondition.setValue(condition.getString("os"));
                return configCondition;
            } else if (condition.has("chipSet")) {
                ConfigCondition configCondition = new ConfigCondition();
                configCondition.setType(ConfigCondition.ConditionTypeEnum.CHIPSET);
                configCondition.setValue(condition.getString("chipSet"));
                return configCondition;
            } else if (condition.has("network")) {
                ConfigCondition configCondition = new ConfigCondition();
                configCondition.setType(ConfigCondition.ConditionTypeEnum.NETWORK);
                configCondition.setValue(condition.getString("network"));
                return configCondition;
            }
        } catch (Exception e) {
            //Log this exception
            AviaLog.e(e);
        }

        // Returned both when no key is recognised and after a logged failure; callers drop null
        // results.
        return null;
    }

    /**
     * One element of the JSON array. The getters return the live lists, which load fills through
     * the add methods.
     */
    private static class ConfigEntry {
        private final String description;
        private final List<ConfigCondition> conditions = new ArrayList<>();
        private final List<ConfigSetting> configurations = new ArrayList<>();

        public ConfigEntry(String description) {
            this.description = description;
        }

        public String getDescription() {
            return this.description;
        }

        public void addCondition(ConfigCondition condition) {
            this.conditions.add(condition);
        }

        public List<ConfigCondition> getConditions() {
            return this.conditions;
        }

        public void addConfiguration(ConfigSetting setting) {
            this.configurations.add(setting);
        }

        public List<ConfigSetting> getConfigurations() {
            return this.configurations;
        }

        @Override
        public String toString() {
            return "ConfigEntry{" +
                    "description='" + description + '\'' +
                    ", conditions=" + conditions +
                    ", configurations=" + configurations +
                    '}';
        }
    }

    /**
     * A type and pattern pair that parseCondition fills right after construction; the value is a
     * regular expression tested with find().
     */
    public static class ConfigCondition {
        private ConditionTypeEnum type;
        private String value;

        public ConditionTypeEnum getType() {
            return this.type;
        }

        public void setType(ConditionTypeEnum type) {
            this.type = type;
        }

        public String getValue() {
            return this.value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "ConfigCondition{" +
                    "type=" + type +
                    ", value='" + value + '\'' +
                    '}';
        }

        /**
         * Each constant maps to one JSON condition key in parseCondition and to one device value
         * in process.
         */
        public enum ConditionTypeEnum {
            MANUFACTURER,
            MODEL,
            OS,
            CHIPSET,
            NETWORK
        }
    }

    /**
     * One key from a rule's "configuration" object, with its raw JSON value; process checks the
     * value's type.
     */
    public static class ConfigSetting {
        private final String key;
        private final Object value;

        public ConfigSetting(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return this.key;
        }

        public Object getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            // The value is shown in quotes even when it is a number or boolean.
            return "ConfigSetting{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
