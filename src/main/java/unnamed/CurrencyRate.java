/*
 * Read-only record with six String fields (base, timestamp, rate, mark, state, imageUrl) that have
 * getters only; nothing in the class assigns them, so each reads null unless filled from outside.
 */
package unnamed;

public class CurrencyRate {

    private String base;
    private String timestamp;
    private String rate;
    private String mark;
    private String state;
    private String imageUrl;

    public String getBase() {
        return base;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getRate() {
        return rate;
    }

    public String getMark() {
        return mark;
    }

    public String getState() {
        return state;
    }

    public String getImageUrl() {
        return imageUrl;
    }


}
