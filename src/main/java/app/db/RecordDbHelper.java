/*
 * Opens the record.db SQLite database at version 1 and, when the file is first created, builds one
 * records table with an autoincrement integer id and a varchar(200) name column.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordDbHelper extends SQLiteOpenHelper {
    public static String DB_NAME = "record.db";
    /**
     * Read once at construction; raising it would reach onUpgrade, which leaves existing tables
     * unchanged.
     */
    public static Integer DB_VERSION = 1;

    public RecordDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table records(id integer primary key autoincrement,name varchar(200))";
        //执行sql语句属性创建table
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
