package android.databinding;

/**
 * The component the data-binding compiler generates; every binding adapter of the app is static, so it declares nothing.
 */
public interface DataBindingComponent {
}
