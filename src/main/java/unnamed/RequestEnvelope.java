package unnamed;

/**
 * One request over the push channel: the path the server answers under, and its parameter.
 */
public class RequestEnvelope<T> {

    private T param;
    private String path;

    public RequestEnvelope(T param, String path) {
        this.param = param;
        this.path = path;
    }
}
