/*
 * An observable with no state of its own beyond BaseObservable.
 */
package unnamed;

import android.databinding.BaseObservable;

public class EmptyViewModel extends BaseObservable {
}
