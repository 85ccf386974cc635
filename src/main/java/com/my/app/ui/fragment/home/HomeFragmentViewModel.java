/*
 * Turns tab refresh requests into data. A post to getDatas or getDatas2 makes switchMap swap in a
 * new repository LiveData, and datas or datas2 relay what that source emits. The fields are
 * package-private, so HomeFragment reads them directly.
 */
package com.my.app.ui.fragment.home;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class HomeFragmentViewModel extends ViewModel {

  MutableLiveData<Void> getDatas = new MutableLiveData<>();
  MutableLiveData<Void> getDatas2 = new MutableLiveData<>();

  HomeRepository repository = new HomeRepository();

  /**
   * switchMap stops following the previous repository source when a new trigger arrives, so only
   * the latest load reaches the observer.
   */
  LiveData<List<Adapter1.Item>> datas = Transformations.switchMap(getDatas,new Function<Void, LiveData<List<Adapter1.Item>>>() {

    @Override
    public LiveData<List<Adapter1.Item>> apply(Void input) {

      return repository.getDatas();
    }
  });

  LiveData<List<Adapter2.Item>> datas2 = Transformations.switchMap(getDatas2,new Function<Void, LiveData<List<Adapter2.Item>>>() {

    @Override
    public LiveData<List<Adapter2.Item>> apply(Void input) {

      return repository.getDatas2();
    }
  });
}
