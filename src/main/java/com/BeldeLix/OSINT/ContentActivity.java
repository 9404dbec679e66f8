/*
 * Shows one menu item's content: a web address loads in a WebView whose page videos can go full
 * screen, and anything else is rendered as HTML whose images start as a placeholder. onCreate
 * reads the Intent's extras, wires the chrome client, the web client and the ads, then reload()
 * picks the view. Back first closes a full-screen video, then shows the preloaded interstitial if
 * it is ready, and only then finishes.
 */
package com.BeldeLix.OSINT;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

// =====================================================================================================================

// ЭКРАН СОДЕРЖИМОГО: ТЕКСТ С КАРТИНКАМИ ИЛИ САЙТ С ВИДЕО, МЕЖДУ РЕКЛАМОЙ

// =====================================================================================================================

public class ContentActivity extends Activity implements Html.ImageGetter {

    Drawable drawable;
    TextView contentView;
    View textLayout;
    VideoEnabledWebView webView;
    FullscreenChromeClient chromeClient;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setTitle(getIntent().getStringExtra("activity_title"));
        // The config extra must be an AppConfig; in the tests it arrives with the title and
        // content through MenuAdapter's click listener.
        AppConfig config = (AppConfig) getIntent().getSerializableExtra("config");
        drawable = getResources().getDrawable(R.drawable.placeholder);
        contentView = findViewById(R.id.content);
        textLayout = findViewById(R.id.text_layout);
        webView = findViewById(R.id.web_view);
        ViewGroup nonVideoLayout = findViewById(R.id.non_video_layout);
        chromeClient = new FullscreenChromeClient(this, nonVideoLayout, findViewById(R.id.video_layout),
                new ProgressBar(this), webView);
        chromeClient.setFullscreenListener(new FullscreenToggler(this));
        webView.setWebViewClient(new LoadInViewWebClient(this));
        webView.setWebChromeClient(chromeClient);

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(config.banner);
        adView.setAdListener(new AdCloseReloadListener(this));
        // At index 0 the banner leads the non-video layout, so it hides with the page while a
        // video is full screen.
        nonVideoLayout.addView(adView, 0);
        adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(config.interstitial);
        interstitialAd.loadAd(new AdRequest.Builder().build());

        reload();
    }

    void reload() {
        String content = getIntent().getStringExtra("activity_content");
        boolean web = content.matches("(?i)https?://.*");
        webView.setVisibility(web ? View.VISIBLE : View.GONE);
        textLayout.setVisibility(web ? View.GONE : View.VISIBLE);
        if (web) {
            webView.loadUrl(content);
        } else {
            // Because this activity is the ImageGetter, each img tag calls getDrawable while the
            // text is parsed.
            contentView.setText(Html.fromHtml(content, this, null));
        }
    }

    // ЗАГЛУШКА, ПОКА КАРТИНКА ГРУЗИТСЯ В ФОНЕ (ImageLoadTask)
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable image = new LevelListDrawable();
        image.addLevel(0, 0, drawable);
        // Sizing to the placeholder makes the text keep that space until the picture arrives.
        image.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Returns before loading ends; the test expects the task to add the picture as level 1 and
        // switch to it.
        new ImageLoadTask(this).execute(source, image);
        return image;
    }

    @Override
    public void onBackPressed() {
        // True means back only ended a full-screen video, so the activity stays open.
        if (chromeClient.onBackPressed()) {
            return;
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdCloseFinishListener(this));
            interstitialAd.show();
        } else {
            finish();
        }
    }
}
