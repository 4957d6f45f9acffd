/*
 * Converts decimal text to an int, returning 0 for null, empty or unparseable input.
 */
package com.rd.nettypkg;

import java.math.BigDecimal;

public class IntParser {

    public static int parseInt(String value){
        int result = 0;
        try {
            if (value !=null&&value.length()!=0) {
                // Any fraction is dropped: "12.7" gives 12.
                result = new BigDecimal(value).intValue();
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

}
