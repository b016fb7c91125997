/*
 * Opens the app's SQLite database and creates its single table of medicine entries. The table name
 * is the database name up to the first dot, so "medicine.db" gives "medicine" and a name with no
 * dot is used whole.
 */
package com.brisatec.medicine;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteOpenHelper extends SQLiteOpenHelper{
    String tableName;

    public MySQLiteOpenHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        //부모 클래스의 생성자를 호출
        super(context, name, factory, version);
        // A null name, as used for an in-memory database, would throw here.
        tableName = name.split("\\.")[0];

        Log.i("sinwhod","MySQLiteOpenHelper 생성자");
    }

    //DB를 생성(최초 한번만 호출)
    @Override
    public void onCreate(SQLiteDatabase db) {
        //SQL명령어들
        Log.i("sinwhod","db onCreate");
        // _id is the value CustomView keeps as dbId, which the adapter uses when deleting a row.
        String sql = "create table "+tableName+" " +
                "(_id integer primary key autoincrement, medicine_name text, capacity text, repeatValue integer, " +
                "day_of_week integer, alarm integer, take_medicine_count integer, take_medicine_time text, date text, input_date text, status integer);";
        db.execSQL(sql);
    }

    //DB가 업그레이드 된 경우
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("sinwohd", "db onUpgrade");
        // Any version change deletes every stored entry and rebuilds an empty table.
        db.execSQL("DROP TABLE IF EXISTS "+tableName);
        onCreate(db);
    }
}
