/*
 * Sets Alipay as a payment method through the app, then changes its account, checking what the
 * stub server stores after each save. From the fiat account screen opened by ARouter, the payment
 * link leads to settings and the Alipay entry leads to the edit screen. After the first save, the
 * same entry opens the detail screen, which leads back to the edit screen in change mode. The edit
 * screen's two EditTexts are the account and the code, and its last ImageView opens the photo
 * picker for the QR code. The screen's private viewModel field is read by reflection to tell when
 * the picked photo has been taken in.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.currency.ui.activity.ChangePaymentInfoAct;
import com.rd.factory.module.currency.ui.activity.CurrencyAccountAct;
import com.rd.factory.module.currency.ui.activity.PaymentInfoDetailAct;
import com.rd.factory.module.currency.ui.activity.PaymentSettingAct;
import com.rd.views.textView.TimeButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.FiatMarket;
import stubserver.State;

/** J45 and J46: payment settings from the fiat account; set Alipay with its QR code, then see and change it. */
@RunWith(RobolectricTestRunner.class)
public class FiatPaymentMethodsTest {

    @Test
    public void alipayIsSetWithAnUploadedQrCodeThenShownAndChanged() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            FiatMarket market = state.fiat();
            State.User demo = FiatTestSupport.logIn(runner, "13800000000");
            FiatTestSupport.verify(state, demo, "陈明");
            runner.launch(() -> runner.current() instanceof MainActivity);
            ARouter.getInstance().build("/factory/currency/CurrencyAccountAct").navigation();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof CurrencyAccountAct, 5000));

            // J45: the account's payment link opens the settings: nothing set yet
            FiatTestSupport.clickText(runner.current(), runner.app.getString(R.string.currency_account_payment));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof PaymentSettingAct, 5000));
            Activity settings = runner.current();
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(settings).containsAll(List.of("未绑定", "未设置")), 5000));

            // J46: setting Alipay: name from the real-name check, account, code, QR code
            FiatTestSupport.clickText(settings, settings.getString(R.string.currency_order_detail_alipay));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof ChangePaymentInfoAct, 5000));
            Activity change = runner.current();
            // The name on the edit screen is the one set by verify.
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(change).containsAll(List.of("设置支付宝", "陈明")), 5000));
            List<EditText> inputs = FiatTestSupport.findAll(change.getWindow().getDecorView(), EditText.class);
            inputs.get(0).setText("chenming@alipay.com");
            FiatTestSupport.find(change, TimeButton.class).performClick();
            assertTrue(runner.waitUntil(() -> runner.server.lastCode(demo.phone) != null, 5000));
            inputs.get(1).setText(runner.server.lastCode(demo.phone));
            List<ImageView> images = FiatTestSupport.findAll(change.getWindow().getDecorView(), ImageView.class);
            // The last ImageView in the layout is the one that opens the picker.
            FiatTestSupport.pickPhoto(change, images.get(images.size() - 1)::performClick);
            // Save is pressed only after the view model holds a photo path, so the QR code goes
            // with the first save.
            assertTrue(runner.waitUntil(() -> ((unnamed.PaymentCodeCollect) viewModel(change)).data.getPhotoPath() != null, 5000));
            FiatTestSupport.clickText(change, change.getString(R.string.currency_change_payment_info_save));
            assertTrue(runner.waitUntil(() -> runner.current() == settings, 5000));
            FiatMarket.PaymentInfo alipay = market.paymentInfo(demo, FiatMarket.ALIPAY);
            assertEquals("chenming@alipay.com", alipay.account);
            // The QR code was uploaded, so the stored image is a URL under the server's upload
            // path.
            assertTrue(alipay.image, alipay.image.startsWith(runner.server.baseUrl() + "static/upload/"));
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(settings).contains("已设置"), 5000));

            // the set method's detail, then a change of the account
            android.os.SystemClock.sleep(1000);
            // The same Alipay entry now opens the detail screen, since a method is set.
            FiatTestSupport.clickText(settings, settings.getString(R.string.currency_order_detail_alipay));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof PaymentInfoDetailAct, 5000));
            Activity detail = runner.current();
            // The detail shows the name and account joined by a full-width colon.
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(detail).contains("陈明：chenming@alipay.com"), 5000));
            FiatTestSupport.clickText(detail, detail.getString(R.string.currency_payment_info_detail_change));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof ChangePaymentInfoAct, 5000));
            Activity edit = runner.current();
            List<EditText> editInputs = FiatTestSupport.findAll(edit.getWindow().getDecorView(), EditText.class);
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(edit).contains("修改支付宝")
                    && "chenming@alipay.com".equals(editInputs.get(0).getText().toString()), 5000));
            editInputs.get(0).setText("13800000000");
            editInputs.get(1).setText("123456");
            runner.step();
            FiatTestSupport.clickText(edit, edit.getString(R.string.currency_change_payment_info_save));
            assertTrue(runner.waitUntil(() -> "13800000000".equals(market.paymentInfo(demo, FiatMarket.ALIPAY).account), 5000));
            // Changing only the account leaves the stored QR code URL as it was.
            assertEquals(alipay.image, market.paymentInfo(demo, FiatMarket.ALIPAY).image);
        } finally {
            runner.stop();
        }
    }

    /**
     * getDeclaredField looks only at the activity's own class, so the field must be declared
     * there. Any reflective failure becomes an AssertionError that fails the test.
     */
    private static Object viewModel(Activity activity) {
        try {
            java.lang.reflect.Field field = activity.getClass().getDeclaredField("viewModel");
            field.setAccessible(true);
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
