package briredor.briredor.Models;

/**
 * Holds no data; its presence in the list marks where the categories card goes.
 */
public class categoriesList {  // Model object for the "categories" cards in the main section of the store
}
