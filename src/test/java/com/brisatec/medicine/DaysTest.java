/*
 * Checks how MainActivity moves between days with the date arrows, which rows it shows for the
 * shown day, and how launch copies the last day's rows forward to today. Rows are stored with
 * insertRow before launch, and each step is checked through the date label, the weekday buttons,
 * the list and the raw table.
 */
package com.brisatec.medicine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DaysTest extends AppTestSupport {
    /**
     * Same Monday-to-Sunday order as the weekday bits, indexed by numberOfTrailingZeros of a bit.
     */
    private static final int[] MAIN_DAY_BUTTONS = {R.id.btn_main_mon, R.id.btn_main_tue, R.id.btn_main_wed,
            R.id.btn_main_thu, R.id.btn_main_fri, R.id.btn_main_sat, R.id.btn_main_sun};

    private static void step(MainActivity main, int arrow) {
        main.findViewById(arrow).performClick();
        settle();
    }

    private static String shownDate(MainActivity main) {
        // Removing the dots lets the label be compared with the yyyyMMdd strings from day().
        return ((TextView) main.findViewById(R.id.txv_date)).getText().toString().replace(".", "");
    }

    /**
     * Returns the drawable resource behind the shown day's weekday button, to see which day is
     * highlighted.
     */
    private static int highlighted(MainActivity main, int offset) {
        View button = main.findViewById(MAIN_DAY_BUTTONS[Integer.numberOfTrailingZeros(dayBit(offset))]);
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    /**
     * A taken entry is drawn with its name struck through.
     */
    private static boolean struck(MainActivity main, int position) {
        TextView name = list(main).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txv_name);
        return (name.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    @Test
    public void arrowsStepOneDayAndShowThatDaysRows() {
        insertRow("Yesterday's", Define.REPEAT_EVERYDAY, 0, Define.ALARM_NONE, "0800", day(-1), 1);
        insertRow("Today's", Define.REPEAT_EVERYDAY, 0, Define.ALARM_NONE, "0900", day(0), 1);
        MainActivity main = launch();
        TextView date = main.findViewById(R.id.txv_date);

        step(main, R.id.imgb_date_left);
        assertEquals(day(-1), shownDate(main));
        // A past day's date is black, while today's uses the theme colour checked below.
        assertEquals(Color.BLACK, date.getCurrentTextColor());
        assertEquals(R.drawable.button_day_checked_theme2, highlighted(main, -1));
        assertEquals(Collections.singletonList("Yesterday's"), names(main));
        assertTrue(struck(main, 0));

        step(main, R.id.imgb_date_right);
        assertEquals(day(0), shownDate(main));
        assertEquals(Color.parseColor(Define.THEME2_COLOR), date.getCurrentTextColor());
        assertEquals(R.drawable.button_day_checked_theme2, highlighted(main, 0));
        assertEquals(Collections.singletonList("Today's"), names(main));
        assertTrue(struck(main, 0));

        // Tomorrow lists today's entry again but as untaken, with status 0 and no strike, even
        // though today's row has status 1.
        step(main, R.id.imgb_date_right);
        assertEquals(day(1), shownDate(main));
        assertEquals(Collections.singletonList("Today's"), names(main));
        assertEquals(0, main.mDataset.get(0).getStatus());
        assertTrue(!struck(main, 0));
        // With an entry listed, the empty label stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.txv_empty).getVisibility());
    }

    @Test
    public void newDayCopiesTheLastDaysRowsUpToToday() {
        // Rows dated three days back: launch fills in each missing day up to today.
        insertRow("Morning", "0800", day(-3));
        insertRow("Evening", "2000", day(-3));
        MainActivity main = launch();

        assertEquals(Arrays.asList("Morning", "Evening"), names(main));
        // Copies are made one entry at a time, all of Morning's days before Evening's, which gives
        // ids 3 to 5 and 6 to 8.
        assertEquals(Arrays.asList(
                "Morning " + day(-3) + " 0", "Evening " + day(-3) + " 0",
                "Morning " + day(-2) + " 0", "Morning " + day(-1) + " 0", "Morning " + day(0) + " 0",
                "Evening " + day(-2) + " 0", "Evening " + day(-1) + " 0", "Evening " + day(0) + " 0"), table());
        // The entries stand for today's copies (rows 5 and 8).
        assertEquals(5, main.mDataset.get(0).getDbId());
        assertEquals(8, main.mDataset.get(1).getDbId());
    }

    @Test
    public void afterTheLastRowIsDeletedTodayGetsNoCopy() {
        insertRow("Morning", "0800", day(-1));
        MainActivity main = launch();
        // Dismissing the last entry stores isNotAdd.
        main.adapter.onItemDismiss(0);
        assertTrue(main.getSharedPreferences(Define.SPF_NAME, Context.MODE_PRIVATE).getBoolean("isNotAdd", false));

        // Cycling the activity through a restart reloads the list; with the flag set, yesterday's
        // row gets no copy for today.
        controller.pause().stop().restart().start().resume();
        settle();
        assertTrue(main.mDataset.isEmpty());
        assertEquals(Collections.singletonList("Morning " + day(-1) + " 0"), table());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txv_empty).getVisibility());
    }

    @Test
    public void weekdayRowsShowOnlyOnTheirDays() {
        // Both rows are dated today; the tomorrow-only row shows only after stepping forward.
        insertRow("Today only", Define.REPEAT_DAY_OF_WEEK, dayBit(0), Define.ALARM_NONE, "0800", day(0), 0);
        insertRow("Tomorrow only", Define.REPEAT_DAY_OF_WEEK, dayBit(1), Define.ALARM_NONE, "0900", day(0), 0);
        MainActivity main = launch();
        assertEquals(Collections.singletonList("Today only"), names(main));

        step(main, R.id.imgb_date_right);
        assertEquals(Collections.singletonList("Tomorrow only"), names(main));
    }
}
