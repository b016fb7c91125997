/*
 * Serializable record for one medicine entry, with one field for each column of the table that
 * MySQLiteOpenHelper builds. Time is stored as an "HHmm" string such as "0930", and the two
 * display helpers reformat it. The adapter reads name, time, capacity and status to draw a row,
 * and uses dbId to delete that row from the database.
 */
package com.brisatec.medicine;

import android.util.Log;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class CustomView implements Serializable{
    private static final long serialVersionUID = 1L;

    private String name;
    private String capacity;
    private String time;
    private String startDate;
    private String date;
    private int dbId;
    private int repeat;
    private int alram;
    private int count;
    private int status;
    private int checkDay;

    public CustomView(){}

    /**
     * The arguments are not in field order: repeat, checkDay, alram and count come before time,
     * and dbId comes before date. Callers must match this order.
     */
    public CustomView (String mName, String mCapacity, int mRepeat, int mCheckDay, int mAlram, int mCount, String mTime, String mStartDate, int mStatus, int mDbID, String mDate){
        name = mName;
        capacity = mCapacity;
        time = mTime;
        startDate = mStartDate;
        repeat = mRepeat;
        alram = mAlram;
        count = mCount;
        dbId = mDbID;
        status = mStatus;
        checkDay = mCheckDay;
        date = mDate;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getTime() {
        return time;
    }

    public String getTimeDisplay(){

        // Needs at least two characters: "0930" becomes "09:30". A null or one-character time
        // throws.
        return time.substring(0,2)+":"+ time.substring(2);

    }

    /**
     * Formats the argument, not the time field. "1415" parses as HHmm and prints with the default
     * locale's AM/PM marker, for example "PM 02:15". An unparsable string is logged and gives an
     * empty string.
     */
    public String getTimeDisplayAmPm(String time){
        // New formatters are built on each call because SimpleDateFormat keeps parse state and is
        // not thread-safe.
        SimpleDateFormat getTime = new SimpleDateFormat("HHmm") ;
        SimpleDateFormat transTime = new SimpleDateFormat("a hh:mm") ;
        String tmp ="";
        try {
            tmp = transTime.format(getTime.parse(time));

        } catch (Exception e) {
            Log.i("sinwhod","getTimeAMPM ex = "+e);
        }
        return tmp;
    }


    public void setTime(String time) {
        this.time = time;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getAlram() {
        return alram;
    }

    public void setAlram(int alram) {
        this.alram = alram;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCheckDay() {
        return checkDay;
    }

    public void setCheckDay(int checkday) {
        this.checkDay = checkday;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String mTitle) {
        name = mTitle;
    }

    public int getStatus(){ return status;}
    public void setStatus(int mStatus){status = mStatus;}
    public int getDbId(){ return dbId;}
    public void setDbId(int mDbId){dbId = mDbId;}

}
