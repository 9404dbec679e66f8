/*
 * Robolectric tests that reach ContentActivity the way a menu tap does. They check text with
 * pictures, web addresses, ending a full-screen video with back, the interstitial on back, and a
 * reload after the banner's ad closes. The ad classes on the class path load at once and report
 * closing synchronously, so no waiting is needed around them.
 */
package com.BeldeLix.OSINT;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /**
     * Builds a one-row adapter, lets its click listener start the activity, then builds the
     * started Intent; setup() runs create, start and resume, so reload has run when this returns.
     */
    static ContentActivity open(String content) {
        MenuAdapter adapter = new MenuAdapter(Collections.singletonList(new MenuItem("Title", "Subtitle", content)),
                RuntimeEnvironment.getApplication(), new AppConfig("b-1", "i-1"));
        new OpenItemClickListener(adapter, 0).onClick(null);
        return Robolectric.buildActivity(ContentActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void textShowsThePlaceholderThenThePicture() {
        List<Runnable> loads = new ArrayList<>();
        // Collects background tasks instead of running them, so the placeholder can be checked
        // before any picture loads.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        // The picture path is relative to the working directory, so the test must run from the
        // project root.
        ContentActivity activity = open("<p>Text</p><img src=\"" + new File("stubs/backend/content/picture.png").toURI() + "\">");
        assertEquals("Title", activity.getTitle());
        Spanned text = (Spanned) activity.contentView.getText();
        LevelListDrawable image = (LevelListDrawable) text.getSpans(0, text.length(), ImageSpan.class)[0].getDrawable();
        Drawable placeholder = image.getCurrent();
        // The same bitmap as the activity's placeholder shows that level 0 is current.
        assertSame(((BitmapDrawable) activity.drawable).getBitmap(), ((BitmapDrawable) placeholder).getBitmap());
        loads.forEach(Runnable::run);
        // Running the collected tasks and then idling the main looper delivers their results to
        // the drawable.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, image.getLevel());
        assertNotSame(placeholder, image.getCurrent());
    }

    @Test
    public void webAddressLoadsInTheWebViewAndLinksStayThere() {
        ContentActivity activity = open("https://osint.example/page");
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals("https://osint.example/page", shadowOf(activity.webView).getLastLoadedUrl());
        // A true result, with the next address as the last one loaded, shows that links load in
        // this same WebView.
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://osint.example/next"));
        assertEquals("https://osint.example/next", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void fullscreenVideoEndsOnBack() {
        ContentActivity activity = open("https://osint.example/video");
        ViewGroup videoLayout = activity.findViewById(R.id.video_layout);
        View video = new View(activity);
        boolean[] hidden = {false};
        // Calls what WebView calls for a full-screen video; the lambda records that
        // onCustomViewHidden was reported.
        shadowOf(activity.webView).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertSame(video, videoLayout.getChildAt(0));
        assertEquals(View.VISIBLE, videoLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.non_video_layout).getVisibility());
        assertTrue(fullscreen(activity));
        activity.onBackPressed();
        assertEquals(0, videoLayout.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.non_video_layout).getVisibility());
        assertFalse(fullscreen(activity));
        assertTrue(hidden[0]);
        assertFalse(activity.isFinishing());
    }

    /**
     * FLAG_FULLSCREEN on the window is what the full-screen listener is expected to set.
     */
    static boolean fullscreen(ContentActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void backShowsTheInterstitialAndClosesWithIt() {
        ContentActivity activity = open("<p>Text</p>");
        activity.onBackPressed();
        // The ad no longer being loaded shows that show() ran; finishing shows that the close
        // listener ended the activity.
        assertFalse(activity.interstitialAd.isLoaded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingTheBannersAdShowsTheContentAfresh() {
        ContentActivity activity = open("<p>Text</p>");
        activity.contentView.setText("");
        ((ViewGroup) activity.findViewById(R.id.non_video_layout)).getChildAt(0).performClick();
        // trim drops the line breaks that the paragraph adds.
        assertEquals("Text", activity.contentView.getText().toString().trim());
    }
}
