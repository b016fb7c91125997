/*
 * Checks that back on the main screen opens FinishDialog instead of finishing, that cancel closes
 * the dialog and keeps the activity, and that quit finishes it.
 */
package com.brisatec.medicine;

import android.app.Dialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExitTest extends AppTestSupport {
    private static Dialog pressBack(MainActivity main) {
        // A real key press sends both a down and an up event, so both are dispatched.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        // The newest dialog must be the exit prompt, still showing, with the activity not
        // finishing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FinishDialog);
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        return dialog;
    }

    @Test
    public void backAsksFirstCancelStaysAndQuitCloses() {
        MainActivity main = launch();

        Dialog dialog = pressBack(main);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        dialog = pressBack(main);
        dialog.findViewById(R.id.btn_quit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }
}
