/*
 * Holds the login name and password of a data-bound login form and derives from them whether a
 * name is present and whether both are filled in, notifying binding ids on each change.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.text.TextUtils;

public class LoginFormModel extends BaseObservable {
  private String loginName;
  private String password;

  public String getLoginName() {
    return loginName;
  }

  // arguments are generated data binding field ids
  public void setLoginName(String loginName) {
    this.loginName = loginName;
    notifyPropertyChanged(133);
    // Id 79 is notified by both setters, so whatever binds to it is refreshed when either field
    // changes.
    notifyPropertyChanged(50);
    notifyPropertyChanged(79);
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
    notifyPropertyChanged(236);
    notifyPropertyChanged(79);
  }

  public boolean hasLoginName() {
    return !TextUtils.isEmpty(loginName);
  }

  /**
   * Null and empty both count as missing; for example name "a" with password "" gives false.
   */
  public boolean isLoginEnabled() {
    return !TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(password);
  }
}
