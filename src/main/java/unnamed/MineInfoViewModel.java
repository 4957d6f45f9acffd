package unnamed;

import android.databinding.ObservableField;
import android.view.View;

import com.rd.factory.module.mine.dataModel.receive.MineRec;

public class MineInfoViewModel {

    MineRec mineRec;
    public ObservableField<String> title = new ObservableField<>("");

    public MineInfoViewModel(MineRec mineRec) {
        this.mineRec = mineRec;
    }

    public void onAboutUsClick(View view) {
        Router.getInstance()
                .build("/factory/mine/aboutUs")
                .withExtra("data", mineRec)
                .navigation();
    }
    public void onRateClick(View view) {
        Router.getInstance()
                .build("/factory/mine/rate")
                .withExtra("data", mineRec)
                .navigation();
    }

    public void onCurrencyClick(View view) {
        Router.getInstance()
                .build("/factory/mine/ChangeValuationCurrencyAct")//用来进行币种切换的Act
                .navigation();
    }
}
