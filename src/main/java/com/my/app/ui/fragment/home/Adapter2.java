/*
 * Shows a single-column list of figure names: each Item's name is bound into a text row, and a tap
 * on the row or the text passes the Item to CharacterDetailsActivity.start. Like the team adapter,
 * it reads the caller's list by reference at bind time.
 */
package com.my.app.ui.fragment.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.app.R;
import com.my.app.ui.activity.character_details.CharacterDetailsActivity;

import java.util.List;

public class Adapter2 extends RecyclerView.Adapter {

  private Context context;
  private List<Item> datas;

  public Adapter2(Context context, List<Item> datas) {

    this.context = context;
    this.datas = datas;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_home_item_1, parent, false);
    return new ViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    ViewHolder viewHolder = (ViewHolder) holder;
    Item data = datas.get(position);

    // name stays null until the repository fills it, since Item has only the default constructor.
    viewHolder._TextViewName.setText(data.name);

    // The same listener on itemView and on the text view means the whole row opens the details,
    // whichever view takes the touch.
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CharacterDetailsActivity.start(context,data);
      }
    };
    viewHolder.itemView.setOnClickListener(listener);
    viewHolder._TextViewName.setOnClickListener(listener);
  }

  @Override
  public int getItemCount() {

    return datas.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    private TextView _TextViewName;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      this._TextViewName = itemView.findViewById(R.id._TextViewName);
    }
  }

  /**
   * Serializable so the whole Item can be handed to the details screen; desc travels with it but
   * is not shown in the row.
   */
  public static class Item implements java.io.Serializable {

    public String desc;
    public String name;
  }

}
