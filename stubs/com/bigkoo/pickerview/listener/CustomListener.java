// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here), written from this project's calls:
// called with the inflated custom layout so the app can wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
