/*
 * Describes a currency pair by a name, two currency ids and a pricing label, and can hold further
 * pairs of the same type.
 */
package unnamed;

import java.util.List;

//货币对模型
public class CurrencyPairModel {
    private String name;
    /**
     * This list holds pairs of this same type, so the model can form a tree. Nothing here assigns
     * it, so callers should null-check it before iterating.
     */
    private List<CurrencyPairModel>currencyRelationModels;
    private String basicCurrencyId;
    private String benchmarkingCurrencyId;
    private String currencyPair;

    /**
     * 货币对名称
     */
    public String getName() {
        return name;
    }

    /**
     * 该货币关联的交易对
     */
    public List<CurrencyPairModel> getCurrencyRelationModels() {
        return currencyRelationModels;
    }

    public String getBasicCurrencyId() {
        return basicCurrencyId;
    }

    public String getBenchmarkingCurrencyId() {
        return benchmarkingCurrencyId;
    }

    /**
     * 计价方式
     */
    public String getCurrencyPair() {
        return currencyPair;
    }
}
