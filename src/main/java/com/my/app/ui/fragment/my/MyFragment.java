/*
 * Builds a fixed list of three labels with no repository or background load, and hands them to the
 * my Adapter, which passes a tapped label to ActivityManager.start.
 */
package com.my.app.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.my.app.R;

import java.util.Arrays;

/**
 * The my tab: one row for each label that ActivityManager.start opens.
 */
public class MyFragment extends Fragment {

  public static MyFragment newInstance() {

    Bundle args = new Bundle();
    MyFragment fragment = new MyFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private RecyclerView _RecyclerView;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_my, container, false);
    _RecyclerView = rootView.findViewById(R.id._RecyclerView);
    _RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter is set synchronously here, so the rows exist as soon as the view is laid out.
    // Each label must be one that ActivityManager.start recognises, or its row opens nothing.
    _RecyclerView.setAdapter(new Adapter(getContext(), Arrays.asList("用户协议", "隐私政策", "问题反馈")));
    return rootView;
  }
}
