/*
 * Data-bound state for one order's detail screen: trade type, status, both parties, amounts,
 * proofs and times. Setters store a value and fire one or more binding ids. setTradeType and
 * setOrderStatus fire the same four ids, since the derived checks below read both fields. The can*
 * checks combine those two codes with whether a proof string is present. The money getters format
 * stored strings into a CNY template. canAppeal also reads the logged-in user's id from
 * PreferenceCache.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

/*
 * 订单详情视图模型
 */
@SuppressWarnings("UnusedDeclaration")
public class OrderDetailViewModel extends BaseObservable {

    private String orderId;
    /**
     * The fields from tradeType through remark start as "", so equals calls and formatting never
     * see null before data arrives. The fields from sellerNickname onward start as null.
     */
    private String tradeType = "";
    private String orderStatus = "";
    private String paymentType = "";
    private String sellerName = "";
    private String buyerName = "";
    private String quantity = "";
    private String price = "";
    private String totalAmount = "";
    private String fee = "";
    private String noteDraft = "";
    private String userId = "";
    private String remark = "";
    private boolean paid;
    private boolean disputed;
    private boolean confirmed;
    private String sellerNickname;
    private String payProof;
    private String paidTime;
    private String buyerNickname;
    private String receiptProof;
    private String appealNote;
    private String counterpartyNickname;
    private String refundProof;
    private String appealProof;
    private String completeTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
        notifyPropertyChanged(200);
        // Fires the same four ids as setOrderStatus.
        notifyPropertyChanged(192);
        notifyPropertyChanged(191);
        notifyPropertyChanged(35);
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        notifyPropertyChanged(200);
        notifyPropertyChanged(192);
        notifyPropertyChanged(191);
        notifyPropertyChanged(35);
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        notifyPropertyChanged(153);
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
        notifyPropertyChanged(228);
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
        notifyPropertyChanged(209);
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(225);
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(75);
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
        notifyPropertyChanged(99);
    }

    public void setFee(String fee) {
        this.fee = fee;
        notifyPropertyChanged(96);
    }

    /**
     * Stores the draft note without firing a notification.
     */
    public void setNoteDraft(String noteDraft) {
        this.noteDraft = noteDraft;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(150);
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
        notifyPropertyChanged(190);
    }

    public boolean isDisputed() {
        return disputed;
    }

    public void setDisputed(boolean disputed) {
        this.disputed = disputed;
        notifyPropertyChanged(206);
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
        notifyPropertyChanged(194);
    }

    public void setSellerNickname(String nickname) {
        this.sellerNickname = nickname;
        notifyPropertyChanged(90);
    }

    public String getPayProof() {
        return payProof;
    }

    /**
     * Fires two ids, so two bound expressions refresh on each change; setReceiptProof and
     * setAppealProof follow the same pattern.
     */
    public void setPayProof(String payProof) {
        this.payProof = payProof;
        notifyPropertyChanged(13);
        notifyPropertyChanged(189);
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
        notifyPropertyChanged(15);
    }

    public void setBuyerNickname(String nickname) {
        this.buyerNickname = nickname;
        notifyPropertyChanged(101);
    }

    public String getReceiptProof() {
        return receiptProof;
    }

    public void setReceiptProof(String receiptProof) {
        this.receiptProof = receiptProof;
        notifyPropertyChanged(248);
        notifyPropertyChanged(207);
    }

    public String getAppealNote() {
        return appealNote;
    }

    public void setAppealNote(String appealNote) {
        this.appealNote = appealNote;
        notifyPropertyChanged(249);
    }

    public void setCounterpartyNickname(String nickname) {
        this.counterpartyNickname = nickname;
        notifyPropertyChanged(91);
    }

    public String getRefundProof() {
        return refundProof;
    }

    public void setRefundProof(String refundProof) {
        this.refundProof = refundProof;
        notifyPropertyChanged(26);
    }

    public String getAppealProof() {
        return appealProof;
    }

    public void setAppealProof(String appealProof) {
        this.appealProof = appealProof;
        notifyPropertyChanged(27);
        notifyPropertyChanged(193);
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
        notifyPropertyChanged(29);
    }

    /**
     * Fires id 191, which the trade type and status setters also fire; canAppeal compares this id
     * with the current user's id.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(191);
    }

    /**
     * True only when status is "10" and trade type is "10". For example, status "10" with type
     * "20" gives false here, but that pair selects the complaint label in getActionLabel.
     */
    public boolean isBuyerOrder() {
        return orderStatus.equals("10") && tradeType.equals("10");
    }

    /**
     * Requires status "20" and trade type "20" together.
     */
    public boolean isSellerOrder() {
        return orderStatus.equals("20") && tradeType.equals("20");
    }

    public boolean canAppeal() {
        // PreferenceCache must hold a UserInfo whose user id is non-null, because equals is called
        // on that id before any other check.
        String currentUserId = PreferenceCache.getInstance().getByType(UserInfo.class).getUserId();
        // Because && binds tighter than ||, this is true in two cases: the stored userId equals
        // the current user's id and the trade type is "30", or the trade type is "20" and the
        // status is "10".
        return currentUserId.equals(userId) && "30".equals(tradeType) || "20".equals(tradeType) && "10".equals(orderStatus);
    }

    /**
     * Status "10" with trade type "20" gives the initiate-complaint label. Every other pair gives
     * the view-appeal label.
     */
    public String getActionLabel() {
        if (orderStatus.equals("10") && tradeType.equals("20")) {
            return AppContext.getString(R.string.currency_order_detail_initiate_complaint);
        }
        return AppContext.getString(R.string.currency_order_detail_view_appeal);
    }

    /**
     * The three nickname getters fill the same name template, each with its own nickname field.
     */
    public String getSellerNicknameText() {
        return AppContext.getString(R.string.currency_order_detail_name, sellerNickname);
    }

    public String getBuyerNicknameText() {
        return AppContext.getString(R.string.currency_order_detail_name, buyerNickname);
    }

    public String getCounterpartyNicknameText() {
        return AppContext.getString(R.string.currency_order_detail_name, counterpartyNickname);
    }

    /**
     * Each upload check needs isBuyerOrder plus a non-empty proof string. For example, status
     * "10", type "10" and payProof "x" give true, and an empty payProof gives false.
     */
    public boolean canUploadPayProof() {
        return isBuyerOrder() && !StringUtils.isEmpty(payProof);
    }

    public boolean canUploadReceipt() {
        return isBuyerOrder() && !StringUtils.isEmpty(receiptProof);
    }

    public boolean canUploadAppealProof() {
        return isBuyerOrder() && !StringUtils.isEmpty(appealProof);
    }

    /**
     * totalAmount and fee are each formatted with the argument 2 and placed in the same CNY
     * template. Both start as "", so NumberFormatter receives "" until they are set.
     */
    public String getTotalAmountText() {
        return AppContext.getString(R.string.currency_confirm_buy_unit_cny, NumberFormatter.format(2, totalAmount));
    }

    public String getFeeText() {
        return AppContext.getString(R.string.currency_confirm_buy_unit_cny, NumberFormatter.format(2, fee));
    }
}
