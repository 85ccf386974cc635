/*
 * Shows the details of one sports Adapter.Item. start() hands the item over and opens the screen.
 * onCreate then fills the title, the description with the item's logo beside it, the second
 * description, the hardware requirements and the rule from that item. The back row and the back
 * arrow both finish the activity.
 */
package com.my.app.ui.activity.sports_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.my.app.R;
import com.my.app.ui.fragment.sports.Adapter;

public class SportsDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Passes the item through a static field and, for a screen restored in a new process, the
     * intent.
     */
    public static void start(Context context, Adapter.Item item) {
        // Being static, this value outlives the activity and is replaced by each later start();
        // onCreate prefers it over the intent whenever it is set.
        SportsDetailsActivity.mItem = item;
        Intent intent = new Intent(context,SportsDetailsActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }
    private static Adapter.Item mItem;
    private LinearLayout linearLayoutBack;
    private ImageView imageViewBack;
    private TextView textViewTitle;
    private ImageView _ImageViewLogo;
    private TextView _TextViewDesc;
    private TextView _TextViewDesc2;
    private TextView _TextViewHardwareCondition;
    private TextView _TextViewRule;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_details);
        linearLayoutBack = findViewById(R.id.linearLayoutBack);
        imageViewBack = findViewById(R.id.imageViewBack);
        textViewTitle = findViewById(R.id.textViewTitle);
        _ImageViewLogo = findViewById(R.id._ImageViewLogo);
        _TextViewDesc = findViewById(R.id._TextViewDesc);
        _TextViewDesc2 = findViewById(R.id._TextViewDesc2);
        _TextViewHardwareCondition = findViewById(R.id._TextViewHardwareCondition);
        _TextViewRule = findViewById(R.id._TextViewRule);

        // A non-null static item wins even if this instance's intent holds a different one, and
        // the intent is read only when the field is empty; either way mItem must be non-null by
        // the next line.
        if (mItem == null) mItem = (Adapter.Item) getIntent().getSerializableExtra("item");
        textViewTitle.setText(mItem.ball);
        // logo is used as a drawable resource id, drawn at the left of the description with 5 px
        // of padding.
        _TextViewDesc.setCompoundDrawablesWithIntrinsicBounds(getDrawable(mItem.logo),null,null,null);
        _TextViewDesc.setCompoundDrawablePadding(5);
        _TextViewDesc.setText(mItem.desc);
        _TextViewDesc2.setText(mItem.desc2);
        _TextViewHardwareCondition.setText(mItem.hardware_requirements);
        _TextViewRule.setText(mItem.rule);
        linearLayoutBack.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.linearLayoutBack || id == R.id.imageViewBack) {
            finish();
        }
    }
}
