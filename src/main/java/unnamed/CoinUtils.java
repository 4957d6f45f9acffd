/*
 * Static helpers, mostly around a comma-separated list of coin names stored under the "optional"
 * preference key: adding appends a name, removing rebuilds the list without it, fillOptional
 * spreads it into an index-keyed map, and hasOptional tests membership. toFieldMap copies an
 * object's own fields into a name-to-value map through reflection.
 */
package unnamed;

import android.text.Html;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class CoinUtils
{
    public static Map<String, Object> toFieldMap(Object bean)
    {
        Map<String, Object> map = new HashMap<>();
        // getDeclaredFields returns only the class's own fields, not inherited ones; null values
        // are left out below.
        Field[] fields = bean.getClass().getDeclaredFields();
        Field.setAccessible(fields, true);
        try {
            for (Field field : fields) {
                String name = field.getName();
                Object value = field.get(bean);
                if (value != null) {
                    map.put(name, value);
                }
            }
        } catch (IllegalAccessException e) {
            // On an access failure the map keeps the fields gathered before it.
            e.printStackTrace();
        }
        return map;
    }
    
    public static void addOptional(String coinName)
    {
        String sp = (String) PreferenceCache.getInstance().getOrDefault("optional", "");
        if (StringUtils.isEmpty(sp)) {
            PreferenceCache.getInstance().put("optional",coinName);
        } else {
            StringBuilder sb = new StringBuilder(sp);
            // No duplicate check here, so adding a name that is already present stores it twice.
            sb.append(",").append(coinName);
            PreferenceCache.getInstance().put("optional",sb.toString());
        }
    }
    
    public static void removeOptional(String coinName)
    {
        StringBuffer sb = new StringBuffer();
        String sp = PreferenceCache.getInstance().getOrDefault("optional", "").toString();
        String[] array = sp.split(",");
        for (int i = 0; i < array.length; i++) {
            // Every matching entry is dropped. Example: "A,B,A" without "A" leaves "B,".
            if (!array[i].equals(coinName)) {
                sb.append(array[i]).append(",");
            }
        }
        if (StringUtils.isEmpty(sb)) {
            PreferenceCache.getInstance().remove("optional");
        }else {
            // Trims the trailing comma, so "B," is stored as "B".
            PreferenceCache.getInstance().put("optional",sb.toString().substring(0, sb.length() - 1));
        }
    }
    
    public static void fillOptional(Map<Integer, String> map)
    {
        String str = (String) PreferenceCache.getInstance().getOrDefault("optional", "");
        if (!StringUtils.isEmpty(str)) {
            String[] array = str.split(",");
            for (int i = 0; i < array.length; i++) {
                // Keys follow the stored order: "A,B" becomes {0:"A", 1:"B"}.
                map.put(i, array[i]);
            }
        }
    }
    
    public static boolean hasOptional(String coinName)
    {
        String str = (String) PreferenceCache.getInstance().getOrDefault("optional", "");
        // Wrapping both sides in commas matches whole names only: with "AB,C" stored, "B" gives
        // false and "C" true.
        return str != null && ("," + str + ",").contains("," + coinName + ",");
    }
    
    /**
     * Only the exact full-width yen sign is replaced, using the HTML &yen; character. Any other
     * input comes back unchanged.
     */
    public static String fixYenSymbol(String src)
    {
        if (!StringUtils.isEmpty(src) && src.equals("￥")) {
            return Html.fromHtml("&yen;").toString();
        }
        return src;
    }
    
}
