/*
 * Holds a single no-argument method, initWd, whose body is empty.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

public class HomeLrViewUtils  {
    public void initWd(){
    }

}
