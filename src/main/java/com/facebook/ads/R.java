package com.facebook.ads;

public final class R
{
    public static final class styleable
    {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = new int[]{attr.adSize, attr.adSizes, attr.adUnitId};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] LoadingImageView = new int[]{attr.circleCrop, attr.imageAspectRatio,
                attr.imageAspectRatioAdjust};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] RecyclerView
                = new int[]{16842948, 16842993, attr.layoutManager, attr.spanCount, attr.reverseLayout,
                attr.stackFromEnd};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SignInButton
                = new int[]{attr.buttonSize, attr.colorScheme, attr.scopeUris};
    }

    public static final class string
    {
        public static final int common_google_play_services_enable_button = 2131165203;
        public static final int common_google_play_services_enable_text = 2131165204;
        public static final int common_google_play_services_enable_title = 2131165205;
        public static final int common_google_play_services_install_button = 2131165206;
        public static final int common_google_play_services_install_text = 2131165207;
        public static final int common_google_play_services_install_title = 2131165208;
        public static final int common_google_play_services_notification_ticker = 2131165210;
        public static final int common_google_play_services_unknown_issue = 2131165211;
        public static final int common_google_play_services_unsupported_text = 2131165212;
        public static final int common_google_play_services_update_button = 2131165213;
        public static final int common_google_play_services_update_text = 2131165214;
        public static final int common_google_play_services_update_title = 2131165215;
        public static final int common_google_play_services_updating_text = 2131165216;
        public static final int common_google_play_services_wear_update_text = 2131165217;
        public static final int common_open_on_phone = 2131165218;
        public static final int common_signin_button_text = 2131165219;
        public static final int common_signin_button_text_long = 2131165220;
    }

    public static final class style
    {
        public static final int Theme_IAPTheme = 2131296543;
    }

    public static final class integer
    {
        public static final int google_play_services_version = 2131623939;
    }

    public static final class id
    {
        public static final int auto = 2131558485;
        public static final int dark = 2131558486;
        public static final int icon_only = 2131558483;
        public static final int light = 2131558487;
        public static final int standard = 2131558431;
        public static final int wide = 2131558484;
        public static final int text = 2131558411;
        public static final int text2 = 2131558412;
        public static final int adjust_height = 2131558435;
        public static final int adjust_width = 2131558436;
        public static final int none = 2131558437;
        public static final int progressBar = 2131558541;
        public static final int button = 2131558430;
        public static final int slide = 2131558627;
        public static final int radio = 2131558515;
        public static final int wrap_content = 2131558458;
        public static final int normal = 2131558427;
        public static final int center = 2131558420;
        public static final int item_touch_helper_previous_elevation = 2131558405;
        public static final int ad_container = 2131558609;
    }


    public static final class drawable
    {
        public static final int common_full_open_on_phone = 2130837635;
        public static final int common_google_signin_btn_icon_dark = 2130837636;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837637;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837638;
        public static final int common_google_signin_btn_icon_light = 2130837641;
        public static final int common_google_signin_btn_icon_light_focused = 2130837642;
        public static final int common_google_signin_btn_icon_light_normal = 2130837643;
        public static final int common_google_signin_btn_text_dark = 2130837645;
        public static final int common_google_signin_btn_text_dark_focused = 2130837646;
        public static final int common_google_signin_btn_text_dark_normal = 2130837647;
        public static final int common_google_signin_btn_text_light = 2130837650;
        public static final int common_google_signin_btn_text_light_focused = 2130837651;
        public static final int common_google_signin_btn_text_light_normal = 2130837652;
    }

    public static final class dimen
    {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230814;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230815;
        public static final int item_touch_helper_swipe_escape_velocity = 2131230816;
    }


    public static final class color
    {
        public static final int common_google_signin_btn_text_dark = 2131427438;
        public static final int common_google_signin_btn_text_dark_default = 2131427356;
        public static final int common_google_signin_btn_text_dark_disabled = 2131427357;
        public static final int common_google_signin_btn_text_dark_focused = 2131427358;
        public static final int common_google_signin_btn_text_dark_pressed = 2131427359;
        public static final int common_google_signin_btn_text_light = 2131427439;
        public static final int common_google_signin_btn_text_light_default = 2131427360;
        public static final int common_google_signin_btn_text_light_disabled = 2131427361;
        public static final int common_google_signin_btn_text_light_focused = 2131427362;
        public static final int common_google_signin_btn_text_light_pressed = 2131427363;
    }

    public static final class attr
    {
        public static final int adSize = 2130771975;
        public static final int adSizes = 2130771976;
        public static final int adUnitId = 2130771977;
        public static final int circleCrop = 2130771993;
        public static final int imageAspectRatio = 2130772023;
        public static final int imageAspectRatioAdjust = 2130772310;
        public static final int layoutManager = 2130772351;
        public static final int spanCount = 2130772352;
        public static final int reverseLayout = 2130772353;
        public static final int stackFromEnd = 2130772354;
        public static final int buttonSize = 2130772370;
        public static final int colorScheme = 2130772371;
        public static final int scopeUris = 2130772372;
    }
}
