/*
 * Runs a two-tab home screen, teams and figures, over one RecyclerView. A tab tap sets select and
 * calls refresh, which recolors the tabs and posts to the matching trigger in
 * HomeFragmentViewModel. The view model then loads through HomeRepository, and the LiveData
 * observers copy each result into lists owned by this fragment. An observer installs its adapter
 * only when its tab is still selected. The view model must exist before any refresh runs, since
 * refresh dereferences it.
 */
package com.my.app.ui.fragment.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.my.app.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

  private static final String TAG = "HomeFragment";

  /**
   * The arguments are an empty Bundle, and nothing in this class reads them.
   */
  public static HomeFragment newInstance() {

    Bundle args = new Bundle();
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private RecyclerView _RecyclerView;
  private TextView _TextViewTeam;
  private TextView _TextViewFigure;

  private HomeFragmentViewModel viewModel;
  /**
   * These lists outlive adapter swaps: each new adapter gets the same list object, which the
   * observers clear and refill.
   */
  private List<Adapter1.Item> datas = new ArrayList<>();
  private List<Adapter2.Item> datas2 = new ArrayList<>();
  private Adapter1 adapter1;
  private Adapter2 adapter2;
  //0选中team,1选中figure
  private int select = 0;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_home, container, false);
    _RecyclerView = rootView.findViewById(R.id._RecyclerView);
    _TextViewTeam = rootView.findViewById(R.id._TextViewTeam);
    _TextViewFigure = rootView.findViewById(R.id._TextViewFigure);
    return rootView;
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {

    super.onViewStateRestored(savedInstanceState);
    // Scoped to this fragment, so the same view model, with its LiveData, is returned while the
    // fragment lives.
    viewModel = new ViewModelProvider(this).get(HomeFragmentViewModel.class);

    // With the view lifecycle owner, delivery stops once the view is destroyed, so _RecyclerView
    // is not touched after onDestroyView.
    viewModel.datas.observe(getViewLifecycleOwner(), new Observer<List<Adapter1.Item>>() {
      @Override
      public void onChanged(List<Adapter1.Item> items) {

        Log.e(TAG, "onChanged: " + items);
        datas.clear();
        datas.addAll(items);

        // Each update of the selected tab's list swaps in a new adapter and layout manager: two
        // columns for teams, one for figures. The other tab's list is only kept.
        if (select != 0) return;
        adapter1 = new Adapter1(getContext(),datas);
        _RecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        _RecyclerView.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();
      }
    });

    viewModel.datas2.observe(getViewLifecycleOwner(), new Observer<List<Adapter2.Item>>() {
      @Override
      public void onChanged(List<Adapter2.Item> items) {

        datas2.clear();
        datas2.addAll(items);

        if (select != 1) return;
        adapter2 = new Adapter2(getContext(),datas2);
        _RecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        _RecyclerView.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();
      }
    });

    _TextViewFigure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // select must change before refresh: the datas2 observer checks it when the load arrives,
        // and it drops the list if select is still 0.
        select = 1;
        refresh();
      }
    });

    _TextViewTeam.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        select = 0;
        refresh();
      }
    });

    // Loads the default team tab; it runs here because viewModel and both tab listeners are set by
    // now.
    refresh();
  }

  /**
   * The selected tab gets a white background with #587aff text and the other tab the reverse; for
   * example, select 1 turns Figure white and Team blue.
   */
  private void refresh() {

    if(select == 0) {

      _TextViewTeam.setBackgroundColor(Color.parseColor("#ffffff"));
      _TextViewTeam.setTextColor(Color.parseColor("#587aff"));

      _TextViewFigure.setBackgroundColor(Color.parseColor("#587aff"));
      _TextViewFigure.setTextColor(Color.parseColor("#ffffff"));

      // The trigger is LiveData<Void>, so null is its only value, yet each post still counts as a
      // change. switchMap then asks the repository for a fresh LiveData, which reloads team.json.
      // postValue delivers later, on the main thread.
      viewModel.getDatas.postValue(null);
    }
    else {

      _TextViewTeam.setBackgroundColor(Color.parseColor("#587aff"));
      _TextViewTeam.setTextColor(Color.parseColor("#ffffff"));

      _TextViewFigure.setBackgroundColor(Color.parseColor("#ffffff"));
      _TextViewFigure.setTextColor(Color.parseColor("#587aff"));

      viewModel.getDatas2.postValue(null);
    }
  }

  @Override
  public void onResume() {

    super.onResume();
    // Reloads the current tab each time the fragment returns to the foreground;
    // onViewStateRestored has already set viewModel by then.
    refresh();
  }
}
