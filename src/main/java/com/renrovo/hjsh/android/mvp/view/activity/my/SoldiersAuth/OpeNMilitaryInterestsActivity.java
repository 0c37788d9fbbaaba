/*
 * Screen for opening military member benefits; it only supplies its layout resource to
 * BaseActivity and leaves the init and listener hooks empty.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

//开通军人权益
public class OpeNMilitaryInterestsActivity extends BaseActivity {


    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_open_military_interrests;
    }
}
