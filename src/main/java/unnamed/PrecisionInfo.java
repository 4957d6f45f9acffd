/*
 * Read-only holder of digit settings: a cash digit and a number digit as strings, and a list of
 * depth precision values.
 */
package unnamed;

import java.util.List;

public class PrecisionInfo {

    private String cashDigit;  //金额处理
    private String numberDigit; //数量
    private List<String> depthPrecision;

    public List<String> getDepthPrecision() {
        return depthPrecision;
    }

    public String getCashDigit() {
        return cashDigit;
    }

    public String getNumberDigit() {
        return numberDigit;
    }


}
