/*
 * Callbacks for a RoutePostcard being registered, unregistered, selected or deselected.
 */
package unnamed;

public interface ItemCallback {
    void register(RoutePostcard postcard);
    void unregister(RoutePostcard postcard);
    void onSelected(RoutePostcard postcard);
    void onDeselected(RoutePostcard postcard);
}
