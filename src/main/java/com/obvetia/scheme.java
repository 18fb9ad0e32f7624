package com.obvetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Opens MainActivity with the link it was started with. It does not finish itself.
 */
public class scheme extends Activity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class).setData(getIntent().getData()));
    }
}
