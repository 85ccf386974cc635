/*
 * Binds a list of plain strings to adapter_my_item rows, each showing its string and, on tap,
 * passing that same string to ActivityManager.start, which picks the screen from the text. The
 * caller's list is kept by reference, so its size and order are exactly what getItemCount and
 * positions reflect.
 */
package com.my.app.ui.fragment.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.app.R;
import com.my.app.ui.activity.ActivityManager;

import java.util.List;

/**
 * Adapter for the my tab. A tap hands the row's title to ActivityManager.start.
 */
public class Adapter extends RecyclerView.Adapter {

  private Context context;
  private List<String> datas;

  public Adapter(Context context, List<String> datas) {

    this.context = context;
    this.datas = datas;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_my_item, parent, false);
    return new ViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    ViewHolder viewHolder = (ViewHolder) holder;
    String title = datas.get(position);

    viewHolder._TextViewTitle.setText(title);
    // A new listener is set on every bind and captures this row's title, so a recycled view opens
    // the screen of the row it now shows.
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The shown text itself is the lookup key; LauncherTest shows that a label with added
        // characters, or null, starts nothing.
        ActivityManager.start(context,title);
      }
    });
  }

  @Override
  public int getItemCount() {

    return datas.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    private TextView _TextViewTitle;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      this._TextViewTitle = itemView.findViewById(R.id._TextViewTitle);
    }
  }
}
