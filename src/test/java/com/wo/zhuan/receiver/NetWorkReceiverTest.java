/*
 * Robolectric test of one scenario: it switches the shadowed ConnectivityManager's active network
 * between none and a connected Wi-Fi one, sends CONNECTIVITY_ACTION after each switch, and reads
 * the visibility of the rl_no_net view.
 */
package com.wo.zhuan.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetWorkReceiverTest {

    /**
     * The receiver MainActivity registers posts the network state on every connectivity broadcast:
     * the no-network bar shows when none is connected, leads to the wireless settings, and hides again.
     */
    @Test
    public void connectivityBroadcastsShowAndHideTheNoNetworkBar() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = activity.findViewById(R.id.rl_no_net);

        // A null active network is the no-connection case.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The receiver's update is posted, so the main looper must run before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.performClick();
        // getNextStartedActivity pops the intent the click asked for; no settings screen actually
        // opens.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Arguments in order: detailed state, Wi-Fi type, subtype 0, available true, state
        // CONNECTED.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // GONE rather than INVISIBLE, so the bar gives up its layout space once connected.
        assertEquals(View.GONE, bar.getVisibility());
    }
}
