/*
 * Builds the launcher screen and registers the activity in AdVideoHelper.mainActivity, which the
 * SDK reads the manifest channel through. Each tab click makes a fresh fragment and swaps it into
 * the container. The shared PrivateDialog is then shown with a listener. Its two links open
 * Constant's URLs in a browser, confirming only closes it, and cancelling finishes the activity.
 */
package com.renbebex.android.rensh.shell.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.renbebex.android.rensh.shell.R;
import com.renbebex.android.rensh.shell.constant.Constant;
import com.renbebex.android.rensh.shell.dialog.PrivateDialog;
import com.renbebex.android.rensh.shell.fragment.CauseFragment;
import com.renbebex.android.rensh.shell.fragment.HealthFragment;
import com.renbebex.android.rensh.shell.fragment.HomeFragment;
import com.valrera.android.sdk.mediation.AdVideoHelper;

import java.lang.ref.WeakReference;

/**
 * The launcher: three tabs (home, career, health) under the privacy dialog.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xfrs_main_activity);
        // A weak reference keeps the static field from holding the activity alive. Once the
        // activity is collected, ChannelTools.getChannel gets null from it and returns null.
        AdVideoHelper.mainActivity = new WeakReference<>(this);

        // Any id other than tab_cause or tab_health falls back to HomeFragment. Every click builds
        // a new fragment, so a tab's earlier state is never reused.
        View.OnClickListener tabClickListener = v -> showFragment(v.getId() == R.id.tab_cause ? new CauseFragment()
                : v.getId() == R.id.tab_health ? new HealthFragment() : new HomeFragment());
        findViewById(R.id.tab_home).setOnClickListener(tabClickListener);
        findViewById(R.id.tab_cause).setOnClickListener(tabClickListener);
        findViewById(R.id.tab_health).setOnClickListener(tabClickListener);
        // After recreation the fragment manager restores the last shown fragment, so home is added
        // only on a first start.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }

        // The setter returns the dialog, which lets showConnectDialog be chained on it. The dialog
        // is shown on every onCreate, recreation included.
        PrivateDialog.getInstance().setOnTipItemClickListener(new PrivateDialog.OnTipItemClickListener() {
            @Override
            public void userClick() {
                // The static URL is read when the link is clicked, not when the listener is made,
                // so later changes to Constant take effect.
                openUrl(Constant.serviceUrl);
            }

            @Override
            public void termsClick() {
                openUrl(Constant.privacyUrl);
            }

            @Override
            public void sureClick() {
            }

            @Override
            public void cancelClick() {
                // Closing the launcher leaves the app when it is the only activity.
                finish();
            }
        }).showConnectDialog(this);
    }

    private void showFragment(Fragment fragment) {
        // commit is asynchronous: the new fragment's views exist only after the main looper runs
        // the transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    private void openUrl(String url) {
        // startActivity throws ActivityNotFoundException if no installed app handles a view of
        // this URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
