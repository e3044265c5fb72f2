/*
 * Backs out of the browser into the finish screen and checks that the progress bar hides once the
 * screen runs and one banner request fails under test. It then checks that the review button opens
 * the store page and that the finish button ends both screens.
 */
package com.fenlemex.fbsaver.ui;

import static com.fenlemex.fbsaver.RoboHelper.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenlemex.fbsaver.R;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FinishActivityTest {

    private int bannerRequests;

    @Test
    public void showsTheBannerWithoutNativeAdThenReviewsOrEnds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Only created here, so the listener set below is in place before start and resume.
        ActivityController<FinishActivity> controller = Robolectric.buildActivity(FinishActivity.class, intent).create();
        FinishActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        activity.adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Counts each failed banner load; the test expects exactly one after the screen is
                // resumed.
                bannerRequests++;
            }
        });
        controller.start().resume().visible();
        idle();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(1, bannerRequests);

        activity.findViewById(R.id.app_review).performClick();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        assertEquals("market://details?id=com.fenlemex.fbsaver", review.getDataString());

        idle();
        activity.findViewById(R.id.app_finish).performClick();
        assertTrue(activity.isFinishing());
        // The finish button also ends the browser screen it came from.
        assertTrue(main.isFinishing());
    }
}
