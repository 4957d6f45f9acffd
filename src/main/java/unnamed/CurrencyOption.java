package unnamed;

/**
 * One basic (quote) currency offered as a tab of the pair picker: its id and name.
 */
public class CurrencyOption {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
