/*
 * Callback that receives either a RoutePostcard on success or a Throwable on failure.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess(RoutePostcard postcard);

    void onError(Throwable error);
}
