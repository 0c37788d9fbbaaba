/*
 * Sets up the shared title bar of an activity. The view with id rl_title_bar gets the given title
 * text and a left close icon that finishes the activity. The bar found last is kept in the static
 * titleBarRL so setBackground can restyle it later.
 */
package com.renrovo.hjsh.android.ui.util;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;

public class  TitleUtils {

    public static RelativeLayout titleBarRL;
    public static void  initTitle(final Activity activity,String title){
        titleBarRL =  (RelativeLayout) activity.findViewById(R.id.rl_title_bar);
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder(titleBarRL);
        titleBarBuilder.setTitleText(title)
                       .setLeftImage(R.mipmap.icon_left_close)
                       .setLeftOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               // Finishing the activity passed to initTitle is the only action of
                               // the left button.
                               activity.finish();
                           }
                       })
                       .build();
    }

    public static void  initTitle(final Activity activity,String title,String subtitle){
        titleBarRL =  (RelativeLayout) activity.findViewById(R.id.rl_title_bar);
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder(titleBarRL);
        titleBarBuilder.setTitleText(title)
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                })

                .build();
    }

    /**
     * Applies to the bar from the most recent initTitle call. Before any initTitle the field is
     * null and the call does nothing.
     */
    public static void setBackground( int resId){
        if (titleBarRL != null) {
            titleBarRL.setBackgroundResource(resId);
        }
    }
}
