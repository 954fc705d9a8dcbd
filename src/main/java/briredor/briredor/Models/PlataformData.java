package briredor.briredor.Models;

/**
 * Pairs a platform id with the link to the bot on that platform.
 */
public class PlataformData {
    String id_plataform; // id  que identifica la plataforma.
    String link; //url del bot asociada a la plataforma.

    public PlataformData(String id_plataform, String link) {
        this.id_plataform = id_plataform;
        this.link = link;
    }

    public String getId_plataform() {
        return id_plataform;
    }

    public void setId_plataform(String id_plataform) {
        this.id_plataform = id_plataform;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
