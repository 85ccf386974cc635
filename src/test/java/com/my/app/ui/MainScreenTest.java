/*
 * Robolectric tests of MainActivity's tab host and the home lists. shown finds the single unhidden
 * fragment. The tests switch tabs through the bottom bar, wait for repository data with
 * Screens.rows, tap rows and check the detail screens, also after a rebuild with the static item
 * cleared. The last test calls HomeRepository's name-to-resource mapping directly to check its
 * fallbacks.
 */
package com.my.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.my.app.R;
import com.my.app.Screens;
import com.my.app.ui.activity.character_details.CharacterDetailsActivity;
import com.my.app.ui.activity.main.MainActivity;
import com.my.app.ui.activity.team_details.TeamDetailsActivity;
import com.my.app.ui.fragment.home.Adapter2;
import com.my.app.ui.fragment.home.HomeFragment;
import com.my.app.ui.fragment.home.HomeRepository;
import com.my.app.ui.fragment.my.MyFragment;
import com.my.app.ui.fragment.sports.SportsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Returns the only unhidden fragment, or null if all are hidden; a second unhidden fragment
     * fails the assertion inside the loop.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertEquals(null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void barShowsEachTabAndHidesQa() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomNavigationView bar = main.findViewById(R.id._BottomNavigationView);
        assertTrue(shown(main) instanceof HomeFragment);
        // The qa entry stays in the menu but invisible, so the bar cannot select it.
        assertFalse(bar.getMenu().findItem(R.id.navigation_qa).isVisible());
        // Four fragments exist from the first frame, before any tab other than home is selected.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());

        bar.setSelectedItemId(R.id.navigation_sports);
        // Draining the main looper lets any posted fragment transaction run before shown is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof SportsFragment);
        bar.setSelectedItemId(R.id.navigation_my);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof MyFragment);

        // Recreated, as on rotation: the saved pages come back once, with the same tab shown.
        main = controller.recreate().get();
        bar = main.findViewById(R.id._BottomNavigationView);
        // Still four after recreate, so the restored fragments are reused and not added a second
        // time.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(main) instanceof MyFragment);
        assertEquals(R.id.navigation_my, bar.getSelectedItemId());
        bar.setSelectedItemId(R.id.navigation_home);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void teamGridOpensTeamDetails() throws ReflectiveOperationException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = shown(main).getView();
        // Waits for ten team rows, then lays the screen out so child views exist; child 3 is the
        // fourth visible row.
        RecyclerView list = Screens.rows(main, home, 10);
        assertTrue(list.getChildAt(0).findViewById(R.id._ImageView) instanceof ImageView);

        list.getChildAt(3).performClick();
        TeamDetailsActivity details = Screens.next(main, TeamDetailsActivity.class);
        assertEquals("纽约尼克斯队", ((TextView) details.findViewById(R.id.textViewTitle)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id._TextViewOrigin)).getText().toString().contains("1946"));
        ImageView logo = details.findViewById(R.id._ImageViewLogo);
        // getCreatedFromResId proves the logo came from that exact mipmap, not merely that some
        // drawable is set.
        assertEquals(R.mipmap.image_logo_nynksd, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // restored clears the static mItem and rebuilds from the intent and a Bundle, so the title
        // must come from those and not from the static.
        details = Screens.restored(details);
        assertEquals("纽约尼克斯队", ((TextView) details.findViewById(R.id.textViewTitle)).getText().toString());
        details.findViewById(R.id.imageViewBack).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void figureTabOpensFigureDetails() throws ReflectiveOperationException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View home = shown(main).getView();
        // The team list must arrive first; the figure tab then reuses the same RecyclerView, so
        // rows waits for the count to change from 10 to 5.
        Screens.rows(main, home, 10);
        home.findViewById(R.id._TextViewFigure).performClick();
        RecyclerView list = Screens.rows(main, home, 5);
        TextView name = list.getChildAt(1).findViewById(R.id._TextViewName);
        assertEquals("比尔·拉塞尔", name.getText().toString());

        name.performClick();
        CharacterDetailsActivity details = Screens.next(main, CharacterDetailsActivity.class);
        assertEquals("比尔·拉塞尔", ((TextView) details.findViewById(R.id.textViewTitle)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id._TextViewDesc)).getText().toString().contains("十一座总冠军"));
        assertEquals("比尔·拉塞尔", ((TextView) Screens.restored(details).findViewById(R.id.textViewTitle)).getText().toString());
        // The figure details screen closes through linearLayoutBack, while the team screen uses
        // imageViewBack.
        details.findViewById(R.id.linearLayoutBack).performClick();
        assertTrue(details.isFinishing());

        // Back on the main screen both lists reload; the team list, logged as it arrives, must not
        // replace the figures under the figure tab.
        int teamLoads = ShadowLog.getLogsForTag("HomeFragment").size();
        // Stopping and restarting makes the observers active again, so both home repositories read
        // their files anew.
        controller.pause().stop().restart().resume();
        Screens.waitFor(() -> {
            // Checked after every looper task: if the team reload swaps out the figure adapter at
            // any point before its log line appears, the test fails at once.
            assertTrue(list.getAdapter() instanceof Adapter2);
            return ShadowLog.getLogsForTag("HomeFragment").size() > teamLoads;
        });
        Screens.rows(main, home, 5);

        home.findViewById(R.id._TextViewTeam).performClick();
        // Switching back to the team tab must bring the ten team rows back.
        Screens.rows(main, home, 10);
    }

    @Test
    public void repositoryMapsNamesToArtWithFallbacks() {
        HomeRepository repository = new HomeRepository();
        assertEquals(R.mipmap.image_ydanvxzd, repository.getImage("印第安纳步行者队"));
        assertEquals(R.mipmap.image_logo_ydanbxzd, repository.getLogo("印第安纳步行者队"));
        // A null name and an unknown name both fall back to the same image resource, and unknown
        // names share one fallback logo.
        assertEquals(R.mipmap.image_ytldlyd, repository.getImage(null));
        assertEquals(R.mipmap.image_ytldlyd, repository.getImage("湖人队"));
        assertEquals(R.mipmap.image_ytldlyd, repository.getLogo("湖人队"));
    }
}
