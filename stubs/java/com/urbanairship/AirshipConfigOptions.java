// Stand-in for the Airship (Urban Airship) push SDK (not served): the config options the Autopilot builds.
package com.urbanairship;

public class AirshipConfigOptions {
    public final boolean inProduction;
    public final String developmentAppKey;
    public final String developmentAppSecret;
    public final String productionAppKey;
    public final String productionAppSecret;
    public final int notificationAccentColor;
    public final int notificationIcon;
    public final String notificationChannel;
    public final boolean isPromptForPermissionOnUserNotificationsEnabled;

    private AirshipConfigOptions(Builder b) {
        inProduction = b.inProduction;
        developmentAppKey = b.developmentAppKey;
        developmentAppSecret = b.developmentAppSecret;
        productionAppKey = b.productionAppKey;
        productionAppSecret = b.productionAppSecret;
        notificationAccentColor = b.notificationAccentColor;
        notificationIcon = b.notificationIcon;
        notificationChannel = b.notificationChannel;
        isPromptForPermissionOnUserNotificationsEnabled = b.isPromptForPermissionOnUserNotificationsEnabled;
    }

    public static final class Builder {
        private boolean inProduction;
        private String developmentAppKey;
        private String developmentAppSecret;
        private String productionAppKey;
        private String productionAppSecret;
        private int notificationAccentColor;
        private int notificationIcon;
        private String notificationChannel;
        private boolean isPromptForPermissionOnUserNotificationsEnabled = true;

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public Builder setDevelopmentAppKey(String key) {
            developmentAppKey = key;
            return this;
        }

        public Builder setDevelopmentAppSecret(String secret) {
            developmentAppSecret = secret;
            return this;
        }

        public Builder setProductionAppKey(String key) {
            productionAppKey = key;
            return this;
        }

        public Builder setProductionAppSecret(String secret) {
            productionAppSecret = secret;
            return this;
        }

        public Builder setNotificationAccentColor(int color) {
            notificationAccentColor = color;
            return this;
        }

        public Builder setNotificationIcon(int icon) {
            notificationIcon = icon;
            return this;
        }

        public Builder setNotificationChannel(String channel) {
            notificationChannel = channel;
            return this;
        }

        public Builder setIsPromptForPermissionOnUserNotificationsEnabled(boolean enabled) {
            isPromptForPermissionOnUserNotificationsEnabled = enabled;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
