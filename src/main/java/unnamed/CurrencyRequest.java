/*
 * Holds one currency id that can be set but has no getter here.
 */
package unnamed;

public class CurrencyRequest {

    private String currencyId;

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }
}
