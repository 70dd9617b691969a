/*
 * Exercises three ad screens from outside: an SMS screen started by an incoming SMS broadcast, a
 * charge screen and a weather screen. Each test stores a configuration with one ad position and
 * one exit-interstitial position per screen, opens the activity, and checks its texts and ad view.
 * It then destroys the screen, checks that the exit ad was shown and that dismissing it opens the
 * grid activity, and checks that with the exit switch off no second show happens. pdu builds the
 * raw SMS that the broadcast carries.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.viewshowpage;

import static com.obnonia.euroc.messenger.AdTestSupport.await;
import static com.obnonia.euroc.messenger.AdTestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.magic.pag.res.R;
import com.melsaro.bean.MagicAppItemActivity;
import com.obnonia.euroc.messenger.AdTestSupport;
import com.obnonia.euroc.messenger.logic.infoadvertising.ads.callback.AdManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The view the tests search for ads; an ad counts as shown when its stub title text is found
     * under this view.
     */
    private static final int AD = com.facebook.ads.R.id.ad_container;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdTestSupport.resetNetworks();
    }

    // every screen position with its own placement ids; the three exit-ad switches set to `exit`
    private static void config(boolean exit) {
        // The screens' positions pair up as SMS 11 and 26, charge 46 and 47, and weather 23 and
        // 24; all three switches take the same value.
        AdTestSupport.keepConfig("{" + AdTestSupport.positions(
                "\"11\":[{\"adId\":\"scr-sms-native\",\"adType\":15,\"adStyle\":3}],"
                + "\"26\":[{\"adId\":\"scr-sms-exit\",\"adType\":2,\"adStyle\":4}],"
                + "\"46\":[{\"adId\":\"scr-charge-native\",\"adType\":14,\"adStyle\":3}],"
                + "\"47\":[{\"adId\":\"scr-charge-exit\",\"adType\":3,\"adStyle\":4}],"
                + "\"23\":[{\"adId\":\"scr-weather-banner\",\"adType\":11,\"adStyle\":2}],"
                + "\"24\":[{\"adId\":\"scr-weather-exit\",\"adType\":14,\"adStyle\":4}]")
                + ",\"smsExitAd\":" + exit + ",\"chargeExitAd\":" + exit + ",\"weatherExitAd\":" + exit + "}");
    }

    private static void preload(int... positions) throws Exception {
        final AdManager manager = new AdManager();
        for (int p : positions) manager.loadAds(p);
        // Waits until every given position has a best ad, so the screen finds its ads already
        // cached when it is created.
        await(() -> Arrays.stream(positions).allMatch(p -> manager.getBestAd(p) != null));
    }

    private static boolean hasText(View v, String text) {
        // An exact text match, unlike contains; contentEquals compares the CharSequence directly.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void assertGridOpened() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MagicAppItemActivity.class.getName(), next.getComponent().getClassName());
    }

    // SMS-DELIVER PDU: no SMSC, international sender, GSM 7-bit text
    private static byte[] pdu(String digits, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The address length counts digits, not bytes, so 11 digits write 11 here.
        for (int b : new int[] {0x00, 0x04, digits.length(), 0x91}) out.write(b);
        // An odd digit count is padded with F so the digits pair up: 15551234567 becomes
        // 15551234567F.
        String d = digits.length() % 2 == 0 ? digits : digits + "F";
        // Each pair is written swapped as one byte, e.g. "15" becomes 0x51, which is the
        // semi-octet order of the address.
        for (int i = 0; i < d.length(); i += 2) out.write(Integer.parseInt("" + d.charAt(i + 1) + d.charAt(i), 16));
        // The last value is the user-data length, counted in characters because each one becomes
        // one 7-bit septet.
        for (int b : new int[] {0x00, 0x00, 0x52, 0x10, 0x10, 0x21, 0x43, 0x00, 0x00, text.length()}) out.write(b);
        // Seven bits per character, rounded up to whole bytes: "Meet at 6 pm" has 12 characters,
        // which is 84 bits, so 11 bytes.
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7, c = text.charAt(i);
            // The character's low bits go in at bit offset bit % 8 of its byte; bits above 8 are
            // cut off by the byte cast and written by the next line.
            packed[bit / 8] |= c << (bit % 8);
            // At offset 2 or more the 7 bits spill over. For i = 2, bit 14 gives offset 6: two
            // bits land in byte 1, and c >> 2 puts the other five in byte 2.
            if (bit % 8 > 1) packed[bit / 8 + 1] |= c >> (8 - bit % 8);
        }
        out.write(packed, 0, packed.length);
        return out.toByteArray();
    }

    @Test
    public void smsScreenShowsMessageAndAdAndExitAdOpensGrid() throws Exception {
        // nothing cached: the screen loads its own ad (11) and exit ad (26)
        config(true);
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sms.putExtra("pdus", new Object[] {pdu("15551234567", "Meet at 6 pm")});
        sms.putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        // Idling delivers the broadcast to the app's receiver, which starts the SMS screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DWatchSmsActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<DWatchSmsActivity> screen = Robolectric.buildActivity(DWatchSmsActivity.class, started).setup();
        final DWatchSmsActivity a = screen.get();
        assertEquals("+15551234567", text(a, R.id.tv_number));
        assertEquals("Meet at 6 pm", text(a, R.id.tv_body));
        await(() -> hasText(a.findViewById(AD), "Ad scr-sms-native"));

        // Tapping the reply icon starts a SENDTO intent to the sender and finishes the screen.
        a.findViewById(R.id.iv_sms).performClick();
        Intent reply = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, reply.getAction());
        assertEquals("+15551234567", reply.getData().toString());
        assertTrue(a.isFinishing());

        // The exit ad for position 26 is shown on destroy, so the check on shows must come after
        // destroy.
        screen.destroy();
        assertEquals(Arrays.asList("scr-sms-exit"), com.facebook.ads.StubNetwork.shows);
        // dismissShown reports whether a shown ad was dismissed; after it, assertGridOpened finds
        // the grid activity started.
        assertTrue(com.facebook.ads.StubNetwork.dismissShown("scr-sms-exit"));
        assertGridOpened();

        // without extras, exit ad switched off: opens, and no exit ad is shown
        config(false);
        // Built without an intent, the screen has no SMS extras and shows an empty number.
        ActivityController<DWatchSmsActivity> bare = Robolectric.buildActivity(DWatchSmsActivity.class).setup();
        assertEquals("", text(bare.get(), R.id.tv_number));
        bare.destroy();
        idleFor(200);
        // Still one show, the one from the first screen, so the switched-off exit ad was not
        // shown.
        assertEquals(1, com.facebook.ads.StubNetwork.shows.size());
    }

    @Test
    public void chargeScreenShowsBackgroundAndAdAndExitAdOpensGrid() throws Exception {
        config(true);
        preload(46, 47);
        ActivityController<InoutChargeActivity> screen = Robolectric.buildActivity(InoutChargeActivity.class).setup();
        InoutChargeActivity a = screen.get();
        // The background is one of three drawables; only membership is checked because the pick
        // may vary.
        int bg = shadowOf(a.findViewById(R.id.root).getBackground()).getCreatedFromResId();
        assertTrue(Arrays.asList(R.drawable.charge_bg_1, R.drawable.charge_bg_2, R.drawable.charge_bg_3).contains(bg));
        assertTrue(hasText(a.findViewById(AD), "Ad scr-charge-native"));
        // close accepts a null View and finishes the activity.
        a.close(null);
        assertTrue(a.isFinishing());

        screen.destroy();
        assertEquals(Arrays.asList("scr-charge-exit"), com.google.android.gms.ads.StubNetwork.shows);
        com.google.android.gms.ads.StubNetwork.dismissShown("scr-charge-exit");
        assertGridOpened();
        // the dismissal restarted slot 47: a new exit ad gets cached
        await(() -> new AdManager().getBestAd(47) != null);

        // switched off: the cached exit ad is not shown
        config(false);
        // Created and destroyed at once; idling then gives any exit ad time to show, and the count
        // must stay at 1.
        Robolectric.buildActivity(InoutChargeActivity.class).setup().destroy();
        idleFor(200);
        assertEquals(1, com.google.android.gms.ads.StubNetwork.shows.size());
    }

    @Test
    public void weatherScreenShowsWeatherAndAdAndExitAdOpensGrid() throws Exception {
        config(true);
        preload(23, 24);
        // every hidden key is "": one value serves temperature, humidity, wind, icon and description
        Intent intent = new Intent(app, CDWeatherActivity.class).putExtra("",
                new JSONObject().put("", new JSONObject().put("", 21).toString()).toString());
        ActivityController<CDWeatherActivity> screen = Robolectric.buildActivity(CDWeatherActivity.class, intent).setup();
        CDWeatherActivity a = screen.get();
        assertEquals("21", text(a, R.id.tv_temp));
        assertEquals("21", text(a, R.id.tv_humidity));
        assertEquals("21", text(a, R.id.main_wind));
        assertEquals("21", text(a, R.id.tv_main));
        // "21" matches no (hidden) icon name: the default icon
        ImageView icon = a.findViewById(R.id.iv_main);
        assertEquals(R.mipmap.few_clouds_d, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(hasText(a.findViewById(AD), "Ad scr-weather-banner"));

        screen.destroy();
        assertEquals(Arrays.asList("scr-weather-exit"), com.mopub.common.StubNetwork.shows);
        com.mopub.common.StubNetwork.dismissShown("scr-weather-exit");
        assertGridOpened();

        // no extras, switched off: opens with empty texts, no exit ad is loaded or shown
        config(false);
        ActivityController<CDWeatherActivity> bare = Robolectric.buildActivity(CDWeatherActivity.class).setup();
        assertEquals("", text(bare.get(), R.id.tv_temp));
        bare.destroy();
        idleFor(200);
        assertEquals(1, com.mopub.common.StubNetwork.shows.size());
    }
}
