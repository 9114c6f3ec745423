/*
 * Checks SongHelper's queries against real rows, with each test creating its own helper on
 * Robolectric's application Context. Most tests insert a few rows through insertData. Tests that
 * need the full catalogue call insertSongs.
 */
package jalmebex.sqLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalmebex.adapter.Item;

@RunWith(RobolectricTestRunner.class)
public class SongHelperTest {

    SongHelper helper;

    @Before
    public void setUp() {
        // A new helper per test, so no SongHelper state carries over between tests.
        helper = new SongHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void insertSongsSeedsEveryCategoryAndASecondCallSeedsAgain() {
        helper.insertSongs();
        // 19 + 25 + 59 + 17 = 120. The four seeded categories cover every row.
        assertEquals(120, helper.getAllSongs().size());
        assertEquals(19, helper.getNameByCat("1").size());
        assertEquals(25, helper.getNameByCat("2").size());
        assertEquals(59, helper.getNameByCat("3").size());
        assertEquals(17, helper.getNameByCat("4").size());
        // Every seeded row starts unflagged ("0") and has the same display name, so one favourites
        // query returns all 120 rows.
        assertEquals(Collections.nCopies(120, "iRingtone"), helper.getShowNameByFavourites("0"));

        // insertSongs does not check for existing rows, so a second call doubles the table to 240.
        helper.insertSongs();
        assertEquals(240, helper.getAllSongs().size());
    }

    @Test
    public void insertDataGivesANewIdEachTimeAndTheRowReadsBack() {
        long first = helper.insertData(new Songs("chime", "7", "0", "Chime"));
        long second = helper.insertData(new Songs("chime", "7", "0", "Chime"));
        assertNotEquals(first, second);
        // Identical rows are kept as separate rows and come back in insertion order.
        assertEquals(Arrays.asList("chime", "chime"), helper.getNameByCat("7"));
    }

    @Test
    public void categoryListsNamesAndShowNamesAndIsEmptyWithoutRows() {
        helper.insertData(new Songs("chime", "7", "0", "Chime"));
        helper.insertData(new Songs("bell", "7", "0", "Bell"));
        helper.insertData(new Songs("horn", "8", "0", "Horn"));
        assertEquals(Arrays.asList("chime", "bell"), helper.getNameByCat("7"));
        assertEquals(Arrays.asList("Chime", "Bell"), helper.getShowNameByCat("7"));
        // An unknown category gives an empty list, never null, from all three category queries.
        assertTrue(helper.getNameByCat("9").isEmpty());
        assertTrue(helper.getShowNameByCat("9").isEmpty());
        assertTrue(helper.getItemByCat("9").isEmpty());
    }

    @Test
    public void getItemByCatGivesAParentWithOneChildPerRow() {
        helper.insertData(new Songs("chime", "7", "0", "Chime"));
        List<Item> items = helper.getItemByCat("7");
        assertEquals(1, items.size());
        Item parent = items.get(0);
        assertEquals(0, parent.type);
        assertEquals("Chime", parent.showName);
        // songName is the stored name with ".mp3" appended, while showName is used as stored.
        assertEquals("chime.mp3", parent.songName);
        // Each row yields a type 0 parent whose invisibleChildren holds a single type 1 copy with
        // the same names.
        assertEquals(1, parent.invisibleChildren.size());
        Item child = parent.invisibleChildren.get(0);
        assertEquals(1, child.type);
        assertEquals("Chime", child.showName);
        assertEquals("chime.mp3", child.songName);
    }

    @Test
    public void addAndRemoveFavouritesTouchOnlyTheToneWithThatName() {
        helper.insertSongs();

        // "opening" and "xylophone" are seeded file names. Flagging one of them must not flag any
        // other row.
        helper.addFavourites("opening");
        assertEquals(Arrays.asList("opening"), helper.getNameByFavourites("1"));

        helper.addFavourites("xylophone");
        // Clearing the flag on one name leaves the other favourite in place.
        helper.removeFavourites("opening");
        assertEquals(Arrays.asList("xylophone"), helper.getNameByFavourites("1"));
    }

    @Test
    public void favouritesListNamesAndShowNamesInStep() {
        helper.insertData(new Songs("chime", "7", "0", "Chime"));
        helper.insertData(new Songs("bell", "7", "1", "Bell"));
        helper.insertData(new Songs("horn", "8", "1", "Horn"));
        // Filters on the flag alone across categories, in insertion order. The name and show-name
        // lists stay index-aligned.
        assertEquals(Arrays.asList("bell", "horn"), helper.getNameByFavourites("1"));
        assertEquals(Arrays.asList("Bell", "Horn"), helper.getShowNameByFavourites("1"));
    }

    @Test
    public void favouriteFlagReadsByNameAndShowNameAndIsNullWithoutARow() {
        helper.insertData(new Songs("chime", "7", "1", "Chime"));
        helper.insertData(new Songs("bell", "7", "0", "Bell"));
        assertEquals("1", helper.getFavByName("chime"));
        assertEquals("0", helper.getFavByShowName("Bell"));
        // A missing name gives null, not "0", so callers must check before comparing.
        assertNull(helper.getFavByName("missing"));
        assertNull(helper.getFavByShowName("Missing"));
    }

    @Test
    public void getNameByShowNameFindsTheFileNameAndIsNullWithoutARow() {
        helper.insertData(new Songs("chime", "7", "0", "Chime"));
        helper.insertData(new Songs("bell", "7", "0", "Bell"));
        assertEquals("bell", helper.getNameByShowName("Bell"));
        assertNull(helper.getNameByShowName("Missing"));
    }

    @Test
    public void getAllSongsReadsNameCategoryAndFavourite() {
        helper.insertData(new Songs("chime", "7", "1", "Chime"));
        List<Songs> songs = helper.getAllSongs();
        assertEquals(1, songs.size());
        assertEquals("chime", songs.get(0).getName());
        assertEquals("7", songs.get(0).getCategory());
        assertEquals("1", songs.get(0).getFavourite());
    }

    @Test
    public void deleteAllSongsCountsTheRowsAndEmptiesTheLists() {
        helper.insertSongs();
        // The return value is the number of rows deleted, boxed as an Integer.
        assertEquals(Integer.valueOf(120), helper.deleteAllSongs());
        assertTrue(helper.getAllSongs().isEmpty());
        assertTrue(helper.getNameByCat("1").isEmpty());
    }
}
