/*
 * onCreate binds the views, restores stored state through init, and only then attaches listeners,
 * so restoring the switch neither saves nor reports anything. A theme button follows the same
 * steps each time. It resets all five buttons to their plain drawables and marks its own. It
 * stores its id under "saveTheme", recolors the toolbar and sets a theme-changed result. The
 * switch stores "saveDisp" and sets a display-changed result that carries the new state. The other
 * rows open the store listing or a usage dialog, and both back paths close with a slide animation.
 */
package com.brisatec.medicine;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Settings screen for the theme and the day-of-week switch. Each change is saved to the
 * "brisatec_medicine" preferences and reported to the caller through setResult.
 */
public class SettingActivity extends Activity {

    /**
     * View references bound in onCreate; they stay null until then, and init and every listener
     * depend on them being set.
     */
    ImageButton imgbBack;
    Button btn_theme1,btn_theme2, btn_theme3, btn_theme4, btn_theme5;
    Toolbar toolbar;
    TextView txvReview;
    TextView txvHowToUse;
    Switch swDayOfWeekDisp;

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("sinwhod","SettingActivity onPause");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait whatever the device orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_setting);
        imgbBack = (ImageButton) findViewById(R.id.imgbtn_left);
        btn_theme1 = (Button) findViewById(R.id.btn_theme1);
        btn_theme2 = (Button) findViewById(R.id.btn_theme2);
        btn_theme3 = (Button) findViewById(R.id.btn_theme3);
        btn_theme4 = (Button) findViewById(R.id.btn_theme4);
        btn_theme5 = (Button) findViewById(R.id.btn_theme5);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txvReview = (TextView) findViewById(R.id.txv_review);
        txvHowToUse = (TextView) findViewById(R.id.txv_how_to_use);
        swDayOfWeekDisp = (Switch) findViewById(R.id.sw_day_of_week_disp);
        // init must run before the switch listener is attached: setChecked fires onCheckedChanged,
        // which would otherwise rewrite the stored value and set a result on every open.
        init();
        swDayOfWeekDisp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Both branches save the same way under "saveDisp"; the condition only picks the
                // log text.
                if(isChecked){
                    Log.i("sinwhod","Switch ON");
                    saveSharedPreferences(isChecked,"saveDisp");

                }
                else{
                    Log.i("sinwhod","Switch  OFF");
                    saveSharedPreferences(isChecked,"saveDisp");
                }
                // The new state travels under "disp" next to the change code. setResult replaces
                // any earlier result, so after a theme change and then a toggle, only the display
                // change reaches the caller.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", Define.SETTING_DISP_CHANGED);
                resultIntent.putExtra("disp",isChecked);
                setResult(Activity.RESULT_OK, resultIntent);
            }
        });

        txvReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = getPackageName();
                Log.i("sinwhod","패키지 이름 = " + appPackageName);
                try {
                    // The market: URI is handled by the store app. When no app can handle it,
                    // startActivity throws ActivityNotFoundException and the catch opens the same
                    // listing over https instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        txvHowToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap, with this activity as its context.
                HowToUseDialog howToUseDialog = new HowToUseDialog(SettingActivity.this);
                howToUseDialog.show();
            }
        });

        btn_theme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing all five highlights first leaves exactly one button marked, whichever
                // one was marked before.
                themeAllUnchecked();
                btn_theme1.setBackgroundResource(R.drawable.theme1checked);
                // The id stored here is what init reads back under the same key on the next open.
                saveSharedPreferences(Define.THEME1,"saveTheme");
                changeCurrentPage(Define.THEME1);
                alertChangedTheme();

            }
        });

        // Buttons 2 to 5 repeat the theme 1 sequence, each with its own checked drawable and theme
        // id.
        btn_theme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeAllUnchecked();
                btn_theme2.setBackgroundResource(R.drawable.theme2checked);
                saveSharedPreferences(Define.THEME2,"saveTheme");
                changeCurrentPage(Define.THEME2);
                alertChangedTheme();
            }
        });

        btn_theme3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeAllUnchecked();
                btn_theme3.setBackgroundResource(R.drawable.theme3checked);
                saveSharedPreferences(Define.THEME3,"saveTheme");
                changeCurrentPage(Define.THEME3);
                alertChangedTheme();
            }
        });

        btn_theme4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeAllUnchecked();
                btn_theme4.setBackgroundResource(R.drawable.theme4checked);
                saveSharedPreferences(Define.THEME4,"saveTheme");
                changeCurrentPage(Define.THEME4);
                alertChangedTheme();
            }
        });

        btn_theme5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeAllUnchecked();
                btn_theme5.setBackgroundResource(R.drawable.theme5checked);
                saveSharedPreferences(Define.THEME5,"saveTheme");
                changeCurrentPage(Define.THEME5);
                alertChangedTheme();
            }
        });



        imgbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition right after finish replaces the default exit animation
                // with a slide to the right.
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super so that the same slide animation as the
        // toolbar back button is used.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    public void init() {
        int getThemeSetting;
        boolean getDispSetting;

        // The file name must match the one used by the save methods.
        SharedPreferences saveSetting = getSharedPreferences(Define.SPF_NAME, MODE_PRIVATE);
        // With nothing stored yet, the theme reads as THEME2 and the switch as on.
        getThemeSetting = saveSetting.getInt("saveTheme", Define.THEME2);
        getDispSetting = saveSetting.getBoolean("saveDisp",true);
        if(getDispSetting) { swDayOfWeekDisp.setChecked(true); }
        else{ swDayOfWeekDisp.setChecked(false); }

        switch(getThemeSetting) {
            case Define.THEME1:
                toolbar.setBackgroundResource(R.color.theme1);
                btn_theme1.setBackgroundResource(R.drawable.theme1checked);
                break;
            case Define.THEME2:
                toolbar.setBackgroundResource(R.color.theme2);
                btn_theme2.setBackgroundResource(R.drawable.theme2checked);
                break;
            case Define.THEME3:
                toolbar.setBackgroundResource(R.color.theme3);
                btn_theme3.setBackgroundResource(R.drawable.theme3checked);
                break;
            case Define.THEME4:
                toolbar.setBackgroundResource(R.color.theme4);
                btn_theme4.setBackgroundResource(R.drawable.theme4checked);
                break;
            case Define.THEME5:
                toolbar.setBackgroundResource(R.color.theme5);
                btn_theme5.setBackgroundResource(R.drawable.theme5checked);
                break;
            // A stored value matching none of the five constants falls back to the theme3 color
            // and highlight, not the THEME2 read default.
            default:
                toolbar.setBackgroundResource(R.color.theme3);
                btn_theme3.setBackgroundResource(R.drawable.theme3checked);
                break;
        }

    }

    /**
     * Recolors only the toolbar; the button highlight is set by the caller. An id matching no
     * constant leaves the toolbar unchanged.
     */
    public void changeCurrentPage(int data) {
        switch(data) {
            case Define.THEME1:
                toolbar.setBackgroundResource(R.color.theme1);
                break;
            case Define.THEME2:
                toolbar.setBackgroundResource(R.color.theme2);
                break;
            case Define.THEME3:
                toolbar.setBackgroundResource(R.color.theme3);
                break;
            case Define.THEME4:
                toolbar.setBackgroundResource(R.color.theme4);
                break;
            case Define.THEME5:
                toolbar.setBackgroundResource(R.color.theme5);
                break;

            default:
                break;
        }
    }

    /**
     * Unlike the display result, no theme id is attached, so the new theme is recorded only in
     * preferences.
     */
    public void alertChangedTheme() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", Define.SETTING_THEME_CHANGED);
        setResult(Activity.RESULT_OK, resultIntent);
    }

    /**
     * Puts every theme button back to its plain drawable; the callers then set the checked
     * drawable on one.
     */
    public void themeAllUnchecked() {
        btn_theme1.setBackgroundResource(R.drawable.theme1);
        btn_theme2.setBackgroundResource(R.drawable.theme2);
        btn_theme3.setBackgroundResource(R.drawable.theme3);
        btn_theme4.setBackgroundResource(R.drawable.theme4);
        btn_theme5.setBackgroundResource(R.drawable.theme5);
    }

    /**
     * commit writes synchronously before returning, so the value is stored before the result is
     * set or the activity finishes. It uses the same Define.SPF_NAME file that init reads.
     */
    public void saveSharedPreferences(int data, String key) {
        SharedPreferences saveSetting = getSharedPreferences(Define.SPF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = saveSetting.edit();
        editor.putInt(key, data);
        editor.commit();
    }

    /**
     * Boolean counterpart of the int overload, used for the switch state under "saveDisp".
     */
    public void saveSharedPreferences(boolean data, String key) {
        SharedPreferences saveSetting = getSharedPreferences(Define.SPF_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = saveSetting.edit();
        editor.putBoolean(key, data);
        editor.commit();
    }
}
