/*
 * Checks the update prompt shown when MainActivity starts. With server version 1.5, the prompt
 * opens and cannot be closed with back. Its positive button starts a VIEW intent for the server's
 * apk URL. After the shown dialogs are reset and the server version is set to 1.4, a direct
 * checkUpdate call shows no prompt. updateDialog picks the prompt out of the shown dialogs by its
 * title.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.rd.factory.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J2: at MainActivity's start a server version other than the app's (1.4) opens the non-cancelable update dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void anotherVersionOpensTheUpdateDialogWhoseButtonOpensTheDownloadAndTheSameVersionNone() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            // The version is set before launch, so the check made at MainActivity's start already
            // sees 1.5.
            runner.server.state().setAppVersion("1.5");
            runner.launch(() -> runner.current() instanceof MainActivity && updateDialog() != null);
            MainActivity main = (MainActivity) runner.current();
            AlertDialog dialog = updateDialog();
            assertTrue(dialog.isShowing());
            assertEquals("发现新版本，请下载安装后继续使用", shadowOf(dialog).getMessage().toString());
            assertFalse(shadowOf(dialog).isCancelable());
            // Because the dialog is not cancelable, a back press must leave it showing.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());

            // the button opens the server's download address in a browser
            String apk = runner.server.baseUrl() + "static/app.apk";
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "com.example.browser";
            browser.activityInfo.name = "Browser";
            shadowOf(runner.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(apk)), browser);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs any work posted by the click before the started activity
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(runner.app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(apk, opened.getDataString());

            // the app's own version: no dialog
            ShadowDialog.reset();
            runner.server.state().setAppVersion("1.4");
            main.checkUpdate();
            // Expects the wait to time out, so the test spends the full 2 s confirming that no
            // prompt appears.
            assertFalse(runner.waitUntil(() -> updateDialog() != null, 2000));
        } finally {
            runner.stop();
        }
    }

    /** The shown dialog titled as the update prompt (the home tab's loading dialog is an AlertDialog too). */
    private static AlertDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && "提示".contentEquals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}
