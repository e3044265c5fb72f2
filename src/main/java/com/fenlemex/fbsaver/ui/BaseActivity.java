/*
 * Shared base for the app's activities. onCreate casts the Application to AppManager and creates a
 * Glide RequestManager tied to this activity, and both are exposed to subclasses. startAnimation
 * stores a style key and plays the matching enter transition. finish later reads that stored key
 * to play the matching exit, so a subclass must call startAnimation for its exit to animate.
 */
package com.fenlemex.fbsaver.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.fenlemex.fbsaver.AppManager;
import com.fenlemex.fbsaver.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class BaseActivity extends AppCompatActivity {

    protected RequestManager requestManager;
    protected AppManager app;

    protected final String ANIM_FADEIN = "ANIM_FADEIN";
    protected final String ANIM_SLIDE_LEFT = "ANIM_SLIDE_LEFT";
    protected final String ANIM_SLIDE_UP = "ANIM_SLIDE_UP";

    /**
     * Set only by startAnimation; while it is null, finish keeps the platform's default
     * transition.
     */
    private String animStyle;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast assumes the application object is an AppManager; any other class makes it throw
        // ClassCastException.
        app = (AppManager) getApplication();

        requestManager = Glide.with(this);
    }

    @Override
    public void finish() {
        // overridePendingTransition has to follow finish() to affect this activity's exit, so
        // super.finish() runs first.
        super.finish();
        if (animStyle != null) {
            switch (animStyle) {
                case ANIM_FADEIN:
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    break;
                case ANIM_SLIDE_LEFT:
                    overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);
                    break;
                case ANIM_SLIDE_UP:
                    overridePendingTransition(R.anim.no_anim, R.anim.slide_down);
                    break;
            }
        }
    }

    public void startAnimation(String animStyle) {
        this.animStyle = animStyle;
        // Switching on a String throws NullPointerException when the argument is null; an unknown
        // key matches no case and keeps the default transition.
        switch (this.animStyle) {
            case ANIM_FADEIN:
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                break;
            case ANIM_SLIDE_LEFT:
                overridePendingTransition(R.anim.slide_in_left, R.anim.no_anim);
                break;
            case ANIM_SLIDE_UP:
                overridePendingTransition(R.anim.slide_up, R.anim.no_anim);
                break;
        }
    }
}
