/*
 * Shows Item records from SportsRepository, one adapter_sports_item row each with the ball name
 * and a logo drawable resolved from the stored resource id, and on tap hands the whole record to
 * SportsDetailsActivity.start. Item implements Serializable, which lets a record with all its text
 * fields be put into an Intent or Bundle as one object.
 */
package com.my.app.ui.fragment.sports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.app.R;
import com.my.app.ui.activity.sports_details.SportsDetailsActivity;

import java.util.List;

/**
 * Adapter for the sports list. A row shows the ball's name and logo and opens the sports details
 * screen on tap.
 */
public class Adapter extends RecyclerView.Adapter {

  private Context context;
  private List<Item> datas;

  public Adapter(Context context, List<Item> datas) {

    this.context = context;
    this.datas = datas;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_sports_item, parent, false);
    return new ViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    ViewHolder viewHolder = (ViewHolder) holder;
    Item data = datas.get(position);

    viewHolder._TextViewName.setText(data.ball);
    // getDrawable throws Resources.NotFoundException for an unknown id. SportsRepository.getLogo
    // ends in a default branch, so every parsed item carries an id that resolves.
    viewHolder._ImageViewLogo.setImageDrawable(context.getDrawable(data.logo));

    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener captures this row's Item, so a recycled holder opens the record it
        // currently shows.
        SportsDetailsActivity.start(context,data);
      }
    });
  }

  @Override
  public int getItemCount() {

    return datas.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    private TextView _TextViewName;
    private ImageView _ImageViewLogo;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      this._TextViewName = itemView.findViewById(R.id._TextViewName);
      this._ImageViewLogo = itemView.findViewById(R.id._ImageViewLogo);
    }
  }

  /**
   * Filled by SportsRepository.getDatas from sports.json; logo is a drawable resource id.
   */
  public static class Item implements java.io.Serializable {

    public String ball;
    public int logo;
    /**
     * desc, desc2, hardware_requirements and rule hold the sports.json strings of the same names.
     * This list never displays them; they travel with the record to the details screen.
     */
    public String desc;
    public String desc2;
    public String hardware_requirements;
    public String rule;
  }
}
