/*
 * Holds six read-only strings in coin, french and wallet pairs. HomePresenter.applyHomeData copies
 * them into its account view model. The class has no setters, so the fields stay null unless
 * something outside this class writes them.
 */
package unnamed;

public class AccountValidation {

    /**
     * applyHomeData maps them as follows: the coin pair feeds account name and phone, the wallet
     * pair feeds ID card and address, and the french pair feeds card number and email.
     */
    private String coinFirstValiation;
    private String coinSecondValiation;
    private String frenchFirstValiation;
    private String frenchSecondValiation;
    private String walletFirstValiation;
    private String walletSecondValiation;

    public String getCoinFirstValiation() {
        return coinFirstValiation;
    }

    public String getCoinSecondValiation() {
        return coinSecondValiation;
    }

    public String getFrenchFirstValiation() {
        return frenchFirstValiation;
    }

    public String getFrenchSecondValiation() {
        return frenchSecondValiation;
    }

    public String getWalletFirstValiation() {
        return walletFirstValiation;
    }

    public String getWalletSecondValiation() {
        return walletSecondValiation;
    }

}
