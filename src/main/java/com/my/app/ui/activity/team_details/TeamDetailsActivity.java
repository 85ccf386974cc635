package com.my.app.ui.activity.team_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.my.app.R;
import com.my.app.ui.fragment.home.Adapter1;

/**
 * Detail page for one team item handed over by start().
 */
public class TeamDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by start(). After the process was killed it is null, and onCreate takes the item from
     * the intent.
     */
    private static Adapter1.Item mItem;
    private LinearLayout linearLayoutBack;
    private ImageView imageViewBack;
    private ImageView _ImageViewLogo;
    private TextView textViewTitle;
    private TextView _TextViewDesc;
    private TextView _TextViewOrigin;
    private TextView _TextViewCulture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_details);
        linearLayoutBack = findViewById(R.id.linearLayoutBack);
        imageViewBack = findViewById(R.id.imageViewBack);
        _ImageViewLogo = findViewById(R.id._ImageViewLogo);
        textViewTitle = findViewById(R.id.textViewTitle);
        _TextViewDesc = findViewById(R.id._TextViewDesc);
        _TextViewOrigin = findViewById(R.id._TextViewOrigin);
        _TextViewCulture = findViewById(R.id._TextViewCulture);

        if (mItem == null) mItem = (Adapter1.Item) getIntent().getSerializableExtra("item");
        textViewTitle.setText(mItem.name);
        // logo is a drawable resource id.
        _ImageViewLogo.setImageDrawable(getDrawable(mItem.logo));
        _TextViewDesc.setText(mItem.desc);
        _TextViewOrigin.setText(mItem.origin);
        _TextViewCulture.setText(mItem.culture);

        linearLayoutBack.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
    }

    /**
     * Stores the item statically, and in the intent for a screen restored in a new process. A later
     * call replaces the static item for any detail page created afterwards.
     */
    public static void start(Context context, Adapter1.Item item) {
        TeamDetailsActivity.mItem = item;
        Intent intent = new Intent(context,TeamDetailsActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.linearLayoutBack || id == R.id.imageViewBack) {
            finish();
        }
    }
}
