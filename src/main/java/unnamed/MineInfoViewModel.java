/*
 * Click handlers for entries on a profile page. The about-us and rate handlers route via ARouter
 * and pass mineRec as the parcelable "data" extra. The currency handler opens the valuation
 * currency screen with no extras.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.databinding.ObservableField;
import android.view.View;

import com.rd.factory.module.mine.dataModel.receive.MineRec;

public class MineInfoViewModel {

    MineRec mineRec;
    /**
     * Starts as "" rather than null, so a bound text view never receives null.
     */
    public ObservableField<String> title = new ObservableField<>("");

    public MineInfoViewModel(MineRec mineRec) {
        this.mineRec = mineRec;
    }

    public void onAboutUsClick(View view) {
        ARouter.getInstance()
                .build("/factory/mine/aboutUs")
                .withParcelable("data", mineRec)
                .navigation();
    }
    public void onRateClick(View view) {
        ARouter.getInstance()
                .build("/factory/mine/rate")
                .withParcelable("data", mineRec)
                .navigation();
    }

    public void onCurrencyClick(View view) {
        ARouter.getInstance()
                .build("/factory/mine/ChangeValuationCurrencyAct")//用来进行币种切换的Act
                .navigation();
    }
}
