/*
 * Keeps a local SQLite store with three tables: lesson rows in wordstable, per-user timestamped
 * rows in price, and English/Persian word pairs in favtable. hasUserId, hasLesson and isFavorite
 * each run a one-row filtered query and report whether anything matched, returning false if the
 * query throws. The add methods insert one row and turn SQLite's -1 failure code into false. The
 * schema is built when the file is first created, and on a version upgrade all three tables are
 * dropped and rebuilt, so stored rows are lost.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WordDatabase extends SQLiteOpenHelper {

    public WordDatabase(Context context ) {

        // Version 1 is passed here; raising it makes the helper call onUpgrade, which wipes every
        // table.
        super(context, "worddatabase.db", null, 1);

    }

    public boolean hasUserId(String userid) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String[] columns = {"userid"};
            String selection = "userid=?";
            String[] selectionArgs = {userid};
            // The limit "1" stops at the first match, since only existence matters; the id is
            // bound through selectionArgs rather than spliced into the SQL text.
            Cursor cursor = db.query("price", columns, selection, selectionArgs, null, null, null, "1");
            boolean exists = cursor.getCount() > 0;
            cursor.close();
            return exists;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean hasLesson(String lessonName) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String[] columns = {"lesson"};
            String selection = "lesson=?";
            String[] selectionArgs = {lessonName};
            Cursor cursor = db.query("wordstable", columns, selection, selectionArgs, null, null, null, "1");
            boolean exists = cursor.getCount() > 0;
            cursor.close();
            return exists;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Duplicates are not checked here, so inserting the same English word twice creates two
     * favtable rows; FavoriteClickListener checks isFavorite before calling this.
     */
    public boolean addFavorite(String englishWord, String persianWord) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("worden", englishWord);
            values.put("wordfa", persianWord);
            long id = db.insert("favtable", null, values);
            Log.d("Dataadded","data added"+id);
            // db.insert returns the new row id, or -1 when the insert fails, so only -1 maps to
            // false.
            if (id != -1) {
                return  true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.d("adddata","data"+e);
            return false;
        }
    }

    public boolean addPriceRecord(String userID) {
        try {
            // The zero-padded pattern makes the stored strings sort in time order as plain text;
            // the device's default time zone is used.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            String D=dateFormat.format(date);
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("userid", userID);
            values.put("date", D);
            // Each call adds a new row, so one user id can appear many times; hasUserId only asks
            // whether at least one exists.
            long id = db.insert("price", null, values);
            Log.d("Dataadded","data added"+id);
            if (id != -1) {
                return  true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.d("adddata","data"+e);
            return false;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The date columns are declared with type name "date", which SQLite gives numeric
        // affinity; the formatted strings from addPriceRecord cannot convert to numbers and stay
        // stored as text.
        db.execSQL("CREATE TABLE wordstable(ID INTEGER PRIMARY KEY AUTOINCREMENT,lesson TEXT,status TEXT,date date)");
        db.execSQL("CREATE TABLE price(ID INTEGER PRIMARY KEY AUTOINCREMENT,userid TEXT,date date)");
        db.execSQL("CREATE TABLE favtable(ID INTEGER PRIMARY KEY AUTOINCREMENT,worden TEXT,wordfa TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Dropping first is needed because the CREATE TABLE statements in onCreate have no IF NOT
        // EXISTS and would fail on existing tables.
        sqLiteDatabase.execSQL("DROP  TABLE IF EXISTS " + "wordstable");
        sqLiteDatabase.execSQL("DROP  TABLE IF EXISTS " + "favtable");
        sqLiteDatabase.execSQL("DROP  TABLE IF EXISTS " + "price");

        onCreate(sqLiteDatabase);
    }

    /**
     * The returned cursor stays open and the caller must close it; it holds every column of every
     * favtable row.
     */
    public Cursor getFavorites() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM favtable", null);
        return cursor;
    }

    public boolean isFavorite(String word) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String[] columns = {"worden"};
            String selection = "worden=?";
            String[] selectionArgs = {word};
            // Matching is exact and case-sensitive under SQLite's default comparison, so "Word"
            // and "word" count as different favorites.
            Cursor cursor = db.query("favtable", columns, selection, selectionArgs, null, null, null, "1");
            boolean exists = cursor.getCount() > 0;
            cursor.close();
            return exists;
        } catch (Exception e) {
            return false;
        }
    }
}
