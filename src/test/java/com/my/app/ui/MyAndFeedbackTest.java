/*
 * Robolectric UI tests for the My tab and the feedback screen. The first test switches the main
 * activity's bottom navigation to the My tab, clicks its rows in turn, and checks which activity
 * each row starts and with what extras. The other two tests drive FeedbackActivity directly. One
 * changes its two fields between submits to pin down the order of its validation toasts. The other
 * submits valid input and checks the loading dialog, the delay, the thanks toast and the activity
 * closing.
 */
package com.my.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.my.app.R;
import com.my.app.Screens;
import com.my.app.ui.activity.feedback.FeedbackActivity;
import com.my.app.ui.activity.h5.H5Activity;
import com.my.app.ui.activity.main.MainActivity;
import com.my.app.ui.fragment.my.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyAndFeedbackTest {

    @Test
    public void myRowsOpenPagesAndFeedback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id._BottomNavigationView)).setSelectedItemId(R.id.navigation_my);
        // Selecting the tab is assumed to leave MyFragment fourth in the fragment manager's list;
        // if the fragments sit in another order this cast throws ClassCastException.
        MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().get(3);
        RecyclerView list = Screens.rows(main, my.getView(), 3);

        // Row 1 is clicked before row 0, and each click has its own Screens.next call, so each H5
        // page checked is the one that click started; row 1 must pass both the title shown on the
        // page and a file URL under the app's assets.
        list.getChildAt(1).performClick();
        H5Activity page = Screens.next(main, H5Activity.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("file:///android_asset/vivo/service_privacy.html", page.getIntent().getStringExtra("url"));
        list.getChildAt(0).performClick();
        assertEquals("用户协议", Screens.next(main, H5Activity.class).getIntent().getStringExtra("title"));
        assertEquals("问题反馈", ((TextView) list.getChildAt(2).findViewById(R.id._TextViewTitle)).getText().toString());
        list.getChildAt(2).performClick();
        Screens.next(main, FeedbackActivity.class);
    }

    @Test
    public void feedbackChecksNetworkThenContentThenContact() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.editTextContent);
        EditText contact = feedback.findViewById(R.id.editTextContact);
        TextView submit = feedback.findViewById(R.id.textViewSubmit);
        ConnectivityManager connectivity = (ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The connected network info is kept in online so it can be restored below; with it
        // cleared and both fields filled, only the connectivity check can fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        content.setText("内容");
        contact.setText("123");
        submit.performClick();
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Contact still holds 123 here, so the content toast shows that content of only spaces
        // counts as empty.
        content.setText("  ");
        submit.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        content.setText("内容");
        contact.setText("");
        submit.performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // No dialog and no finish after three rejected submits: each failed check stops before the
        // loading dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(feedback.isFinishing());

        feedback.findViewById(R.id.linearLayoutBack).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackShowsLoadingThenThanksAndCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.editTextContent)).setText("希望增加更多球队");
        ((EditText) feedback.findViewById(R.id.editTextContact)).setText("fan@example.com");
        // Uptime is read before the click; under Robolectric SystemClock is a simulated clock, so
        // the 2500 ms bound below checks the delay the app schedules before finishing, not real
        // waiting.
        long start = SystemClock.uptimeMillis();
        feedback.findViewById(R.id.textViewSubmit).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertFalse(shadowOf(loading).isCancelable());

        Screens.waitFor(feedback::isFinishing);
        assertTrue(SystemClock.uptimeMillis() - start >= 2500);
        assertFalse(loading.isShowing());
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
