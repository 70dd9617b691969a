package com.obnonia.euroc.messenger.logic.infoadvertising.viewshowpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.StringLookup;
import com.melsaro.bean.MagicAppItemActivity;
import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.interfacecenter.common.AppSettings;
import com.obnonia.euroc.messenger.interfacecenter.common.EventReporter;
import com.obnonia.euroc.messenger.interfacecenter.common.Logger;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;
import com.obnonia.euroc.messenger.logic.infoadvertising.listeningbraodcast.HomeService;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.sdk.Constants;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.pageactshow.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CDWeatherActivity extends BaseActivity {


    private ImageView iconView;
    private TextView tempView;
    private TextView windView;
    private TextView descriptionView;
    private TextView humidityView;
    private String weatherJson;
    private String logTag = CDWeatherActivity.class.getSimpleName();
    private ViewGroup adContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAdSlot(23);
        startAdSlot(24);
        setContentView(R.layout.view_weather);

        initViews();
        Logger.debug(logTag, StringLookup.decode(""));
    }

    private void initViews() {
        try {
            iconView = findViewById(R.id.iv_main);
            tempView = findViewById(R.id.tv_temp);
            descriptionView = findViewById(R.id.tv_main);
            humidityView = findViewById(R.id.tv_humidity);
            windView = findViewById(R.id.main_wind);
            adContainer = findViewById(com.facebook.ads.R.id.ad_container);
            onNewIntent(getIntent());
            EventReporter.reportEvent(Constants.EVENT_WEATHER_PAGE);
        } catch (Exception ignored) {
        } finally {
            Logger.debug(logTag, StringLookup.decode(""));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            parseWeatherIntent(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            Logger.debug(logTag, StringLookup.decode(""));
        }
    }

    private void parseWeatherIntent(Intent intent) throws JSONException {

        weatherJson = intent.getStringExtra(StringLookup.decode(""));
        if (!TextUtils.isEmpty(weatherJson)) {
            JSONObject result = new JSONObject(weatherJson);
            if (result.has(StringLookup.decode(""))) {
                String detailJson = result.optString(StringLookup.decode(""));
                if (!TextUtils.isEmpty(detailJson)) {
                    JSONObject item = new JSONObject(detailJson);
                    if (item.has(StringLookup.decode(""))) {
                        int temp = item.optInt(StringLookup.decode(""), 0);
                        tempView.setText(temp + "");
                    } else {
                        tempView.setText("0");
                    }
                    if (item.has(StringLookup.decode(""))) {
                        int humidity = item.optInt(StringLookup.decode(""), 0);
                        setHumidityText(humidity + "");
                    } else {
                        setHumidityText(StringLookup.decode(""));
                    }
                    if (item.has(StringLookup.decode(""))) {
                        int wind = item.optInt(StringLookup.decode(""), 0);
                        setWindText(wind + "");
                    } else {
                        setWindText(StringLookup.decode(""));
                    }
                    if (item.has(StringLookup.decode(""))) {
                        String icon = item.optString(StringLookup.decode(""), StringLookup.decode(""));
                        if (!TextUtils.isEmpty(icon)) {
                            setWeatherIcon(getWeatherIconRes(icon));
                        } else {
                            setWeatherIcon(getWeatherIconRes(StringLookup.decode("")));
                        }
                    } else {
                        setWeatherIcon(getWeatherIconRes(StringLookup.decode("")));
                    }
                    if (item.has(StringLookup.decode(""))) {
                        String description = item.optString(StringLookup.decode(""), StringLookup.decode(""));
                        if (!TextUtils.isEmpty(description)) {
                            descriptionView.setText(description);
                        } else {
                            descriptionView.setText(StringLookup.decode(""));
                        }
                    } else {
                        descriptionView.setText(StringLookup.decode(""));
                    }
                }
            }
        }

    }


    private void setHumidityText(String humidity) {
        if (humidityView != null) {
            humidityView.setText(StringLookup.decode("") + humidity + StringLookup.decode(""));
        }
    }

    private void setWeatherIcon(int res) {
        if (iconView != null) {

            iconView.setImageResource(res);
        }
    }

    private void setWindText(String wind) {
        if (windView != null) {
            windView.setText(StringLookup.decode("") + wind);
        }
    }

    public void close(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAdSlot(23, adContainer);
        Logger.debug(logTag, StringLookup.decode(""));
    }


    @Override
    protected void onDestroy() {
        Logger.debug(logTag, StringLookup.decode(""));
        showExitAd();
        stopAdSlot(23);
        super.onDestroy();
    }

    public int getWeatherIconRes(String icon) {
        int res = R.mipmap.few_clouds_d;
        if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.clear_sky_d;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.clear_sky_n;
        } else if (StringLookup.decode("").equals(icon)) {
            // keeps the default icon
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.few_clouds_n;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.scattered_clouds_d;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.scattered_clouds_n;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.broken_clouds_d;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.broken_clouds_n;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.shower_rain_d;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.shower_rain_n;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.rain_d;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.rain_n;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.thunderstorm_d;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.thunderstorm_n;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.snow_d;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.snow_n;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.mist_d;
        } else if (StringLookup.decode("").equals(icon)) {
            res = R.mipmap.mist_n;
        }
        return res;
    }


    private void openMainPage() {
        Intent intent = new Intent(this, MagicAppItemActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void showExitAd() {
        boolean hasAd = AppSettings.isWeatherExitAdEnabled();
        String pattern = StringLookup.decode("");
        Log.e(logTag, pattern + (hasAd ? StringLookup.decode("") : StringLookup.decode("")));
        if (hasAd) {
            HomeService.loadAd(24, getApplicationContext(), new AdManager.DismissCallback() {
                @Override
                public void onDismiss() {
                    HomeService.removeAd(24);
                    HomeService.cancelAd(24);
                    openMainPage();
                }
            });
        }
    }
}
