package briredor.briredor.Interfaces;

/**
 * Callbacks the main screen implements so network results can refresh its views.
 */
public interface InterfaceMainActivity {
    public void updatedStatesViews(); // to call when some Views need be changed
    public void updateArrayWithSearch(); // to call when some Views need be changed
    /**
     * The int is a category id, as listed in DataBaseCategory.
     */
    public void callback(int clicked_category); // to call when some View Page view (by category) need be changed
}
