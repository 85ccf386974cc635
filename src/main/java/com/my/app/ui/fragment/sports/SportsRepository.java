package com.my.app.ui.fragment.sports;

import androidx.lifecycle.LiveData;

import com.my.app.R;
import com.my.app.utils.AccessUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the sports list from sports.json, on a background thread.
 */
public class SportsRepository {

  /**
   * Maps a ball name to its logo resource. Unknown or null names get the basketball logo.
   */
  public int getLogo(String ball) {

    if("足球".equals(ball))
      return R.mipmap.image_logo_zq;
    if("网球".equals(ball))
      return R.mipmap.image_logo_wq;
    if("羽毛球".equals(ball))
      return R.mipmap.image_logo_ymq;
    if("冰球".equals(ball))
      return R.mipmap.image_logo_bq;

    return R.mipmap.image_logo_lq;
  }

  public LiveData<List<Adapter.Item>> getDatas() {

    return new LiveData<List<Adapter.Item>>() {
      @Override
      protected void onActive() {

        new Thread(new Runnable() {
          @Override
          public void run() {

            // An array of objects with string fields ball, desc, desc2, hardware_requirements and
            // rule. A read or parse failure is only printed, and nothing is posted.
            try {
              JSONArray array = new JSONArray(AccessUtils.openFile("sports.json"));
              List<Adapter.Item> items = new ArrayList<>();
              for (int i = 0; i < array.length(); i++) {

                JSONObject jb = array.getJSONObject(i);
                Adapter.Item item = new Adapter.Item();
                item.ball = jb.getString("ball");
                item.desc = jb.getString("desc");
                item.desc2 = jb.getString("desc2");
                item.hardware_requirements = jb.getString("hardware_requirements");
                item.rule = jb.getString("rule");
                item.logo = getLogo(item.ball);

                items.add(item);
              }

              postValue(items);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }).start();
      }
    };
  }
}
