/*
 * Turns each category string into an adapter_new_qa_item row. A tap builds an explicit Intent for
 * QaActivity carrying the string under the key category and starts it from the stored Context. The
 * extra is the exact row text as QaRepository.getCategories listed it, with no trimming or
 * mapping.
 */
package com.my.app.ui.fragment.new_qa;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.app.R;
import com.my.app.ui.activity.qa.QaActivity;

import java.util.List;

/**
 * Adapter for the quiz categories. A tap opens QaActivity with the row's "category" extra.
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

    View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_new_qa_item, parent, false);
    return new ViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    ViewHolder viewHolder = (ViewHolder) holder;
    String category = datas.get(position);

    viewHolder._TextViewName.setText(category);
    // A fresh listener per bind captures this position's category, so a recycled row opens the
    // category it currently shows rather than an earlier one.
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(context, QaActivity.class);
        intent.putExtra("category", category);
        context.startActivity(intent);
      }
    });
  }

  @Override
  public int getItemCount() {

    // This is the size of the list NewQaFragment passed in. An empty categories list renders no
    // rows and no clicks.
    return datas.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    private TextView _TextViewName;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      this._TextViewName = itemView.findViewById(R.id._TextViewName);
    }
  }
}
