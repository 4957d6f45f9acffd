/*
 * Copies the rate and its computation rule from a profile record into the nickname and avatar
 * fields of a ProfileFieldModel; a null record leaves both unset.
 */
package unnamed;

import com.rd.factory.module.mine.dataModel.receive.MineRec;

public class RateInfoPresenter {
    ProfileFieldModel rateModel = new ProfileFieldModel();

    public RateInfoPresenter(MineRec data) {
        if (data != null) {
            rateModel.setNickname(data.getRate());
            rateModel.setAvatar(data.getComputationRule());
        }
    }

    public ProfileFieldModel getRateModel() {
        return rateModel;
    }
}
