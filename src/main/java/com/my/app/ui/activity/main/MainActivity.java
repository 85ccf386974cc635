/*
 * Runs the main screen, where four pages share one container. The bottom navigation bar switches
 * pages by hiding every page and showing the chosen one. The fragments list is the shared state,
 * and its index order (home, sports, Q&A, my) is what the selection listener relies on. On a fresh
 * start the pages are created and added; after recreation the list is refilled from the fragment
 * manager. The third menu item is hidden at the end of onCreate, but its page is still created and
 * added.
 */
package com.my.app.ui.activity.main;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.my.app.R;
import com.my.app.ui.fragment.home.HomeFragment;
import com.my.app.ui.fragment.my.MyFragment;
import com.my.app.ui.fragment.new_qa.NewQaFragment;
import com.my.app.ui.fragment.sports.SportsFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private BottomNavigationView _BottomNavigationView;

    /**
     * Paired by index with states: unchecked items get #c2cdfb text and the checked item gets
     * white text.
     */
    private final int[] colors = new int[]{
            Color.parseColor("#c2cdfb"),
            Color.parseColor("#ffffff")
    };
    private static final int[][] states = new int[][]{
            new int[]{-android.R.attr.state_checked},
            new int[]{android.R.attr.state_checked},
    };

    List<Fragment> fragments = new ArrayList<>();

    /**
     * Each hide and the final show are separate commits that run in order, so the target page ends
     * up shown even though the loop also hides it.
     */
    private void showFragment(Fragment fragment) {
        for (Fragment fragment1 : fragments) {
            getSupportFragmentManager().beginTransaction().hide(fragment1).commit();
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        _BottomNavigationView = findViewById(R.id._BottomNavigationView);
        // A null tint list leaves the icons drawn in their own colors.
        _BottomNavigationView.setItemIconTintList(null);
        _BottomNavigationView.setItemTextColor(new ColorStateList(states, colors));

        if (savedInstanceState != null) {
            // Recreated: the fragment manager has put back the four pages, in the order they were
            // added and each still shown or hidden.
            fragments.addAll(getSupportFragmentManager().getFragments());
        } else {
            fragments.add(HomeFragment.newInstance());
            fragments.add(SportsFragment.newInstance());
            fragments.add(NewQaFragment.newInstance());
            fragments.add(MyFragment.newInstance());

            showFragment(fragments.get(0));

            for (Fragment fragment : fragments) {
                getSupportFragmentManager().beginTransaction().add(R.id._FrameLayout, fragment).commit();
            }
        }

        _BottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Item ids map to list indexes 0 to 3. Returning true for every id lets the bar
                // mark the tapped item as selected.
                if (item.getItemId() == R.id.navigation_home) {
                    showFragment(fragments.get(0));
                } else if (item.getItemId() == R.id.navigation_sports) {
                    showFragment(fragments.get(1));
                } else if (item.getItemId() == R.id.navigation_qa) {
                    showFragment(fragments.get(2));
                } else if (item.getItemId() == R.id.navigation_my) {
                    showFragment(fragments.get(3));
                }
                return true;
            }
        });

        //隐藏第三个菜单项
        _BottomNavigationView.getMenu().getItem(2).setVisible(false);
    }
}
