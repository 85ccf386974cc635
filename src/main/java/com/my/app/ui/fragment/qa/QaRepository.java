package com.my.app.ui.fragment.qa;

import androidx.lifecycle.LiveData;

import com.my.app.utils.AccessUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the quiz from qa.json, on a background thread: an array of objects with id, category,
 * question, answers (two strings) and secret, the ids counting from 1 in each category.
 */
public class QaRepository {

  /**
   * The question of the category whose id equals level. Where the category has no question at
   * that level, its first question; null for an unknown category.
   */
  public static Item findItem(JSONArray array, String category, int level) throws JSONException {

    Item first = null;
    for (int i = 0; i < array.length(); i++) {

      JSONObject jb = array.getJSONObject(i);
      if (!jb.getString("category").equals(category))
        continue;

      Item item = new Item();
      item.id = jb.getInt("id");
      item.question = jb.getString("question");
      item.secret = jb.getString("secret");
      item.answers = new ArrayList<>();
      JSONArray answers = jb.getJSONArray("answers");
      for (int j = 0; j < answers.length(); j++) {
        item.answers.add(answers.getString(j));
      }

      if (item.id == level)
        return item;
      if (first == null)
        first = item;
    }
    return first;
  }

  public LiveData<Item> getItem(String category, int level) {

    return new LiveData<Item>() {
      @Override
      protected void onActive() {

        new Thread(new Runnable() {
          @Override
          public void run() {

            try {
              postValue(findItem(new JSONArray(AccessUtils.openFile("qa.json")), category, level));
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }).start();
      }
    };
  }

  /**
   * The categories in the order they first appear.
   */
  public LiveData<List<String>> getCategories() {

    return new LiveData<List<String>>() {
      @Override
      protected void onActive() {

        new Thread(new Runnable() {
          @Override
          public void run() {

            try {
              JSONArray array = new JSONArray(AccessUtils.openFile("qa.json"));
              List<String> categories = new ArrayList<>();
              for (int i = 0; i < array.length(); i++) {

                String category = array.getJSONObject(i).getString("category");
                if (!categories.contains(category))
                  categories.add(category);
              }
              postValue(categories);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }).start();
      }
    };
  }
}
