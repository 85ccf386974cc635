/*
 * Shows the team cards: each Item's image resource is bound into a one-image row, and a tap on the
 * row or the image hands that same Item to TeamDetailsActivity.start. The list is held by
 * reference, so a caller that clears it, refills it and notifies the adapter changes what is
 * shown. Item is Serializable so it can be passed whole to the details screen.
 */
package com.my.app.ui.fragment.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.app.R;
import com.my.app.ui.activity.team_details.TeamDetailsActivity;

import java.util.List;

public class Adapter1 extends RecyclerView.Adapter {

  private Context context;
  /**
   * Shared with the caller, not copied; its size and contents are read at bind time.
   */
  private List<Item> datas;

  public Adapter1(Context context, List<Item> datas) {

    this.context = context;
    this.datas = datas;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_home_item, parent, false);
    return new ViewHolder(rootView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    ViewHolder viewHolder = (ViewHolder) holder;
    Item data = datas.get(position);

    // data.image must be a drawable resource id; the no-argument Item constructor sets a default
    // one.
    viewHolder._ImageView.setImageDrawable(context.getDrawable(data.image));

    // One listener per bind serves both the row and the image, so a tap on either opens the same
    // team; binding a recycled holder replaces the old listener.
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        TeamDetailsActivity.start(context,data);
      }
    };
    viewHolder.itemView.setOnClickListener(listener);
    viewHolder._ImageView.setOnClickListener(listener);
  }

  @Override
  public int getItemCount() {

    return datas.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    private ImageView _ImageView;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      this._ImageView = itemView.findViewById(R.id._ImageView);
    }
  }

  public static class Item implements java.io.Serializable {

    public String name;
    public String desc;
    public String origin;
    public String culture;
    public int image;
    /**
     * The field initializer runs in both constructors, so the five-argument one, which never sets
     * logo, keeps this default.
     */
    public int logo=R.mipmap.image_logo_ytllyd;

    public Item() {

      image = R.mipmap.image_ytldlyd;
    }

    public Item(String name,String desc,String origin,String culture,int image) {

      this.name = name;
      this.desc = desc;
      this.origin = origin;
      this.culture = culture;
      this.image = image;
    }
  }
}
