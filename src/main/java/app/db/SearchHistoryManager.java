/*
 * Keeps search terms in the records table reached through RecordDbHelper. insert appends a row,
 * query returns matching names newest first by descending id, contains checks for an exact name,
 * and clear deletes every row.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，存于 RecordDbHelper 的 records 表，最新的在前
 */
public class SearchHistoryManager {

    public final RecordDbHelper helper;

    public SearchHistoryManager(Context context) {
        helper = new RecordDbHelper(context);
    }

    /**
     * 包含关键字的历史记录，关键字为空时返回全部
     */
    public List<String> query(String keyword) {
        List<String> names = new ArrayList<>();
        // The keyword is bound as a parameter inside % signs rather than spliced into the SQL. A %
        // or _ typed by the user still acts as a LIKE wildcard, and an empty keyword gives %% and
        // matches every row.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select name from records where name like ? order by id desc", new String[]{"%" + keyword + "%"})) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        return names;
    }

    public boolean contains(String name) {
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id from records where name = ?", new String[]{name})) {
            return cursor.moveToNext();
        }
    }

    public void insert(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        // insert does not check for an existing name. A caller that wants each term stored once
        // must call contains before inserting.
        helper.getWritableDatabase().insert("records", null, values);
    }

    public void clear() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("records", null, null);
    }
}
