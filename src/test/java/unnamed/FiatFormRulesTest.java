package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.SpannableStringBuilder;

import com.rd.szzc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Rules the fiat-order jobs (J37-J47) rest on: order arithmetic and limits, form completeness, what an order's sides may do, code forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FiatFormRulesTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
    }

    @Test
    public void quantityAndAmountComputeEachOtherAndTheLimitsAreChecked() {
        ConfirmBuyOrder order = new ConfirmBuyOrder("1");
        BuyConfirmForm form = order.form;
        form.setGuadanPrice("7.15");
        form.setNumAccuracy("2");
        form.setPriceMin("500");
        form.setPriceMax("20000");
        assertFalse(form.isSubmitEnabled());

        // typing in the quantity field (the second) computes the amount, 2 decimals
        form.setFirstFieldFocused(false);
        form.setSecondFieldFocused(true);
        order.onTotalChanged(new SpannableStringBuilder("100"));
        assertEquals("715.00", form.getTotal());
        order.onNumberChanged(new SpannableStringBuilder("1000"));
        assertNull(form.getNumber());

        // typing in the amount field (the first) computes the quantity at the coin's decimals
        form.setFirstFieldFocused(true);
        form.setSecondFieldFocused(false);
        order.onNumberChanged(new SpannableStringBuilder("1000"));
        assertEquals("139.86", form.getNumber());
        assertTrue(form.isSubmitEnabled());
        order.onTotalChanged(new SpannableStringBuilder("1"));
        assertEquals("715.00", form.getTotal());

        // below the ad's minimum, above its maximum: refused with a message
        form.setTotal("499.99");
        order.onSubmitClick(null);
        assertEquals(app.getString(R.string.currency_confirm_buy_low_error), ShadowToast.getTextOfLatestToast());
        form.setTotal("20000.01");
        order.onSubmitClick(null);
        assertEquals(app.getString(R.string.currency_confirm_buy_high_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdNeedsPriceQuantityLimitsAndTheAgreement() {
        ReleaseOrderViewModel ad = new ReleaseOrderViewModel();
        ad.setPrice("7.05");
        ad.setQuantity("200");
        ad.setMinLimit("100");
        assertFalse(ad.isFormValid());
        ad.setMaxLimit("1400");
        assertFalse(ad.isFormValid());
        ad.setAgreed(true);
        assertTrue(ad.isFormValid());
        assertEquals("1410.00", ad.getTotalAmountText());
        ad.setQuantity("");
        assertFalse(ad.isFormValid());
    }

    @Test
    public void eachSideOfAnOrderIsOfferedWhatItMayDo() {
        UserInfo me = new UserInfo();
        me.setUserId("10001");
        PreferenceCache.getInstance().save(me);
        OrderDetailViewModel order = new OrderDetailViewModel();
        // the buyer ("10") of an unpaid order ("10") pays or cancels; no appeal yet
        order.setOrderStatus("10");
        order.setTradeType("10");
        assertTrue(order.isBuyerOrder());
        assertFalse(order.isSellerOrder());
        assertFalse(order.canAppeal());
        // once paid ("20") the buyer may appeal
        order.setTradeType("20");
        assertFalse(order.isBuyerOrder());
        assertTrue(order.canAppeal());
        assertEquals(app.getString(R.string.currency_order_detail_initiate_complaint), order.getActionLabel());
        // the seller ("20") of a paid order releases
        order.setOrderStatus("20");
        assertTrue(order.isSellerOrder());
        assertFalse(order.canAppeal());
        // under appeal ("30") only the appellant sees the appeal
        order.setTradeType("30");
        order.setUserId("10002");
        assertFalse(order.canAppeal());
        order.setUserId("10001");
        assertTrue(order.canAppeal());
        assertEquals(app.getString(R.string.currency_order_detail_view_appeal), order.getActionLabel());
    }

    @Test
    public void codeFormsFollowTheVerificationType() {
        VerifyFormGoogle sms = new VerifyFormGoogle();
        sms.setVerifyType("201");
        assertEquals(app.getString(R.string.currency_input_hint_phone_code), sms.getInputHint());
        assertTrue(sms.isCodeRequired());
        assertTrue(sms.isNotGoogle());
        assertFalse(sms.isCodeValid());
        sms.setVerifyCode("123456");
        assertTrue(sms.isCodeValid());
        VerifyFormGoogle google = new VerifyFormGoogle();
        google.setVerifyType("202");
        assertFalse(google.isNotGoogle());
        VerifyFormGoogle none = new VerifyFormGoogle();
        none.setVerifyType("204");
        assertFalse(none.isCodeRequired());
        assertTrue(none.isCodeValid());

        // Alipay / WeChat: the code, the account and the verified name; the title says set or change
        PaymentInfoForm payment = new PaymentInfoForm();
        payment.setPaymentType("1");
        payment.setMode("1");
        payment.setVerifyType("201");
        payment.setAccount("wx_chen");
        payment.setCode("123456");
        assertFalse(payment.isFormValid());
        payment.setRealName("陈明");
        assertTrue(payment.isFormValid());
        assertEquals(app.getString(R.string.currency_setting_payment_info_wechat), payment.getTitle());
        payment.setMode("0");
        payment.setPaymentType("0");
        assertEquals(app.getString(R.string.currency_change_payment_info_alipay), payment.getTitle());

        // a bank card: holder, bank, branch, number and the code
        BindVerifyForm card = new BindVerifyForm();
        card.setVerifyType("201");
        card.setGoogleCode("陈明");
        card.setPassword("深圳分行");
        card.setRealName("6225880112345678");
        card.setSmsCode("123456");
        assertFalse(card.isReady());
        card.setBankCode("CMB");
        assertTrue(card.isReady());
    }
}
