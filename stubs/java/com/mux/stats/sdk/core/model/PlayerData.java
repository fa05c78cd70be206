// Stand-in for the Mux Data core SDK (not served): a plain data holder for the player state sent with each playback event.
package com.mux.stats.sdk.core.model;

public class PlayerData {
    private String pageUrl;
    private Long playerStartupTime;
    private Long playerLoadTime;

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public Long getPlayerStartupTime() {
        return playerStartupTime;
    }

    public void setPlayerStartupTime(Long playerStartupTime) {
        this.playerStartupTime = playerStartupTime;
    }

    public Long getPlayerLoadTime() {
        return playerLoadTime;
    }

    public void setPlayerLoadTime(Long playerLoadTime) {
        this.playerLoadTime = playerLoadTime;
    }
}
