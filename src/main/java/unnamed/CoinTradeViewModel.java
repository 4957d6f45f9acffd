/*
 * Observable state for a buy/sell trading form. Each setter stores a value and calls
 * notifyPropertyChanged with a generated binding id, so bound views re-read the matching getter.
 * Three derived button properties (text, background and enabled flag) are recomputed by the update
 * methods whenever loggedIn, tradeType, priceMode, coinName or an entered amount changes, so those
 * inputs must go through their setters rather than direct field writes. Display strings start as
 * "--" placeholders until real values arrive, and prices and limits are formatted through
 * NumberFormatter with the current accuracy.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.rd.szzc.R;

public class CoinTradeViewModel extends BaseObservable {
    private String bidId = "-1";
    private String askId = "-1";
    private String price = "--";
    private String changeRate = "--";
    private String changePercent = "--";
    private String name = "";
    private String total = "--";
    private String  buttonText;
    /**
     * Precision passed to NumberFormatter for price and limit text; it stays 0 until setAccuracy
     * is called.
     */
    private int accuracy;
    private String highPrice = "--";
    private String lowPrice = "--";
    private String volume = "--";
    private String coinName = "--";
    private Drawable buttonBackground;
    private String buyType;
    private String priceText = "--";
    private String buyAmount;
    private String sellAmount;
    private String balance = "0";
    private String frozenAmount = "0";
    private String totalAmount = "0";
    /**
     * updateButtonEnabled only recognises 0 and 1 for priceMode and tradeType; any other value
     * leaves a logged-in user's button disabled.
     */
    private int priceMode =0;
    private int tradeType = 0;
    private  String valuationText;
    private String buyLimit = "--";
    private String sellLimit = "--";
    private boolean priceUp;
    private boolean buttonEnabled;
    private boolean loggedIn;
    private boolean buyEnabled;
    private boolean sellEnabled;
    /**
     * amount, priceRate, maxDigits, note and memo have plain setters with no
     * notifyPropertyChanged, so changing them does not refresh bound views.
     */
    private double amount;
    private double priceRate;
    private int maxDigits;
    private String note ="";
    private String memo;

    {
        // Instance initializer that runs on construction and takes the first entry of a string
        // array resource as the default buyType. AppContext must already hold a context when the
        // view model is created, and the array must have at least one entry.
        buyType = AppContext.getContext().getResources().getStringArray(R.array.coin2coin_buy_type_array)[0];
    }

    public String getBidId() {
        return bidId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public String getAskId() {
        return askId;
    }

    public void setAskId(String askId) {
        this.askId = askId;
    }

    public String getFormattedPrice() {
        // Formatted on every read rather than stored, so the result follows whatever accuracy is
        // current at that moment.
        return NumberFormatter.format(9, accuracy, price);
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(163);
    }

    public void setChangeRate(String changeRate) {
        this.changeRate = changeRate;
        notifyPropertyChanged(148);
    }

    public String getPercentText() {
        // Only the surrounding resource string differs between the two branches; changePercent is
        // formatted identically in both.
        if (isPriceUp()) {
            return AppContext.getString(R.string.up_percent, NumberFormatter.format(2, changePercent));
        } else {
            return AppContext.getString(R.string.down_percent, NumberFormatter.format(2, changePercent));
        }
    }

    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
        notifyPropertyChanged(77);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(160);
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
        notifyPropertyChanged(76);
    }

    public boolean isPriceUp() {
        return priceUp;
    }

    public void setPriceUp(String priceUp) {
        // Only the exact string "-" counts as a fall: "-" gives false, while "+", "0" or "" give
        // true. A null argument throws NullPointerException from equals.
        if (priceUp.equals("-")) {
            this.priceUp = false;
        } else {
            this.priceUp = true;
        }
        notifyPropertyChanged(177);
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        // Text, background and enabled flag all depend on tradeType, so each is recomputed before
        // the trade type itself is announced.
        this.tradeType = tradeType;
        updateButtonText();
        updateButtonBackground();
        updateButtonEnabled();
        notifyPropertyChanged(229);
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
        notifyPropertyChanged(226);
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
        notifyPropertyChanged(78);
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        // Runs the same three recomputations as setTradeType in a different order. The order has
        // no effect because each update reads shared fields but writes only its own.
        this.loggedIn = loggedIn;
        updateButtonEnabled();
        updateButtonText();
        updateButtonBackground();
        notifyPropertyChanged(233);
    }

    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    public void updateButtonEnabled() {
        // Logged out, the button is always enabled, because it then shows the login-or-register
        // text. Logged in with priceMode 0, both amounts must be non-empty; with priceMode 1, only
        // the amount for the current side must be. Example: priceMode 1, tradeType 1, sellAmount
        // "2", buyAmount null gives enabled; the same inputs with priceMode 0 give disabled.
        if (!loggedIn) {
            buttonEnabled = true;
        } else if (priceMode == 0 && !StringUtils.isEmpty(buyAmount) && !StringUtils.isEmpty(sellAmount)) {
            buttonEnabled = true;
        } else if (priceMode == 1 && tradeType == 0 && !StringUtils.isEmpty(buyAmount)) {
            buttonEnabled = true;
        } else if (priceMode == 1 && tradeType == 1 && !StringUtils.isEmpty(sellAmount)) {
            buttonEnabled = true;
        } else {
            buttonEnabled = false;
        }
        notifyPropertyChanged(80);
    }

    public String getButtonText() {
        return buttonText;
    }

    public void updateButtonText() {
        // When logged in with a tradeType other than 0 or 1, no branch matches and the previous
        // text is kept, yet a change is still notified.
        if (!loggedIn) {
            buttonText = AppContext.getString(R.string.coin2coin_login_or_register);
        } else if (tradeType == 0) {
            // coinName is inserted into the label, which is why setCoinName calls this method.
            buttonText = AppContext.getString(R.string.coin2coin_buy, coinName);
        } else if (tradeType == 1) {
            buttonText = AppContext.getString(R.string.coin2coin_sell, coinName);
        }
        notifyPropertyChanged(68);
    }

    public Drawable getButtonBackground() {
        return buttonBackground;
    }

    public void updateButtonBackground() {
        // Mirrors updateButtonText: one style when logged out, otherwise a buy or sell style
        // chosen by tradeType. An unmatched tradeType keeps the old drawable.
        if (!loggedIn) {
            buttonBackground = AppContext.getDrawable(R.drawable.solid_fillet_button);
        } else {
            if (tradeType == 0) {
                buttonBackground = AppContext.getDrawable(R.drawable.buy_style);
            } else if (tradeType == 1) {
                buttonBackground = AppContext.getDrawable(R.drawable.sell_style);
            }
        }
        notifyPropertyChanged(67);
    }

    public int getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(int priceMode) {
        // Only the enabled flag depends on priceMode, so text and background are not recomputed
        // here.
        this.priceMode = priceMode;
        updateButtonEnabled();
        notifyPropertyChanged(227);
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
        notifyPropertyChanged(139);
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
        notifyPropertyChanged(34);
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
        notifyPropertyChanged(31);
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
        updateButtonText();
        notifyPropertyChanged(32);
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        // Changing either amount can flip the enabled flag, so the flag is recomputed before the
        // amount is announced.
        this.buyAmount = buyAmount;
        updateButtonEnabled();
        notifyPropertyChanged(120);
    }

    public String getSellAmount() {
        return sellAmount;
    }

    public void setSellAmount(String sellAmount) {
        this.sellAmount = sellAmount;
        updateButtonEnabled();
        notifyPropertyChanged(119);
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
        notifyPropertyChanged(25);
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
        notifyPropertyChanged(37);
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
        notifyPropertyChanged(38);
    }

    public boolean isBuyEnabled() {
        return buyEnabled;
    }

    public void setBuyEnabled(boolean buyEnabled) {
        this.buyEnabled = buyEnabled;
        notifyPropertyChanged(201);
    }

    public boolean isSellEnabled() {
        return sellEnabled;
    }

    public void setSellEnabled(boolean sellEnabled) {
        this.sellEnabled = sellEnabled;
        notifyPropertyChanged(197);
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
        notifyPropertyChanged(42);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPriceRate() {
        return priceRate;
    }

    public void setPriceRate(double priceRate) {
        this.priceRate = priceRate;
    }

    public int getMaxDigits() {
        return maxDigits;
    }

    public void setMaxDigits(int maxDigits) {
        this.maxDigits = maxDigits;
    }

    public String getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(String buyLimit) {
        this.buyLimit = buyLimit;
        notifyPropertyChanged(138);
    }

    public String getSellLimit() {
        return sellLimit;
    }

    public void setSellLimit(String sellLimit) {
        this.sellLimit = sellLimit;
        notifyPropertyChanged(138);
    }

    public String getCurrentLimit() {
        // tradeType 0 selects the buy limit; any other value, not only 1, selects the sell limit.
        // The chosen string is formatted with the current accuracy, the same way the price is.
        if(tradeType == 0){
         return    NumberFormatter.format( 9, accuracy, buyLimit);
        }else {
            return  NumberFormatter.format( 9, accuracy, sellLimit);
        }
    }

    public String getValuationText() {
        return valuationText;
    }

    public void updateValuation(String buyPrice,String rate) {
        // buyPrice is inserted as given, while rate is first formatted by NumberFormatter with 2.
        // The result is cached in valuationText until the next call, so getValuationText returns
        // null before the first call.
        valuationText =   AppContext.getString(R.string.coin2coin_valuation, buyPrice,NumberFormatter.format(2,rate));
        notifyPropertyChanged(235);
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
