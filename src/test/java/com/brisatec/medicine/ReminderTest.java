/*
 * Checks which list entries get an alarm and what the alarm does when it fires. Rows use times
 * relative to now from inMinutes, and AppTestSupport runs each test near local noon, so offsets of
 * an hour stay within today. Alarms are read from the shadow AlarmManager and fired by sending
 * their PendingIntents.
 */
package com.brisatec.medicine;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest extends AppTestSupport {
    /** Adds a one-dose medicine with an alarm through the editor, as a user does. */
    private static void addWithAlarm(MainActivity main, String name, String time) {
        // Adds an entry through the editor like a user, instead of inserting a row directly.
        main.findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult started = startedFor(main, Define.ADD_MODE);
        InputData input = Robolectric.buildActivity(InputData.class, started.intent).setup().get();
        ((EditText) input.findViewById(R.id.edt_medicine_name)).setText(name);
        ((EditText) input.findViewById(R.id.edt_medicine_capacity)).setText("1 tablet");
        input.findViewById(R.id.btn_alarm).performClick();
        // Splits the HHmm string into hour and minute for the picker, e.g. "1345" gives 13 and 45.
        pickTime(input, R.id.btn_take_medicine_time1, Integer.parseInt(time.substring(0, 2)), Integer.parseInt(time.substring(2)));
        input.findViewById(R.id.btn_add).performClick();
        // Passes RESULT_OK rather than the editor's own result code.
        shadowOf(main).receiveResult(started.intent, RESULT_OK, shadowOf(input).getResultIntent());
        settle();
    }

    /**
     * Parses today's date plus HHmm in the test's default time zone, giving epoch milliseconds for
     * comparison with trigger times.
     */
    private static long todayAt(String time) throws Exception {
        return new SimpleDateFormat("yyyyMMddHHmm").parse(day(0) + time).getTime();
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void todaysComingUntakenEntriesGetAnAlarm() throws Exception {
        // Only Buzz is expected to get an alarm: Silent has none, Taken has status 1 and Missed is
        // an hour in the past.
        insertRow("Buzz", Define.REPEAT_EVERYDAY, 0, Define.VIBRATE, inMinutes(60), day(0), 0);
        insertRow("Silent", Define.REPEAT_EVERYDAY, 0, Define.ALARM_NONE, inMinutes(70), day(0), 0);
        insertRow("Taken", Define.REPEAT_EVERYDAY, 0, Define.ALARM, inMinutes(80), day(0), 1);
        insertRow("Missed", Define.REPEAT_EVERYDAY, 0, Define.ALARM, inMinutes(-60), day(0), 0);
        MainActivity main = launch();
        addWithAlarm(main, "Soon", inMinutes(30));

        List<String> scheduled = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms(main)) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Each alarm must be an RTC wakeup that starts AlarmActivity.
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(AlarmActivity.class.getName(), intent.getComponent().getClassName());
            // To the minute: the app leaves the current milliseconds in the alarm's time.
            scheduled.add(intent.getStringExtra("name") + " " + intent.getIntExtra("alarm", 0) + " " + alarm.getTriggerAtMs() / 60000);
        }
        // Sorted by name, because the order in which alarms are scheduled is not checked.
        scheduled.sort(null);
        // Buzz carries its VIBRATE setting and Soon the setting chosen by one alarm-button click,
        // each due at its own minute today.
        assertEquals(Arrays.asList("Buzz 2 " + todayAt(inMinutes(60)) / 60000, "Soon 1 " + todayAt(inMinutes(30)) / 60000), scheduled);
    }

    @Test
    public void theAlarmPostsTheNotificationThatOpensTheApp() throws Exception {
        insertRow("Aspirin", Define.REPEAT_EVERYDAY, 0, Define.ALARM, inMinutes(30), day(0), 0);
        insertRow("Zinc", Define.REPEAT_EVERYDAY, 0, Define.VIBRATE, inMinutes(40), day(0), 0);
        MainActivity main = launch();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms(main);
        // Sorted by trigger time, so index 0 is Aspirin at 30 minutes and index 1 is Zinc at 40.
        alarms.sort((a, b) -> Long.compare(a.getTriggerAtMs(), b.getTriggerAtMs()));

        // Sending the operation starts AlarmActivity as the alarm would.
        alarms.get(0).operation.send();
        settle();
        // The notification is posted under id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals(main.getString(R.string.noti_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Aspirin" + main.getString(R.string.noti_content), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.noti3, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        PendingIntent open = notification.contentIntent;
        assertTrue(shadowOf(open).isActivity());
        assertEquals(MainActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());

        alarms.get(1).operation.send();
        settle();
        // The second alarm also posts under id 1, so it replaces the first and only one
        // notification remains.
        assertEquals(1, shadowOf(manager).size());
        notification = shadowOf(manager).getNotification(1);
        assertEquals("Zinc" + main.getString(R.string.noti_content), notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
