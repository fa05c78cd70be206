// Stand-in for the Airship (Urban Airship) push SDK (not served): keeps the notification switch and listener; a run hands it notifications through notificationPosted/notificationOpened.
package com.urbanairship.push;

public class PushManager {
    private volatile boolean userNotificationsEnabled;
    private volatile NotificationListener notificationListener;

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public boolean isUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }

    /** Hands a posted notification to the app's listener. */
    public void notificationPosted(NotificationInfo info) {
        NotificationListener listener = notificationListener;
        if (listener != null) {
            listener.onNotificationPosted(info);
        }
    }

    /** Hands an opened notification to the app's listener; true when the listener launched something. */
    public boolean notificationOpened(NotificationInfo info) {
        NotificationListener listener = notificationListener;
        return listener != null && listener.onNotificationOpened(info);
    }
}
