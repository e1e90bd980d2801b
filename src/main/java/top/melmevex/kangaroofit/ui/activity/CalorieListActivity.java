/*
 * Shows the calorie history of the user held by KanUserManager as a paged list, along with the
 * latest entry and an all-time total. initData fetches page 1; pull-to-refresh and a successful
 * return from the record screen also call it. Scrolling to the bottom fetches later pages through
 * loadMoreData. These paths share pageNum, isLoading and isAllDataFetched, which decide which page
 * is requested and whether a request may start. Network calls run on a new thread, and their
 * results are handled on the main thread.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.CalorieRecord;
import top.melmevex.kangaroofit.model.entity.TrainData;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.adapter.CalorieListAdapter;

public class CalorieListActivity extends BaseActivity {

     @Bind(R.id.calorie_tip)
     TextView calorieTip;

     @Bind(R.id.latestRecord)
     TextView calorielatestRecord;

     CalorieListAdapter adapter;

     @Bind(R.id.title_text)
    TextView titleTextView;

     @Bind(R.id.back)
     ImageView backView;

     @Bind(R.id.title_layout)
     ViewGroup titleLayout;

     @Bind(R.id.weight_history_list)
     ListView listView;

     @Bind(R.id.swipeRefresh)
     SwipeRefreshLayout swipeRefreshLayout;

     @Bind(R.id.progressBar)
     ProgressBar progressBar;

     /**
      * The adapter is built over this list, which is changed in place and then followed by
      * notifyDataSetChanged. Replacing it with a new list would leave the adapter showing the old
      * one.
      */
     List<CalorieRecord> records = new ArrayList<>();

     private boolean isLoading = false;

     User user = null;

     //当前访问的最大页面号
     private int pageNum = 1;
     //每页需要请求的数据
     private int pageSize = 30;
     //剩余数据为0是，为true
     private boolean isAllDataFetched = false;

     @Override
     protected int getLayoutId() {
          return R.layout.activity_calorie_list;
     }

     @Override
     protected void afterCreate(Bundle savedInstanceState) {
          titleTextView.setText(R.string.my_calories);
          backView.setVisibility(View.VISIBLE);
          adapter = new CalorieListAdapter(this,records);
          listView.setAdapter(adapter);
          //头部下拉刷新
          swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
               @Override
               public void onRefresh() {
                    refreshData();
               }
          });
          // Scrolling down to the last row loads the next page; a list that fits on one screen asks for none.
          listView.setOnScrollListener(new AbsListView.OnScrollListener() {
               @Override
               public void onScrollStateChanged(AbsListView view, int scrollState) {
               }

               @Override
               public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if(firstVisibleItem>0&&firstVisibleItem+visibleItemCount==totalItemCount){
                         loadMoreData();
                    }
               }
          });

          initData();
     }


     /**
      * Resets paging and loads page 1; with no user, nothing is requested. Old records are cleared
      * only when a non-empty page arrives, so a failed refresh keeps what is on screen. For
      * example, with pageSize 30, a successful load leaves pageNum at 2 for the next loadMoreData.
      */
     private void initData(){
          user = KanUserManager.getInstance().getUser();
          if(user!=null){
               pageNum =1;
               isAllDataFetched = false;
               if (!swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(true);
               }
               RetrofitManager.kangrooService.getCalorieHis(user.getId(),pageNum,pageSize)
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribeOn(Schedulers.newThread())
                       .subscribe(
                               response -> {

                                    // The reply can arrive after the screen is gone; views are
                                    // left alone in that case.
                                    if(isDestroyed()){
                                         return;
                                    }
                                    swipeRefreshLayout.setRefreshing(false);
                                    if(response.getStatus()==0&&response.getCalorieList()!=null&&response.getCalorieList().size()>0){
                                         records.clear();
                                         records.addAll(response.getCalorieList( ));
                                         adapter.notifyDataSetChanged();
                                         pageNum++;
                                         // Shows the first record of the freshly loaded page as
                                         // the latest value.
                                         calorielatestRecord.setText(records.get(0).getCalorie()+"K/cal");
                                    }else{
                                         // A zero status with an empty list also lands here, so a
                                         // toast appears even then.
                                         Toast.makeText(getApplicationContext(), MyApp.parseCode(response.getStatus()),Toast.LENGTH_SHORT).show();
                                    }

                               },e->{
                                    swipeRefreshLayout.setRefreshing(false);
                                    Toast.makeText(getApplicationContext(), e.toString(),Toast.LENGTH_SHORT).show();
                               }
                       );
          }
          //第二个网络请求来获取总的卡路里数值
          if(user!= null){
               // A separate request for the totals; it runs whether or not the history call
               // succeeds.
               RetrofitManager.kangrooService.getTotalTrainData(user.getId())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribeOn(Schedulers.newThread())
                       .subscribe(
                               response -> {
                                    KanUserManager.getInstance().setTotalTrainData(response.getTrainDataTotal());
                                    TrainData trainData =  KanUserManager.getInstance().getTotalTrainData();
                                    if(trainData!=null) {
                                         // For example, a total of 1234.5 shows as the sum label
                                         // followed by 1234.50k/cal.
                                         calorieTip.setText(getString(R.string.sum_calories) + String.format("%.2f",trainData.getCalories()) + "k/cal");
                                    }
                               },e->{
                                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                               }

                       );
          }
     }


     /**
      * onScroll fires repeatedly while the last row is visible. These guards keep one page request
      * in flight at a time and stop requests once the end has been reached.
      */
     private void loadMoreData(){
          if(isAllDataFetched){
               return;
          }
          if(isLoading){
               return;
          }

          if(user!=null){
               progressBar.setVisibility(View.VISIBLE);
               isLoading = true;
               RetrofitManager.kangrooService.getCalorieHis(user.getId(),pageNum,pageSize)
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribeOn(Schedulers.newThread())
                       .subscribe(
                               response -> {
                                    if(isDestroyed()){
                                         return;
                                    }
                                    progressBar.setVisibility(View.GONE);
                                    isLoading = false;
                                    // pageNum advances only after a non-empty page, so after a
                                    // network error the next scroll asks for the same page again.
                                    if(response.getStatus()==0&&response.getCalorieList()!=null&&response.getCalorieList().size()>0){
                                         records.addAll(response.getCalorieList( ));
                                         adapter.notifyDataSetChanged();
                                         pageNum++;
                                    }
                                    // An empty or missing list marks the end. isAllDataFetched
                                    // then stays true until initData resets it.
                                    if(response==null||response.getCalorieList()==null||response.getCalorieList().size()==0){
                                         isAllDataFetched = true;
                                         Toast.makeText(getApplicationContext(), R.string.no_more_data,Toast.LENGTH_SHORT).show();
                                    }
                               },e->{
                                    if(isDestroyed()){
                                         return;
                                    }
                                    // Clearing isLoading on error as well lets a later scroll try
                                    // again.
                                    progressBar.setVisibility(View.GONE);
                                    isLoading = false;
                                    Toast.makeText(getApplicationContext(), e.toString(),Toast.LENGTH_SHORT).show();
                               }
                       );
          }
     }

     private void refreshData(){
          initData();
     }

     @OnClick(R.id.back)
     public void myBack(){
          finish();
     }

     @OnClick(R.id.record)
     public void record(){
          // Reuses the weight-entry screen with the isCalorie extra set to true, under request
          // code 0.
          Intent intent = new Intent(this,AddWeightRecordActivity.class);
           intent.putExtra("isCalorie",true);
          startActivityForResult(intent,0);
     }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
          // RESULT_OK reloads page 1 and the total for any request code, so a new entry shows up.
          if(resultCode == RESULT_OK){
              initData();
          }
     }
}
