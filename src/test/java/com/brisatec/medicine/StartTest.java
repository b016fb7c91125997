/*
 * Launches the main screen with no saved data and checks today's date in the default theme-2
 * colour and the empty-list text. It also checks that the intro screen the main screen starts
 * closes itself after a delay of more than 1200 and at most 1300 ms of main-looper time.
 */
package com.brisatec.medicine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTodayTheIntroAndTheEmptyText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView date = main.findViewById(R.id.txv_date);
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), date.getText().toString());
        assertEquals(Color.parseColor(Define.THEME2_COLOR), date.getCurrentTextColor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txv_empty).getVisibility());

        // The intro is taken from the activity the main screen started rather than launched
        // directly.
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        // idleFor advances the main looper's clock; the intro is not finishing after 1200 ms but
        // is after another 100, which bounds its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertFalse(introActivity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(introActivity.isFinishing());
    }
}
