/*
 * Robolectric tests of the settings screen as opened from the main screen: a theme choice, the
 * weekday-row switch, the review link and the how-to-use dialog. openSettings clicks the main
 * screen's settings button, keeps the started request in a field and builds SettingActivity from
 * its intent. returnTo then hands the settings result back to that same main activity and resumes
 * it, so the two must be called in that order. Each check reads back the saved preferences, the
 * result code and extras, and the views the main screen recolours or hides.
 */
package com.brisatec.medicine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestSupport {
    /**
     * Holds the request from the latest openSettings call; returnTo replays its intent, so each
     * new openSettings overwrites what an earlier returnTo would use.
     */
    private ShadowActivity.IntentForResult started;

    private SettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.imgbtn_setting).performClick();
        // startedFor is given the Define.SETTING request code, the one the settings button starts
        // for a result.
        started = startedFor(main, Define.SETTING);
        // setup drives the activity to resumed, so its views exist and reflect saved settings
        // before the test clicks them.
        return Robolectric.buildActivity(SettingActivity.class, started.intent).setup().get();
    }

    /** Back on the main screen as Android does it: the result comes before onResume. */
    private void returnTo(MainActivity main, SettingActivity settings) {
        // The main screen is paused and stopped first, so the result arrives while it is in the
        // background rather than while it is resumed.
        controller.pause().stop();
        shadowOf(main).receiveResult(started.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        controller.restart().start().resume();
        settle();
    }

    /**
     * Compares backgrounds by the resource id they were inflated from; for example, a selected
     * theme-4 button reports R.drawable.theme4checked.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Works only for views whose background is a plain ColorDrawable; any other background fails
     * the cast with ClassCastException.
     */
    private static int colour(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void themeChangeIsSavedAndColoursTheMainScreen() {
        MainActivity main = launch();
        SettingActivity settings = openSettings(main);
        // Before any change, theme 2 is the one shown as selected.
        assertEquals(R.drawable.theme2checked, background(settings.findViewById(R.id.btn_theme2)));

        // One click selects theme 4, deselects theme 2, recolours the settings toolbar, saves the
        // choice under "saveTheme" and sets RESULT_OK with "result" equal to
        // SETTING_THEME_CHANGED.
        settings.findViewById(R.id.btn_theme4).performClick();
        int theme4 = Color.parseColor(Define.THEME4_COLOR);
        assertEquals(R.drawable.theme4checked, background(settings.findViewById(R.id.btn_theme4)));
        assertEquals(R.drawable.theme2, background(settings.findViewById(R.id.btn_theme2)));
        assertEquals(theme4, colour(settings.findViewById(R.id.toolbar)));
        assertEquals(Define.THEME4, settings.getSharedPreferences(Define.SPF_NAME, Context.MODE_PRIVATE).getInt("saveTheme", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals(Define.SETTING_THEME_CHANGED, shadowOf(settings).getResultIntent().getIntExtra("result", 0));

        returnTo(main, settings);
        // After the result is delivered, the toolbar, add button, divider line and date text all
        // take the theme-4 colour.
        assertEquals(theme4, colour(main.findViewById(R.id.toolbar)));
        assertEquals(theme4, colour(main.findViewById(R.id.btn_add)));
        assertEquals(theme4, colour(main.findViewById(R.id.v_line)));
        assertEquals(theme4, ((TextView) main.findViewById(R.id.txv_date)).getCurrentTextColor());
        int[] days = {R.id.btn_main_mon, R.id.btn_main_tue, R.id.btn_main_wed, R.id.btn_main_thu, R.id.btn_main_fri, R.id.btn_main_sat, R.id.btn_main_sun};
        // dayBit(0) is a one-bit mask and numberOfTrailingZeros turns it into an index into days;
        // a mask of 4 (binary 100) gives 2, the Wednesday button.
        assertEquals(R.drawable.button_day_checked_theme4, background(main.findViewById(days[Integer.numberOfTrailingZeros(dayBit(0))])));

        // Reopening settings reads the saved theme back, so theme 4 starts selected.
        assertEquals(R.drawable.theme4checked, background(openSettings(main).findViewById(R.id.btn_theme4)));
    }

    @Test
    public void weekdaySwitchIsSavedAndHidesTheRowAndBackSlidesOut() {
        MainActivity main = launch();
        SettingActivity settings = openSettings(main);
        Switch weekdays = settings.findViewById(R.id.sw_day_of_week_disp);
        // The switch starts on when nothing has been saved.
        assertTrue(weekdays.isChecked());

        weekdays.performClick();
        // The default of true means a missing "saveDisp" key would fail this check, so the false
        // must really have been written.
        assertFalse(settings.getSharedPreferences(Define.SPF_NAME, Context.MODE_PRIVATE).getBoolean("saveDisp", true));
        Intent result = shadowOf(settings).getResultIntent();
        assertEquals(Define.SETTING_DISP_CHANGED, result.getIntExtra("result", 0));
        assertFalse(result.getBooleanExtra("disp", true));

        // The left image button finishes the screen with a slide-in-left, slide-out-right
        // transition.
        settings.findViewById(R.id.imgbtn_left).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(R.anim.anim_slide_in_left, shadowOf(settings).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.anim_slide_out_right, shadowOf(settings).getPendingTransitionExitAnimationResourceId());
        returnTo(main, settings);
        // The main screen hides the weekday row once it receives disp false.
        assertEquals(View.GONE, main.findViewById(R.id.ll_main_day_of_week).getVisibility());
        assertFalse(((Switch) openSettings(main).findViewById(R.id.sw_day_of_week_disp)).isChecked());
    }

    @Test
    public void reviewOpensTheStoreOrElseTheWebPage() {
        // Built without an intent, since this test does not go back to the main screen.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.txv_review).performClick();
        // Without checkActivities, Robolectric records the started intent whether or not anything
        // resolves it, so the store link is taken as is.
        assertEquals(Uri.parse("market://details?id=com.brisatec.medicine"), shadowOf(settings).getNextStartedActivity().getData());

        // No store: only a browser takes the view.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, an intent nothing resolves throws ActivityNotFoundException, so
        // the store link fails and the screen is expected to fall back to this web address.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.brisatec.medicine");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        // The browser is registered only for ACTION_VIEW on this exact address; its package and
        // class names are arbitrary labels.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        settings.findViewById(R.id.txv_review).performClick();
        assertEquals(web, shadowOf(settings).getNextStartedActivity().getData());
    }

    @Test
    public void howToUseOpensItsDialogAndBackClosesIt() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.txv_how_to_use).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HowToUseDialog);
        assertTrue(dialog.isShowing());
        // The dialog's content is expected to hold a TextView as its first child, showing
        // R.string.how_to_use.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertEquals(settings.getString(R.string.how_to_use), ((TextView) content.getChildAt(0)).getText().toString());

        // Back alone closes the dialog.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }
}
