/*
 * Inflates an empty vertical list in onCreateView and fills it in onViewCreated once
 * QaRepository.getCategories delivers. The adapter is replaced on each delivery rather than
 * updated. The observer is bound to the view lifecycle, so loading starts when the view becomes
 * active and nothing is delivered after the view is destroyed.
 */
package com.my.app.ui.fragment.new_qa;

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
import com.my.app.ui.fragment.qa.QaRepository;

import java.util.List;

/**
 * Lists the quiz categories; a row opens the quiz of that category.
 */
public class NewQaFragment extends Fragment {

  public static NewQaFragment newInstance() {

    Bundle args = new Bundle();
    NewQaFragment fragment = new NewQaFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private RecyclerView _RecyclerView;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_new_qa, container, false);
    _RecyclerView = rootView.findViewById(R.id._RecyclerView);
    _RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    return rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    // Each view gets a new repository LiveData. Its onActive starts a fresh read of qa.json every
    // time the view becomes started again, so each return to this tab rebuilds the adapter.
    new QaRepository().getCategories().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
      @Override
      public void onChanged(List<String> items) {

        // The observer fires only while the view is at least started, so getContext is the
        // attached host here.
        _RecyclerView.setAdapter(new Adapter(getContext(),items));
      }
    });
  }
}
