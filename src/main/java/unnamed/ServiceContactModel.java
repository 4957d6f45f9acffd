/*
 * Fills an AccountBindingModel with service contact details from a profile record: phone, website,
 * WeChat and QQ go into the phone, name, email and code fields. The remark is set to "1.4" even
 * when the record is null.
 */
package unnamed;

import com.rd.factory.module.mine.dataModel.receive.MineRec;

public class ServiceContactModel {

    AccountBindingModel aboutModel = new AccountBindingModel();

    public ServiceContactModel(MineRec data) {
        aboutModel.setRemark("1.4");
        if (data != null) {
            aboutModel.setPhone(data.getServicePhone());
            aboutModel.setName(data.getWebsite());
            aboutModel.setEmail(data.getServiceWechat());
            aboutModel.setCode(data.getServiceQq());
        }
    }

    public AccountBindingModel getAboutModel() {
        return aboutModel;
    }
}
