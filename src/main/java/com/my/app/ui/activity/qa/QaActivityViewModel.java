package com.my.app.ui.activity.qa;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.my.app.ui.fragment.qa.Item;
import com.my.app.ui.fragment.qa.QaRepository;

import java.util.Map;

public class QaActivityViewModel extends ViewModel {

  /**
   * Load trigger with the keys "level" (Integer) and "category" (String).
   */
  MutableLiveData<Map<String,Object>> getData = new MutableLiveData<>();

  QaRepository repository = new QaRepository();

  /**
   * The question asked for by the latest getData value.
   */
  LiveData<Item> data = Transformations.switchMap(getData,new Function<Map<String,Object>, LiveData<Item>>() {

    @Override
    public LiveData<Item> apply(Map<String,Object> input) {

      return repository.getItem((String) input.get("category"), (Integer) input.get("level"));
    }
  });
}
