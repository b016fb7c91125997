/*
 * Drives the add and edit screen (InputData) from MainActivity's buttons and list taps, then
 * checks the result intent, the stored medicine rows and the list. Each test builds the editor
 * from the intent MainActivity actually started, fills it through its views and time pickers, and
 * hands the editor's result back before reading the database with table().
 */
package com.brisatec.medicine;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddEditTest extends AppTestSupport {
    /**
     * Ordered Monday to Sunday, so numberOfTrailingZeros of a weekday bit is the button index,
     * e.g. bit 4 gives index 2, btn_wed.
     */
    private static final int[] DAY_BUTTONS = {R.id.btn_mon, R.id.btn_tue, R.id.btn_wed, R.id.btn_thu, R.id.btn_fri, R.id.btn_sat, R.id.btn_sun};

    /**
     * Set by openEditor and read by returnTo, so openEditor must run first in each test.
     */
    private ShadowActivity.IntentForResult started;

    /**
     * Building from the started intent passes extras such as "mode" to the editor just as the app
     * does.
     */
    private InputData openEditor(MainActivity main, int requestCode) {
        started = startedFor(main, requestCode);
        return Robolectric.buildActivity(InputData.class, started.intent).setup().get();
    }

    private void returnTo(MainActivity main, InputData input) {
        // Delivers the editor's own result code and intent to MainActivity; settle then runs
        // posted work so the list shows the change.
        shadowOf(main).receiveResult(started.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        settle();
    }

    private static void type(InputData input, String name, String capacity) {
        ((EditText) input.findViewById(R.id.edt_medicine_name)).setText(name);
        ((EditText) input.findViewById(R.id.edt_medicine_capacity)).setText(capacity);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the position
     * must be on screen.
     */
    private static String timeText(MainActivity main, int position) {
        return ((TextView) list(main).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txv_time)).getText().toString();
    }

    @Test
    public void addSavesOneRowPerDoseAndListsThemByTime() {
        MainActivity main = launch();
        main.findViewById(R.id.btn_add).performClick();
        InputData input = openEditor(main, Define.ADD_MODE);
        assertEquals(Define.ADD_MODE, started.intent.getIntExtra("mode", 0));

        // The editor opens with every day, one dose, only the first time button enabled and no
        // alarm.
        assertTrue(((RadioButton) input.findViewById(R.id.rb_repeat_everyday)).isChecked());
        assertFalse(input.findViewById(R.id.btn_mon).isEnabled());
        assertTrue(((RadioButton) input.findViewById(R.id.rb_take_medicine_count1)).isChecked());
        assertTrue(input.findViewById(R.id.btn_take_medicine_time1).isEnabled());
        assertFalse(input.findViewById(R.id.btn_take_medicine_time2).isEnabled());
        assertEquals(Define.ALARM_NONE, input.alarmValue);

        type(input, "Aspirin", "1 tablet");
        input.findViewById(R.id.rb_repeat_day).performClick();
        // Maps today's weekday bit to its button, so the picked day is always today.
        int todayButton = DAY_BUTTONS[Integer.numberOfTrailingZeros(dayBit(0))];
        input.findViewById(todayButton).performClick();
        assertEquals(R.drawable.button_day_checked_theme2, shadowOf(input.findViewById(todayButton).getBackground()).getCreatedFromResId());
        input.findViewById(R.id.btn_alarm).performClick();
        input.findViewById(R.id.rb_take_medicine_count2).performClick();
        // The first dose gets the later time, so ordering by time can be told apart from entry
        // order.
        pickTime(input, R.id.btn_take_medicine_time1, 20, 30);
        pickTime(input, R.id.btn_take_medicine_time2, 8, 5);
        input.findViewById(R.id.btn_add).performClick();

        assertTrue(input.isFinishing());
        assertEquals(Define.ADD_LIST, shadowOf(input).getResultIntent().getIntExtra("result", 0));
        returnTo(main, input);
        // One row per dose, both dated today with status 0.
        assertEquals(Arrays.asList("Aspirin " + day(0) + " 0", "Aspirin " + day(0) + " 0"), table());
        android.database.Cursor row = MainActivity.db.rawQuery("SELECT repeatValue, day_of_week, alarm, take_medicine_count, take_medicine_time FROM medicine", null);
        row.moveToFirst();
        // The first row holds the first dose's 20:30 as HHmm, which reads back as the int 2030,
        // and a dose count of 2.
        assertEquals(Arrays.asList(31, dayBit(0), 37, 2, 2030),
                Arrays.asList(row.getInt(0), row.getInt(1), row.getInt(2), row.getInt(3), row.getInt(4)));
        row.close();
        // Listed by time: the second dose at 08:05 comes before the first at 20:30, shown with AM
        // or PM and a two-digit hour.
        assertEquals("AM 08:05", timeText(main, 0));
        assertEquals("PM 08:30", timeText(main, 1));
        assertEquals(android.view.View.GONE, main.findViewById(R.id.txv_empty).getVisibility());
    }

    @Test
    public void tapOnTodaysRowEditsThatRow() {
        // The id is kept to prove that editing updates this row instead of adding one.
        int id = insertRow("Vitamin", Define.REPEAT_DAY_OF_WEEK, dayBit(0), Define.ALARM, "0900", day(0), 0);
        MainActivity main = launch();
        tap(main, 0);
        InputData input = openEditor(main, Define.MODIFY_MODE);

        assertEquals("Vitamin", ((EditText) input.findViewById(R.id.edt_medicine_name)).getText().toString());
        assertEquals("1 tablet", ((EditText) input.findViewById(R.id.edt_medicine_capacity)).getText().toString());
        // The stored "0900" is shown as AM 09:00.
        assertEquals("AM 09:00", ((TextView) input.findViewById(R.id.btn_take_medicine_time1)).getText().toString());
        assertEquals(input.getString(R.string.modify), ((TextView) input.findViewById(R.id.btn_add)).getText().toString());
        assertTrue(((RadioButton) input.findViewById(R.id.rb_repeat_day)).isChecked());
        assertEquals(dayBit(0), input.dayValue);
        assertEquals(Define.ALARM, input.alarmValue);

        type(input, "Vitamin C", "2 tablets");
        input.findViewById(R.id.btn_add).performClick();
        returnTo(main, input);

        // Still one row, renamed in place.
        assertEquals(Collections.singletonList("Vitamin C " + day(0) + " 0"), table());
        assertEquals(Collections.singletonList("Vitamin C"), names(main));
        assertEquals(id, main.mDataset.get(0).getDbId());
    }

    @Test
    public void tapOnACopiedForwardEntryEditsTodaysCopy() {
        // Yesterday's everyday row is copied to today at launch, and the list entry stands for
        // that copy.
        insertRow("Vitamin", "0900", day(-1));
        MainActivity main = launch();
        tap(main, 0);
        InputData input = openEditor(main, Define.MODIFY_MODE);
        type(input, "Vitamin C", "2 tablets");
        input.findViewById(R.id.btn_add).performClick();
        returnTo(main, input);

        // Only today's copy is renamed; yesterday's row keeps its old name.
        assertEquals(Arrays.asList("Vitamin " + day(-1) + " 0", "Vitamin C " + day(0) + " 0"), table());
        assertEquals(Collections.singletonList("Vitamin C"), names(main));
    }

    @Test
    public void refusalsToastAndSaveNothing() {
        MainActivity main = launch();
        main.findViewById(R.id.btn_add).performClick();
        InputData input = openEditor(main, Define.ADD_MODE);

        // A capacity of only spaces is refused like an empty one.
        type(input, "Aspirin", "   ");
        input.findViewById(R.id.btn_add).performClick();
        assertEquals(input.getString(R.string.toast_name_or_capacity), ShadowToast.getTextOfLatestToast());

        type(input, "Aspirin", "1 tablet");
        input.findViewById(R.id.btn_add).performClick();
        assertEquals(input.getString(R.string.toast_enter_time), ShadowToast.getTextOfLatestToast());

        // A time for the second dose only, then back to one dose: the first is still not picked.
        input.findViewById(R.id.rb_take_medicine_count2).performClick();
        pickTime(input, R.id.btn_take_medicine_time2, 9, 0);
        input.findViewById(R.id.rb_take_medicine_count1).performClick();
        // Clearing the toasts makes the check below prove a new toast, not the earlier one with
        // the same text.
        ShadowToast.reset();
        input.findViewById(R.id.btn_add).performClick();
        assertEquals(input.getString(R.string.toast_enter_time), ShadowToast.getTextOfLatestToast());

        pickTime(input, R.id.btn_take_medicine_time1, 9, 0);
        // Day-of-week mode with no day picked.
        input.findViewById(R.id.rb_repeat_day).performClick();
        input.findViewById(R.id.btn_add).performClick();
        assertEquals(input.getString(R.string.toast_select_day_of_week), ShadowToast.getTextOfLatestToast());
        // Each refusal leaves the editor open.
        assertFalse(input.isFinishing());

        input.onBackPressed();
        // Back returns CANCEL_MODE, and nothing is saved.
        assertEquals(Define.CANCEL_MODE, shadowOf(input).getResultIntent().getIntExtra("result", 0));
        returnTo(main, input);
        assertTrue(table().isEmpty());
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.txv_empty).getVisibility());
    }

    @Test
    public void tapOnPastDayRowOnlyToasts() {
        insertRow("Old", "0900", day(-1));
        insertRow("Now", "0900", day(0));
        MainActivity main = launch();
        main.findViewById(R.id.imgb_date_left).performClick();
        settle();
        // Drops the launches so far, so the null check below covers only the tap.
        shadowOf(main).clearNextStartedActivities();

        tap(main, 0);
        assertEquals(main.getString(R.string.toast_pte_no_modify), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
