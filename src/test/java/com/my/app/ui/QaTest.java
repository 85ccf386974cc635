/*
 * Robolectric tests for the quiz: choosing a category in NewQaFragment starts QaActivity with a
 * category extra, the activity shows the question for the stored level, and a right answer raises
 * the level held in the CommonData singleton. The helpers open the quiz and wait for an expected
 * question, and pick an answer view by whether it holds the secret. The last test calls
 * QaRepository.findItem on a hand-built JSON array to pin down how category and level select an
 * item.
 */
package com.my.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.my.app.R;
import com.my.app.Screens;
import com.my.app.ui.activity.qa.QaActivity;
import com.my.app.ui.fragment.new_qa.NewQaFragment;
import com.my.app.ui.fragment.qa.Item;
import com.my.app.ui.fragment.qa.QaRepository;
import com.my.common.data.CommonData;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QaTest {

    private static String text(QaActivity qa, int id) {
        return ((TextView) qa.findViewById(id)).getText().toString();
    }

    private static QaActivity open(String category, String question) {
        QaActivity qa = Robolectric.buildActivity(QaActivity.class,
                new Intent().putExtra("category", category)).setup().get();
        // Polls with Screens.waitFor instead of reading the text once, so a question filled in
        // after setup returns is still seen.
        Screens.waitFor(() -> question.equals(text(qa, R.id._TextViewQuestion)));
        return qa;
    }

    /** The answer view whose text is (or is not) the right answer. */
    private static TextView answer(QaActivity qa, String secret, boolean right) {
        TextView first = qa.findViewById(R.id._TextViewAnswer1);
        // Assumes exactly one of the two views holds the secret: with right true it returns the
        // matching view, with right false the other one; e.g. the first view showing 5名 with right
        // false gives the second view.
        return first.getText().toString().equals(secret) == right ? first : qa.findViewById(R.id._TextViewAnswer2);
    }

    @Test
    public void categoryOpensQuizAndRightAnswerSavesTheNextLevel() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewQaFragment fragment = NewQaFragment.newInstance();
        // commitNow runs the transaction synchronously on the already resumed host, so getView is
        // non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = Screens.rows(host, fragment.getView(), 2);
        assertEquals("篮球历史", ((TextView) list.getChildAt(1).findViewById(R.id._TextViewName)).getText().toString());
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("篮球常识", intent.getStringExtra("category"));

        QaActivity qa = Robolectric.buildActivity(QaActivity.class, intent).setup().get();
        assertEquals("篮球常识", text(qa, R.id._TextViewTopTitle));
        Screens.waitFor(() -> "一支篮球队在场上有几名球员？".equals(text(qa, R.id._TextViewQuestion)));

        answer(qa, "5名", false).performClick();
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // answer is called again after the wrong click because the right view is found by its
        // text, not by position.
        answer(qa, "5名", true).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id._ButtonNext).performClick();
        assertFalse(dialog.isShowing());
        Screens.waitFor(() -> "在三分线外投中一球得几分？".equals(text(qa, R.id._TextViewQuestion)));
        // The level stored in CommonData is 2 after Next, and the open call below shows the stored
        // level outlives closing the activity.
        assertEquals(2, CommonData.getInstance().getLevel());

        qa.findViewById(R.id.linearLayoutBack).performClick();
        assertTrue(qa.isFinishing());
        open("篮球常识", "在三分线外投中一球得几分？");
    }

    @Test
    public void levelPastTheCategoryFallsBackToItsFirstQuestion() {
        CommonData.getInstance().setLevel(3);
        open("篮球历史", "篮球是哪一年发明的？");
        open("篮球常识", "标准篮圈离地面多高？");
    }

    @Test
    public void findItemMatchesLevelWithinTheCategory() throws Exception {
        // org.json accepts the unquoted keys and values; ids restart at 1 in each category, so a
        // match needs both category and id, and category a has no id 2.
        JSONArray array = new JSONArray("[{id:1,category:a,question:a1,answers:[x,y],secret:y},"
                + "{id:1,category:b,question:b1,answers:[x,y],secret:x},{id:2,category:b,question:b2,answers:[p,q],secret:q}]");
        Item item = QaRepository.findItem(array, "b", 2);
        assertEquals("b2", item.question);
        assertEquals(2, item.id);
        assertEquals("q", item.secret);
        assertEquals(Arrays.asList("p", "q"), item.answers);
        // A level past the category's last id falls back to the category's first item, and an
        // unknown category gives null.
        assertEquals("a1", QaRepository.findItem(array, "a", 2).question);
        assertNull(QaRepository.findItem(array, "c", 1));
    }
}
