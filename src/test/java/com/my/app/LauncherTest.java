/*
 * Robolectric tests of the launch path. Each splash test builds SplashActivity, treats the most
 * recently shown dialog as the agreement, and drives its buttons or linked text, then follows any
 * requested start with Screens.next. The last test calls ActivityManager.start directly to pin
 * which labels open which screen, and that decorated or null labels start nothing.
 */
package com.my.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.my.app.ui.activity.ActivityManager;
import com.my.app.ui.activity.feedback.FeedbackActivity;
import com.my.app.ui.activity.h5.H5Activity;
import com.my.app.ui.activity.main.MainActivity;
import com.my.app.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * getLatestDialog returns the dialog shown most recently; asserting it is still showing
     * catches an agreement dismissed before the user could answer.
     */
    private Dialog agreement() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = agreement();
        dialog.findViewById(R.id.tv_info_protect_confirm).performClick();
        // Agreeing must both dismiss the dialog and finish the splash; Screens.next then fails
        // unless the queued start names MainActivity.
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        Screens.next(splash, MainActivity.class);
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agreement().findViewById(R.id.textViewDisagree).performClick();
        assertTrue(splash.isFinishing());
        // No intent was queued at all, so disagreeing cannot open any screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void linkedTitlesOpenTheBundledPages() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = agreement().findViewById(R.id.tv_protect_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans, taken in text order, which the loop pairs by index with
        // titles and pages.
        assertEquals(2, spans.length);
        String[] titles = {"用户协议", "隐私政策"};
        String[] pages = {"vivo/service_nomarket.html", "vivo/service_privacy.html"};
        for (int i = 0; i < 2; i++) {
            // The span covers the title together with its surrounding book-title marks, so those
            // marks are part of the clickable text.
            assertEquals("《" + titles[i] + "》",
                    text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(content);
            H5Activity page = Screens.next(splash, H5Activity.class);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.textViewTitle)).getText().toString());
            // The page loads its asset by URL, and the asset must exist and contain the title
            // heading, so a renamed or emptied file fails here.
            assertEquals("file:///android_asset/" + pages[i], shadowOf((WebView) page.findViewById(R.id._WebView)).getLastLoadedUrl());
            try (InputStream in = page.getAssets().open(pages[i])) {
                assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h2>" + titles[i] + "</h2>"));
            }
            // Back must finish the page; the next round follows its start from the splash again.
            page.findViewById(R.id.imageViewBack).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void activityManagerOpensEachLabelAndIgnoresOthers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.start(activity, "问题反馈");
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ActivityManager.start(activity, "用户协议");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///android_asset/vivo/service_nomarket.html", intent.getStringExtra("url"));
        ActivityManager.start(activity, "《用户协议》");
        ActivityManager.start(activity, null);
        // One check covers both preceding calls: neither the decorated label nor null queued a
        // start, and neither threw.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
