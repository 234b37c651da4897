package com.obbeza.rcmbusiness.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.obbeza.rcmbusiness.R;
import com.squareup.picasso.Picasso;

/**
 * Builds and posts notifications; any failure is printed and swallowed, and the caller is not
 * told. A failed big notification falls back to the plain one.
 */
public class FCMNotificationManager {
    public Context mCtx;

    public FCMNotificationManager(Context mCtx) {
        this.mCtx = mCtx;
    }

    //the method will show a big notification with an image
    //parameters are title for message title, message for message text, url of the big image and an intent that will open
    //when you will tap on the notification
    public void showBigNotification(String title, String message, String url, Intent intent) {
        try {
            // Request code 234 keeps this PendingIntent apart from the small notification's 235;
            // FLAG_UPDATE_CURRENT makes a later call with the same code replace the stored
            // intent's extras.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(mCtx, 234, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(title);
            // The summary has HTML markup stripped, while the content text below keeps the raw
            // message.
            bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
            // Downloads the image synchronously; Picasso throws if this runs on the main thread,
            // and any load failure falls back to the plain notification.
            bigPictureStyle.bigPicture(Picasso.get().load(url).get());
            String CHANNEL_ID = mCtx.getResources().getString(R.string.default_notification_channel_id);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mCtx, CHANNEL_ID);
            mBuilder.setSmallIcon(R.drawable.ic_notification).setTicker(title).setWhen(0)
                    .setAutoCancel(true).setContentIntent(resultPendingIntent).setContentTitle(title).setStyle(bigPictureStyle)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(mCtx.getResources(), R.mipmap.ic_launcher))
                    .setContentText(message);
            NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // the title doubles as the channel id
                NotificationChannel channel = new NotificationChannel(title,
                        message, NotificationManager.IMPORTANCE_DEFAULT);
                // Each distinct title creates its own channel, named by the message, so users see
                // one settings entry per title.
                channel.setShowBadge(false);
                notificationManager.createNotificationChannel(channel);
                // This replaces the default channel id passed to the builder above.
                mBuilder.setChannelId(title);
            }
            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Both methods post under id 235, so each new notification replaces the previous one,
            // big or small.
            notificationManager.notify(235, notification);
        } catch (Exception e) {
            e.printStackTrace();
            showSmallNotification(title, message, intent);
        }
    }

    //the method will show a small notification
    //parameters are title for message title, message for message text and an intent that will open
    //when you will tap on the notification
    public void showSmallNotification(String title, String message, Intent intent) {
        try {
            PendingIntent resultPendingIntent = PendingIntent.getActivity(mCtx, 235, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String CHANNEL_ID = mCtx.getResources().getString(R.string.default_notification_channel_id);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mCtx, CHANNEL_ID);
            mBuilder.setSmallIcon(R.drawable.ic_notification).setTicker(title).setWhen(0)
                    .setAutoCancel(true).setContentIntent(resultPendingIntent).setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(BitmapFactory.decodeResource(mCtx.getResources(), R.mipmap.ic_launcher))
                    .setContentText(message);
            NotificationManager notificationManager = (NotificationManager) mCtx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // the title doubles as the channel id
                NotificationChannel channel = new NotificationChannel(title,
                        message, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setShowBadge(false);
                notificationManager.createNotificationChannel(channel);
                mBuilder.setChannelId(title);
            }
            Notification notification = mBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(235, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
