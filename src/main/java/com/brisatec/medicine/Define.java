/*
 * Holds constants for editing modes, theme ids and colours, preference and database names, and
 * field values. MON through SUN are powers of two, so several days combine into one int:
 * MON|WED|FRI = 1+4+16 = 21, which fits the day_of_week column. STATUS1..4 and
 * IS_MEDICINE_TIME1..4 are bit flags built the same way.
 */
package com.brisatec.medicine;

public class Define {
    static final String SPF_NAME = "brisatec_medicine";
    public static final int ADD_MODE = 20;
    public static final int MODIFY_MODE = 21;
    public static final int CANCEL_MODE = 22;
    public static final int NORMAL_MODE = 23;

    public static final int BADGE_UP = 1;
    public static final int BADGE_DOWN = 2;

    static final int SETTING = 6;
    static final int SETTING_THEME_CHANGED = 7;
    static final int SETTING_DISP_CHANGED = 60;
    static final int PERMISSION_REQUEST_CODE = 80;

    static final int THEME1 = 11;
    static final int THEME2 = 12;
    static final int THEME3 = 13;
    static final int THEME4 = 14;
    static final int THEME5 = 15;


    /**
     * Hex colour strings for THEME1 to THEME5 in order, in the form Color.parseColor accepts.
     */
    static final String THEME1_COLOR = "#fec82f";
    static final String THEME2_COLOR = "#ff7a40";
    static final String THEME3_COLOR = "#6495ED";
    static final String THEME4_COLOR = "#FF71b5";
    static final String THEME5_COLOR = "#fc4d52";

    public static final String SHAREDPRE = "first";
    /**
     * The helper takes the table name from the database name up to the first dot, which gives the
     * "medicine" table that the adapter's DELETE statement names.
     */
    public static final String DBNAME = "medicine";

    public static final int MON = 1;
    public static final int TUE = 2;
    public static final int WED = 4;
    public static final int THU = 8;
    public static final int FRI = 16;
    public static final int SAT = 32;
    public static final int SUN = 64;

    public static final int STATUS1 = 1;
    public static final int STATUS2 = 2;
    public static final int STATUS3 = 4;
    public static final int STATUS4 = 8;

    public static final int REPEAT_EVERYDAY = 30;
    public static final int REPEAT_DAY_OF_WEEK = 31;

    public static final int MEDICINE_TIME1 = 32;
    public static final int MEDICINE_TIME2 = 33;
    public static final int MEDICINE_TIME3 = 34;
    public static final int MEDICINE_TIME4 = 35;

    public static final int IS_MEDICINE_TIME1 = 1;
    public static final int IS_MEDICINE_TIME2 = 2;
    public static final int IS_MEDICINE_TIME3 = 4;
    public static final int IS_MEDICINE_TIME4 = 8;

    public static final int VIBRATE = 36;
    public static final int ALARM = 37;
    public static final int ALARM_NONE = 38;

    public static final int ADD_LIST = 40;
}
