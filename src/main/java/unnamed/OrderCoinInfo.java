/*
 * Plain holder for one coin's name, symbol, icon and enabled flag. Each field has a getter and a
 * setter, and the class has no derived values and fires no change notification.
 */
package unnamed;

public class OrderCoinInfo {

    private String coinName;
    private String coinSymbol;
    private String coinIcon;
    private boolean enabled;

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String name) {
        this.coinName = name;
    }

    public String getCoinSymbol() {
        return coinSymbol;
    }

    public void setCoinSymbol(String symbol) {
        this.coinSymbol = symbol;
    }

    public String getCoinIcon() {
        return coinIcon;
    }

    public void setCoinIcon(String icon) {
        this.coinIcon = icon;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
