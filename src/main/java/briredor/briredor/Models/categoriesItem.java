package briredor.briredor.Models;

/**
 * One category of the category strip: its id, as the backend knows it, its name and its image.
 */
public class categoriesItem {
    private int idCategory;
    private String nameCategory;
    private String image;

    public categoriesItem(int id, String name, String image) {
        this.idCategory = id;
        this.nameCategory = name;
        this.image = image;
    }

    /**
     * This is the backend's id, not the position in the strip: the tests tap Fashion, second in
     * the strip, and expect 9.
     */
    public int getIdCategory() {
        return idCategory;
    }

    public String getNameCategory() {
        return nameCategory;
    }
}
