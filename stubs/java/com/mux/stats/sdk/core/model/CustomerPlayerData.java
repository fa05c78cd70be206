// Stand-in for the Mux Data core SDK (not served): a plain data holder for player and account details given by the app.
package com.mux.stats.sdk.core.model;

public class CustomerPlayerData {
    private String environmentKey;
    private String propertyKey;
    private String playerName;
    private String playerVersion;
    private String viewerUserId;
    private Boolean autoPlayOn;
    private Long playerInitTime;

    public String getEnvironmentKey() {
        return environmentKey;
    }

    public void setEnvironmentKey(String environmentKey) {
        this.environmentKey = environmentKey;
    }

    public String getPropertyKey() {
        return propertyKey;
    }

    public void setPropertyKey(String propertyKey) {
        this.propertyKey = propertyKey;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerVersion() {
        return playerVersion;
    }

    public void setPlayerVersion(String playerVersion) {
        this.playerVersion = playerVersion;
    }

    public String getViewerUserId() {
        return viewerUserId;
    }

    public void setViewerUserId(String viewerUserId) {
        this.viewerUserId = viewerUserId;
    }

    public Boolean getAutoPlayOn() {
        return autoPlayOn;
    }

    public void setAutoPlayOn(Boolean autoPlayOn) {
        this.autoPlayOn = autoPlayOn;
    }

    public Long getPlayerInitTime() {
        return playerInitTime;
    }

    public void setPlayerInitTime(Long playerInitTime) {
        this.playerInitTime = playerInitTime;
    }
}
