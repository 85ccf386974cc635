/*
 * Robolectric tests for the sports screens: switching the main activity to the sports tab, opening
 * the fourth sport's details and checking its title, logo, description sections and back button,
 * then checking SportsRepository.getLogo's name-to-logo mapping directly.
 */
package com.my.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.my.app.R;
import com.my.app.Screens;
import com.my.app.ui.activity.main.MainActivity;
import com.my.app.ui.activity.sports_details.SportsDetailsActivity;
import com.my.app.ui.fragment.sports.SportsFragment;
import com.my.app.ui.fragment.sports.SportsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SportsTest {

    private static String text(SportsDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void sportsTabOpensSportDetails() throws ReflectiveOperationException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id._BottomNavigationView)).setSelectedItemId(R.id.navigation_sports);
        // Assumes SportsFragment is second in the fragment manager's list after the tab switch;
        // otherwise this cast throws.
        SportsFragment sports = (SportsFragment) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = Screens.rows(main, sports.getView(), 5);
        assertEquals("羽毛球", ((TextView) list.getChildAt(3).findViewById(R.id._TextViewName)).getText().toString());

        list.getChildAt(3).performClick();
        SportsDetailsActivity details = Screens.next(main, SportsDetailsActivity.class);
        assertEquals("羽毛球", text(details, R.id.textViewTitle));
        TextView desc = details.findViewById(R.id._TextViewDesc);
        // The description's left compound drawable is checked by the resource it was created from,
        // so this passes only if the app set it from R.mipmap.image_logo_ymq.
        assertEquals(R.mipmap.image_logo_ymq, shadowOf(desc.getCompoundDrawables()[0]).getCreatedFromResId());
        assertTrue(desc.getText().toString().startsWith("羽毛球是"));
        assertTrue(text(details, R.id._TextViewDesc2).contains("亚洲"));
        assertTrue(text(details, R.id._TextViewHardwareCondition).startsWith("场地要求"));
        assertTrue(text(details, R.id._TextViewRule).contains("21分"));
        // The activity returned by Screens.restored must still show the same title, so the chosen
        // sport has to survive that round trip.
        assertEquals("羽毛球", text(Screens.restored(details), R.id.textViewTitle));
        details.findViewById(R.id.imageViewBack).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void logoFollowsTheBallNameAndFallsBackToBasketball() {
        SportsRepository repository = new SportsRepository();
        assertEquals(R.mipmap.image_logo_zq, repository.getLogo("足球"));
        assertEquals(R.mipmap.image_logo_bq, repository.getLogo("冰球"));
        assertEquals(R.mipmap.image_logo_lq, repository.getLogo("篮球"));
        // Any name without its own logo, and null too, maps to the basketball logo, so getLogo
        // must not throw on null.
        assertEquals(R.mipmap.image_logo_lq, repository.getLogo("排球"));
        assertEquals(R.mipmap.image_logo_lq, repository.getLogo(null));
    }
}
