package unnamed;

/**
 * Write-mostly holder of account, device and app values. sessionKey is the only field with a plain
 * getter; the two stored secrets are read back only through the converters below.
 */
@SuppressWarnings("UnusedDeclaration")
public class ConfigHolder {

    private String accountName;
    private String accountNumber;
    private String cardNumber;
    private String phoneNumber;
    private String encryptedSecret;
    private String encryptedToken;
    private String realName;
    private String sessionKey;
    private String deviceId;
    private String channelCode;
    private String appVersion;
    private String appChannel;

    public void setAccountName(String name) {
        this.accountName = name;
    }

    public void setAccountNumber(String number) {
        this.accountNumber = number;
    }

    public void setCardNumber(String number) {
        this.cardNumber = number;
    }

    public void setPhoneNumber(String number) {
        this.phoneNumber = number;
    }

    public void setEncryptedSecret(String secret) {
        this.encryptedSecret = secret;
    }

    public void setEncryptedToken(String token) {
        this.encryptedToken = token;
    }

    public void setRealName(String name) {
        this.realName = name;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String key) {
        this.sessionKey = key;
    }

    public void setDeviceId(String id) {
        this.deviceId = id;
    }

    public void setChannelCode(String code) {
        this.channelCode = code;
    }

    public void setAppVersion(String version) {
        this.appVersion = version;
    }

    public void setAppChannel(String channel) {
        this.appChannel = channel;
    }

    /**
     * Recomputed on every call from the stored string with the fixed arguments 12 and 8. Nothing
     * is cached, so a later setEncryptedSecret changes the next result.
     */
    public String getDecryptedSecret() {
        return NumberFormatter.format(12, 8, encryptedSecret);
    }

    /**
     * Same conversion and arguments as getDecryptedSecret, applied to encryptedToken.
     */
    public String getDecryptedToken() {
        return NumberFormatter.format(12, 8, encryptedToken);
    }
}
