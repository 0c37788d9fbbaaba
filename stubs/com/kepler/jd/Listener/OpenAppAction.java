// Stand-in for the JD Kepler SDK (not served here): the status of opening a JD page.
package com.kepler.jd.Listener;

public interface OpenAppAction {

    void onStatus(int status, String url);
}
