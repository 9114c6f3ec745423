/*
 * Stores ringtone rows in the songs table and reads them back, either as name lists, as single
 * lookups or as Item trees for the list adapter. Each public method opens a database through the
 * shared mDbHelper, runs one insert, query, update or delete, and all but deleteAllSongs close the
 * database before returning. Reads pick columns by position in the projection array, so the cursor
 * helpers and the index-based lookups depend on its order. insertSongs seeds the table by calling
 * insertData once per tone, and the favourite flag is later toggled by name through addFavourites
 * and removeFavourites.
 */
package jalmebex.sqLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jalmebex.adapter.Item;

/**
 * Reads and writes rows of the songs table.
 */

public class SongHelper {

    /**
     * Built once in the constructor and shared by every method, each of which asks it for a
     * readable or writable database per call.
     */
    DbHelper mDbHelper;
    Context context;
    /**
     * Column order matters: reads use index 0 for id, 1 for name, 2 for category, 3 for favourite
     * and 4 for showName, so adding or reordering entries here shifts every getString index below.
     */
    String[] projection = {
            "id",
            "name",
            "category",
            "favourite",
            "showName"
    };

    /**
     * The same context is handed to DbHelper, so this helper and its database share one context.
     */
    public SongHelper(Context context) {
        this.context = context;
        mDbHelper = new DbHelper(context);
    }

    /**
     * Seeds 120 rows through insertData, one database open and close per row; nothing here checks
     * for existing rows, so calling it twice inserts the list again unless the table's schema
     * rejects duplicates.
     */
    public void insertSongs() {

        // The second argument groups the tones: 19 rows use "1", 25 use "2", 59 use "3" and 17 use
        // "4", and each row is passed "0" and "iRingtone" as its last two arguments.
        insertData(new Songs("opening", "1", "0", "iRingtone"));

        insertData(new Songs("xylophone", "1", "0", "iRingtone"));

        insertData(new Songs("applering", "1", "0", "iRingtone"));

        insertData(new Songs("perfect", "1", "0", "iRingtone"));

        insertData(new Songs("portland", "1", "0", "iRingtone"));

        insertData(new Songs("noflavor", "1", "0", "iRingtone"));

        insertData(new Songs("mrex", "1", "0", "iRingtone"));

        insertData(new Songs("opening2", "1", "0", "iRingtone"));

        insertData(new Songs("ormix", "1", "0", "iRingtone"));

        insertData(new Songs("im", "1", "0", "iRingtone"));

        insertData(new Songs("il", "1", "0", "iRingtone"));

        insertData(new Songs("opening1", "1", "0", "iRingtone"));

        insertData(new Songs("openingmix", "1", "0", "iRingtone"));

        insertData(new Songs("atone", "1", "0", "iRingtone"));

        insertData(new Songs("despacito", "1", "0", "iRingtone"));

        insertData(new Songs("gooff", "1", "0", "iRingtone"));

        insertData(new Songs("xo", "1", "0", "iRingtone"));

        insertData(new Songs("humble", "1", "0", "iRingtone"));

        insertData(new Songs("iletme", "1", "0", "iRingtone"));

        // Rows with "2" as the second argument start here and run through "twinkle".
        insertData(new Songs("djdespacito", "2", "0", "iRingtone"));

        insertData(new Songs("shape", "2", "0", "iRingtone"));

        insertData(new Songs("wouldjump", "2", "0", "iRingtone"));

        insertData(new Songs("getflow", "2", "0", "iRingtone"));

        insertData(new Songs("fast", "2", "0", "iRingtone"));

        insertData(new Songs("oldphone", "2", "0", "iRingtone"));

        insertData(new Songs("amazed", "2", "0", "iRingtone"));

        insertData(new Songs("banana", "2", "0", "iRingtone"));

        insertData(new Songs("let", "2", "0", "iRingtone"));

        insertData(new Songs("xy", "2", "0", "iRingtone"));

        insertData(new Songs("tommorrow", "2", "0", "iRingtone"));

        insertData(new Songs("behappy", "2", "0", "iRingtone"));

        insertData(new Songs("bestmusical", "2", "0", "iRingtone"));

        insertData(new Songs("jaiho", "2", "0", "iRingtone"));

        insertData(new Songs("bytheseaside", "2", "0", "iRingtone"));

        insertData(new Songs("circuit", "2", "0", "iRingtone"));

        insertData(new Songs("darthvader", "2", "0", "iRingtone"));

        insertData(new Songs("galaxy", "2", "0", "iRingtone"));

        insertData(new Songs("jumppingdance", "2", "0", "iRingtone"));

        insertData(new Songs("mili", "2", "0", "iRingtone"));

        insertData(new Songs("nokia", "2", "0", "iRingtone"));

        insertData(new Songs("oldsimple", "2", "0", "iRingtone"));

        insertData(new Songs("police", "2", "0", "iRingtone"));

        insertData(new Songs("zigzag", "2", "0", "iRingtone"));

        insertData(new Songs("twinkle", "2", "0", "iRingtone"));

        // Rows with "3" start here and run through "waves", the largest group.
        insertData(new Songs("drump", "3", "0", "iRingtone"));

        insertData(new Songs("uplift", "3", "0", "iRingtone"));

        insertData(new Songs("playtime", "3", "0", "iRingtone"));

        insertData(new Songs("morning", "3", "0", "iRingtone"));

        insertData(new Songs("tschaikowsky", "3", "0", "iRingtone"));

        insertData(new Songs("silk", "3", "0", "iRingtone"));

        insertData(new Songs("sencha", "3", "0", "iRingtone"));

        insertData(new Songs("redbone", "3", "0", "iRingtone"));

        insertData(new Songs("ascending", "3", "0", "iRingtone"));

        insertData(new Songs("silentmusic", "3", "0", "iRingtone"));

        insertData(new Songs("summer", "3", "0", "iRingtone"));

        insertData(new Songs("oweme", "3", "0", "iRingtone"));

        insertData(new Songs("brazil", "3", "0", "iRingtone"));

        insertData(new Songs("ambiental", "3", "0", "iRingtone"));

        insertData(new Songs("crystals", "3", "0", "iRingtone"));

        insertData(new Songs("coldpyano", "3", "0", "iRingtone"));

        insertData(new Songs("ingto", "3", "0", "iRingtone"));

        insertData(new Songs("elegent", "3", "0", "iRingtone"));

        insertData(new Songs("strum", "3", "0", "iRingtone"));

        insertData(new Songs("cool", "3", "0", "iRingtone"));

        insertData(new Songs("kishna", "3", "0", "iRingtone"));

        insertData(new Songs("stone", "3", "0", "iRingtone"));

        insertData(new Songs("sflute", "3", "0", "iRingtone"));

        insertData(new Songs("li", "3", "0", "iRingtone"));

        insertData(new Songs("ringtone", "3", "0", "iRingtone"));

        insertData(new Songs("opazic", "3", "0", "iRingtone"));

        insertData(new Songs("belltower", "3", "0", "iRingtone"));

        insertData(new Songs("blues", "3", "0", "iRingtone"));

        insertData(new Songs("bulletin", "3", "0", "iRingtone"));

        insertData(new Songs("coldlife", "3", "0", "iRingtone"));

        insertData(new Songs("constellation", "3", "0", "iRingtone"));

        insertData(new Songs("cosmic", "3", "0", "iRingtone"));

        insertData(new Songs("digitaltone", "3", "0", "iRingtone"));

        insertData(new Songs("fabtingtong", "3", "0", "iRingtone"));

        insertData(new Songs("frozen", "3", "0", "iRingtone"));

        insertData(new Songs("galliard", "3", "0", "iRingtone"));

        insertData(new Songs("harp", "3", "0", "iRingtone"));

        insertData(new Songs("illusion", "3", "0", "iRingtone"));

        insertData(new Songs("infinity", "3", "0", "iRingtone"));

        insertData(new Songs("loclz", "3", "0", "iRingtone"));

        insertData(new Songs("mixup", "3", "0", "iRingtone"));

        insertData(new Songs("nice", "3", "0", "iRingtone"));

        insertData(new Songs("nightowl", "3", "0", "iRingtone"));

        insertData(new Songs("old", "3", "0", "iRingtone"));

        insertData(new Songs("ring", "3", "0", "iRingtone"));

        insertData(new Songs("pianoriff", "3", "0", "iRingtone"));

        insertData(new Songs("popstar", "3", "0", "iRingtone"));

        insertData(new Songs("radiate", "3", "0", "iRingtone"));

        insertData(new Songs("robot", "3", "0", "iRingtone"));

        insertData(new Songs("scifi", "3", "0", "iRingtone"));

        insertData(new Songs("silkremix", "3", "0", "iRingtone"));

        insertData(new Songs("tictoc", "3", "0", "iRingtone"));

        insertData(new Songs("slowrise", "3", "0", "iRingtone"));

        insertData(new Songs("summit", "3", "0", "iRingtone"));

        insertData(new Songs("timba", "3", "0", "iRingtone"));

        insertData(new Songs("timepassing", "3", "0", "iRingtone"));

        insertData(new Songs("tiptip", "3", "0", "iRingtone"));

        insertData(new Songs("trill", "3", "0", "iRingtone"));

        insertData(new Songs("waves", "3", "0", "iRingtone"));

        // The last group, with "4", starts here and ends with "oldcarhorn".
        insertData(new Songs("apex", "4", "0", "iRingtone"));

        insertData(new Songs("beacon", "4", "0", "iRingtone"));

        insertData(new Songs("hillside", "4", "0", "iRingtone"));

        insertData(new Songs("illuminate", "4", "0", "iRingtone"));

        insertData(new Songs("presto", "4", "0", "iRingtone"));

        insertData(new Songs("abstracts", "4", "0", "iRingtone"));

        insertData(new Songs("radar", "4", "0", "iRingtone"));

        insertData(new Songs("pinball", "4", "0", "iRingtone"));

        insertData(new Songs("ripples", "4", "0", "iRingtone"));

        insertData(new Songs("signal", "4", "0", "iRingtone"));

        insertData(new Songs("sonar", "4", "0", "iRingtone"));

        insertData(new Songs("stargaze", "4", "0", "iRingtone"));

        insertData(new Songs("alarm", "4", "0", "iRingtone"));

        insertData(new Songs("bark", "4", "0", "iRingtone"));

        insertData(new Songs("duck", "4", "0", "iRingtone"));

        insertData(new Songs("motorcycle", "4", "0", "iRingtone"));

        insertData(new Songs("oldcarhorn", "4", "0", "iRingtone"));
    }

    /**
     * Method to insert a songs in the database.
     *
     * @param song is the Songs object containing information to insert.
     */
    public long insertData(Songs song) {

        // A writable database is needed for insert and is closed again before returning, so bulk
        // callers such as insertSongs pay one open per row.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Create a ContentValues object where column names are the keys,
        // and song attributes are the values.
        ContentValues values = new ContentValues();
        // No id is put, so the id column is left for the database to fill in.
        values.put("name", song.getName());
        values.put("category", song.getCategory());
        values.put("favourite", song.getFavourite());
        values.put("showName", song.getshowName());

        // Insert a new song  into the database table with the values
        long id = db.insert("songs", null, values);
        // The id is read into a local first so the database can be closed before the value is
        // returned; SQLiteDatabase.insert gives -1 when the row could not be inserted.
        db.close();
        return id;
    }



    /**
     * Returns the name column of every row whose category equals cat, or an empty list when none
     * match; the match is on the string value, so "1" finds the first seeded group.
     */
    public ArrayList<String> getNameByCat(String cat) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String whereClause = "category= ?";
        String[] whereArgs = new String[] {
                cat
        };

        // No ORDER BY is given, so the list comes back in whatever order SQLite returns the rows.
        Cursor cursor = db.query("songs", projection, whereClause, whereArgs, null, null, null);

        ArrayList<String> mName = new ArrayList<>();

        // moveToFirst is false on an empty result, which skips the loop and leaves mName empty.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                mName.add(cursorToName(cursor));
            } while (cursor.moveToNext());
        }
        // Both the cursor and the database are closed before the list is returned, so callers get
        // plain strings with nothing left open.
        cursor.close();
        db.close();
        return mName;
    }

    /**
     * Same walk as getNameByCat, but filtered on the favourite column, so passing "1" lists the
     * names that addFavourites has marked.
     */
    public ArrayList<String> getNameByFavourites(String fav) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String whereClause = "favourite= ?";
        String[] whereArgs = new String[] {
                fav
        };

        Cursor cursor = db.query("songs", projection, whereClause, whereArgs, null, null, null);

        ArrayList<String> mName = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                mName.add(cursorToName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mName;
    }

    /**
     * Same favourite filter as getNameByFavourites, but it collects showName at index 4 instead of
     * name; it is a separate query, so it does not share a cursor with that method.
     */
    public ArrayList<String> getShowNameByFavourites(String fav) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String whereClause = "favourite= ?";
        String[] whereArgs = new String[] {
                fav
        };

        Cursor cursor = db.query("songs", projection, whereClause, whereArgs, null, null, null);

        ArrayList<String> mShowName = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                mShowName.add(cursorToshowName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
       db.close();
        return mShowName;
    }

    /**
     * Looks up the favourite flag of a tone by its name; if several rows share the name, only the
     * first returned row is used, and null means no row matched.
     */
    public String getFavByName(String name) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String[] selectionArgs = new String[] {name};
        Cursor cursor = db.query("songs", projection, "name= ?", selectionArgs, null, null, null);
        String fav = null;

        // getCount guards the single moveToFirst, so an empty result skips the read and fav stays
        // null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Index 3 is favourite in the projection, giving "1" or "0" for rows written by this
            // class.
            fav = cursor.getString(3);
        }
        cursor.close();
        db.close();
        return fav;
    }

    /**
     * Maps a show name back to a name, taking the first matching row or null when none match.
     */
    public String getNameByShowName(String showName) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String[] selectionArgs = new String[] {showName};
        Cursor cursor = db.query("songs", projection, "showName= ?", selectionArgs, null, null, null);
        String name = null;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Index 1 is the name column in the projection.
            name = cursor.getString(1);
        }
        cursor.close();
        db.close();
        return name;
    }

    /**
     * Category filter like getNameByCat, but it collects showName at index 4.
     */
    public ArrayList<String> getShowNameByCat(String cat) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String whereClause = "category= ?";
        String[] whereArgs = new String[] {
                cat
        };

        Cursor cursor = db.query("songs", projection, whereClause, whereArgs, null, null, null);

        ArrayList<String> mShowName = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                mShowName.add(cursorToshowName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mShowName;
    }

    /**
     * Builds one Item per row in the category, each holding a single child in invisibleChildren
     * that is made from the same two values.
     */
    public ArrayList<Item> getItemByCat(String cat) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String whereClause = "category= ?";
        String[] whereArgs = new String[] {
                cat
        };

        Cursor cursor = db.query("songs", projection, whereClause, whereArgs, null, null, null);

        ArrayList<Item> mItem = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Each item carries one hidden child with the same show name and file name
                String showName = cursor.getString(4);
                // The stored name gets ".mp3" appended, so a row named "apex" gives songName
                // "apex.mp3"; the cursor itself is not changed.
                String songName = cursor.getString(1) + ".mp3";
                Item item = new Item(0, showName, songName);

                // A new list is set on each parent before the child is added, so no two parents
                // share a children list.
                item.invisibleChildren = new ArrayList<>();
                item.invisibleChildren.add(new Item(1, showName, songName));

                mItem.add(item);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mItem;
    }

    /**
     * Sets favourite to "1" on the rows with this name. The seeded rows all share one show name,
     * so the name is what picks out a single tone.
     */
    public void addFavourites(String name) {
        // The rows-updated count from update is dropped, so an unknown name simply changes nothing
        // and no error reaches the caller.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("favourite", "1");
        db.update("songs", values, "name = ?", new String[] {name});
        db.close();
    }

    /**
     * Like getFavByName but matched on showName; if several rows share that show name, only the
     * first returned row's flag comes back.
     */
    public String getFavByShowName(String showName) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] whereArgs = new String[] {
                showName
        };
        Cursor cursor = db.query("songs", projection, "showName= ?", whereArgs, null, null, null);
        String fav = null;

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Index 3 is favourite, the same column getFavByName reads.
            fav = cursor.getString(3);
        }
        cursor.close();
        db.close();
        return fav;
    }

    /**
     * Clears the flag to "0" on the rows with this name, mirroring addFavourites.
     */
    public void removeFavourites(String name) {
        // Same write path as addFavourites, and likewise it reports nothing when no row has this
        // name.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("favourite", "0");
        db.update("songs", values, "name = ?", new String[] {name});
        db.close();
    }

    /**
     * Returns every row as a Songs object, or an empty list when the table is empty; it reads with
     * SELECT * rather than the projection.
     */
    public List<Songs> getAllSongs() {

        List<Songs> songList = new ArrayList<Songs>();
        // With SELECT * the column order comes from the table definition rather than from
        // projection, and cursorToGetterSetter reads indexes 0 to 3 from it.
        String selectQuery = "SELECT  * FROM songs";
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                Songs song = cursorToGetterSetter(c);
                songList.add(song);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return songList;
    }

    /**
     * Copies columns 0 to 3 into a new Songs through its setters; no showName is set on it.
     */
    Songs cursorToGetterSetter(Cursor c) {
        Songs song = new Songs();
        song.setID(c.getString(0));
        song.setName(c.getString(1));
        song.setCategory(c.getString(2));
        song.setFavourite(c.getString(3));
        return song;
    }

    /**
     * Index 1 is name when the cursor was built with projection.
     */
    String cursorToName(Cursor c) {
        return c.getString(1);
    }

    /**
     * Index 4 is showName when the cursor was built with projection.
     */
    String cursorToshowName(Cursor c) {
        return c.getString(4);
    }

    // To delete all songs
    public Integer deleteAllSongs() {
        // Passing a null where clause to delete removes every row, and the count returned is the
        // number of rows removed.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        return db.delete("songs", null, null);
    }
}
