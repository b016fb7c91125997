/*
 * Receives an alarm broadcast that carries a medicine name and an alarm value. It turns the screen
 * on with a wake lock kept in a static field, posts a notification that opens MainActivity, and
 * then releases the lock. onReceive stores the context and extras in instance fields before it
 * calls notification(), which reads them, so notification() only works once onReceive has set
 * mContext. All receiver instances share one wake lock through the static field.
 */
package com.brisatec.medicine;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class AlarmActivity extends BroadcastReceiver {
    Context mContext;
    String mName;
    int mAlarm;
    /**
     * Null means no lock is held. The null check in acquireCpuWakeLock relies on this, so a second
     * acquire never stacks a lock.
     */
    private static PowerManager.WakeLock sCpuWakeLock = null;
    private static boolean isScreenLock = false;
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("sinwhod","Broadcast");
        mContext = context;
        mName = intent.getStringExtra("name");
        // When the "alarm" extra is missing this is 0, and 0 goes straight to setDefaults, so the
        // notification uses no default sound, vibration or lights.
        mAlarm = intent.getIntExtra("alarm",0);
        Log.i("sinwhod","약 이름? = "+mName);
        acquireCpuWakeLock(mContext);
        notification(mContext.getString(R.string.noti_title),mName+mContext.getString(R.string.noti_content),mAlarm);
        // The lock is released as soon as notify returns. ON_AFTER_RELEASE keeps the screen lit
        // for a short time after that.
        releaseCpuLock();
    }

    static void acquireCpuWakeLock(Context context) {
        if (sCpuWakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // FULL_WAKE_LOCK together with ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock
            // is acquired, not just the CPU.
            sCpuWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "hello");
            sCpuWakeLock.acquire();
        }
    }

    static void releaseCpuLock() {
        if (sCpuWakeLock != null) {
            sCpuWakeLock.release();
            // Clearing the field lets the next acquireCpuWakeLock create and acquire a fresh lock.
            sCpuWakeLock = null;
        }
    }

    public void notification(String title, String content, int alarm){
        Intent intent = new Intent(mContext, MainActivity.class) ;
        // With request code 0 and FLAG_UPDATE_CURRENT, every alarm reuses the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT) ;

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext,"brisatec") ;
        // The alarm value is passed to setDefaults as its bit mask of default sound, vibration and
        // lights.
        mBuilder.setContentText(content)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.noti3)
                .setDefaults(alarm)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),R.drawable.icon));

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE) ;

        // The id is fixed at 1, so each new alarm replaces the notification already shown.
        notificationManager.notify(1, mBuilder.build());
    }
}
