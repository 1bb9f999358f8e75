/*
 * Reads the BaseModel that the starting Intent carries under "data" and writes its title and
 * content into the detail layout's two TextViews.
 */
package com.renbebex.android.rensh.shell.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.renbebex.android.rensh.shell.R;
import com.renbebex.android.rensh.shell.model.BaseModel;

/**
 * Shows the title and content of the item handed in under "data".
 */
public class DetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xfrs_detail_activity);
        // A caller must put a BaseModel under "data". When that extra is absent this yields null
        // and the next line throws a NullPointerException.
        BaseModel model = (BaseModel) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.detail_title)).setText(model.getTitle());
        ((TextView) findViewById(R.id.detail_content)).setText(model.getContent());
    }
}
