/*
 * Click handlers that open two screens by ARouter path, one for bills and one for entrust bills;
 * neither uses its View argument.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

public class BillNavigator {

    public void onBillClick(View view) {
        ARouter.getInstance().build("/factory/c2c/bill").navigation();
    }

    public void onBillEntrustClick(View view) {
        ARouter.getInstance().build("/factory/c2c/billEntrust").navigation();
    }

}
