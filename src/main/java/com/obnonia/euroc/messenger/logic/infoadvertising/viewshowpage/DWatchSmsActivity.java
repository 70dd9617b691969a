package com.obnonia.euroc.messenger.logic.infoadvertising.viewshowpage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.StringLookup;
import com.melsaro.bean.MagicAppItemActivity;
import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.interfacecenter.common.AppSettings;
import com.obnonia.euroc.messenger.interfacecenter.common.EventReporter;
import com.obnonia.euroc.messenger.interfacecenter.common.Logger;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.listeningbraodcast.DAMessengerBroadcastReceiver;
import com.obnonia.euroc.messenger.logic.infoadvertising.listeningbraodcast.HomeService;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.pageactshow.BaseActivity;

public class DWatchSmsActivity extends BaseActivity {

    private String logTag = getClass().getSimpleName();
    private ViewGroup adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeService.cancelAd(11);
        HomeService.cancelAd(26);
        startAdSlot(11);
        startAdSlot(26);
        setContentView(R.layout.page_sms);
        Logger.debug(logTag, StringLookup.decode(""));
        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initViews() {
        try {

            Intent intent = getIntent();
            final String address = intent.getStringExtra(DAMessengerBroadcastReceiver.EXTRA_ADDRESS);
            String body = intent.getStringExtra(DAMessengerBroadcastReceiver.EXTRA_BODY);

            TextView numberTV = findViewById(R.id.tv_number);
            numberTV.setText(address);

            TextView bodyTV = findViewById(R.id.tv_body);
            bodyTV.setText(body);

            adContainer = findViewById(com.facebook.ads.R.id.ad_container);
            findViewById(R.id.iv_sms).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSmsComposer(address);
                }
            });
            EventReporter.reportEvent(StringLookup.decode(""));
        } catch (Exception ignored) {
        }
    }

    public void close(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAdSlot(11, adContainer);
        Logger.debug(logTag, StringLookup.decode(""));
    }

    private void openSmsComposer(String address) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(StringLookup.decode("") + address));
        smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(smsIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        Logger.debug(logTag, StringLookup.decode(""));
        showExitAd();
        stopAdSlot(11);
        super.onDestroy();
    }

    private void openMainPage() {
        Intent intent = new Intent(DWatchSmsActivity.this, MagicAppItemActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DWatchSmsActivity.this.startActivity(intent);
    }

    private void showExitAd() {
        boolean hasAd = AppSettings.isSmsExitAdEnabled();
        String pattern = StringLookup.decode("");
        Logger.error(logTag, pattern + (hasAd ? StringLookup.decode("") : StringLookup.decode("")));
        if (hasAd) {
            showAdSlotWithCallback(26, new AdManager.DismissCallback() {
                @Override
                public void onDismiss() {
                    HomeService.removeAd(26);
                    HomeService.cancelAd(26);
                    openMainPage();
                }
            });
        }

    }

}
