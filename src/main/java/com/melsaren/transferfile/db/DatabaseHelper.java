/*
 * Keeps a single SQLite table of file paths, one row per insert with an autoincrementing ID, and
 * supports insert, read-all, ID lookup by path, rename and delete. Every method opens the database
 * through getWritableDatabase. The two read methods return open cursors, which the caller must
 * close.
 */
package com.melsaren.transferfile.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "DatabaseHelper";

    //Table Name
    private static final String TABLE_NAME = "files_table";

    //Table columns
    private static final String COLUMN_ID = "ID";
    private static final String COLUMN_FILE_PATH = "file_path";

    public DatabaseHelper(Context context) {
        // The database file is named after the table, and version 1 is passed here; raising this
        // number makes onUpgrade run on existing installs.
        super(context, TABLE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable = "CREATE TABLE " + TABLE_NAME + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COLUMN_FILE_PATH + " TEXT)";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so every stored path is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean addData(File filePath) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The File is stored as its string form; a null File becomes the text "null" through
        // String.valueOf.
        values.put(COLUMN_FILE_PATH, String.valueOf(filePath));
        Log.d(TAG, "addData: Adding " + filePath + " to " + TABLE_NAME);
        long result = db.insert(TABLE_NAME, null, values);
        // SQLiteDatabase.insert returns -1 on failure, so true means a row was written.
        return result != -1;
    }

    public Cursor getData() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME;
        Cursor data = db.rawQuery(query, null);
        return data;
    }


    public Cursor getItemID(File filePath) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT " + COLUMN_ID + " FROM " + TABLE_NAME +
                " WHERE " + COLUMN_FILE_PATH + " = ?";
        // The path is bound as an argument and must match the stored text exactly; several rows
        // can match, because nothing keeps paths unique.
        Cursor data = db.rawQuery(query, new String[]{String.valueOf(filePath)});
        return data;
    }

    public void updateName(String newFilePath, int id, String oldFilePath) {
        SQLiteDatabase db = this.getWritableDatabase();
        // A row changes only when both the ID and the old path match, so a stale ID or path
        // updates nothing and raises no error.
        String query = "UPDATE " + TABLE_NAME + " SET " + COLUMN_FILE_PATH + " = ? WHERE " + COLUMN_ID + " = ?" +
                " AND " + COLUMN_FILE_PATH + " = ?";
        Log.d(TAG, "updateName: query: " + query);
        Log.d(TAG, "updateName: Setting name to " + newFilePath);
        db.execSQL(query, new Object[]{String.valueOf(newFilePath), id, String.valueOf(oldFilePath)});
    }

    public void deleteFile(int id, File filePath) {
        SQLiteDatabase db = this.getWritableDatabase();
        // As in updateName, both the ID and the path must match, or no row is deleted.
        String query = "DELETE FROM " + TABLE_NAME + " WHERE " + COLUMN_ID + " = ?" +
                " AND " + COLUMN_FILE_PATH + " = ?";
        Log.d(TAG, "deleteName: query: " + query);
        Log.d(TAG, "deleteName: Deleting " + filePath + " from database.");
        db.execSQL(query, new Object[]{id, String.valueOf(filePath)});
    }
}
