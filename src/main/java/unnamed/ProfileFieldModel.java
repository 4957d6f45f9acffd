/*
 * Observable holder for a nickname and an avatar string. Each setter signals its own id, so only
 * views bound to that field refresh.
 */
package unnamed;

import android.databinding.BaseObservable;

public class ProfileFieldModel extends BaseObservable {
    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(168);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(36);
    }
}
