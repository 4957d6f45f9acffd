package unnamed;

/**
 * Another user's ad in the buy / sell lists: the ad's fields plus its advertiser's real name.
 */
public class BuySellOrder extends OrderDetail2 {

    private String realName;

    public String getRealName() {
        return realName;
    }
}
