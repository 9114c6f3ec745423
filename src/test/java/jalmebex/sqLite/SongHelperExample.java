/*
 * Shows the usual call order: seed with insertSongs, then query by category and toggle a favourite
 * by file name.
 */
package jalmebex.sqLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs SongHelper the way an app would, with Robolectric's application Context standing in for
 * the device: mvn -q test -Dtest=SongHelperExample
 */
@RunWith(RobolectricTestRunner.class)
public class SongHelperExample {

    @Test
    public void run() {
        SongHelper helper = new SongHelper(RuntimeEnvironment.getApplication());
        // Without this the table starts empty, and every later query prints nothing.
        helper.insertSongs();
        System.out.println("Tones in category 4: " + helper.getNameByCat("4"));
        // Matches on the name column, which holds file names without ".mp3", not the display name.
        helper.addFavourites("nokia");
        System.out.println("Favourite flag of \"nokia\": " + helper.getFavByName("nokia"));
        // Counts rows whose favourite column is "1".
        System.out.println("Favourites: " + helper.getNameByFavourites("1").size() + " tones");
    }
}
