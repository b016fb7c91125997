/*
 * Runs the screen where a medicine schedule entry is entered or edited: a name, a capacity, a
 * repeat rule (every day or chosen weekdays), an alarm kind and up to four daily times. onCreate
 * binds the views, applies the saved theme, then either preloads an entry passed in the intent
 * (showing only its single time) or starts empty, and finally registers listeners that keep the
 * instance fields in step with the widgets. Those fields are bit masks for picked slots, required
 * slots and selected days, plus the four-digit time strings, and the save handler checks them
 * together before writing rows through MainActivity's static insert or update calls. Saving and
 * pressing back both hand a result intent with "result" and "mode" extras to the caller and finish
 * the activity.
 */
package com.brisatec.medicine;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * All editing state sits in the instance fields below, shared by the anonymous listeners built in
 * onCreate and by the painting helpers, so every helper must run on the UI thread after onCreate
 * has bound the views.
 */
public class InputData extends Activity {

    // Bit flags of the time slots already picked by the user
    int isTimeComplete = 0;
    /**
     * Theme id loaded by setInputThemeSetting; setDaycheck, setDayStatus,
     * setInputAlarmButtonSetting and setInputTimeButtonSetting all branch on it, and a value
     * matching none of Define.THEME1 to THEME5 makes each of them leave backgrounds as they were.
     */
    int getThemeSetting;
    /**
     * Alarm kind saved with the entry, one of Define.ALARM, VIBRATE or ALARM_NONE as set by the
     * three alarm buttons; onCreate starts it at ALARM_NONE and modify mode overwrites it with the
     * loaded entry's value.
     */
    int alarmValue = 0;
    /**
     * Holds MODIFY_MODE or ADD_MODE once onCreate is done, because any other incoming value is
     * turned into ADD_MODE; onBackPressed switches it to CANCEL_MODE just before finishing, and it
     * is returned to the caller under "mode".
     */
    int mode;
    /**
     * Chosen time per slot, index 0 to 3 for time buttons 1 to 4, each stored as zero-padded hour
     * then minute, so 7:05 is "0705"; entries of slots dropped by a smaller count are set to the
     * empty string, and slots never picked stay null.
     */
    String[] timeValue = new String[4];
    // Bit flags of the selected days, Monday = 0x0001 ... Sunday = 0x0040
    int dayValue = 0;
    /**
     * Repeat rule saved with the entry; while it is REPEAT_DAY_OF_WEEK the save handler refuses an
     * empty dayValue, and switching to REPEAT_EVERYDAY clears dayValue.
     */
    int repeatValue = Define.REPEAT_EVERYDAY;
    /**
     * Number of slots in use, 1 to 4 from the count radio group, or the stored count in modify
     * mode; in add mode it decides how many rows are inserted, and it is written unchanged on
     * every row.
     */
    int medicineTimeCount = 1;
    /**
     * Database id of the entry being edited, copied from the passed data and used only by the
     * update call.
     */
    int id;
    /**
     * Start hour and minute of slot 1's time picker: parsed from the loaded time in modify mode, 8
     * and 0 when adding. Only onCreate assigns them, so picking a new time does not move where the
     * picker opens next time.
     */
    int modifyHour;
    int modifyMin;
    // Bit flags of the time slots that must be picked
    int medicineTimeValue;

    /**
     * Views bound once by id in onCreate; each listener and painter below dereferences them
     * without checks, so the layout must contain every one of these ids.
     */
    EditText edtMedicineName;
    EditText edtMedicineCapacity;
    RadioGroup rgRepeat;
    RadioButton rbRepeatEveryday;
    RadioButton rbDayOfWeek;
    Button btnMon;
    Button btnTue;
    Button btnWed;
    Button btnThu;
    Button btnFri;
    Button btnSat;
    Button btnSun;
    Button btnAlarm;
    Button btnVibrate;
    Button btnAlarmNone;
    RadioGroup rgTakeMedicineCount;
    RadioButton rbTakeMedicineCount1;
    RadioButton rbTakeMedicineCount2;
    RadioButton rbTakeMedicineCount3;
    RadioButton rbTakeMedicineCount4;
    Button btnTakeMedicineTime1;
    Button btnTakeMedicineTime2;
    Button btnTakeMedicineTime3;
    Button btnTakeMedicineTime4;
    TextView txvTakeMedicineCount;
    Button btnAddComplete;
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because findViewById below searches the view tree it
        // creates and would find nothing before it.
        setContentView(R.layout.activity_input_data);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        edtMedicineName = (EditText)findViewById(R.id.edt_medicine_name);
        edtMedicineCapacity = (EditText)findViewById(R.id.edt_medicine_capacity);
        rgRepeat = (RadioGroup)findViewById(R.id.rg_repeat);
        rbRepeatEveryday = (RadioButton)findViewById(R.id.rb_repeat_everyday);
        rbDayOfWeek = (RadioButton)findViewById(R.id.rb_repeat_day);
        btnMon = (Button)findViewById(R.id.btn_mon);
        btnTue = (Button)findViewById(R.id.btn_tue);
        btnWed = (Button)findViewById(R.id.btn_wed);
        btnThu = (Button)findViewById(R.id.btn_thu);
        btnFri = (Button)findViewById(R.id.btn_fri);
        btnSat = (Button)findViewById(R.id.btn_sat);
        btnSun = (Button)findViewById(R.id.btn_sun);
        btnAlarm = (Button)findViewById(R.id.btn_alarm);
        btnVibrate = (Button)findViewById(R.id.btn_vibrate);
        btnAlarmNone = (Button)findViewById(R.id.btn_alarm_none);
        rgTakeMedicineCount = (RadioGroup)findViewById(R.id.rg_take_medicine_count);
        rbTakeMedicineCount1 = (RadioButton)findViewById(R.id.rb_take_medicine_count1);
        rbTakeMedicineCount2 = (RadioButton)findViewById(R.id.rb_take_medicine_count2);
        rbTakeMedicineCount3 = (RadioButton)findViewById(R.id.rb_take_medicine_count3);
        rbTakeMedicineCount4 = (RadioButton)findViewById(R.id.rb_take_medicine_count4);
        btnTakeMedicineTime1 = (Button)findViewById(R.id.btn_take_medicine_time1);
        btnTakeMedicineTime2 = (Button)findViewById(R.id.btn_take_medicine_time2);
        btnTakeMedicineTime3 = (Button)findViewById(R.id.btn_take_medicine_time3);
        btnTakeMedicineTime4 = (Button)findViewById(R.id.btn_take_medicine_time4);
        txvTakeMedicineCount = (TextView)findViewById(R.id.txv_take_medicine_count);
        btnAddComplete = (Button)findViewById(R.id.btn_add);
        toolbar = (Toolbar)findViewById(R.id.toolbar);


        // A missing "mode" extra yields 0; that value is not MODIFY_MODE, so the else branch below
        // treats it as adding.
        mode = getIntent().getIntExtra("mode", 0);
        // Matches setInputThemeSetting, which paints btnAlarmNone as the selected alarm button;
        // keeping the value and the highlight in agreement relies on both starting at "none".
        alarmValue = Define.ALARM_NONE;

        // Must run before any other painter, since it loads getThemeSetting, which every
        // theme-dependent helper called later reads.
        setInputThemeSetting();
        // Starts the slot buttons in the one-slot look: slot 1 active, slots 2 to 4 inactive, in
        // line with medicineTimeCount starting at 1.
        setInputTimeButtonSetting(1);

        // mode 21: editing an existing entry, otherwise adding a new one (mode 20)
        if (mode == Define.MODIFY_MODE) {
            // Expects a CustomView under the "data" extra; if the extras bundle or that key is
            // missing, or the value has another type, this line or the calls below throw and the
            // screen does not open.
            CustomView dataSet =  (CustomView)getIntent().getExtras().getSerializable("data");
            // In modify mode the bottom button reads as modify instead of add; the same click
            // handler serves both modes and branches on mode.
            btnAddComplete.setText(getString(R.string.modify));
            id = dataSet.getDbId();
            edtMedicineName.setText(dataSet.getName());
            edtMedicineCapacity.setText(dataSet.getCapacity());

            // The stored count is kept and later written back by the update call, even though only
            // slot 1 is shown and edited.
            medicineTimeCount = dataSet.getCount();
            // An edited entry carries a single time, so only slot 1 is filled and labelled in its
            // AM/PM form.
            timeValue[0] = dataSet.getTime();
            btnTakeMedicineTime1.setText(getTimeDisplayAmPm(timeValue[0]));
            // Splits the stored four-digit string into the picker's start values: "0930" gives
            // hour 9 and minute 30. A string shorter than three characters, or with non-digits,
            // throws here.
            modifyHour = Integer.parseInt(timeValue[0].substring(0,2));
            modifyMin = Integer.parseInt(timeValue[0].substring(2));

            // Editing changes one row, so the count choice and the other three slot buttons are
            // hidden and cannot add or require more slots.
            rgTakeMedicineCount.setVisibility(View.GONE);
            txvTakeMedicineCount.setVisibility(View.GONE);

            btnTakeMedicineTime2.setVisibility(View.GONE);
            btnTakeMedicineTime3.setVisibility(View.GONE);
            btnTakeMedicineTime4.setVisibility(View.GONE);
            // Marks slot 1 as already picked, so the save check passes without reopening the
            // picker, since the required mask set below holds only slot 1.
            isTimeComplete |= Define.IS_MEDICINE_TIME1;

            // Reselects the alarm button for the stored kind. Any stored value other than ALARM or
            // VIBRATE is shown as no alarm, while alarmValue itself keeps the value read from the
            // entry.
            alarmValue = dataSet.getAlram();
            if (alarmValue == Define.ALARM) {
                setInputAlarmButtonSetting(btnAlarm, btnVibrate, btnAlarmNone);
            }
            else if (alarmValue == Define.VIBRATE) {
                setInputAlarmButtonSetting(btnVibrate, btnAlarmNone, btnAlarm);
            }
            else {
                setInputAlarmButtonSetting(btnAlarmNone, btnVibrate, btnAlarm);
            }

            // rbDayOfWeek.setChecked runs before rgRepeat's listener is registered further down,
            // so that listener does not fire here; the enabling and repainting it would do are
            // therefore written out inline.
            if (dataSet.getRepeat() == Define.REPEAT_DAY_OF_WEEK) {
                Log.i("sinwhod", "요일 읽기");
                rbDayOfWeek.setChecked(true);
                repeatValue = Define.REPEAT_DAY_OF_WEEK;
                btnMon.setEnabled(true);
                btnTue.setEnabled(true);
                btnWed.setEnabled(true);
                btnThu.setEnabled(true);
                btnFri.setEnabled(true);
                btnSat.setEnabled(true);
                btnSun.setEnabled(true);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
                // Must come after all seven backgrounds were reset to button_day, because
                // setDayStatus paints only the days whose flags are set and leaves the others
                // untouched.
                setDayStatus(dataSet.getCheckDay());
            }
            else {
                // The repeat listener is not registered yet, so this neither clears dayValue nor
                // disables the day buttons; they keep whatever state the layout gives them.
                rbRepeatEveryday.setChecked(true);
            }

            Log.i("sinwhod", "data = " + dataSet.getDbId());
        }
        else {
            // Turns any value that is not MODIFY_MODE, including the default 0, into ADD_MODE,
            // which the save handler's branch and the result intent rely on.
            mode = Define.ADD_MODE;
            modifyHour = 8;
            modifyMin = 0;
        }
        // Slot 1 is required in both modes from the start; the count listener replaces this mask
        // whenever another count is chosen.
        medicineTimeValue |= Define.IS_MEDICINE_TIME1;


        // Each alarm button stores its kind in alarmValue and repaints itself as selected and the
        // other two as plain, so exactly one looks selected as long as the theme is known.
        btnAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alarmValue = Define.ALARM;
                setInputAlarmButtonSetting(btnAlarm, btnVibrate, btnAlarmNone);
            }
        });

        btnVibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alarmValue = Define.VIBRATE;
                setInputAlarmButtonSetting(btnVibrate, btnAlarm, btnAlarmNone);
            }
        });

        btnAlarmNone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alarmValue = Define.ALARM_NONE;
                setInputAlarmButtonSetting(btnAlarmNone, btnAlarm, btnVibrate);
            }
        });

        // Validates in a fixed order, name and capacity first, then required times, then days,
        // showing a toast for the first failure only and leaving the screen open; only when all
        // three pass does it write to the database and finish.
        btnAddComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // trim() makes input made only of spaces count as empty, so both fields need at
                // least one visible character.
                if (edtMedicineCapacity.getText().toString().trim().length() > 0 && edtMedicineName.getText().toString().trim().length() > 0) {
                    Log.i("sinwhod", "isTimeComplete = " + isTimeComplete);
                    Log.i("sinwhod", "medicineTimeValue = " + medicineTimeValue);
                    // Saving is blocked while any slot bit of the required mask is not picked.
                    // Example: a count of 2 needs 0x3, and picking only slot 1 gives 0x1, so the
                    // save is refused.
                    if ((isTimeComplete & medicineTimeValue) != medicineTimeValue) {
                        Toast.makeText(getApplicationContext(), getString(R.string.toast_enter_time), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // A weekly repeat with no day selected is refused; under everyday repeat
                        // dayValue is zero and this check is skipped.
                        if (repeatValue == Define.REPEAT_DAY_OF_WEEK && dayValue == 0) {
                            Toast.makeText(getApplicationContext(), getString(R.string.toast_select_day_of_week), Toast.LENGTH_SHORT).show();
                        }
                        else {

                            // Today's date formatted as an eight-digit year, month, day string in
                            // the default locale; the same string is passed for both date
                            // arguments of the insert and update calls.
                            long now = System.currentTimeMillis();
                            Date date = new Date(now);
                            SimpleDateFormat getTime  = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                            String currentDate = getTime.format(date);
                            Log.i("sinwhod", "현재 날짜 = " + currentDate);

                            // Add mode writes one row per used slot, all with the same name,
                            // capacity, repeat, days, alarm and count, each with its own time: a
                            // count of 3 inserts three rows using timeValue[0], [1] and [2].
                            if (mode == Define.ADD_MODE) {
                                switch(medicineTimeCount) {
                                    case 0:
                                        Log.i("sinwhod", "case 0");
                                        MainActivity.insertDbData(edtMedicineName.getText().toString(), edtMedicineCapacity.getText().toString(), repeatValue, dayValue, alarmValue, medicineTimeCount, timeValue[0], currentDate, currentDate);
                                    case 1:
                                        MainActivity.insertDbData(edtMedicineName.getText().toString(), edtMedicineCapacity.getText().toString(), repeatValue, dayValue, alarmValue, medicineTimeCount, timeValue[0], currentDate, currentDate);
                                        break;
                                    case 2:
                                        MainActivity.insertDbData(edtMedicineName.getText().toString(), edtMedicineCapacity.getText().toString(), repeatValue, dayValue, alarmValue, medicineTimeCount, timeValue[0], currentDate, currentDate);
                                        MainActivity.insertDbData(edtMedicineName.getText().toString(), edtMedicineCapacity.getText().toString(), repeatValue, dayValue, alarmValue, medicineTimeCount, timeValue[1], currentDate, currentDate);
                                        break;
                                    case 3:
                                        MainActivity.insertDbData(edtMedicineName.getText().toString(), edtMedicineCapacity.getText().toString(), repeatValue, dayValue, alarmValue, medicineTimeCount, timeValue[0], currentDate, currentDate);
                                        MainActivity.insertDbData(edtMedicineName.getText().toString(), edtMedicineCapacity.getText().toString(), repeatValue, dayValue, alarmValue, medicineTimeCount, timeValue[1], currentDate, currentDate);
                                        MainActivity.insertDbData(edtMedicineName.getText().toString(), edtMedicineCapacity.getText().toString(), repeatValue, dayValue, alarmValue, medicineTimeCount, timeValue[2], currentDate, currentDate);
                                        break;
                                    case 4:
                                        MainActivity.insertDbData(edtMedicineName.getText().toString(), edtMedicineCapacity.getText().toString(), repeatValue, dayValue, alarmValue, medicineTimeCount, timeValue[0], currentDate, currentDate);
                                        MainActivity.insertDbData(edtMedicineName.getText().toString(), edtMedicineCapacity.getText().toString(), repeatValue, dayValue, alarmValue, medicineTimeCount, timeValue[1], currentDate, currentDate);
                                        MainActivity.insertDbData(edtMedicineName.getText().toString(), edtMedicineCapacity.getText().toString(), repeatValue, dayValue, alarmValue, medicineTimeCount, timeValue[2], currentDate, currentDate);
                                        MainActivity.insertDbData(edtMedicineName.getText().toString(), edtMedicineCapacity.getText().toString(), repeatValue, dayValue, alarmValue, medicineTimeCount, timeValue[3], currentDate, currentDate);
                                        break;
                                }

                                // This is the same preferences file the theme is read from.
                                SharedPreferences saveSetting = getSharedPreferences(Define.SPF_NAME, MODE_PRIVATE);
                                // commit() writes synchronously, so the "isNotAdd" flag is stored
                                // as false before finish() below runs.
                                SharedPreferences.Editor editor = saveSetting.edit();
                                editor.putBoolean("isNotAdd", false);
                                editor.commit();
                            }
                            else {
                                // Modify mode rewrites only the row with the loaded id, and only
                                // slot 1's time is sent; name, capacity, repeat, days and alarm
                                // come from the current widgets.
                                MainActivity.updateDbData(edtMedicineName.getText().toString(), edtMedicineCapacity.getText().toString(), repeatValue, dayValue, alarmValue, medicineTimeCount, timeValue[0],currentDate, currentDate, id);
                            }

                            // Both add and modify report Define.ADD_LIST under "result" together
                            // with the final mode, which lets the caller tell a save from the
                            // CANCEL_MODE result sent by onBackPressed.
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("result", Define.ADD_LIST);
                            resultIntent.putExtra("mode", mode);
                            setResult(RESULT_OK, resultIntent);
                            // finish() follows setResult so the caller receives this intent; the
                            // activity closes only on this successful path.
                            finish();
                        }
                    }

                }
                else {
                    Toast.makeText(getApplicationContext(), getString(R.string.toast_name_or_capacity), Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Keeps repeatValue, dayValue and the day buttons consistent: weekly repeat enables the
        // seven buttons and shows them unselected, while everyday repeat clears every day flag and
        // disables them.
        rgRepeat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // dayValue is not touched here; it can only be non-zero after an everyday
                    // choice cleared it if days are picked again, so the all-unselected look
                    // matches the flags.
                    case R.id.rb_repeat_day:
                        repeatValue = Define.REPEAT_DAY_OF_WEEK;
                        btnMon.setEnabled(true);
                        btnTue.setEnabled(true);
                        btnWed.setEnabled(true);
                        btnThu.setEnabled(true);
                        btnFri.setEnabled(true);
                        btnSat.setEnabled(true);
                        btnSun.setEnabled(true);
                        btnMon.setBackgroundResource(R.drawable.button_day);
                        btnTue.setBackgroundResource(R.drawable.button_day);
                        btnWed.setBackgroundResource(R.drawable.button_day);
                        btnThu.setBackgroundResource(R.drawable.button_day);
                        btnFri.setBackgroundResource(R.drawable.button_day);
                        btnSat.setBackgroundResource(R.drawable.button_day);
                        btnSun.setBackgroundResource(R.drawable.button_day);
                        break;
                    case R.id.rb_repeat_everyday:
                        repeatValue = Define.REPEAT_EVERYDAY;
                        // Clearing the flags means switching back to weekly always starts with no
                        // days selected, and the save handler then demands at least one.
                        dayValue = 0;
                        btnMon.setEnabled(false);
                        btnTue.setEnabled(false);
                        btnWed.setEnabled(false);
                        btnThu.setEnabled(false);
                        btnFri.setEnabled(false);
                        btnSat.setEnabled(false);
                        btnSun.setEnabled(false);
                        btnMon.setBackgroundResource(R.drawable.button_day_unclick);
                        btnTue.setBackgroundResource(R.drawable.button_day_unclick);
                        btnWed.setBackgroundResource(R.drawable.button_day_unclick);
                        btnThu.setBackgroundResource(R.drawable.button_day_unclick);
                        btnFri.setBackgroundResource(R.drawable.button_day_unclick);
                        btnSat.setBackgroundResource(R.drawable.button_day_unclick);
                        btnSun.setBackgroundResource(R.drawable.button_day_unclick);
                        break;
                }
            }
        });

        // Opens a twelve-hour picker, the final false argument, at modifyHour:modifyMin. On
        // confirm it stores zero-padded hour then minute, so 14:05 becomes "1405", sets slot 1's
        // bit in isTimeComplete and labels the button in AM/PM form; dismissing the dialog changes
        // nothing.
        btnTakeMedicineTime1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(InputData.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int min) {
                        timeValue[0] = String.format("%02d", hour) + String.format("%02d", min);
                        isTimeComplete |= Define.IS_MEDICINE_TIME1;
                        btnTakeMedicineTime1.setText(getTimeDisplayAmPm(timeValue[0]));
                    }
                }, modifyHour, modifyMin, false);
                timePickerDialog.show();
            }
        });

        // Works like slot 1 but writes timeValue[1] and IS_MEDICINE_TIME2, and the picker always
        // opens at 8:00 instead of a loaded time.
        btnTakeMedicineTime2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(InputData.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int min) {
                        timeValue[1] = String.format("%02d", hour) + String.format("%02d", min);
                        isTimeComplete |= Define.IS_MEDICINE_TIME2;
                        btnTakeMedicineTime2.setText(getTimeDisplayAmPm(timeValue[1]));
                    }
                }, 8, 0, false);
                timePickerDialog.show();

            }
        });

        // Slot 3 counterpart writing timeValue[2] and IS_MEDICINE_TIME3, opening at 8:00.
        btnTakeMedicineTime3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(InputData.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int min) {
                        timeValue[2] = String.format("%02d", hour) + String.format("%02d", min);
                        isTimeComplete |= Define.IS_MEDICINE_TIME3;
                        btnTakeMedicineTime3.setText(getTimeDisplayAmPm(timeValue[2]));
                    }
                }, 8, 0, false);
                timePickerDialog.show();

            }
        });

        // Slot 4 counterpart writing timeValue[3] and IS_MEDICINE_TIME4, opening at 8:00.
        btnTakeMedicineTime4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(InputData.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int min) {
                        timeValue[3] = String.format("%02d", hour) + String.format("%02d", min);
                        isTimeComplete |= Define.IS_MEDICINE_TIME4;
                        btnTakeMedicineTime4.setText(getTimeDisplayAmPm(timeValue[3]));
                    }
                }, 8, 0, false);
                timePickerDialog.show();

            }
        });

        rbTakeMedicineCount1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        rbTakeMedicineCount2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        rbTakeMedicineCount3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        rbTakeMedicineCount4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // For the chosen count this sets the required mask, medicineTimeCount and which slot
        // buttons are enabled and drawn active. Lowering the count empties the dropped slots' time
        // strings and restores their default labels; the save handler then compares isTimeComplete
        // only against the new, smaller mask.
        rgTakeMedicineCount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_take_medicine_count1:
                        // The mask is reset before the flag is ORed in, so bits left over from a
                        // larger count do not stay required.
                        medicineTimeValue = 0;
                        medicineTimeValue |= Define.IS_MEDICINE_TIME1;
                        medicineTimeCount = 1;
                        btnTakeMedicineTime1.setEnabled(true);
                        btnTakeMedicineTime2.setEnabled(false);
                        btnTakeMedicineTime3.setEnabled(false);
                        btnTakeMedicineTime4.setEnabled(false);
                        setInputTimeButtonSetting(1);
                        timeValue[1] = "";
                        timeValue[2] = "";
                        timeValue[3] = "";
                        btnTakeMedicineTime2.setText(getString(R.string.add_take_time2));
                        btnTakeMedicineTime3.setText(getString(R.string.add_take_time3));
                        btnTakeMedicineTime4.setText(getString(R.string.add_take_time4));

                        break;
                    case R.id.rb_take_medicine_count2:
                        // 0x0003 has the two lowest bits set, one for each of slots 1 and 2;
                        // 0x0007 and 0x000F below extend this to three and four slots.
                        medicineTimeValue = 0x0003;
                        medicineTimeCount = 2;
                        btnTakeMedicineTime1.setEnabled(true);
                        btnTakeMedicineTime2.setEnabled(true);
                        btnTakeMedicineTime3.setEnabled(false);
                        btnTakeMedicineTime4.setEnabled(false);
                        // Repaints with the same count so the look of the slot buttons follows the
                        // enabled state just set.
                        setInputTimeButtonSetting(2);
                        timeValue[2] = "";
                        timeValue[3] = "";
                        btnTakeMedicineTime3.setText(getString(R.string.add_take_time3));
                        btnTakeMedicineTime4.setText(getString(R.string.add_take_time4));
                        break;
                    case R.id.rb_take_medicine_count3:

                        medicineTimeValue = 0x0007;
                        medicineTimeCount = 3;
                        btnTakeMedicineTime1.setEnabled(true);
                        btnTakeMedicineTime2.setEnabled(true);
                        btnTakeMedicineTime3.setEnabled(true);
                        btnTakeMedicineTime4.setEnabled(false);
                        setInputTimeButtonSetting(3);
                        timeValue[3] = "";
                        btnTakeMedicineTime4.setText(getString(R.string.add_take_time4));
                        break;
                    // Nothing is cleared for four slots, because no slot is dropped and earlier
                    // picks stay valid.
                    case R.id.rb_take_medicine_count4:
                        medicineTimeValue = 0x000F;
                        medicineTimeCount = 4;
                        btnTakeMedicineTime1.setEnabled(true);
                        btnTakeMedicineTime2.setEnabled(true);
                        btnTakeMedicineTime3.setEnabled(true);
                        btnTakeMedicineTime4.setEnabled(true);
                        setInputTimeButtonSetting(4);
                        break;
                }
            }
        });

        // Each day button toggles its own Define flag in dayValue through setDaycheck; they only
        // react while enabled, which happens under weekly repeat.
        btnMon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDaycheck(btnMon, Define.MON);
            }
        });
        btnTue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDaycheck(btnTue, Define.TUE);
            }
        });
        btnWed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDaycheck(btnWed, Define.WED);
            }
        });
        btnThu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDaycheck(btnThu, Define.THU);
            }
        });
        btnFri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDaycheck(btnFri, Define.FRI);
            }
        });
        btnSat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDaycheck(btnSat, Define.SAT);
            }
        });
        btnSun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDaycheck(btnSun, Define.SUN);
            }
        });

    }

    // Toggles the given day flag and updates the button background
    public void setDaycheck(Button btn, int day) {
        // The test (dayValue & day) == day treats day as a single flag. If dayValue is 0b101 and
        // day is 0b100 the flag is set, so it is cleared to 0b001 and the plain day background is
        // restored; otherwise the theme's checked drawable is applied and the flag is ORed in.
        Log.i("sinwhod", "dayStatus1 = " + dayValue);
        if ((dayValue & day) == day) {
            btn.setBackgroundResource(R.drawable.button_day);
            dayValue &= ~day;
        }
        else {
            // An unknown theme id matches no branch, so the flag is still set below while the
            // button keeps its unchecked look.
            if (getThemeSetting == Define.THEME1)
                btn.setBackgroundResource(R.drawable.button_day_checked_theme1);
            else if (getThemeSetting == Define.THEME2)
                btn.setBackgroundResource(R.drawable.button_day_checked_theme2);
            else if (getThemeSetting == Define.THEME3)
                btn.setBackgroundResource(R.drawable.button_day_checked_theme3);
            else if (getThemeSetting == Define.THEME4)
                btn.setBackgroundResource(R.drawable.button_day_checked_theme4);
            else if (getThemeSetting == Define.THEME5)
                btn.setBackgroundResource(R.drawable.button_day_checked_theme5);
            dayValue |= day;
        }
        Log.i("sinwhod", "dayStatus2 = " + dayValue);
    }

    public void setDayStatus(int checkDay) {
        // Replaces the whole mask with the stored one rather than merging, so earlier selections
        // are dropped. getThemeSetting must already be loaded, as onCreate ensures by calling
        // setInputThemeSetting first.
        dayValue = checkDay;
        // Each of the seven days is tested on its own, so any mix of set flags, from none to all
        // seven, is painted with the current theme's checked drawable; clear days are not
        // repainted.
        if ((dayValue & Define.MON) == Define.MON) {
            if (getThemeSetting == Define.THEME1)
                btnMon.setBackgroundResource(R.drawable.button_day_checked_theme1);
            else if (getThemeSetting == Define.THEME2)
                btnMon.setBackgroundResource(R.drawable.button_day_checked_theme2);
            else if (getThemeSetting == Define.THEME3)
                btnMon.setBackgroundResource(R.drawable.button_day_checked_theme3);
            else if (getThemeSetting == Define.THEME4)
                btnMon.setBackgroundResource(R.drawable.button_day_checked_theme4);
            else if (getThemeSetting == Define.THEME5)
                btnMon.setBackgroundResource(R.drawable.button_day_checked_theme5);
        }
        if ((dayValue & Define.TUE) == Define.TUE) {
            if (getThemeSetting == Define.THEME1)
                btnTue.setBackgroundResource(R.drawable.button_day_checked_theme1);
            else if (getThemeSetting == Define.THEME2)
                btnTue.setBackgroundResource(R.drawable.button_day_checked_theme2);
            else if (getThemeSetting == Define.THEME3)
                btnTue.setBackgroundResource(R.drawable.button_day_checked_theme3);
            else if (getThemeSetting == Define.THEME4)
                btnTue.setBackgroundResource(R.drawable.button_day_checked_theme4);
            else if (getThemeSetting == Define.THEME5)
                btnTue.setBackgroundResource(R.drawable.button_day_checked_theme5);
        }
        if ((dayValue & Define.WED) == Define.WED) {
            if (getThemeSetting == Define.THEME1)
                btnWed.setBackgroundResource(R.drawable.button_day_checked_theme1);
            else if (getThemeSetting == Define.THEME2)
                btnWed.setBackgroundResource(R.drawable.button_day_checked_theme2);
            else if (getThemeSetting == Define.THEME3)
                btnWed.setBackgroundResource(R.drawable.button_day_checked_theme3);
            else if (getThemeSetting == Define.THEME4)
                btnWed.setBackgroundResource(R.drawable.button_day_checked_theme4);
            else if (getThemeSetting == Define.THEME5)
                btnWed.setBackgroundResource(R.drawable.button_day_checked_theme5);
        }
        if ((dayValue & Define.THU) == Define.THU) {
            if (getThemeSetting == Define.THEME1)
                btnThu.setBackgroundResource(R.drawable.button_day_checked_theme1);
            else if (getThemeSetting == Define.THEME2)
                btnThu.setBackgroundResource(R.drawable.button_day_checked_theme2);
            else if (getThemeSetting == Define.THEME3)
                btnThu.setBackgroundResource(R.drawable.button_day_checked_theme3);
            else if (getThemeSetting == Define.THEME4)
                btnThu.setBackgroundResource(R.drawable.button_day_checked_theme4);
            else if (getThemeSetting == Define.THEME5)
                btnThu.setBackgroundResource(R.drawable.button_day_checked_theme5);
        }
        if ((dayValue & Define.FRI) == Define.FRI) {
            if (getThemeSetting == Define.THEME1)
                btnFri.setBackgroundResource(R.drawable.button_day_checked_theme1);
            else if (getThemeSetting == Define.THEME2)
                btnFri.setBackgroundResource(R.drawable.button_day_checked_theme2);
            else if (getThemeSetting == Define.THEME3)
                btnFri.setBackgroundResource(R.drawable.button_day_checked_theme3);
            else if (getThemeSetting == Define.THEME4)
                btnFri.setBackgroundResource(R.drawable.button_day_checked_theme4);
            else if (getThemeSetting == Define.THEME5)
                btnFri.setBackgroundResource(R.drawable.button_day_checked_theme5);
        }
        if ((dayValue & Define.SAT) == Define.SAT) {
            if (getThemeSetting == Define.THEME1)
                btnSat.setBackgroundResource(R.drawable.button_day_checked_theme1);
            else if (getThemeSetting == Define.THEME2)
                btnSat.setBackgroundResource(R.drawable.button_day_checked_theme2);
            else if (getThemeSetting == Define.THEME3)
                btnSat.setBackgroundResource(R.drawable.button_day_checked_theme3);
            else if (getThemeSetting == Define.THEME4)
                btnSat.setBackgroundResource(R.drawable.button_day_checked_theme4);
            else if (getThemeSetting == Define.THEME5)
                btnSat.setBackgroundResource(R.drawable.button_day_checked_theme5);
        }
        if ((dayValue & Define.SUN) == Define.SUN) {
            if (getThemeSetting == Define.THEME1)
                btnSun.setBackgroundResource(R.drawable.button_day_checked_theme1);
            else if (getThemeSetting == Define.THEME2)
                btnSun.setBackgroundResource(R.drawable.button_day_checked_theme2);
            else if (getThemeSetting == Define.THEME3)
                btnSun.setBackgroundResource(R.drawable.button_day_checked_theme3);
            else if (getThemeSetting == Define.THEME4)
                btnSun.setBackgroundResource(R.drawable.button_day_checked_theme4);
            else if (getThemeSetting == Define.THEME5)
                btnSun.setBackgroundResource(R.drawable.button_day_checked_theme5);
        }

    }

    /**
     * Inserts a colon after the first two characters, so "0830" gives "08:30". A string shorter
     * than two characters throws StringIndexOutOfBoundsException and null throws
     * NullPointerException.
     */
    public String getDisplyTime(String time) {
        return time.substring(0, 2) + ":" + time.substring(2);
    }

    public String getTimeDisplayAmPm(String time) {
        // Parses the four-digit slot string as 24-hour time and reformats it as marker then
        // twelve-hour time: "1405" becomes PM 02:05 and "0005" becomes AM 12:05, since hh runs 1
        // to 12. Both formatters use the default locale, so the AM/PM text follows it.
        SimpleDateFormat getTime  = new SimpleDateFormat("HHmm");
        SimpleDateFormat transTime  = new SimpleDateFormat("a hh:mm");
        // Stays empty when parsing fails, for example on null or non-numeric input, so the button
        // label turns blank and the failure is only logged.
        String tmp = "";
        try {
           tmp = transTime.format(getTime.parse(time));
        }
        catch (Exception e) {
            Log.i("sinwhod", "getTimeAMPM ex = " + e);
        }

        return tmp;
    }

    @Override
    public void onBackPressed() {
        Log.i("sinwhod", "onBackPressed");
        mode = Define.CANCEL_MODE;
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", Define.CANCEL_MODE);
        resultIntent.putExtra("mode", mode);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Draws the first button with the theme's selected input drawable and the other two with plain
     * button2, so the two non-selected arguments may come in any order. An unknown theme id
     * repaints nothing, leaving the previous highlight in place.
     */
    public void setInputAlarmButtonSetting(Button selectBtn, Button nonSelectBtn1, Button nonSelectBtn2) {
        switch (getThemeSetting) {
            case Define.THEME1:
                selectBtn.setBackgroundResource(R.drawable.input_button_theme1);
                nonSelectBtn1.setBackgroundResource(R.drawable.button2);
                nonSelectBtn2.setBackgroundResource(R.drawable.button2);
                break;
            case Define.THEME2:
                selectBtn.setBackgroundResource(R.drawable.input_button_theme2);
                nonSelectBtn1.setBackgroundResource(R.drawable.button2);
                nonSelectBtn2.setBackgroundResource(R.drawable.button2);
                break;
            case Define.THEME3:
                selectBtn.setBackgroundResource(R.drawable.input_button_theme3);
                nonSelectBtn1.setBackgroundResource(R.drawable.button2);
                nonSelectBtn2.setBackgroundResource(R.drawable.button2);
                break;
            case Define.THEME4:
                selectBtn.setBackgroundResource(R.drawable.input_button_theme4);
                nonSelectBtn1.setBackgroundResource(R.drawable.button2);
                nonSelectBtn2.setBackgroundResource(R.drawable.button2);
                break;
            case Define.THEME5:
                selectBtn.setBackgroundResource(R.drawable.input_button_theme5);
                nonSelectBtn1.setBackgroundResource(R.drawable.button2);
                nonSelectBtn2.setBackgroundResource(R.drawable.button2);
                break;
        }
    }

    public void setInputThemeSetting() {
        // Reads the theme id stored under "saveTheme" in the Define.SPF_NAME preferences, falling
        // back to THEME2 when none is stored, then colours the toolbar and the add button with
        // that theme's colour.
        SharedPreferences getSetting = getSharedPreferences(Define.SPF_NAME, MODE_PRIVATE);
        getThemeSetting = getSetting.getInt("saveTheme", Define.THEME2);
        switch (getThemeSetting) {
            case Define.THEME1:
                toolbar.setBackgroundResource(R.color.theme1);
                btnAddComplete.setBackgroundResource(R.color.theme1);
                // btnAlarmNone gets the selected drawable because alarmValue starts as ALARM_NONE;
                // in modify mode onCreate repaints the three alarm buttons afterwards from the
                // loaded alarm kind.
                btnAlarmNone.setBackgroundResource(R.drawable.input_button_theme1);
                break;
            case Define.THEME2:
                toolbar.setBackgroundResource(R.color.theme2);
                btnAddComplete.setBackgroundResource(R.color.theme2);
                btnAlarmNone.setBackgroundResource(R.drawable.input_button_theme2);
                break;
            case Define.THEME3:
                toolbar.setBackgroundResource(R.color.theme3);
                btnAddComplete.setBackgroundResource(R.color.theme3);
                btnAlarmNone.setBackgroundResource(R.drawable.input_button_theme3);
                break;
            case Define.THEME4:
                toolbar.setBackgroundResource(R.color.theme4);
                btnAddComplete.setBackgroundResource(R.color.theme4);
                btnAlarmNone.setBackgroundResource(R.drawable.input_button_theme4);
                break;
            case Define.THEME5:
                toolbar.setBackgroundResource(R.color.theme5);
                btnAddComplete.setBackgroundResource(R.color.theme5);
                btnAlarmNone.setBackgroundResource(R.drawable.input_button_theme5);
                break;
        }
    }

    /**
     * Draws the first count slot buttons active with button2 and the rest inactive with
     * button_unclick, so count 2 gives two active and two inactive. Any count other than 1, 2 or 3
     * falls into the last branch and draws all four active.
     */
    public void setInputTimeButtonSetting(int count) {
        // The five theme branches choose the same drawables case by case; only an unknown theme id
        // differs, repainting nothing.
        switch (getThemeSetting) {
            case Define.THEME1:
                if (count == 1) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else if (count == 2) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else if (count == 3) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button2);

                }
                break;
            case Define.THEME2:
                if (count == 1) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else if (count == 2) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else if (count == 3) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button2);

                }
                break;
            case Define.THEME3:
                if (count == 1) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else if (count == 2) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else if (count == 3) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button2);

                }
                break;
            case Define.THEME4:
                if (count == 1) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else if (count == 2) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else if (count == 3) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button2);

                }
                break;
            case Define.THEME5:
                if (count == 1) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else if (count == 2) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button_unclick);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else if (count == 3) {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button_unclick);
                }
                else {
                    btnTakeMedicineTime1.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime2.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime3.setBackgroundResource(R.drawable.button2);
                    btnTakeMedicineTime4.setBackgroundResource(R.drawable.button2);

                }
                break;
        }
    }

}
