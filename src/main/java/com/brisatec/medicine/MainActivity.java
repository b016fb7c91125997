/*
 * Drives a day-by-day dose list kept in the SQLite table "medicine", where each row is one day's
 * copy of a schedule with its name, amount, repeat rule, weekday mask, alarm kind, comma-separated
 * HHmm times and status. onCreate finds the views, opens the database and wires the listeners.
 * onResume, unless a result from InputData has just been handled, jumps to today, reloads mDataset
 * and reschedules alarms for today's remaining doses. When today has no rows, the latest day's
 * rows are copied forward day by day up to today. getDate must run before any loader, because it
 * sets the weekday flag that the loaders filter on.
 */
package com.brisatec.medicine;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.brisatec.medicine.helper.OnStartDragListener;
import com.brisatec.medicine.helper.SimpleItemTouchHelperCallback;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

/**
 * Implements OnStartDragListener so that a row can hand its view holder to mItemTouchHelper to
 * start a drag.
 */
public class MainActivity extends Activity implements OnStartDragListener {
    /**
     * Root layout; only keyEventProcess uses it, to watch the soft keyboard.
     */
    RelativeLayout RlMain;

    SoftKeyboard softKeyboard;
    RecyclerListAdapter adapter;
    private RecyclerView mRecyclerView;
    /**
     * One entry per dose time for the displayed date. The same list is handed to the adapter and
     * to the touch callback, and this class only clears and refills it in place, each time
     * followed by notifyDataSetChanged.
     */
    ArrayList<CustomView> mDataset;
    static EditText edtAddItem;

    /**
     * Set by a long press to the pressed row's index.
     */
    public static int modifyPosition = 0;
    /**
     * These flags are static so they can be read and set without an instance; of them, this class
     * reads only isMoveAndDrag and isRightMove, both in the long-press handler.
     */
    static boolean isBackButtonPressed = false;
    static boolean isMoveFocus = false;
    static boolean isMoveAndDrag = false;
    static boolean isItemMoveStart = false;
    public static boolean isRightMove = false;
    public static boolean isFocus = false;
    public static boolean isCompleteAnimation = false;
    public static boolean isCompleteCancleAnimation = false;

    /**
     * helper and db are opened once in onCreate; the static insert and update methods below write
     * through db, so they need onCreate to have run.
     */
    public static MySQLiteOpenHelper helper;
    public static SQLiteDatabase db;
    /**
     * One cursor field is shared by every query method here, and each closes it before returning.
     * A method must not call another method that uses this field while it is still iterating.
     */
    public static Cursor cursor;

    /**
     * Shown only when the displayed date is today and no entry is listed for it.
     */
    public static TextView txvEmpty;

    public static int selectPosition = 0;

    /**
     * Theme read by setMainThemeSetting; getDate and setMainDayofWeekStatus use it to choose
     * colours and drawables.
     */
    static int getThemeSetting;
    static String[] textColor = {"#757575", "#ff0000", "#ff7f00", "#32be59", "#d70ec6", "#0000ff", "#6495ED", "#FF71b5", "#000000"};

    /**
     * Reset to 0 on every onCreate.
     */
    public static int badgeCount = 0;

    ImageButton imgbSetting;
    Button btnAdd, btnMon, btnTue, btnWed, btnThu, btnFri, btnSat, btnSun;
    ImageButton imgbDateLeft;
    ImageButton imgbDateRight;
    TextView txvDate;
    Toolbar toolbar;
    LinearLayout llMainDayOfWeek;
    View vLine;

    FinishDialog finishDialog;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private AdView mAdView;

    /**
     * Last mode reported back by InputData. ADD, MODIFY or CANCEL makes the next onResume skip its
     * reload; onStop puts it back to NORMAL_MODE.
     */
    int mode = Define.NORMAL_MODE;
    /**
     * Displayed date as yyyy.MM.dd; loaders strip the dots before comparing it with the yyyyMMdd
     * date column.
     */
    public static String currentDate;
    /**
     * Days from today for the displayed date: 0 is today, and each arrow press moves it by one.
     */
    int dateIndex = 0;
    /**
     * Weekday flag of the displayed date, set by getDate and ANDed with each row's day_of_week
     * mask.
     */
    int currentDayOfWeek;
    /**
     * Same weekday flag, used only to choose which day button is highlighted.
     */
    int mainDisplayDayOfWeek;
    /**
     * Today as yyyyMMdd, refreshed on each resume so that after midnight the click check and the
     * previous/next loaders compare against the new day.
     */
    String todayDate;

    @Override
    protected void onResume() {
        super.onResume();

        // Computed first because the row click check and the previous/next loaders compare against
        // it.
        todayDate = getDate(0).replace(".", "");

        Log.i("sinwhod", "onresume mode = " + mode);

        if (mode != Define.ADD_MODE && mode != Define.MODIFY_MODE && mode != Define.CANCEL_MODE) {
            dateIndex = 0;
            currentDate = getDate(dateIndex);
            txvDate.setText(currentDate);

            // Cleared first because the loaders only append.
            mDataset.clear();
            loadDbData();
            adapter.notifyDataSetChanged();

            Log.i("sinwhod", "onResume LoadDbData");

            // Must follow the load, since the alarms are built from the entries now in mDataset.
            alarmRefresh();
            Log.i("sinwhod", "지금 시간 = " + getCurrentTime());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        badgeCount = 0;

        Log.i("sinwhod", "onCreate");
        Log.i("sinwhod", "badgeCount = " + badgeCount);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // IntroActivity is started on top of this screen each time it is created, while the setup
        // below goes on underneath.
        startActivity(new Intent(this, IntroActivity.class));

        RlMain = findViewById(R.id.rl_main);
        btnAdd = findViewById(R.id.btn_add);
        txvDate = findViewById(R.id.txv_date);
        imgbDateLeft = findViewById(R.id.imgb_date_left);
        imgbDateRight = findViewById(R.id.imgb_date_right);

        mRecyclerView = findViewById(R.id.rcv_content);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(
                getApplicationContext()));

        // Created before the adapter and the touch callback so that both receive this same list.
        mDataset = new ArrayList<CustomView>();

        txvEmpty = findViewById(R.id.txv_empty);

        imgbSetting = findViewById(R.id.imgbtn_setting);
        toolbar = findViewById(R.id.toolbar);

        vLine = findViewById(R.id.v_line);

        llMainDayOfWeek = findViewById(R.id.ll_main_day_of_week);

        btnMon = findViewById(R.id.btn_main_mon);
        btnTue = findViewById(R.id.btn_main_tue);
        btnWed = findViewById(R.id.btn_main_wed);
        btnThu = findViewById(R.id.btn_main_thu);
        btnFri = findViewById(R.id.btn_main_fri);
        btnSat = findViewById(R.id.btn_main_sat);
        btnSun = findViewById(R.id.btn_main_sun);



        // 광고
        MobileAds.initialize(this,
                getString(R.string.banner_ad_unit_id));

        // The banner is loaded with a default request.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // getThemeSetting is static, so here it still holds the value left by an earlier load, or
        // 0 the first time. The getDate call in onResume runs after setMainThemeSetting and
        // colours with the stored theme.
        currentDate = getDate(dateIndex);
        txvDate.setText(currentDate);
        setMainThemeSetting();

        // Database file "medicine.db" at schema version 1; table creation is up to
        // MySQLiteOpenHelper.
        helper = new MySQLiteOpenHelper(this, "medicine.db", null, 1);
        // If opening fails, the stack trace is printed and db keeps its previous value; every
        // query in this class goes through db.
        try {
            db = helper.getWritableDatabase();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }


        // The adapter and the SimpleItemTouchHelperCallback share mDataset, so moves and swipes
        // handled there act on the list shown here.
        adapter = new RecyclerListAdapter(getApplicationContext(), this, mDataset);
        // Setting the adapter
        mRecyclerView.setAdapter(adapter);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(this, adapter, mDataset);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);


        // Settings opens for a result under Define.SETTING; theme and display changes come back
        // through onActivityResult.
        imgbSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SettingActivity.class);
                startActivityForResult(intent, Define.SETTING);
                overridePendingTransition(R.anim.anim_slide_out_left, R.anim.anim_slide_in_right);
            }
        });


        // The add button opens InputData in ADD_MODE; a saved list is handled in onActivityResult.
        btnAdd.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          Intent intent = new Intent(getApplicationContext(), InputData.class);
                                          intent.putExtra("mode", Define.ADD_MODE);
                                          startActivityForResult(intent, Define.ADD_MODE);
                                      }
                                  }
        );

        // Moves one day back and loads with loadPreDbData, which fills the list but leaves the
        // empty label alone, so this handler sets it: visible only on today with no entries.
        imgbDateLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateIndex--;
                currentDate = getDate(dateIndex);
                txvDate.setText(currentDate);

                mDataset.clear();
                loadPreDbData();
                adapter.notifyDataSetChanged();

                if (mDataset.isEmpty() && dateIndex == 0) {
                    txvEmpty.setVisibility(View.VISIBLE);
                } else {
                    txvEmpty.setVisibility(View.GONE);
                }
            }
        });

        // Moves one day forward and loads with loadNextDbData; the empty label follows the same
        // rule as for the left arrow.
        imgbDateRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateIndex++;
                currentDate = getDate(dateIndex);
                txvDate.setText(currentDate);

                mDataset.clear();
                loadNextDbData();
                adapter.notifyDataSetChanged();

                if (mDataset.isEmpty() && dateIndex == 0) {
                    txvEmpty.setVisibility(View.VISIBLE);
                } else {
                    txvEmpty.setVisibility(View.GONE);
                }
            }
        });


        mRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {


                        // Both dates are fixed-width yyyyMMdd digit strings, so comparing them as
                        // integers follows calendar order: a date one day before today always
                        // gives the smaller number. Only today or later can be edited; earlier
                        // days get a toast.
                        if (Integer.parseInt(todayDate) <= Integer.parseInt(currentDate.replace(".", ""))) {


                            Log.i("sinwhod", "click position1 = " + position);


                            CustomView sendData = new CustomView();

                            // The row is read again by _id instead of sending the entry itself,
                            // because a split entry holds only one of the row's times. InputData
                            // then gets the stored comma list. Future-day entries carry today's
                            // _id, so editing them edits today's row.
                            String sqlite = "SELECT _id, medicine_name, capacity, repeatValue, day_of_week, alarm, take_medicine_count, take_medicine_time, input_date, status, date FROM medicine";
                            cursor = db.rawQuery(sqlite, null);

                            while (cursor.moveToNext()) {
                                int dbId = cursor.getInt(0);

                                String dbName = cursor.getString(1);
                                String dbCapacity = cursor.getString(2);
                                int dbRepeat = cursor.getInt(3);
                                int dbDayOfWeek = cursor.getInt(4);
                                int dbAlarm = cursor.getInt(5);
                                int dbTakeMedicineCount = cursor.getInt(6);
                                String dbTakeMedicineTime = cursor.getString(7);
                                String dbStartDate = cursor.getString(8);


                                int dbStatus = cursor.getInt(9);
                                String dbDate = cursor.getString(10);

                                // The first row whose _id matches the clicked entry wins; position
                                // must be a valid index into mDataset.
                                if (dbId == mDataset.get(position).getDbId()) {
                                    sendData = new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, dbTakeMedicineTime, dbStartDate, dbStatus, dbId, dbDate);
                                    break;
                                }
                            }
                            // If no row matched, sendData is still the empty CustomView built by
                            // the no-argument constructor.
                            cursor.close();

                            Intent intent = new Intent(getApplicationContext(), InputData.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", sendData);
                            intent.putExtras(bundle);
                            intent.putExtra("mode", Define.MODIFY_MODE);
                            startActivityForResult(intent, Define.MODIFY_MODE);
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.toast_pte_no_modify), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                        Log.i("sinwhod", "long click position = " + position);
                        // The position is recorded only when no drag or right move is in progress
                        // and the entry's status is not 1. Otherwise isRightMove is cleared, so a
                        // later long press passes this check again.
                        if (isMoveAndDrag == false && isRightMove == false && mDataset.get(position).getStatus() != 1) {
                            modifyPosition = position;
                        } else {
                            isRightMove = false;
                        }
                    }
                })
        );


    }


    /**
     * Attaches a SoftKeyboard watcher to RlMain; both callbacks only log.
     */
    void keyEventProcess() {
        InputMethodManager controlManager;
        controlManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        softKeyboard = new SoftKeyboard(RlMain, controlManager);
        softKeyboard.setSoftKeyboardCallback(new SoftKeyboard.SoftKeyboardChanged() {
            @Override
            public void onSoftKeyboardHide() {
                Log.i("sinwhod", "onSoftKeyboardHide");
            }

            @Override
            public void onSoftKeyboardShow() {
                Log.i("sinwhod", "onSoftKeyboardShow");
            }

        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("sinwhod", "onActivityResult");

        // Add and modify results share one path.
        if (requestCode == Define.ADD_MODE || requestCode == Define.MODIFY_MODE) {
            // data is read only after resultCode is checked, so a cancelled result without an
            // Intent is never touched here. A saved list moves the view to today and reloads it.
            if (resultCode == RESULT_OK && data.getIntExtra("result", 0) == Define.ADD_LIST) {
                Log.i("sinwhod", "오늘로 이동");
                dateIndex = 0;
                currentDate = getDate(dateIndex);
                txvDate.setText(currentDate);

                // Storing the returned mode makes the following onResume skip its reload; alarms
                // are rescheduled here instead.
                mode = data.getIntExtra("mode", 0);
                mDataset.clear();
                loadDbData();
                adapter.notifyDataSetChanged();

                alarmRefresh();

            } else if (resultCode == RESULT_OK && data.getIntExtra("mode", 0) == Define.CANCEL_MODE) {
                mode = data.getIntExtra("mode", 0);
            }

        }

        if (requestCode == Define.SETTING && resultCode == RESULT_OK) {
            if (data.getIntExtra("result", 0) == Define.SETTING_THEME_CHANGED) {
                setMainThemeSetting();
            } else if (data.getIntExtra("result", 0) == Define.SETTING_DISP_CHANGED) {
                Log.i("sinwhod", "메인 디스플레이 셋팅 바뀜");
                // The "disp" extra shows or hides the weekday strip.
                if (data.getBooleanExtra("disp", false)) {
                    llMainDayOfWeek.setVisibility(View.VISIBLE);
                } else {
                    llMainDayOfWeek.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Scans every row, keeps the ones dated currentDate, expands each into one entry per dose time
     * and sorts them. If nothing is found it calls reLoadDbData to carry rows forward. Every
     * caller in this class sets dateIndex to 0 first, so this fallback runs only for today.
     */
    public void loadDbData() {
        Log.i("sinwhod", "loadDbData");

        String sqlite = "SELECT _id, medicine_name, capacity, repeatValue, day_of_week, alarm, take_medicine_count, take_medicine_time, input_date, status, date FROM medicine";
        cursor = db.rawQuery(sqlite, null);

        while (cursor.moveToNext()) {
            int dbId = cursor.getInt(0);

            String dbName = cursor.getString(1);
            String dbCapacity = cursor.getString(2);
            int dbRepeat = cursor.getInt(3);
            int dbDayOfWeek = cursor.getInt(4);
            int dbAlarm = cursor.getInt(5);
            int dbTakeMedicineCount = cursor.getInt(6);
            String dbTakeMedicineTime = cursor.getString(7);
            String dbStartDate = cursor.getString(8);

            int dbStatus = cursor.getInt(9);
            String dbDate = cursor.getString(10);

            // Dots are removed so that yyyy.MM.dd can match the stored yyyyMMdd.
            String tmpCurrentDate = currentDate.replace(".", "");


            Log.i("sinwhod", "current Date = " + Integer.parseInt(tmpCurrentDate));
            Log.i("sinwhod", "start Date = " + Integer.parseInt(dbDate));

            if (tmpCurrentDate.equals(dbDate)) {

                // A row repeating by weekday is skipped when its mask shares no bit with the
                // displayed day's flag, since the AND is then 0. Rows with any other repeat value
                // are never skipped here.
                if ((currentDayOfWeek & dbDayOfWeek) <= 0 && dbRepeat == Define.REPEAT_DAY_OF_WEEK) {
                    Log.i("sinwhod", "오늘 요일 표시하면 안됨 = " + dbName);
                    continue;
                }


                // A row with several doses stores its times comma-separated, so "0800,1300,1900"
                // gives three entries that share the row's _id and status.
                if (dbTakeMedicineCount > 1) {
                    String tmpList[] = dbTakeMedicineTime.split(",");
                    for (int i = 0; i < tmpList.length; i++) {
                        mDataset.add(new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, tmpList[i], dbStartDate, dbStatus, dbId, dbDate));
                    }
                } else {
                    mDataset.add(new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, dbTakeMedicineTime, dbStartDate, dbStatus, dbId, dbDate));
                }

            }

        }
        cursor.close();

        // Sorted once all entries are in, so the adapter sees the final order given by
        // Compare.sortByDown.
        Collections.sort(mDataset, Compare.sortByDown);

        // Today with no rows: the latest day's rows are copied forward. Any exception is logged,
        // and the list stays as it is.
        if (mDataset.size() < 1) {
            Log.i("sinwhod", "오늘의 데이터 없음, 데이터 추가");
            try {
                reLoadDbData();
            } catch (Exception e) {
                Log.i("sinwhod", "reLoadDbData ex = " + e);
            }

        }

        if (mDataset.isEmpty() && dateIndex == 0) {
            txvEmpty.setVisibility(View.VISIBLE);
        } else {
            txvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Copies every row of the most recent stored date onto each later day up to today, one insert
     * per row per day. Entries are added to mDataset only for the copies that fall on today, then
     * sorted.
     */
    public void reLoadDbData() {

        String lastDate = "";

        SharedPreferences saveSetting = getSharedPreferences(Define.SPF_NAME, MODE_PRIVATE);
        // When the isNotAdd setting is true, the copy dated today is not inserted, and so is not
        // listed either.
        boolean todayNotAdd = saveSetting.getBoolean("isNotAdd", false);


        // Must come before the query below: lastDbDate opens and closes the shared cursor field,
        // which would end this method's iteration if it ran later.
        lastDate = lastDbDate();


        String tmpToday = getDate(0).replace(".", "");

        String sqlite = "SELECT _id, medicine_name, capacity, repeatValue, day_of_week, alarm, take_medicine_count, take_medicine_time, input_date, status, date FROM medicine";
        cursor = db.rawQuery(sqlite, null);

        // Whole days between today and lastDate; a lastDate three days before today gives 3.
        long tmpIndex = dayTOdayN(tmpToday, lastDate);

        Log.i("sinwhod", "lastDate1 = " + lastDate + ", tmpToday = " + tmpToday);

        while (cursor.moveToNext()) {

            String dbName = cursor.getString(1);
            String dbCapacity = cursor.getString(2);
            int dbRepeat = cursor.getInt(3);
            int dbDayOfWeek = cursor.getInt(4);
            int dbAlarm = cursor.getInt(5);
            int dbTakeMedicineCount = cursor.getInt(6);
            String dbTakeMedicineTime = cursor.getString(7);
            String dbStartDate = cursor.getString(8);
            String dbDate = cursor.getString(10);

            Log.i("sinwhod", "lastdate = " + lastDate + ", dbDate = " + dbDate);

            // Only the rows of the latest stored date are carried forward.
            if (lastDate.equals(dbDate)) {

                boolean tmpBoolean = false;


                // t1 runs from 1 to tmpIndex; with 3 it inserts copies dated lastDate+1, +2 and
                // +3, the last being today. tmpBoolean keeps the outcome of the final day only.
                // With tmpIndex 0 the loop never runs, tmpBoolean stays false and nothing is
                // listed.
                for (int t1 = 1; t1 < 1 + tmpIndex; t1++) {
                    String tmpLastDate = addDay(lastDate, t1);
                        if(todayNotAdd && tmpToday.equals(tmpLastDate)){
                            tmpBoolean = false;
                        }else{
                            tmpBoolean = true;
                            // The copy gets the new day as both input_date and date. insertDbData
                            // does not write status, so the new row takes the table's default for
                            // that column.
                            insertDbData(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, dbTakeMedicineTime, tmpLastDate, tmpLastDate);

                        }

                }

                // The weekday check comes after the inserts, so copies are stored for every day
                // and only the listing is filtered.
                if ((currentDayOfWeek & dbDayOfWeek) <= 0 && dbRepeat == Define.REPEAT_DAY_OF_WEEK) {
                    Log.i("sinwhod", "오늘 요일 표시하면 안됨 = " + dbName);
                    continue;
                }

                // Times are split as in loadDbData. getLastID reads through its own cursor, so
                // calling it inside this loop leaves the shared cursor's iteration in place.
                if (dbTakeMedicineCount > 1) {
                    String tmpList[] = dbTakeMedicineTime.split(",");
                    for (int i = 0; i < tmpList.length; i++) {
                        if(tmpBoolean) {
                            // Entries added here take the _id and date of the copy just inserted
                            // for today, with status 0, so that they edit, delete and mark it.
                            mDataset.add(new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, tmpList[i], dbStartDate, 0, getLastID(), tmpToday));
                        }
                    }
                } else {
                    if(tmpBoolean) {
                        mDataset.add(new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, dbTakeMedicineTime, dbStartDate, 0, getLastID(), tmpToday));
                    }
                }

            }


        }
        cursor.close();
        Collections.sort(mDataset, Compare.sortByDown);
    }

    /**
     * Used by the left arrow. It follows loadDbData's rules for rows on the displayed date but has
     * no carry-forward and leaves the empty label to its caller. For a date after today, rows
     * dated today are shown as a preview.
     */
    public void loadPreDbData() {
        Log.i("sinwhod", "loadPreDbData");

        String sqlite = "SELECT _id, medicine_name, capacity, repeatValue, day_of_week, alarm, take_medicine_count, take_medicine_time, input_date, status, date FROM medicine";
        cursor = db.rawQuery(sqlite, null);

        while (cursor.moveToNext()) {
            int dbId = cursor.getInt(0);

            String dbName = cursor.getString(1);
            String dbCapacity = cursor.getString(2);
            int dbRepeat = cursor.getInt(3);
            int dbDayOfWeek = cursor.getInt(4);
            int dbAlarm = cursor.getInt(5);
            int dbTakeMedicineCount = cursor.getInt(6);
            String dbTakeMedicineTime = cursor.getString(7);
            String dbStartDate = cursor.getString(8);

            int dbStatus = cursor.getInt(9);
            String dbDate = cursor.getString(10);

            String tmpCurrentDate = currentDate.replace(".", "");


            if (tmpCurrentDate.equals(dbDate)) {


                if ((currentDayOfWeek & dbDayOfWeek) <= 0 && dbRepeat == Define.REPEAT_DAY_OF_WEEK) {
                    Log.i("sinwhod", "오늘 요일 표시하면 안됨 = " + dbName);
                    continue;
                }


                if (dbTakeMedicineCount > 1) {
                    String tmpList[] = dbTakeMedicineTime.split(",");
                    for (int i = 0; i < tmpList.length; i++) {
                        mDataset.add(new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, tmpList[i], dbStartDate, dbStatus, dbId, dbDate));
                    }
                } else {
                    mDataset.add(new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, dbTakeMedicineTime, dbStartDate, dbStatus, dbId, dbDate));
                }

            } else if (Integer.parseInt(tmpCurrentDate) > Integer.parseInt(todayDate)) {
                if (todayDate.equals(dbDate)) {

                    if ((currentDayOfWeek & dbDayOfWeek) <= 0 && dbRepeat == Define.REPEAT_DAY_OF_WEEK) {
                        Log.i("sinwhod", "오늘 요일 표시하면 안됨 = " + dbName);
                        continue;
                    }


                    if (dbTakeMedicineCount > 1) {
                        String tmpList[] = dbTakeMedicineTime.split(",");
                        for (int i = 0; i < tmpList.length; i++) {
                            mDataset.add(new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, tmpList[i], dbStartDate, 0, dbId, dbDate));
                        }
                    } else {
                        mDataset.add(new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, dbTakeMedicineTime, dbStartDate, 0, dbId, dbDate));
                    }
                }
            }
        }
        cursor.close();

        Collections.sort(mDataset, Compare.sortByDown);

    }

    /**
     * Same selection as loadPreDbData, used by the right arrow: rows on the displayed date, plus,
     * for a future day, today's rows with status 0. The empty label is left to the caller.
     */
    public void loadNextDbData() {

        Log.i("sinwhod", "loadNextDbData");

        String sqlite = "SELECT _id, medicine_name, capacity, repeatValue, day_of_week, alarm, take_medicine_count, take_medicine_time, input_date, status, date FROM medicine";
        cursor = db.rawQuery(sqlite, null);

        while (cursor.moveToNext()) {
            int dbId = cursor.getInt(0);
            String dbName = cursor.getString(1);
            String dbCapacity = cursor.getString(2);
            int dbRepeat = cursor.getInt(3);
            int dbDayOfWeek = cursor.getInt(4);
            int dbAlarm = cursor.getInt(5);
            int dbTakeMedicineCount = cursor.getInt(6);
            String dbTakeMedicineTime = cursor.getString(7);
            String dbStartDate = cursor.getString(8);

            int dbStatus = cursor.getInt(9);
            String dbDate = cursor.getString(10);

            String tmpCurrentDate = currentDate.replace(".", "");
            if (tmpCurrentDate.equals(dbDate)) {
                Log.i("sinwhod", "else0");

                if ((currentDayOfWeek & dbDayOfWeek) <= 0 && dbRepeat == Define.REPEAT_DAY_OF_WEEK) {
                    Log.i("sinwhod", "오늘 요일 표시하면 안됨1 = " + dbName);
                    continue;
                }


                if (dbTakeMedicineCount > 1) {
                    String tmpList[] = dbTakeMedicineTime.split(",");
                    for (int i = 0; i < tmpList.length; i++) {
                        mDataset.add(new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, tmpList[i], dbStartDate, dbStatus, dbId, dbDate));
                    }
                } else {
                    mDataset.add(new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, dbTakeMedicineTime, dbStartDate, dbStatus, dbId, dbDate));
                }
            } else {
                if (Integer.parseInt(tmpCurrentDate) > Integer.parseInt(todayDate)) {

                    if (todayDate.equals(dbDate)) {
                        Log.i("sinwhod", "else1");

                        if ((currentDayOfWeek & dbDayOfWeek) <= 0 && dbRepeat == Define.REPEAT_DAY_OF_WEEK) {
                            Log.i("sinwhod", "오늘 요일 표시하면 안됨2 = " + dbName);
                            continue;
                        }


                        if (dbTakeMedicineCount > 1) {
                            Log.i("sinwhod", "else2");
                            String tmpList[] = dbTakeMedicineTime.split(",");
                            for (int i = 0; i < tmpList.length; i++) {
                                mDataset.add(new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, tmpList[i], dbStartDate, 0, dbId, dbDate));
                            }
                        } else {
                            Log.i("sinwhod", "else3");
                            mDataset.add(new CustomView(dbName, dbCapacity, dbRepeat, dbDayOfWeek, dbAlarm, dbTakeMedicineCount, dbTakeMedicineTime, dbStartDate, 0, dbId, dbDate));
                        }
                    }
                }
            }
        }
        cursor.close();
        Collections.sort(mDataset, Compare.sortByDown);
    }


    /**
     * There is no ORDER BY, so "last" means the last row in the order SQLite returns. On an empty
     * table moveToLast fails, getString throws, and the exception is logged and the initial value
     * returned.
     */
    public String lastDbDate() {
        String dbLastDate = "";

        String sqlite = "SELECT date FROM medicine";
        cursor = db.rawQuery(sqlite, null);

        cursor.moveToLast();
        try {
            dbLastDate = cursor.getString(0);
        } catch (Exception e) {
            Log.i("sinwhod", "exception = " + e);
        }
        cursor.close();
        return dbLastDate;
    }


    /**
     * Writes first=1 on the first call only; commit writes synchronously, and later calls change
     * nothing.
     */
    public void isFirstExec() {
        SharedPreferences firstExec;

        firstExec = getSharedPreferences("first_exec", MODE_PRIVATE);

        int firstRead = firstExec.getInt("first", 0);
        if (firstRead == 0) {
            SharedPreferences.Editor editor = firstExec.edit();
            editor.putInt("first", 1);
            editor.commit();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("sinwhod", "onDestroy");
    }

    @Override
    public void onBackPressed() {
        finishDialog = new FinishDialog(this, this);
        finishDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        mode = Define.NORMAL_MODE;
    }

    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }


    /**
     * Highest _id in the table, which right after an insert is the row just added. It uses a local
     * cursor so that it does not disturb the shared one.
     */
    public static int getLastID() {
        Cursor cur = db.rawQuery("SELECT MAX(_id) FROM medicine", null);
        cur.moveToFirst();
        int ID = cur.getInt(0);
        cur.close();

        Log.i("sinwhod", "getLastID = " + ID);
        return ID;
    }


    /**
     * Sends a badge-count broadcast naming this package and class; only receivers registered for
     * that action see it.
     */
    public void updateBadge(int badge) {
        Intent badgeIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        badgeIntent.putExtra("badge_count", badge);
        badgeIntent.putExtra("badge_count_package_name", getComponentName().getPackageName());
        badgeIntent.putExtra("badge_count_class_name", getComponentName().getClassName());
        sendBroadcast(badgeIntent);

    }


    @Override
    protected void onPause() {
        super.onPause();
    }



    /**
     * Static so it can be called without an instance; it writes through the db opened in onCreate.
     * status is not among the values, so new rows get the column default.
     */
    public static void insertDbData(String mName, String mCapacity, int mRepeat, int mCheckDay, int mAlarm, int mCount, String mTime, String mStartDate, String mDate) {
        ContentValues values = new ContentValues();
        values.put("medicine_name", mName);
        values.put("capacity", mCapacity);
        values.put("repeatValue", mRepeat);
        values.put("day_of_week", mCheckDay);
        values.put("alarm", mAlarm);
        values.put("take_medicine_count", mCount);
        values.put("take_medicine_time", mTime);
        values.put("input_date", mStartDate);
        values.put("date", mDate);
        Log.i("sinwhod", "추가 dbName = " + mName + ", dbCapacity = " + mCapacity
                + ", dbRepeat = " + mRepeat + ", dbDayofWeek = " + mCheckDay
                + ", dbAlarm = " + mAlarm + ", dbCount = " + mCount + ", dbTime = " + mTime + ", dbStartDate = " + mStartDate
                + ", date = " + mDate
        );


        db.insert("medicine", null, values);

    }


    /**
     * Overwrites all nine schedule columns of row mId. The id is placed in the where clause as a
     * quoted literal, and no whereArgs are passed.
     */
    public static void updateDbData(String mName, String mCapacity, int mRepeat, int mCheckDay, int mAlarm, int mCount, String mTime, String mStartDate, String mDate, int mId) {
        ContentValues values = new ContentValues();
        values.put("medicine_name", mName);
        values.put("capacity", mCapacity);
        values.put("repeatValue", mRepeat);
        values.put("day_of_week", mCheckDay);
        values.put("alarm", mAlarm);
        values.put("take_medicine_count", mCount);
        values.put("take_medicine_time", mTime);
        values.put("input_date", mStartDate);
        values.put("date", mDate);

        Log.i("sinwhod", "mTime = " + mTime);

        db.update("medicine", values, "_id = '" + mId + "'", null);
    }


    public static void deleteDbData(int index) {
        String dbData = "DELETE FROM medicine WHERE _id = " + index + ";";
        Log.i("sinwhod", "지우기 = " + dbData);
    }


    /**
     * This sets one integer column, named by columnName, on the row with the given _id.
     */
    public static void updateDbData(String columnName, int data, int id) {
        ContentValues values = new ContentValues();
        values.put(columnName, data);

        db.update("medicine", values, "_id = '" + id + "'", null);
    }

    /**
     * Sets title, color_index and status on row id; none of these columns is in the select lists
     * used by the loaders above.
     */
    public static void updateDbDate(String title, int colorIndex, int status, int id) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("color_index", colorIndex);
        values.put("status", status);
        db.update("medicine", values, "_id = '" + id + "'", null);
    }


    /**
     * Sets color_index alone on row id.
     */
    public static void updateDbDate(int colorIndex, int id) {
        ContentValues values = new ContentValues();
        values.put("color_index", colorIndex);
        db.update("medicine", values, "_id = '" + id + "'", null);
    }

    /**
     * Sets title alone on row id.
     */
    public static void updateDbDate(String title, int id) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        db.update("medicine", values, "_id = '" + id + "'", null);
    }


    /**
     * Returns today plus dayOffset days as yyyy.MM.dd. As side effects it colours txvDate (the
     * theme colour for today, black for any other day), sets currentDayOfWeek and
     * mainDisplayDayOfWeek for that day, and highlights its day button.
     */
    public String getDate(int dayOffset) {
        if (dayOffset == 0) {
            if (getThemeSetting == Define.THEME1) {
                txvDate.setTextColor(getResources().getColor(R.color.theme1));
            } else if (getThemeSetting == Define.THEME2) {
                txvDate.setTextColor(getResources().getColor(R.color.theme2));
            } else if (getThemeSetting == Define.THEME3) {
                txvDate.setTextColor(getResources().getColor(R.color.theme3));
            } else if (getThemeSetting == Define.THEME4) {
                txvDate.setTextColor(getResources().getColor(R.color.theme4));
            } else if (getThemeSetting == Define.THEME5) {
                txvDate.setTextColor(getResources().getColor(R.color.theme5));
            }

        } else {
            txvDate.setTextColor(Color.parseColor("#000000"));
        }


        // Pads to two digits, so a month value of 3 becomes "03".
        DecimalFormat decimalFormat = new DecimalFormat("00");
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so an offset of -1 on the first of a month
        // gives the last day of the month before.
        day.add(Calendar.DATE, dayOffset);


        // Calendar numbers the days 1 for Sunday through 7 for Saturday, which is how the cases
        // below map.
        int tmpDayOfWeek = day.get(Calendar.DAY_OF_WEEK);

        switch (tmpDayOfWeek) {
            case 1:
                Log.i("sinwhod", "일요일");
                // Clearing before the OR makes the result the single flag for this day.
                currentDayOfWeek = 0;
                currentDayOfWeek |= Define.SUN;
                mainDisplayDayOfWeek = Define.SUN;
                break;
            case 2:
                Log.i("sinwhod", "월요일");
                currentDayOfWeek = 0;
                currentDayOfWeek |= Define.MON;
                mainDisplayDayOfWeek = Define.MON;
                break;
            case 3:
                Log.i("sinwhod", "화요일");
                currentDayOfWeek = 0;
                currentDayOfWeek |= Define.TUE;
                mainDisplayDayOfWeek = Define.TUE;
                break;
            case 4:
                Log.i("sinwhod", "수요일");
                currentDayOfWeek = 0;
                currentDayOfWeek |= Define.WED;
                mainDisplayDayOfWeek = Define.WED;
                break;
            case 5:
                Log.i("sinwhod", "목요일");
                currentDayOfWeek = 0;
                currentDayOfWeek |= Define.THU;
                mainDisplayDayOfWeek = Define.THU;
                break;
            case 6:
                Log.i("sinwhod", "금요일");
                currentDayOfWeek = 0;
                currentDayOfWeek |= Define.FRI;
                mainDisplayDayOfWeek = Define.FRI;
                break;
            case 7:
                Log.i("sinwhod", "토요일");
                currentDayOfWeek = 0;
                currentDayOfWeek |= Define.SAT;
                mainDisplayDayOfWeek = Define.SAT;
                break;
        }

        // Refreshes the day buttons for the weekday just set.
        setMainDayofWeekStatus();

        // Calendar.MONTH counts from 0, so 1 is added before formatting.
        return day.get(Calendar.YEAR) + "." + decimalFormat.format(day.get(Calendar.MONTH) + 1) + "." + decimalFormat.format(day.get(Calendar.DATE));

    }

    /**
     * Holds the PendingIntent from the latest alarm call.
     */
    PendingIntent sender;

    /**
     * Schedules one wake-up at hour:minute today, with the name and the alarm kind as extras.
     * requestCode tells the pending alarms apart; alarmRefresh passes the entry's list position.
     */
    public void alarm(int requestCode, int hour, int minute, String name, int alarm) {
        Log.i("sinwhod", "알람시작");

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("alarm", alarm);

        // With flags 0, an existing matching PendingIntent is returned as it is; alarmRefresh
        // cancels codes 0 to 29 beforehand, so for those codes a new one carries the current
        // extras.
        sender = PendingIntent.getBroadcast(this, requestCode, intent, 0);
        Calendar calendar = Calendar.getInstance();

        // Seconds are set to 0, while milliseconds keep the current value because this set call
        // does not touch them.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), hour, minute, 0);

        // RTC_WAKEUP uses wall-clock time and wakes the device.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);

    }

    /**
     * Matching ignores extras, so an Intent with only the target class finds the PendingIntent
     * made by alarm with the same requestCode. Both the scheduled alarm and the PendingIntent are
     * cancelled, so later FLAG_NO_CREATE lookups return null.
     */
    public void alarmCancel(int requestCode) {
        Log.i("sinwhod", "알람 취소");
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmActivity.class);
        PendingIntent senderCancel = PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (senderCancel != null) {
            alarmManager.cancel(senderCancel);
            senderCancel.cancel();
        }

    }

    public void cancelAlarmIfSet(int requestCode) {
        Intent intent = new Intent(this, AlarmActivity.class);
        // FLAG_NO_CREATE returns null when no such PendingIntent exists, so nothing is created
        // just to be cancelled.
        PendingIntent sender = PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_NO_CREATE);
        if (sender != null) {
            alarmCancel(requestCode);
        }
    }


    /**
     * Posts a notification that opens this screen when tapped and clears itself. It always uses id
     * 1, so each call replaces the previous one.
     */
    public void notification(String title, String content) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "brisatec");

        mBuilder.setContentText(content)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.noti3)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon));

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(1, mBuilder.build());

    }

    /**
     * Current local time as 24-hour HHmm, for example 9:05 pm gives "2105"; the leading zero is
     * kept, so the format matches the stored times.
     */
    public String getCurrentTime() {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat sdf = new SimpleDateFormat("HHmm");

        return sdf.format(date);
    }


    /**
     * Cancels the alarms under request codes 0 to 29, then schedules one per listed entry that
     * still needs it, using the entry's list position as the request code. Positions shift
     * whenever the list changes, which is why the cancels come first.
     */
    public void alarmRefresh() {
        for (int i = 0; i < 30; i++) {
            cancelAlarmIfSet(i);
        }

        for (int i = 0; i < mDataset.size(); i++) {
            // Times must be four-digit HHmm: "0730" gives hour 7 and minute 30.
            int hour = Integer.parseInt(mDataset.get(i).getTime().substring(0, 2));
            int min = Integer.parseInt(mDataset.get(i).getTime().substring(2));


            // An entry is scheduled only when its status is not 1, its alarm kind is not
            // ALARM_NONE and its time is not earlier than now. At 1405, "0730" compares as 730 <
            // 1405 and is skipped, while a time equal to the current minute is kept.
            if (mDataset.get(i).getStatus() != 1 && mDataset.get(i).getAlram() != Define.ALARM_NONE && Integer.parseInt(mDataset.get(i).getTime()) >= Integer.parseInt(getCurrentTime())) {
                // ALARM passes the sound flag; every other kind that reaches here passes the
                // vibrate flag as the alarm extra.
                if (mDataset.get(i).getAlram() == Define.ALARM) {
                    alarm(i, hour, min, mDataset.get(i).getName(), Notification.DEFAULT_SOUND);
                    Log.i("sinwhod", "알람 추가 = " + mDataset.get(i).getName());
                } else {
                    alarm(i, hour, min, mDataset.get(i).getName(), Notification.DEFAULT_VIBRATE);
                    Log.i("sinwhod", "진동 추가 = " + mDataset.get(i).getName());
                }
            }
        }
    }

    /**
     * Parses a yyyyMMdd date, adds the given number of days and formats it back, so adding 1 to
     * the 31st of a 31-day month gives the 01 of the next month. If parsing fails, cal still holds
     * the current time and today's date comes back.
     */
    public String addDay(String day, int addDay) {
        Calendar cal = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("yyyyMMdd");

        try {

            //Setting the date to the given date
            Date date = df.parse(day);

            cal.setTime(date);
            //Number of Days to add
            cal.add(Calendar.DAY_OF_MONTH, addDay);

        } catch (Exception e) {
            Log.i("sinwhod", "eeeex = " + e);
        }


        return df.format(cal.getTime());
    }

    /**
     * This gives the absolute number of whole days between two yyyyMMdd dates: the millisecond
     * difference divided by 86,400,000 and truncated. Seven days apart gives 604,800,000 /
     * 86,400,000 = 7. Both dates are read as UTC days, so a 23-hour daylight-saving day in between
     * does not shorten the count. Any parse failure returns 0.
     */
    public Long dayTOdayN(String mDate1, String mDate2) {
        long calDateDays = 0;

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date FirstDate = format.parse(mDate1);
            Date SecondDate = format.parse(mDate2);

            calDateDays = (FirstDate.getTime() - SecondDate.getTime()) / (24 * 60 * 60 * 1000);

            calDateDays = Math.abs(calDateDays);
            Log.i("sinwhod", "두 날짜의 날짜 차이: " + calDateDays);
        } catch (Exception e) {
            Log.i("sinwhod", "날짜 ex = " + e);
        }
        return calDateDays;
    }


    /**
     * Reads the saved theme, defaulting to THEME2, into getThemeSetting and colours the toolbar,
     * the add button and the divider. A value matching no case leaves them as they are.
     */
    public void setMainThemeSetting() {
        SharedPreferences loadTheme = getSharedPreferences(Define.SPF_NAME, MODE_PRIVATE);
        getThemeSetting = loadTheme.getInt("saveTheme", Define.THEME2);

        switch (getThemeSetting) {
            case Define.THEME1:
                toolbar.setBackgroundResource(R.color.theme1);
                btnAdd.setBackgroundResource(R.color.theme1);
                vLine.setBackgroundResource(R.color.theme1);
                break;

            case Define.THEME2:
                // 디폴트
                toolbar.setBackgroundResource(R.color.theme2);
                btnAdd.setBackgroundResource(R.color.theme2);
                vLine.setBackgroundResource(R.color.theme2);
                break;

            case Define.THEME3:
                toolbar.setBackgroundResource(R.color.theme3);
                btnAdd.setBackgroundResource(R.color.theme3);
                vLine.setBackgroundResource(R.color.theme3);
                break;

            case Define.THEME4:
                toolbar.setBackgroundResource(R.color.theme4);
                btnAdd.setBackgroundResource(R.color.theme4);
                vLine.setBackgroundResource(R.color.theme4);
                break;

            case Define.THEME5:
                toolbar.setBackgroundResource(R.color.theme5);
                btnAdd.setBackgroundResource(R.color.theme5);
                vLine.setBackgroundResource(R.color.theme5);

                break;
        }
    }

    /**
     * Gives the displayed weekday's button the checked drawable of the current theme and resets
     * the other six to the plain one. A theme matching none of the five leaves every button
     * unchanged.
     */
    public void setMainDayofWeekStatus() {
        if (mainDisplayDayOfWeek == Define.MON) {
            if (getThemeSetting == Define.THEME1) {
                btnMon.setBackgroundResource(R.drawable.button_day_checked_theme1);

                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME2) {
                btnMon.setBackgroundResource(R.drawable.button_day_checked_theme2);

                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);

            } else if (getThemeSetting == Define.THEME3) {
                btnMon.setBackgroundResource(R.drawable.button_day_checked_theme3);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME4) {
                btnMon.setBackgroundResource(R.drawable.button_day_checked_theme4);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME5) {
                btnMon.setBackgroundResource(R.drawable.button_day_checked_theme5);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            }
        }

        // Each block below repeats the Monday pattern for one weekday. They are separate ifs, but
        // getDate sets mainDisplayDayOfWeek to one flag, so only the block for that flag's day
        // applies.
        if (mainDisplayDayOfWeek == Define.TUE) {
            if (getThemeSetting == Define.THEME1) {
                btnTue.setBackgroundResource(R.drawable.button_day_checked_theme1);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME2) {
                btnTue.setBackgroundResource(R.drawable.button_day_checked_theme2);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);

            } else if (getThemeSetting == Define.THEME3) {
                btnTue.setBackgroundResource(R.drawable.button_day_checked_theme3);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME4) {
                btnTue.setBackgroundResource(R.drawable.button_day_checked_theme4);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME5) {
                btnTue.setBackgroundResource(R.drawable.button_day_checked_theme5);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            }
        }

        if (mainDisplayDayOfWeek == Define.WED) {
            if (getThemeSetting == Define.THEME1) {
                btnWed.setBackgroundResource(R.drawable.button_day_checked_theme1);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME2) {
                btnWed.setBackgroundResource(R.drawable.button_day_checked_theme2);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);

            } else if (getThemeSetting == Define.THEME3) {
                btnWed.setBackgroundResource(R.drawable.button_day_checked_theme3);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME4) {
                btnWed.setBackgroundResource(R.drawable.button_day_checked_theme4);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME5) {
                btnWed.setBackgroundResource(R.drawable.button_day_checked_theme5);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            }
        }

        if (mainDisplayDayOfWeek == Define.THU) {
            if (getThemeSetting == Define.THEME1) {
                btnThu.setBackgroundResource(R.drawable.button_day_checked_theme1);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME2) {
                btnThu.setBackgroundResource(R.drawable.button_day_checked_theme2);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);

            } else if (getThemeSetting == Define.THEME3) {
                btnThu.setBackgroundResource(R.drawable.button_day_checked_theme3);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME4) {
                btnThu.setBackgroundResource(R.drawable.button_day_checked_theme4);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME5) {
                btnThu.setBackgroundResource(R.drawable.button_day_checked_theme5);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            }
        }

        if (mainDisplayDayOfWeek == Define.FRI) {
            if (getThemeSetting == Define.THEME1) {
                btnFri.setBackgroundResource(R.drawable.button_day_checked_theme1);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME2) {
                btnFri.setBackgroundResource(R.drawable.button_day_checked_theme2);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);

            } else if (getThemeSetting == Define.THEME3) {
                btnFri.setBackgroundResource(R.drawable.button_day_checked_theme3);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME4) {
                btnFri.setBackgroundResource(R.drawable.button_day_checked_theme4);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME5) {
                btnFri.setBackgroundResource(R.drawable.button_day_checked_theme5);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            }
        }

        if (mainDisplayDayOfWeek == Define.SAT) {
            if (getThemeSetting == Define.THEME1) {
                btnSat.setBackgroundResource(R.drawable.button_day_checked_theme1);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME2) {
                btnSat.setBackgroundResource(R.drawable.button_day_checked_theme2);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);

            } else if (getThemeSetting == Define.THEME3) {
                btnSat.setBackgroundResource(R.drawable.button_day_checked_theme3);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME4) {
                btnSat.setBackgroundResource(R.drawable.button_day_checked_theme4);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME5) {
                btnSat.setBackgroundResource(R.drawable.button_day_checked_theme5);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
                btnSun.setBackgroundResource(R.drawable.button_day);
            }
        }

        // Sunday, mapped from Calendar value 1 in getDate, takes the same pattern: its own button
        // checked and Monday to Saturday plain.
        if (mainDisplayDayOfWeek == Define.SUN) {
            if (getThemeSetting == Define.THEME1) {
                btnSun.setBackgroundResource(R.drawable.button_day_checked_theme1);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME2) {
                btnSun.setBackgroundResource(R.drawable.button_day_checked_theme2);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);

            } else if (getThemeSetting == Define.THEME3) {
                btnSun.setBackgroundResource(R.drawable.button_day_checked_theme3);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME4) {
                btnSun.setBackgroundResource(R.drawable.button_day_checked_theme4);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
            } else if (getThemeSetting == Define.THEME5) {
                btnSun.setBackgroundResource(R.drawable.button_day_checked_theme5);
                btnTue.setBackgroundResource(R.drawable.button_day);
                btnWed.setBackgroundResource(R.drawable.button_day);
                btnThu.setBackgroundResource(R.drawable.button_day);
                btnFri.setBackgroundResource(R.drawable.button_day);
                btnSat.setBackgroundResource(R.drawable.button_day);
                btnMon.setBackgroundResource(R.drawable.button_day);
            }
        }
    }
}
