package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 跳转路由
 */
public final class RoutePostcard extends RouteMeta {
    // Base
    private Uri uri;
    private Object tag;
    private Bundle mBundle;         // Data to transform
    /**
     * No method here changes flags, so getFlags returns -1 unless a subclass or reflection sets
     * it.
     */
    private int flags = -1;          // Flags of route
    /**
     * Default 300; no method here changes timeout.
     */
    private int timeout = 300;
    private boolean greenChannel;
    private IProvider provider;
    // Animation
    private Bundle optionsCompat;    // The transition animation of activity
    private int enterAnim;
    private int exitAnim;

    /**
     * path, group and uri may all be null.
     */
    public RoutePostcard(String path, String group, Uri uri, Bundle bundle) {
        setPath(path);
        setGroup(group);
        withUri(uri);
        // A null bundle becomes an empty one, so the with* methods never write into null. A bundle
        // that is passed in is kept as is, not copied, so later puts also change the caller's
        // bundle.
        this.mBundle = null == bundle ? new Bundle() : bundle;
    }

    public Bundle getOptionsCompat() {
        return optionsCompat;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public IProvider getProvider() {
        return provider;
    }

    public RoutePostcard withProvider(IProvider provider) {
        this.provider = provider;
        return this;
    }

    /**
     * Path and group stay null and the extras start empty.
     */
    public RoutePostcard() {
        this(null, null);
    }

    public RoutePostcard(String path, String group) {
        this(path, group, null, null);
    }

    public boolean isGreenChannel() {
        return greenChannel;
    }

    public Object getTag() {
        return tag;
    }

    public RoutePostcard withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Bundle getExtras() {
        return mBundle;
    }

    public int getTimeout() {
        return timeout;
    }

    public Uri getUri() {
        return uri;
    }

    public RoutePostcard withUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /**
     * Navigation to the route with path in postcard.
     *
     */
    public Object navigate() {
        // Passes a null context; Router receives it unchanged.
        return navigate(null);
    }

    /**
     * Navigation to the route with path in postcard.
     *
     * @param context Activity and so on.
     */
    public Object navigate(Context context) {
        return navigate(context, null);
    }

    /**
     * Navigation to the route with path in postcard.
     *
     * @param context  Activity and so on.
     * @param callback Callback for router navigation
     */
    public Object navigate(Context context, ItemCallback callback) {
        // The Context overloads always send request code -1. Only the Activity overloads pass a
        // real one.
        return Router.getInstance().navigate(context, this, -1, callback);
    }

    /**
     * Navigation to the route with path in postcard.
     *
     * @param mContext    Activity and so on.
     * @param requestCode startActivityForResult's param
     */
    public void navigate(Activity mContext, int requestCode) {
        // Router's result is discarded in the Activity overloads.
        navigate(mContext, requestCode, null);
    }

    /**
     * Navigation to the route with path in postcard.
     *
     * @param mContext    Activity and so on.
     * @param requestCode startActivityForResult's param
     * @param callback    Callback for router navigation
     */
    public void navigate(Activity mContext, int requestCode, ItemCallback callback) {
        Router.getInstance().navigate(mContext, this, requestCode, callback);
    }

    /**
     * Set green channel
     */
    public RoutePostcard enableGreenChannel() {
        // Setting this is one-way: nothing here clears greenChannel.
        this.greenChannel = true;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Set string value into mBundle
     *
     * @param key   Key
     * @param value Value
     * @return this
     */
    public RoutePostcard withString(@Nullable String key, @Nullable String value) {
        // Each with* method writes into the shared bundle and returns this for chaining. A
        // repeated key replaces the earlier value, even across types.
        mBundle.putString(key, value);
        return this;
    }

    /**
     * Set boolean value into mBundle
     *
     * @param key   Key
     * @param value Value
     * @return this
     */
    public RoutePostcard withBoolean(@Nullable String key, boolean value) {
        mBundle.putBoolean(key, value);
        return this;
    }

    /**
     * Set short value into mBundle
     *
     * @param key   Key
     * @param value Value
     * @return this
     */
    public RoutePostcard withShort(@Nullable String key, short value) {
        mBundle.putShort(key, value);
        return this;
    }

    /**
     * Set int value into mBundle
     *
     * @param key   Key
     * @param value Value
     * @return this
     */
    public RoutePostcard withInt(@Nullable String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    /**
     * Set long value into mBundle
     *
     * @param key   Key
     * @param value Value
     * @return this
     */
    public RoutePostcard withLong(@Nullable String key, long value) {
        mBundle.putLong(key, value);
        return this;
    }

    /**
     * Set double value into mBundle
     *
     * @param key   Key
     * @param value Value
     * @return this
     */
    public RoutePostcard withDouble(@Nullable String key, double value) {
        mBundle.putDouble(key, value);
        return this;
    }

    /**
     * Set byte value into mBundle
     *
     * @param key   Key
     * @param value Value
     * @return this
     */
    public RoutePostcard withByte(@Nullable String key, byte value) {
        mBundle.putByte(key, value);
        return this;
    }

    /**
     * Set float value into mBundle
     *
     * @param key   Key
     * @param value Value
     * @return this
     */
    public RoutePostcard withFloat(@Nullable String key, float value) {
        mBundle.putFloat(key, value);
        return this;
    }

    /**
     * Set Parcelable value into mBundle
     *
     * @param key   Key
     * @param value Value
     * @return this
     */
    public RoutePostcard withParcelable(@Nullable String key, @Nullable Parcelable value) {
        mBundle.putParcelable(key, value);
        return this;
    }

    /**
     * Set Bundle value into mBundle
     *
     * @param key   Key
     * @param value Value
     * @return this
     */
    public RoutePostcard withBundle(@Nullable String key, @Nullable Bundle value) {
        mBundle.putBundle(key, value);
        return this;
    }

    /**
     * Prints the full bundle contents, then a newline and the RouteMeta text, so the output spans
     * more than one line.
     */
    @Override
    public String toString() {
        return "Postcard{" +
                "uri=" + uri +
                ", tag=" + tag +
                ", mBundle=" + mBundle +
                ", flags=" + flags +
                ", timeout=" + timeout +
                ", provider=" + provider +
                ", greenChannel=" + greenChannel +
                ", optionsCompat=" + optionsCompat +
                ", enterAnim=" + enterAnim +
                ", exitAnim=" + exitAnim +
                "}\n" + super.toString();
    }
}
