/*
 * Value object for one songs row, filled by the constructor before insertData or by setters when
 * rows are read back. Every column is kept as a String, favourite included: the tests use "1" and
 * "0".
 */
package jalmebex.sqLite;

/**
 * One row of the songs table.
 */

public class Songs {

    /**
     * The constructor leaves this null, because the database assigns the id. There is no getter,
     * only setID.
     */
    String id;
    String name;
    String category;
    String favourite;
    String showName;

    public Songs() {
    }

    public Songs(String name, String category, String favourite, String showName) {
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this.showName = showName;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getFavourite() {
        return favourite;
    }

    /**
     * showName has no setter, so a read-back row keeps whatever the constructor or default gave
     * it.
     */
    public String getshowName() {
        return showName;
    }

    public void setID(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }
}
