package com.rd.factory.module.mine.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;
import com.rd.logic.PhotoPicker;

import java.io.File;

import unnamed.IdentityAuthPresenter;
import unnamed.RealNameActBinding;

public class RealNameAct extends BaseActivity {

    IdentityAuthPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RealNameActBinding actBinding = DataBindingUtil.setContentView(this, R.layout.real_name_act);
        presenter = new IdentityAuthPresenter();
        actBinding.setViewModel(presenter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to PhotoPicker, whatever its request or result code.
        // The picked file comes back through onResult.
        PhotoPicker.getInstance().onActivityResult(this, requestCode, resultCode, data, 800, 400, new PhotoPicker.OnPhotoListener() {
            // Prefixes are tested in order: hard, opposite, then positive. The first one the name
            // contains wins. A name with none leaves the card model unchanged.
            @Override
            public void onResult(File file) {
                // The file name prefix tells which card photo was picked. The model keeps the hard
                // (hand-held) card as "front" and the positive card as "hand": RealNameActBinding
                // shows them in those boxes and IdentityAuthPresenter swaps them back on submit.
                if (file.getName().indexOf(IdentityAuthPresenter.hardCardPrefix) > -1) {
                    presenter.getCardModel().setFrontImage(file);
                    presenter.getCardModel().setFrontUrl(file.getAbsolutePath());

                } else if (file.getName().indexOf(IdentityAuthPresenter.oppositeCardPrefix) > -1) {
                    presenter.getCardModel().setBackImage(file);
                    presenter.getCardModel().setBackUrl(file.getAbsolutePath());

                } else if (file.getName().indexOf(IdentityAuthPresenter.positiveCardPrefix) > -1) {
                    presenter.getCardModel().setHandImage(file);
                    presenter.getCardModel().setHandUrl(file.getAbsolutePath());

                }
            }
        });
    }

    /**
     * super is not called, so Back never finishes the activity from here.
     */
    @Override
    public void onBackPressed() {
        // Back is handled by the presenter
        presenter.updateLoading();
    }
}
