/*
 * Shows the installed non-system apps from InstalledAppLoader in a three-column grid and hosts an
 * ad slot. In onCreate, the layout is inflated and the views are bound first. Ad slot 40 is
 * started, the app list is copied in, and the adapter and click handling are wired up. Only then
 * is the ad shown in adContainer. Tapping a cell launches that app and closes this screen.
 * onDestroy stops the same slot number that onCreate started.
 */
package com.melsaro.bean;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.magic.pag.res.R;
import com.obnonia.euroc.messenger.logic.interstitialview.logic.pageactshow.BaseActivity;

import java.util.ArrayList;

/**
 * Shows the installed non-system apps in a grid and launches the one that is tapped.
 */
public class MagicAppItemActivity extends BaseActivity {
    private static final String TAG = MagicAppItemActivity.class.getSimpleName();

    TextView backButton;

    RelativeLayout adsBanner;

    RecyclerView installAppList;

    ViewGroup adContainer;

    private ArrayList<AppInfo> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insider_insatll_app_list);
        // bindViews assigns every view field, so it has to run before anything below uses
        // installAppList, backButton or adContainer. Until then they are null.
        bindViews();
        // The value 40 identifies the slot; the same value is passed to showAdSlot and to
        // stopAdSlot in onDestroy, and they must stay in step.
        startAdSlot(40);

        // Copying into a new list keeps the adapter and bindItem reading this activity's own list,
        // not the singleton's list object.
        apps = new ArrayList<AppInfo>();
        apps.addAll(InstalledAppLoader.getInstance(this).apps);

        // Three columns: for example, seven apps fill two full rows and one cell in a third row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        installAppList.setLayoutManager(gridLayoutManager);
        installAppList.setItemAnimator(new DefaultItemAnimator());
        // The adapter counts from apps and bindItem indexes the same list, so each position is
        // valid for both.
        ItemListAdapter adapter = new ItemListAdapter(apps, R.layout.install_app_item) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindItem((ItemViewHolder) holder, position);
            }

            public void bindItem(ItemViewHolder holder, int position) {
                TextView tv_name = holder.getView(R.id.tv_name);
                ImageView iv_app = holder.getView(R.id.iv_app);
                tv_name.setText(apps.get(position).getAppName());
                iv_app.setImageDrawable(apps.get(position).getIcon());

            }
        };
        adapter.setOnItemClickListener(new ItemListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                try {
                    String pkgName = apps.get(position).getPackageName();
                    // finish runs only when startActivity returns normally; if it throws, the
                    // catch below leaves this screen open.
                    launchApp(MagicAppItemActivity.this, pkgName);
                    finish();
                } catch (Exception e) {
                    // the app may have no launch intent or may have been removed; stay on the list
                }
            }
        });
        installAppList.setAdapter(adapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MagicAppItemActivity.this.finish();
            }
        });

        // Runs last, after bindViews has set adContainer and the list is populated.
        showAdSlot(40, adContainer);
    }

    private void launchApp(Context context, String pkgName) {
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(pkgName));
    }

    private void bindViews() {
        backButton = findViewById(R.id.back);
        adsBanner = findViewById(R.id.adsBanner);
        installAppList = findViewById(R.id.item_install_app);
        // This id comes from com.facebook.ads.R, not from the layout's own R class.
        adContainer = findViewById(com.facebook.ads.R.id.ad_container);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The ad slot is stopped before the superclass tears the activity down.
        stopAdSlot(40);
        super.onDestroy();
    }

}
