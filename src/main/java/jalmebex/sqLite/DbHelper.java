/*
 * Creates and recreates the songs table that SongHelper reads and writes through this helper.
 */
package jalmebex.sqLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the ringtone database and creates the songs table. The columns keep this order, since
 * getAllSongs reads SELECT * by position. Seeding is left to SongHelper.insertSongs.
 */

public class DbHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "ringtones.db";
    /**
     * Raising this makes onUpgrade run on existing installs, which wipes every row.
     */
    static final int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE songs ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, "
                + "category TEXT, "
                + "favourite TEXT, "
                + "showName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table loses all favourite flags as well. onCreate then leaves it empty, so
        // insertSongs has to run again to restore the seed rows.
        db.execSQL("DROP TABLE IF EXISTS songs");
        onCreate(db);
    }
}
