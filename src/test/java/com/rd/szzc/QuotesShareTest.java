/*
 * Opens the BTC/USDT detail, waits for its price and taps the second clickable image to bring up
 * the share dialog fragment, found by its tag. It checks that the dialog's image is a bitmap the
 * size of the detail's whole window. Tapping 取消 (cancel) must then close the dialog.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;

import com.rd.factory.module.quotation.ui.activity.QuotesDetailAct;
import com.rd.szzc.testing.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J53: the detail's share button shows the screen as a picture in a dialog, which cancel closes. */
@RunWith(RobolectricTestRunner.class)
public class QuotesShareTest {

    @Test
    public void shareShowsTheScreenPictureUntilCancelled() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            QuotesDetailAct detail = QuotesDetailDriver.openDetail(runner, "BTC/USDT");
            View root = detail.getWindow().getDecorView();
            assertTrue(runner.waitUntil(() -> QuotesDetailDriver.texts(root).contains("63000.00"), 10_000));

            Views.all(root, v -> v instanceof ImageView && v.hasOnClickListeners()).get(1).performClick();
            // The fragment is looked up anew on each poll because it is null until the share
            // button's handler adds it.
            assertTrue(runner.waitUntil(() -> share(detail) != null && share(detail).getDialog() != null
                    && share(detail).getDialog().isShowing(), 10_000));
            DialogFragment share = share(detail);
            View dialogRoot = share.getDialog().getWindow().getDecorView();
            ImageView picture = (ImageView) dialogRoot.findViewById(R.id.share_im);
            Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
            // Equal width and height with the decor view mean the picture covers the whole screen,
            // not just part of it.
            assertEquals(root.getWidth(), bitmap.getWidth());
            assertEquals(root.getHeight(), bitmap.getHeight());

            Views.tap(Views.text(dialogRoot, "取消"));
            assertTrue(runner.waitUntil(() -> share.getDialog() == null || !share.getDialog().isShowing(), 10_000));
        } finally {
            runner.stop();
        }
    }

    /**
     * Returns null while no fragment with this tag has been added.
     */
    private static DialogFragment share(QuotesDetailAct detail) {
        return (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("ShareImageDialogFragment");
    }
}
