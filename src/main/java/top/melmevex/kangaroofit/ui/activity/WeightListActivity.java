/*
 * Lists the signed-in user's weight records page by page, with the current weight and BMI shown
 * above the list. initData loads the first page and replaces records; scrolling to the last row
 * calls loadMoreData, which appends later pages until one comes back empty; pulling down or
 * returning from AddWeightRecordActivity with RESULT_OK runs initData again. pageNum, isLoading
 * and isAllDataFetched are shared by the two loaders: initData resets the page and the end flag,
 * and loadMoreData reads and advances them. records is the list given to WeightListAdapter and is
 * changed in place before each redraw.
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

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.kutil.BMIUtil;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.model.entity.WeightRecord;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.adapter.WeightListAdapter;

public class WeightListActivity extends BaseActivity {

    TextView titleTextView;
    ImageView backView;

    ViewGroup titleLayout;

    ListView listView;

    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;

    TextView weightTipTextView;
    TextView bmiTipTextView;


    WeightListAdapter adapter;
    List<WeightRecord> records = new ArrayList<>();

    private boolean isLoading = false;
    /**
     * Re-read from KanUserManager in afterCreate and initData; loadMoreData uses whatever value
     * was read last.
     */
    User user = null;
    /**
     * Pages start at 1; after a filled page of up to 30 rows, pageNum names the next page to
     * request.
     */
    private int pageNum = 1;
    private int pageSize = 30;
    private boolean isAllDataFetched = false;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        titleTextView.setText(R.string.my_weight);
        backView.setVisibility(View.VISIBLE);

        adapter = new WeightListAdapter(this, records);
        listView.setAdapter(adapter);

        user = KanUserManager.getInstance().getUser();
        // Cleared first so no old weight shows when nobody is signed in; the BMI view is not
        // touched in that case.
        weightTipTextView.setText("");

        if (user != null) {
            // Height and weight are kept as strings and parsed here; a value that is not a number
            // makes parseDouble throw.
            double bmi = BMIUtil.getBMI(Double.parseDouble(user.getHeight()),Double.parseDouble(user.getWeight()));
            weightTipTextView.setText(String.format("%sKG",user.getWeight()));
            // Example: weight "65" and a BMI of 22.4913 give "65KG" and "BMI 22.49|" followed by
            // the category BMIUtil returns for 22.4913.
            bmiTipTextView.setText(String.format("BMI %s|%s",String.format("%.2f",bmi),BMIUtil.getBMICategory(bmi)));
        }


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
                // Example: with 45 rows and 10 on screen, this fires when the first visible row is
                // 35, since 35 + 10 = 45. onScroll keeps firing while the list sits at the bottom,
                // so the flags in loadMoreData stop extra requests.
                if (firstVisibleItem > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                    loadMoreData();
                }
            }
        });
        initData();
    }

    private void initData() {
        user = KanUserManager.getInstance().getUser();
        if (user != null) {
            // Restarting at page 1 and clearing the end flag lets paging resume after a refresh or
            // a new record, even if an earlier load reached the end.
            pageNum = 1;
            isAllDataFetched = false;
            // A pull gesture has already started the spinner; the calls from afterCreate and
            // onActivityResult start it here.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }

            RetrofitManager.kangrooService
                    .getWeightHis(user.getId(), pageNum, pageSize)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(
                            weightResponse -> {
                                // A response that arrives after the screen is destroyed is dropped
                                // before any view is touched.
                                if (WeightListActivity.this.isDestroyed()) {
                                    return;
                                }
                                swipeRefreshLayout.setRefreshing(false);
                                // Only status 0 with at least one row replaces the list; otherwise
                                // the rows stay and the text MyApp.parseCode gives for the status
                                // is shown.
                                if (weightResponse.getStatus() == 0
                                        && weightResponse.getWeightList() != null
                                        && weightResponse.getWeightList().size() > 0) {
                                    records.clear();
                                    records.addAll(weightResponse.getWeightList());
                                    adapter.notifyDataSetChanged();
                                    // Moves pageNum to 2, so the first loadMoreData asks for the
                                    // second page.
                                    pageNum++;

                                } else {
                                    Toast.makeText(getApplicationContext(), MyApp.parseCode(weightResponse.getStatus()), Toast.LENGTH_SHORT).show();
                                }
                            },
                            throwable -> {
                                // On an error the spinner stops and the exception text is shown;
                                // records and pageNum are unchanged.
                                swipeRefreshLayout.setRefreshing(false);
                                Toast.makeText(getApplicationContext(), throwable.toString(), Toast.LENGTH_SHORT).show();

                            }
                    );
        }
    }

    /**
     * Appends the next page when the list is scrolled to its last row; the two flags stop repeat
     * requests while one is in flight or after an empty page.
     */
    private void loadMoreData() {
        // Both checks come before anything is shown, so once an empty page has been seen, or while
        // a request is pending, further scroll events do nothing.
        if (isAllDataFetched) {
            return;
        }
        if (isLoading) {
            return;
        }
        if (user != null) {
            progressBar.setVisibility(View.VISIBLE);
            // Raised before the request and lowered in both the result and the error handler, so
            // scroll events during the request return at the check above.
            isLoading = true;
            RetrofitManager.kangrooService
                    .getWeightHis(user.getId(), pageNum, pageSize)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(
                            weightResponse -> {
                                if (WeightListActivity.this.isDestroyed()) {
                                    return;
                                }
                                progressBar.setVisibility(View.GONE);
                                isLoading = false;
                                // The status message is shown for every result; rows are appended
                                // and the page advanced only for status 0 with a non-empty list.
                                Toast.makeText(getApplicationContext(), MyApp.parseCode(weightResponse.getStatus()), Toast.LENGTH_SHORT).show();
                                if (weightResponse.getStatus() == 0
                                        && weightResponse.getWeightList() != null
                                        && weightResponse.getWeightList().size() > 0) {
                                    records.addAll(weightResponse.getWeightList());
                                    adapter.notifyDataSetChanged();
                                    pageNum++;
                                }
                                // Example with 45 records on the server: page 1 gives 30 rows,
                                // page 2 appends 15 and moves pageNum to 3, and page 3 comes back
                                // empty, which sets isAllDataFetched and shows the no-more-data
                                // message.
                                if (weightResponse == null || weightResponse.getWeightList().size() == 0) {
                                    isAllDataFetched = true;
                                    Toast.makeText(getApplicationContext(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
                                }
                            },
                            throwable -> {
                                if (WeightListActivity.this.isDestroyed()) {
                                    return;
                                }
                                // The bar hides and the flag clears, but pageNum stays, so the
                                // next scroll to the bottom asks for the same page again.
                                progressBar.setVisibility(View.GONE);
                                isLoading = false;
                                Toast.makeText(getApplicationContext(), throwable.toString(), Toast.LENGTH_SHORT).show();

                            }
                    );
        }
    }

    private void refreshData() {
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_list;
    }


    public void myBack() {
        WeightListActivity.this.finish();
    }

    public void record() {
        Intent intent = new Intent(this, AddWeightRecordActivity.class);
        // onActivityResult does not compare the request code; any RESULT_OK reloads the list from
        // page 1.
        startActivityForResult(intent,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add leaves the list as it is.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }
}
