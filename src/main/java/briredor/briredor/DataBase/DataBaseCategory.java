package briredor.briredor.DataBase;

import java.util.ArrayList;

import briredor.briredor.Models.categoriesItem;

/**
 * Holds the fixed set of nine categories shown in the category strip.
 */
public class DataBaseCategory {

/*get the information about the categories
    * return type : ArrayList<Object> , the method return a list with
    * the category items (id, name, image) shown in the
    * recycler View . */

    public ArrayList<Object> getCategoriesData(){

        // The order of adds is the order shown, not id order; the ids run 1 to 9 with none
        // repeated.
        ArrayList<Object> arrayList = new ArrayList<>();
        // The image argument is empty for every category here, so no logo is given for any of
        // them.
        arrayList.add(new categoriesItem(6,"Social",""));
        arrayList.add(new categoriesItem(9,"Fashion",""));
        arrayList.add(new categoriesItem(4,"Game",""));
        arrayList.add(new categoriesItem(1,"Fun",""));
        arrayList.add(new categoriesItem(2,"Tools",""));
        arrayList.add(new categoriesItem(3,"Education",""));
        arrayList.add(new categoriesItem(5,"Health",""));
        arrayList.add(new categoriesItem(7,"News",""));
        arrayList.add(new categoriesItem(8,"Shops",""));


        return arrayList;
    }
}
