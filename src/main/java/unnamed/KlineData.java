package unnamed;

import java.util.List;

/**
 * K-line series: c close, h high, l low, o open, t time, v volume.
 */
public class KlineData {

    /**
     * All values are strings, times included. Parse them before plotting or comparing.
     */
    private String s;
    private List<String> o;
    private List<String> h;
    private List<String> t;
    private List<String> v;
    private List<String> l;
    private List<String> c;

    public List<String> getC() {
        return c;
    }

    public List<String> getH() {
        return h;
    }

    public List<String> getL() {
        return l;
    }

    public List<String> getO() {
        return o;
    }

    public List<String> getT() {
        return t;
    }

    public List<String> getV() {
        return v;
    }

    public String getS() {
        return s;
    }
}
