package com.brisatec.medicine;

import android.content.ContentValues;
import android.database.Cursor;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up for the app's tests. The app reads the wall clock, so each test runs in a time zone
 * where it is about noon: "later today", "yesterday" and "tomorrow" then hold at any hour.
 */
abstract class AppTestSupport {
    private TimeZone savedZone;
    ActivityController<MainActivity> controller;

    @Before
    public void runAtLocalNoon() {
        savedZone = TimeZone.getDefault();
        LocalTime utc = LocalTime.now(ZoneOffset.UTC);
        int offset = 12 * 60 - (utc.getHour() * 60 + utc.getMinute());
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(savedZone);
    }

    /** yyyyMMdd of today plus offset days, as the app stores dates. */
    static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyyMMdd").format(day.getTime());
    }

    /** Define's weekday bit (MON 1 .. SUN 64) of today plus offset days. */
    static int dayBit(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, offset);
        return 1 << ((day.get(Calendar.DAY_OF_WEEK) + 5) % 7);
    }

    /** HHmm of now plus the given minutes, as the app stores times. */
    static String inMinutes(int minutes) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        return new SimpleDateFormat("HHmm").format(time.getTime());
    }

    /** Stores a row as InputData does (one dose), before or while the app runs. */
    static int insertRow(String name, int repeat, int days, int alarm, String time, String date, int status) {
        ContentValues values = new ContentValues();
        values.put("medicine_name", name);
        values.put("capacity", "1 tablet");
        values.put("repeatValue", repeat);
        values.put("day_of_week", days);
        values.put("alarm", alarm);
        values.put("take_medicine_count", 1);
        values.put("take_medicine_time", time);
        values.put("input_date", date);
        values.put("date", date);
        values.put("status", status);
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(RuntimeEnvironment.getApplication(), "medicine.db", null, 1);
        try {
            return (int) helper.getWritableDatabase().insert("medicine", null, values);
        } finally {
            helper.close();
        }
    }

    static int insertRow(String name, String time, String date) {
        return insertRow(name, Define.REPEAT_EVERYDAY, 0, Define.ALARM_NONE, time, date, 0);
    }

    MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static List<String> names(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (CustomView item : main.mDataset) {
            names.add(item.getName());
        }
        return names;
    }

    /** Rows of the table as "name date status", in _id order. */
    static List<String> table() {
        List<String> rows = new ArrayList<>();
        Cursor cursor = MainActivity.db.rawQuery("SELECT medicine_name, date, status FROM medicine ORDER BY _id", null);
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getInt(2));
        }
        cursor.close();
        return rows;
    }

    /** The activity main started for requestCode, skipping the others it started before. */
    static ShadowActivity.IntentForResult startedFor(MainActivity main, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        while (started.requestCode != requestCode) {
            started = shadowOf(main).getNextStartedActivityForResult();
        }
        return started;
    }

    static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.rcv_content);
    }

    /** A finger tap in the middle of the list's row at position, as a user gives it. */
    static void tap(MainActivity main, int position) {
        View row = list(main).findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list(main).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list(main).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Opens the row's time picker, sets the time and presses OK. */
    static void pickTime(InputData input, int buttonId, int hour, int minute) {
        input.findViewById(buttonId).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
