/*
 * Mutable record of one chart bar: a long timestamp plus open, high, low, close and volume as
 * floats. The setters store values as given and check nothing, so a bar whose high is below its
 * low is accepted.
 */
package unnamed;

public class CandlePoint {
    /**
     * The unit of the timestamp is not fixed here, so callers must agree on it.
     */
    private long timestamp;
    private float open;
    private float high;
    private float low;
    private float close;
    private float volume;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public float getOpen() {
        return open;
    }

    public void setOpen(float open) {
        this.open = open;
    }

    public float getHigh() {
        return high;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public float getLow() {
        return low;
    }

    public void setLow(float low) {
        this.low = low;
    }

    public float getClose() {
        return close;
    }

    public void setClose(float close) {
        this.close = close;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
