/*
 * Holds one collection method's code, account name, account number and QR address for data
 * binding, and builds an account line and a method label from them. setAccountName and
 * setAccountNumber each fire their own id and also id 4, and getAccountInfoText reads both fields.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

/*
 * 收款方式视图模型
 */
@SuppressWarnings("UnusedDeclaration")
public class PaymentInfoViewModel extends BaseObservable {

    private String payMethodCode;
    private String accountName;
    private String accountNumber;
    private String qrCodeUrl;

    public String getPayMethodCode() {
        return payMethodCode;
    }

    public void setPayMethodCode(String payMethodCode) {
        this.payMethodCode = payMethodCode;
        notifyPropertyChanged(231);
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
        notifyPropertyChanged(144);
        notifyPropertyChanged(4);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        notifyPropertyChanged(148);
        notifyPropertyChanged(4);
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
        notifyPropertyChanged(158);
    }

    /**
     * Returns "" unless both the name and the number are non-empty according to
     * StringUtils.isEmpty. For example, a name that is set with a null number gives "".
     */
    public String getAccountInfoText() {
        if (StringUtils.isEmpty(accountName) || StringUtils.isEmpty(accountNumber)) {
            return "";
        }
        return AppContext.getString(R.string.currency_payment_info_detail_account_info,
                accountName, accountNumber);
    }

    /**
     * Code "0" gives the Alipay label. Any other code, such as "1" or "", gives the WeChat label.
     * payMethodCode must be non-null, because equals is called on it.
     */
    public String getPayMethodLabel() {
        return payMethodCode.equals("0") ?
                AppContext.getString(R.string.currency_payment_info_detail_alipay) :
                AppContext.getString(R.string.currency_payment_info_detail_wechat);
    }
}
