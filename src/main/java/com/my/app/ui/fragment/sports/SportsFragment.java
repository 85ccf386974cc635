/*
 * Creates an empty vertical list, then observes SportsRepository.getDatas, which reads sports.json
 * on a worker thread once the view lifecycle is active. Each delivered list is wrapped in a new
 * sports Adapter. When the read or parse fails nothing is posted, so the list stays empty and this
 * fragment shows no message.
 */
package com.my.app.ui.fragment.sports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.my.app.R;

import java.util.List;

/**
 * Lists the sports; a row opens its details.
 */
public class SportsFragment extends Fragment {

  public static SportsFragment newInstance() {

    Bundle args = new Bundle();
    SportsFragment fragment = new SportsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private RecyclerView _RecyclerView;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_sports, container, false);
    _RecyclerView = rootView.findViewById(R.id._RecyclerView);
    _RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    return rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    // Observing with getViewLifecycleOwner rather than the fragment gives each recreated view its
    // own observer, so no leftover observer writes into an old RecyclerView.
    new SportsRepository().getDatas().observe(getViewLifecycleOwner(), new Observer<List<Adapter.Item>>() {
      @Override
      public void onChanged(List<Adapter.Item> items) {

        // The adapter is replaced, not updated, on every delivery, including the reloads that
        // follow each restart of the view.
        _RecyclerView.setAdapter(new Adapter(getContext(),items));
      }
    });
  }
}
