package briredor.briredor.Models;

import java.util.List;

/**
 * One entry of the store as the backend returns it; Gson fills the fields by their names.
 */
public class botObject {
    /**
     * Gson matches these field names to the JSON keys, so renaming one leaves it null; a key
     * missing from the answer also gives null.
     */
    private String name;        // nombre del chatbot o de la web app
    private String description;
    private String linkImage;   // url de la imagen de logo
    private List<PlataformData> plataform;  // plataformas en las que esta la entrada, la primera decide como se abre

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public List<PlataformData> getPlataform() {
        return plataform;
    }
}
