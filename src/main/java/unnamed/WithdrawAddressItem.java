package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * Row model of withdraw_address_item: one withdraw address; property 11 is the address.
 */
public class WithdrawAddressItem extends BaseObservable {

    private String address;

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(11);
    }
}
