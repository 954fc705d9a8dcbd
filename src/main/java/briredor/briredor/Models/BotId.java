package briredor.briredor.Models;

/**
 * Bot model carrying name, logo link, description, channel list, contribution type and category
 * id.
 */
public class BotId {
    private String nameBot;     // nombre del chatbot
    private String linkImage;      // url de la imagen de logo para el chatbot
    private String description;     // descripcion del chatbot
    /**
     * Package-private, unlike the other fields, and the array passed in is stored as given, not
     * copied.
     */
    String[] botPresence;   //listado de canales en los cuales hay versiones de este bot
    private int contributionType;   // tipo de contribucion
    private int category;       // identificador de a que categoria pertenece el chatbot

    /**
     * The order of arguments differs from the order of fields; the logo link comes last.
     */
    public BotId(String name, String description, String[] botPresence, int type,int category,String linkImage) {
        nameBot = name;
        this.linkImage=linkImage;
        this.description=description;
        this.botPresence = botPresence;
        this.contributionType=type;
        this.category=category;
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

    public String getNameBot() {
        return nameBot;
    }

    public void setNameBot(String nameBot) {
        this.nameBot = nameBot;
    }

    /**
     * Returns the logo link, the same field as getLinkImage, not a flag.
     */
    public String isInLine() {
        return linkImage;
    }

    /**
     * Overwrites the logo link, the same field that setLinkImage writes.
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

    public String[] getBotPresence() {
        return botPresence;
    }

    public void setBotPresence(String[] botPresence) {
        this.botPresence = botPresence;
    }
}
