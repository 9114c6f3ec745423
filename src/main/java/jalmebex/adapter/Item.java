/*
 * Plain holder for one entry of a two-level list, as built by SongHelper.getItemByCat and checked
 * in SongHelperTest.
 */
package jalmebex.adapter;

import java.util.List;

/**
 * One entry of a category list: type 0 for a parent, 1 for its child.
 */

public class Item {

    public int type;
    public String showName;
    public String songName;
    /**
     * Left unset by the constructor, so it stays null until the builder fills it.
     */
    public List<Item> invisibleChildren;

    public Item(int type, String showName, String songName) {
        this.type = type;
        this.showName = showName;
        this.songName = songName;
    }
}
