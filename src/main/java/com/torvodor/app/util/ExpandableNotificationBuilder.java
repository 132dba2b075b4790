/*
 * Notification builder whose content text also becomes expandable big text.
 */
package com.torvodor.app.util;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

/** An {@link NotificationCompat.Builder} which supports {@link #setContentText(CharSequence) expandable} notifications. */
public class ExpandableNotificationBuilder extends NotificationCompat.Builder {
    public ExpandableNotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    @Override
    public NotificationCompat.Builder setContentText(CharSequence text) {
        // Every call replaces any earlier style with a BigTextStyle holding the same text, so long
        // text shows in full when the notification is expanded.
        setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        return super.setContentText(text);
    }
}
