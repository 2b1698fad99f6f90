/*
 * Builds its own FrameLayout container with id R.id.frame and creates the named fragment through
 * the fragment factory, so that class needs a public no-argument constructor.
 */
package com.qixinginc.module.smartapp.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lanbenia.baby.R;

/**
 * Hosts the fragment named by the extra "extra_fragment_class_name"; the extra "extra_data" is
 * handed on in its arguments under the same key.
 */
public class SmartFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.frame);
        setContentView(container);

        // On recreation the fragment manager restores the earlier fragment itself, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            String className = getIntent().getStringExtra("extra_fragment_class_name");
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), className);
            Bundle arguments = new Bundle();
            // A missing extra_data is passed on as null under the same key.
            arguments.putString("extra_data", getIntent().getStringExtra("extra_data"));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).commit();
        }
    }
}
