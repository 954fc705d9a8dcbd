package briredor.briredor.DataBase;

import java.util.ArrayList;

import briredor.briredor.Models.categoriesList;

public class DataBase {

/*get the initial information for the bot list
* return type : ArrayList<Object> , the method return a list with
* a especial object type category to help with the
* recycler View . */

    public ArrayList<Object> getBotsData(){

        // The list is typed Object so category cards and bot entries can share one adapter list.
        ArrayList<Object> arrayList = new ArrayList<>();

        // This category card is the only entry; the adapter shows it first, ahead of any bots
        // added later.
        arrayList.add(new categoriesList());

        return arrayList;
    }
}
