/*
 * Reaches the ItemTouchHelper callback through reflection and calls onSwiped, onMove,
 * onSelectedChanged and clearView directly with the rows' view holders, so no touch events are
 * simulated. Rows are inserted before launch, and each test compares the list's names with the
 * table rows, which end in a status of 0 or 1.
 */
package com.brisatec.medicine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Drives the callback that MainActivity attaches to its list, as ItemTouchHelper calls it. */
@RunWith(RobolectricTestRunner.class)
public class SwipeDragTest extends AppTestSupport {
    /**
     * Both fields are private, hence setAccessible; renaming either mItemTouchHelper or the
     * library's mCallback makes getDeclaredField throw NoSuchFieldException.
     */
    private static ItemTouchHelper.Callback callback(MainActivity main) throws Exception {
        Field helper = MainActivity.class.getDeclaredField("mItemTouchHelper");
        helper.setAccessible(true);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(helper.get(main));
    }

    private static RecyclerView.ViewHolder row(MainActivity main, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so these
        // tests use only the first three positions.
        return list(main).findViewHolderForAdapterPosition(position);
    }

    private static void swipe(MainActivity main, int position, int direction) throws Exception {
        callback(main).onSwiped(row(main, position), direction);
        settle();
    }

    @Test
    public void swipeLeftDeletesAndTheLastOneShowsTheEmptyText() throws Exception {
        insertRow("Morning", "0800", day(0));
        insertRow("Evening", "2000", day(0));
        MainActivity main = launch();

        // A left swipe deletes the row from the list and the table; with one row left, the empty
        // text stays hidden.
        swipe(main, 0, ItemTouchHelper.LEFT);
        assertEquals(Collections.singletonList("Evening"), names(main));
        assertEquals(Collections.singletonList("Evening " + day(0) + " 0"), table());
        assertEquals(View.GONE, main.findViewById(R.id.txv_empty).getVisibility());

        swipe(main, 0, ItemTouchHelper.LEFT);
        assertTrue(names(main).isEmpty());
        assertTrue(table().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txv_empty).getVisibility());
        // Deleting the last row stores true under "isNotAdd"; the default of false means a missing
        // key fails this check.
        assertTrue(main.getSharedPreferences(Define.SPF_NAME, Context.MODE_PRIVATE).getBoolean("isNotAdd", false));
    }

    @Test
    public void swipeRightTogglesTakenAndBack() throws Exception {
        insertRow("Morning", "0800", day(0));
        MainActivity main = launch();

        // A right swipe flips the stored status from 0 to 1 and sets the static isRightMove and
        // selectPosition to this row.
        swipe(main, 0, ItemTouchHelper.RIGHT);
        assertEquals(Collections.singletonList("Morning " + day(0) + " 1"), table());
        assertTrue(MainActivity.isRightMove);
        assertEquals(0, MainActivity.selectPosition);
        // The strike-through is checked only after a stop and restart, once the main screen has
        // shown the row again with status 1.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals(1, main.mDataset.get(0).getStatus());
        TextView name = row(main, 0).itemView.findViewById(R.id.txv_name);
        assertTrue((name.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // A second right swipe flips the status back to 0 and removes the strike-through, keeping
        // the row in the list.
        swipe(main, 0, ItemTouchHelper.RIGHT);
        assertEquals(Collections.singletonList("Morning " + day(0) + " 0"), table());
        assertEquals(Collections.singletonList("Morning"), names(main));
        name = row(main, 0).itemView.findViewById(R.id.txv_name);
        assertFalse((name.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void dragSwapsUntakenEntriesOnlyAndGreysTheDraggedRow() throws Exception {
        // This longer form sets the repeat, alarm, time, day and status; the final 1 inserts First
        // already taken.
        insertRow("First", Define.REPEAT_EVERYDAY, 0, Define.ALARM_NONE, "0700", day(0), 1);
        insertRow("Second", "0800", day(0));
        insertRow("Third", "0900", day(0));
        MainActivity main = launch();
        ItemTouchHelper.Callback callback = callback(main);
        RecyclerView list = list(main);

        // Starting a drag greys the held row to LTGRAY.
        callback.onSelectedChanged(row(main, 1), ItemTouchHelper.ACTION_STATE_DRAG);
        assertEquals(Color.LTGRAY, ((ColorDrawable) row(main, 1).itemView.getBackground()).getColor());
        // Moving Second onto the taken First changes nothing, so taken entries stay where they
        // are.
        callback.onMove(list, row(main, 1), row(main, 0));
        assertEquals(Arrays.asList("First", "Second", "Third"), names(main));
        // Moving Second onto the untaken Third swaps them, giving First, Third, Second.
        callback.onMove(list, row(main, 1), row(main, 2));
        assertEquals(Arrays.asList("First", "Third", "Second"), names(main));
        // The view is kept before clearView, since position 2 now holds the moved Second row.
        View dragged = row(main, 2).itemView;
        callback.clearView(list, row(main, 2));
        // clearView turns the dragged row's background back to white.
        assertEquals(Color.WHITE, ((ColorDrawable) dragged.getBackground()).getColor());
    }
}
