/*
 * Holds one progressive web app entry: its name, description, logo URL, app URL, contribution type
 * and category id, all set by the constructor and read or replaced through getters and setters.
 */
package briredor.briredor.Models;

public class pwaId {

    private String namePWA;     // nombre de la PWA
    private String linkImage;      // url de la imagen de logo para la PWA
    private String description;     // descripcion de la PWA
    private String linkPWA;
    private int contributionType;   // tipo de contribucion
    private int category;       // identificador de a que categoria pertenece el componente

    /**
     * Arguments come in a different order from the fields: the fifth is the logo URL and the sixth
     * the app URL, so swapping them at a call site silently stores each link in the other field.
     */
    public pwaId(String name, String description, int type,int category,String linkImage,String linkPWA) {
        namePWA = name;
        this.linkImage=linkImage;
        this.description=description;
        this.linkPWA = linkPWA;
        this.contributionType=type;
        this.category=category;
    }

    public String getNamePWA() {
        return namePWA;
    }

    public void setNamePWA(String namePWA) {
        this.namePWA = namePWA;
    }

    public String getLinkPWA() {
        return linkPWA;
    }

    public void setLinkPWA(String linkPWA) {
        this.linkPWA = linkPWA;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getContributionType() {
        return contributionType;
    }

    public void setContributionType(int contributionType) {
        this.contributionType = contributionType;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public void setLinkImage(String linkImage) {
        this.linkImage = linkImage;
    }

    /**
     * Reads the same linkImage field as getLinkImage, so both always return one value.
     */
    public String isInLine() {
        return linkImage;
    }

    /**
     * Writes linkImage, so it also replaces what getLinkImage returns.
     */
    public void setInLine(String inLine) {
        this.linkImage = inLine;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
