package com.rd.szzc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.rd.factory.MainActivity;
import com.rd.factory.module.mine.ui.activity.RealNameAct;
import com.rd.views.NoDoubleClickButton;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** J21: real-name verification from the mine tab: name rule, the two steps, three photos picked, signed upload, under review. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Test
    public void nameAndIdThenThreePhotosAreUploadedForReview() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User demo = state.userByPhone("13800000000");
            Activity mine = MineScreens.startOnMineTab(runner, "13800000000", "Demo1234");
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(mine).contains(runner.app.getString(R.string.certificate_no)), 5000));
            MineScreens.clickText(mine, runner.app.getString(R.string.certificate_no));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof RealNameAct, 5000));
            Activity form = runner.current();
            assertTrue(AppRunner.visibleTexts(form).contains(runner.app.getString(R.string.real_name_title)));

            // step 1: both fields enable Next; a name that is no real name stays on the step
            List<EditText> edits = MineScreens.findAll(form.getWindow().getDecorView(), EditText.class);
            NoDoubleClickButton next = MineScreens.findAll(form.getWindow().getDecorView(), NoDoubleClickButton.class).get(0);
            edits.get(0).setText("Tom1");
            assertFalse(next.isEnabled());
            edits.get(1).setText("11010519491231002X");
            MineScreens.tap(next);
            assertEquals(runner.app.getString(R.string.real_name_error), ShadowToast.getTextOfLatestToast());
            edits.get(0).setText("张三");
            MineScreens.tap(next);
            runner.step();
            assertTrue(AppRunner.visibleTexts(form).contains(runner.app.getString(R.string.real_name_title1)));

            // step 2: each box picks a photo; PhotoPicker's result path gets a file the test wrote
            ScrollView photos = MineScreens.findAll(form.getWindow().getDecorView(), ScrollView.class).get(0);
            List<ImageView> boxes = MineScreens.findAll(photos, ImageView.class);
            NoDoubleClickButton submit = MineScreens.findAll(photos, NoDoubleClickButton.class).get(0);
            String[] picked = new String[3];
            for (int i = 0; i < 3; i++) {
                assertFalse(submit.isEnabled());
                picked[i] = pick(runner, form, boxes.get(i), 400 - 100 * i, 200 - 50 * i);
            }
            // the positive side, the emblem side and the hand-held photo, each saved under its own name
            assertTrue(picked[0].startsWith("cardPositive"));
            assertTrue(picked[1].startsWith("cardOpposite"));
            assertTrue(picked[2].startsWith("cardHard"));

            // back leads to step 1 and Next returns with the photos kept
            form.onBackPressed();
            runner.step();
            assertFalse(form.isFinishing());
            assertTrue(AppRunner.visibleTexts(form).contains(runner.app.getString(R.string.real_name_title)));
            MineScreens.tap(next);
            runner.step();
            assertTrue(submit.isEnabled());

            MineScreens.tap(submit);
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity, 5000));
            assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
            State.IdSubmission sent = state.idSubmission(demo);
            assertNotNull(sent);
            assertEquals("张三", sent.realName);
            assertEquals("11010519491231002X", sent.idNo);
            File cache = form.getCacheDir();
            assertArrayEquals(Files.readAllBytes(new File(cache, picked[0]).toPath()), sent.photos.get("frontImage"));
            assertArrayEquals(Files.readAllBytes(new File(cache, picked[1]).toPath()), sent.photos.get("backImage"));
            assertArrayEquals(Files.readAllBytes(new File(cache, picked[2]).toPath()), sent.photos.get("handImage"));
            assertEquals(State.ID_PENDING, state.idState(demo));
            // the mine tab shows the review state, and the row no longer opens the form
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(mine).contains(runner.app.getString(R.string.certificate_ing)), 5000));
            MineScreens.clickText(mine, runner.app.getString(R.string.certificate_ing));
            runner.step();
            assertTrue(runner.current() instanceof MainActivity);
        } finally {
            runner.stop();
        }
    }

    /** Taps a photo box and answers the picker with a width x height PNG; returns the name the app saved it as. */
    private static String pick(AppRunner runner, Activity form, ImageView box, int width, int height) throws Exception {
        box.performClick();
        ShadowActivity shadow = shadowOf(form);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull(request);
        // the system's picker, not one of the app's screens: the runner must not start it
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(runner.app).getNextStartedActivity().getAction());
        File image = new File(form.getFilesDir(), "gallery-" + width + ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", image);
        File[] before = form.getCacheDir().listFiles();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        runner.step();
        for (File file : form.getCacheDir().listFiles()) {
            if (file.getName().endsWith(".jpg") && !java.util.Arrays.asList(before).contains(file)) {
                return file.getName();
            }
        }
        throw new AssertionError("no photo saved");
    }
}
