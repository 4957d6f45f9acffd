package unnamed;

import android.view.View;

/**
 * Each View-taking method only opens one route, and the View is unused.
 */
public class BillNavigator {

    public void a(View view) {
        Router.getInstance().build("/factory/c2c/bill").navigation();
    }

    public void b(View view) {
        Router.getInstance().build("/factory/c2c/billEntrust").navigation();
    }

}
