/*
 * Recent trade list for a market: minimum number and cash values plus a list of DealRecord
 * entries. Each entry describes one trade with a buy side and a sell side. All fields are Strings
 * with getters only, so nothing in the class assigns a value and unfilled fields read null.
 */
package unnamed;

import java.util.List;

/**
 * 近期交易记录数据实体类
*/
public class RecentDeals {

    private String minNumber;
    private String minCash;
    private List<DealRecord> nowDealList;

    public String getMinNumber() {
        return minNumber;
    }

    public String getMinCash() {
        return minCash;
    }

    public List<DealRecord> getNowDealList() {
        return nowDealList;
    }




    /**
     * Non-static inner class bound to an enclosing RecentDeals instance. For each side it carries
     * the user id, order number, fee, level and balance, next to shared price, number, time and
     * currency pair fields.
     */
    public class DealRecord {

        private String id;
        private String transactionNo;
        private String marketCode;
        private String userIdBuy;
        private String orderNoBuy;
        private String userIdSell;
        private String orderNoSell;
        private String price;
        private String number;
        private String buyFee;
        private String buyUserLeve;
        private String sellFee;
        private String sellUserLeve;
        /**
         * Time is held twice, as transTime and transTimeStr, both Strings with no conversion
         * between them here.
         */
        private String transTime;
        private String basicCurrencyId;
        private String benchmarkingCurrencyId;
        private String buyBalance;
        private String sellBalance;
        /**
         * direction is free text; nothing in this class restricts its values.
         */
        private String direction;
        private String transTimeStr;

        public String getId() {
            return id;
        }

        public String getTransactionNo() {
            return transactionNo;
        }

        public String getMarketCode() {
            return marketCode;
        }

        public String getUserIdBuy() {
            return userIdBuy;
        }

        public String getOrderNoBuy() {
            return orderNoBuy;
        }

        public String getUserIdSell() {
            return userIdSell;
        }

        public String getOrderNoSell() {
            return orderNoSell;
        }

        public String getPrice() {
            return price;
        }

        public String getNumber() {
            return number;
        }

        public String getBuyFee() {
            return buyFee;
        }

        public String getBuyUserLeve() {
            return buyUserLeve;
        }

        public String getSellFee() {
            return sellFee;
        }

        public String getSellUserLeve() {
            return sellUserLeve;
        }

        public String getTransTime() {
            return transTime;
        }

        public String getBasicCurrencyId() {
            return basicCurrencyId;
        }

        public String getBenchmarkingCurrencyId() {
            return benchmarkingCurrencyId;
        }

        public String getBuyBalance() {
            return buyBalance;
        }

        public String getSellBalance() {
            return sellBalance;
        }

        public String getDirection() {
            return direction;
        }

        public String getTransTimeStr() {
            return transTimeStr;
        }
    }
}
