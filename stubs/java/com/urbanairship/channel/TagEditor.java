// Stand-in for the Airship (Urban Airship) push SDK (not served): collects tag changes and applies them to the channel in order.
package com.urbanairship.channel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TagEditor {
    private final AirshipChannel channel;
    private boolean clear;
    private final List<String[]> changes = new ArrayList<>();

    TagEditor(AirshipChannel channel) {
        this.channel = channel;
    }

    public TagEditor addTag(String tag) {
        changes.add(new String[] {"+", tag});
        return this;
    }

    public TagEditor removeTag(String tag) {
        changes.add(new String[] {"-", tag});
        return this;
    }

    public TagEditor clear() {
        clear = true;
        changes.clear();
        return this;
    }

    /**
     * This stub only rewrites the locally saved tag set; the Airship SDK also sends tag changes to
     * its servers along with the channel.
     */
    public void apply() {
        synchronized (channel) {
            Set<String> tags = clear ? new HashSet<>() : new HashSet<>(channel.getTags());
            for (String[] change : changes) {
                if ("+".equals(change[0])) {
                    tags.add(change[1]);
                } else {
                    tags.remove(change[1]);
                }
            }
            channel.saveTags(tags);
        }
    }
}
