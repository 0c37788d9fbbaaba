/*
 * Fetches the hot search keywords for the recommendation screen: searchHotKeywords posts param
 * unchanged to the HomeAPi endpoint and passes the returned list of strings to the view. It sends
 * the same request as HomePresenter.searchHotKeywords, with the same rule that failures reach the
 * view only when ClickUtils.isFastClick() returns true.
 */
package com.renrovo.hjsh.android.mvp.presenter.home;

import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.home.RecommendContract;
import com.renrovo.hjsh.android.mvp.model.home.RecommendModel;
import com.renrovo.hjsh.baselibrary.mvp.BasePresenter;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

import java.util.List;

public class RecommendPresenter extends BasePresenter<RecommendContract.View> implements RecommendContract.Presenter {

  public RecommendContract.Model model;

  public RecommendPresenter() {
    model = new RecommendModel();
  }


  @Override
  public void searchHotKeywords(String param) {
    Http.post(Http.createService(HomeAPi.class)
            .searchHotKeywords(param),new DefaultResponseObserver<BaseResponse<List<String>>>() {
      @Override
      public String onFailure(String errorCode, String msg) {
        if (ClickUtils.isFastClick()){
          if (mView != null) {
            mView.onError(msg);
          }
        }
        return super.onFailure(errorCode, msg);
      }

      @Override
      public void onSuccess(BaseResponse<List<String>> result) {
        super.onSuccess(result);
        if (mView != null) {
          mView.searchHotKeywords(result.getData());
        }
      }


    });
  }


}
