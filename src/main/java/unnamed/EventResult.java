package unnamed;

/**
 * One push: its data, and the parameter of the request it answers.
 */
public class EventResult<D, P> {

    private D data;
    private P param;

    public D getData() {
        return data;
    }

    public P getParam() {
        return param;
    }
}
