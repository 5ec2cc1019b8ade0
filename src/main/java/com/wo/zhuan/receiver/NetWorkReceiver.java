package com.wo.zhuan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wo.zhuan.event.NetworkState;
import com.wo.zhuan.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by MainActivity for connectivity changes: posts whether a network is connected now.
 */
public class NetWorkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetworkState(NetworkUtils.isNetworkConnected(context)));
    }
}
