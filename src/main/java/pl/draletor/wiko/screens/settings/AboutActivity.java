/*
 * Shows a static about screen: a toolbar with an up button and a fixed title, plus a WebView that
 * loads a bundled HTML asset chosen by the device language. Up navigation behaves the same as
 * pressing back.
 */
package pl.draletor.wiko.screens.settings;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import java.util.Locale;

import pl.draletor.wiko.R;
import pl.draletor.wiko.databinding.ActivityAboutBinding;
import pl.draletor.wiko.screens.BaseActivity;

public class AboutActivity extends BaseActivity {

    ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the toolbar, title and WebView below are used.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setSupportActionBar(binding.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        binding.title.setText(R.string.screen_settings_about);

        // Any French locale gets the French asset; every other language gets about.html.
        String html;
        if (Locale.getDefault().getLanguage().equals(Locale.FRENCH.getLanguage())) {
            html = "a_propos.html";
        } else {
            html = "about.html";
        }
        binding.webView.loadUrl("file:///android_asset/" + html);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed to back, so it returns to whatever screen opened this one.
        onBackPressed();
        return true;
    }

    public static void startActivity(Context context) {
        final Intent intent = new Intent(context, AboutActivity.class);
        // NEW_TASK allows callers to pass a non-activity Context, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
