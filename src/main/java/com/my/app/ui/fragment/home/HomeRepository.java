/*
 * Builds the home screen lists from JSON text. Each getter returns a fresh LiveData whose onActive
 * reads a file through AccessUtils.openFile on a new thread, parses a JSON array into adapter
 * Items and posts the list. For teams, the team name picks the card image and the logo resource
 * through two name-matching lookups.
 */
package com.my.app.ui.fragment.home;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.my.app.R;
import com.my.app.utils.AccessUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeRepository {

  private static final String TAG = "HomeRepository";

  /**
   * The name must match one of these strings exactly; any other name, or null, falls back to
   * R.mipmap.image_ytldlyd. Calling equals on the literal keeps a null name from throwing.
   */
  public int getLogo(String name) {

    if("亚特兰大老鹰队".equals(name))
      return R.mipmap.image_logo_ytllyd;
    if("夏洛特黄蜂队".equals(name))
      return R.mipmap.image_logo_xlthfd;
    if("布鲁克林篮网队".equals(name))
      return R.mipmap.image_logo_blkllwd;
    if("纽约尼克斯队".equals(name))
      return R.mipmap.image_logo_nynksd;
    if("费城76人队".equals(name))
      return R.mipmap.image_logo_fc76rd;
    if("印第安纳步行者队".equals(name))
      return R.mipmap.image_logo_ydanbxzd;
    if("多伦多猛龙队".equals(name))
      return R.mipmap.image_logo_dldmld;
    if("底特律活塞队".equals(name))
      return R.mipmap.image_logo_dtlhsd;
    if("克利夫兰骑士队".equals(name))
      return R.mipmap.image_logo_klflqsd;
    if("芝加哥公牛队".equals(name))
      return R.mipmap.image_logo_zjggnd;

    return R.mipmap.image_ytldlyd;
  }

  /**
   * Matches the same names as getLogo and maps them to card images, with the same fallback, so a
   * team name in team.json that is not listed here gets the default picture.
   */
  public int getImage(String name) {

    if("亚特兰大老鹰队".equals(name))
      return R.mipmap.image_ytldlyd;
    if("夏洛特黄蜂队".equals(name))
      return R.mipmap.image_xlthfd;
    if("布鲁克林篮网队".equals(name))
      return R.mipmap.image_blkllwd;
    if("纽约尼克斯队".equals(name))
      return R.mipmap.image_nynksd;
    if("费城76人队".equals(name))
      return R.mipmap.image_fc76rd;
    if("印第安纳步行者队".equals(name))
      return R.mipmap.image_ydanvxzd;
    if("多伦多猛龙队".equals(name))
      return R.mipmap.image_dldmld;
    if("底特律活塞队".equals(name))
      return R.mipmap.image_dtlhsd;
    if("克利夫兰骑士队".equals(name))
      return R.mipmap.image_klflqsd;
    if("芝加哥公牛队".equals(name))
      return R.mipmap.image_zjggnd;

    return R.mipmap.image_ytldlyd;
  }

  public LiveData<List<Adapter1.Item>> getDatas() {

    return new LiveData<List<Adapter1.Item>>() {
      // onActive runs each time the active observer count goes from zero to one, for example when
      // the fragment's view is started again, so each reactivation starts another read and post.
      @Override
      protected void onActive() {

        //获取应用数据线程也是用的子线程
        new Thread(new Runnable() {
          @Override
          public void run() {

            try {
              String str = AccessUtils.openFile("team.json");
              Log.e(TAG, "run: " + str);

              JSONArray array = new JSONArray(str);
              List<Adapter1.Item> items = new ArrayList<>();
              for (int i = 0; i < array.length(); i++) {

                JSONObject jb = array.getJSONObject(i);
                Adapter1.Item item = new Adapter1.Item();
                // getString throws when a key is missing, so one bad entry lands in the catch,
                // nothing is posted and the observer keeps its old list.
                item.name = jb.getString("name");
                item.desc = jb.getString("desc");
                item.origin = jb.getString("origin");
                item.culture = jb.getString("culture");
                //根据队名生成指定图片
                item.image = getImage(item.name);
                // Replaces the logo default from Item's field initializer with the one matched to
                // this name.
                item.logo = getLogo(item.name);

                items.add(item);
              }

              // This code runs off the main thread, so the result must go through postValue, which
              // hands it to the main thread. An empty array posts an empty list, which clears the
              // grid.
              postValue(items);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }).start();
      }
    };
  }

  public LiveData<List<Adapter2.Item>> getDatas2() {

    return new LiveData<List<Adapter2.Item>>() {
      @Override
      protected void onActive() {

        //获取应用数据线程也是用的子线程
        new Thread(new Runnable() {
          @Override
          public void run() {

            try {
              String str = AccessUtils.openFile("figure.json");
              Log.e(TAG, "run: " + str);

              JSONArray array = new JSONArray(str);
              List<Adapter2.Item> items = new ArrayList<>();
              for (int i = 0; i < array.length(); i++) {

                // Only name and desc are read; any other keys in the object are ignored.
                JSONObject jb = array.getJSONObject(i);
                Adapter2.Item item = new Adapter2.Item();
                item.name = jb.getString("name");
                item.desc = jb.getString("desc");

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
