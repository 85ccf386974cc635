/*
 * Runs a two-answer quiz for the category passed in the intent extra "category". onCreate
 * registers an observer on viewModel.data, then posts the stored level and the category to
 * viewModel.getData. Each Item that data emits is drawn with its two answers in random order. A
 * click on the answer whose text equals item.secret opens QDialog, whose next button stores
 * item.id + 1 as the level in CommonData and posts a new request the same way, so the cycle
 * repeats for each question. A wrong click only shows a toast.
 */
package com.my.app.ui.activity.qa;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.toast.ToastUtils;
import com.my.app.R;
import com.my.app.ui.fragment.qa.Item;
import com.my.common.data.CommonData;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class QaActivity extends AppCompatActivity implements View.OnClickListener {
    private static final Random random = new Random();
    private TextView _TextViewTopTitle;
    private LinearLayout linearLayoutBack;
    private ImageView imageViewBack;
    private String category;
    private TextView _TextViewQuestion;
    private TextView _TextViewAnswer1;
    private TextView _TextViewAnswer2;
    private QaActivityViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa);
        category = getIntent().getStringExtra("category");
        _TextViewTopTitle = findViewById(R.id._TextViewTopTitle);
        // With no extra, "" + null shows the word "null" as the title.
        _TextViewTopTitle.setText(""+category);
        linearLayoutBack = findViewById(R.id.linearLayoutBack);
        imageViewBack = findViewById(R.id.imageViewBack);
        linearLayoutBack.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);

        _TextViewQuestion = findViewById(R.id._TextViewQuestion);
        _TextViewAnswer1 = findViewById(R.id._TextViewAnswer1);
        _TextViewAnswer2 = findViewById(R.id._TextViewAnswer2);
        viewModel = new ViewModelProvider(this).get(QaActivityViewModel.class);
        // Each emission rebinds both answer listeners, so they always capture the item currently
        // on screen.
        viewModel.data.observe(this, new Observer<Item>() {
            @Override
            public void onChanged(Item item) {
                _TextViewQuestion.setText(item.question);
                // nextInt(10) yields 0 to 9 and only 6 to 9 pass, so the stored order is kept 4
                // times in 10 and swapped 6 times in 10; item.answers needs at least two entries.
                if(random.nextInt(10) > 5) {
                    _TextViewAnswer1.setText(item.answers.get(0));
                    _TextViewAnswer2.setText(item.answers.get(1));

                } else {
                    _TextViewAnswer1.setText(item.answers.get(1));
                    _TextViewAnswer2.setText(item.answers.get(0));
                }
                _TextViewAnswer1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The choice is judged by the text actually shown, so the shuffle needs no
                        // bookkeeping; item.secret must match the answer string exactly.
                        if(item.secret.equals(_TextViewAnswer1.getText().toString())) {
                            QDialog.show(QaActivity.this, new QDialog.Listener() {
                                @Override
                                public void onNext() {
                                    // The level is written first and then read back from
                                    // CommonData for the request, so the request carries whatever
                                    // setLevel stored; the second answer's handler repeats this
                                    // same block.
                                    CommonData.getInstance().setLevel(item.id + 1);
                                    Map<String,Object> params = new HashMap<>();
                                    params.put("level",CommonData.getInstance().getLevel());
                                    params.put("category",category);
                                    viewModel.getData.postValue(params);
                                }
                            });
                        } else {
                            // A wrong answer leaves the question in place, so the user can keep
                            // trying.
                            ToastUtils.show("回答错误");
                        }
                    }
                });
                _TextViewAnswer2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(item.secret.equals(_TextViewAnswer2.getText().toString())) {
                            QDialog.show(QaActivity.this, new QDialog.Listener() {
                                @Override
                                public void onNext() {
                                    CommonData.getInstance().setLevel(item.id + 1);
                                    Map<String,Object> params = new HashMap<>();
                                    params.put("level",CommonData.getInstance().getLevel());
                                    params.put("category",category);
                                    viewModel.getData.postValue(params);
                                }
                            });

                        } else {
                            ToastUtils.show("回答错误");
                        }
                    }
                });
            }
        });
        // Initial load, with the same parameters as the advance path, using the level already
        // stored in CommonData.
        Map<String,Object> params = new HashMap<>();
        params.put("level",CommonData.getInstance().getLevel());
        params.put("category",category);
        viewModel.getData.postValue(params);
    }

    @Override
    public void onClick(View v) {
        // Both the back arrow and the row around it close the screen.
        int id = v.getId();
        if(id == R.id.imageViewBack || id == R.id.linearLayoutBack) {
            finish();
        }
    }
}
