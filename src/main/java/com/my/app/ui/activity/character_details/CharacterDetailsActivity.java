package com.my.app.ui.activity.character_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.my.app.R;
import com.my.app.ui.fragment.home.Adapter2;

/**
 * Shows the name and description of the Adapter2.Item handed over through start.
 */
public class CharacterDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout linearLayoutBack;
    private ImageView imageViewBack;
    private TextView textViewTitle;
    private TextView _TextViewDesc;
    private static Adapter2.Item mItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_character_details);

        linearLayoutBack = findViewById(R.id.linearLayoutBack);
        imageViewBack = findViewById(R.id.imageViewBack);
        textViewTitle = findViewById(R.id.textViewTitle);
        _TextViewDesc = findViewById(R.id._TextViewDesc);

        // start sets mItem; after the process was killed it is null, and the intent holds the item.
        if (mItem == null) mItem = (Adapter2.Item) getIntent().getSerializableExtra("item");
        textViewTitle.setText(mItem.name);
        _TextViewDesc.setText(mItem.desc);

        linearLayoutBack.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.linearLayoutBack || id == R.id.imageViewBack) {
            finish();
        }
    }

    /**
     * The item travels in a static field, so each call replaces the previous item for the next
     * screen opened. The Intent carries it too, for a screen restored in a new process.
     */
    public static void start(Context context, Adapter2.Item item) {
        mItem = item;

        Intent intent = new Intent(context, CharacterDetailsActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }
}
