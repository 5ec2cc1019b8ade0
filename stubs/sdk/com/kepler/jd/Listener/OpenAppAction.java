// Stand-in for the JD Kepler SDK's open-app status listener (com.kepler.jd.Listener.OpenAppAction).
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status);
}
