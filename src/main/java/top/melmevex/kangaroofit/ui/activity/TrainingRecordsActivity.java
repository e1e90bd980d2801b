/*
 * Shows the signed-in user's training totals and a list of training records from the server, with
 * pull-to-refresh and a tap that opens one record's detail screen. afterCreate wires the back
 * button, the adapter and the listeners, then starts two separate requests: getTrainingSummary
 * fills the three totals views, and getTrainingList loads the first page into records. records is
 * the same list handed to TrainingListAdapter, so the fetch and the item click work on the rows
 * the adapter shows. Both requests run on a new thread and deliver results on the main thread,
 * where the views are changed.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.TrainData;
import top.melmevex.kangaroofit.model.entity.TrainingItem;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.adapter.TrainingListAdapter;

public class TrainingRecordsActivity extends BaseActivity {

    TextView titleTextView;
    ImageView backView;
    ViewGroup titleLayout;

    ListView listView;

    TextView textViewCalorie;
    TextView textViewTime;
    TextView textViewTimes;

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * records is passed to the adapter and is changed in place, each change followed by
     * notifyDataSetChanged.
     */
    TrainingListAdapter adapter;
    List<TrainingItem> records = new ArrayList<>();
    private boolean isLoading = false;
    /**
     * pageNum is set back to 1 before every list request and raised after a filled page; with
     * pageSize 30, each refresh asks only for the first 30 records.
     */
    private int pageNum = 1;
    private int pageSize = 30;
    private boolean isAllDataFetched = false;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The views are used directly here, so they must already be bound when afterCreate runs.
        titleTextView.setText(R.string.training_diary);
        backView.setVisibility(View.VISIBLE);


        backView.setOnClickListener(v -> {
            TrainingRecordsActivity.this.finish();
        });
        // The adapter is attached before the first fetch so the later notifyDataSetChanged has a
        // list view to redraw.
        adapter = new TrainingListAdapter(this, records);
        listView.setAdapter(adapter);

        // A pull reloads only the list; the totals at the top are fetched once, when the screen
        // opens.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTrainingList();
            }
        });
        getTrainingSummary();
        getTrainingList();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TrainingRecordsActivity.this, TrainingDetailActivity.class);
                // position indexes records directly, the list the adapter was built on; the chosen
                // record goes to TrainingDetailActivity under the extra key "data".
                intent.putExtra("data", records.get(position));
                startActivity(intent);
            }
        });
    }

    private void getTrainingSummary() {

        User user = KanUserManager.getInstance().getUser();
        if (user != null) {
            RetrofitManager.kangrooService
                    .getTotalTrainData(user.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(
                            trainDataResponse -> {
                                // The response totals are stored in KanUserManager and then read
                                // back from it, so the views show what the manager holds; if it
                                // holds null, the three views keep their previous text.
                                KanUserManager.getInstance().setTotalTrainData(trainDataResponse.getTrainDataTotal());
                                TrainData data = KanUserManager.getInstance().getTotalTrainData();
                                if (data != null) {
                                    String calorie = String.format("%.2f", data.getCalories());
                                    String timeTotal = String.format("%.1f", data.getTimeTotal());
                                    String freq = data.getTimes() + "";
                                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
                                    SpannableString spanCalories = new SpannableString(calorie + "/kcal");
                                    // Example: calories 123.456 formats to "123.46", so
                                    // spanCalories is "123.46/kcal" and the span runs from index 6
                                    // to 11, drawing only "/kcal" at half size. The same span
                                    // object is set on all three strings, each starting right
                                    // after the number; time has one decimal and the count none.
                                    spanCalories.setSpan(sizeSpan, calorie.length(), spanCalories.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    SpannableString spanTimes = new SpannableString(freq + getString(R.string.freq));
                                    spanTimes.setSpan(sizeSpan, freq.length(), spanTimes.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    SpannableString spanTime = new SpannableString(timeTotal + "/min");
                                    spanTime.setSpan(sizeSpan, timeTotal.length(), spanTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    textViewCalorie.setText(spanCalories);
                                    textViewTime.setText(spanTime);
                                    textViewTimes.setText(spanTimes);
                                }
                            },
                            throwable -> {
                                // A failed summary request only shows the error text; the totals
                                // views stay as they were.
                                Toast.makeText(TrainingRecordsActivity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
                            }
                    );
        }
    }


    private void getTrainingList() {
        User user = KanUserManager.getInstance().getUser();
        if (user != null) {
            // Each call restarts from the first page and clears the end flag, so a refresh
            // replaces the list rather than appending to it.
            pageNum = 1;
            isAllDataFetched = false;
            // A pull gesture has already turned the spinner on; the call from afterCreate turns it
            // on here, so both paths show it until a result arrives.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);

            }
            RetrofitManager.kangrooService
                    .getTrainingHistory(user.getId(), pageNum, pageSize)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(
                            trainingResponse -> {
                                // A response that arrives after the screen is destroyed is dropped
                                // before any view is touched.
                                if (TrainingRecordsActivity.this.isDestroyed()) {
                                    return;
                                }
                                swipeRefreshLayout.setRefreshing(false);
                                // Only status 0 with at least one item replaces the rows; any
                                // other status, or a null or empty list, keeps the current rows
                                // and shows the text MyApp.parseCode gives for the status.
                                if (trainingResponse.getStatus() == 0
                                        && trainingResponse.getItemList() != null
                                        && trainingResponse.getItemList().size() > 0) {
                                    records.clear();
                                    records.addAll(trainingResponse.getItemList());
                                    adapter.notifyDataSetChanged();
                                    pageNum++;

                                } else {
                                    Toast.makeText(getApplicationContext(), MyApp.parseCode(trainingResponse.getStatus()), Toast.LENGTH_SHORT).show();
                                }
                            },
                            throwable -> {
                                // On an error the spinner stops and the exception text is shown;
                                // records is left unchanged.
                                swipeRefreshLayout.setRefreshing(false);
                                Toast.makeText(getApplicationContext(), throwable.toString(), Toast.LENGTH_SHORT).show();
                            }
                    );
        }
    }

    /**
     * Appends three fixed records, modes M1 to M3, each with 300 calories, period 20 and the same
     * creation time (current milliseconds as a string), then redraws the list.
     */
    private void mockTraingingList() {
        TrainingItem item1 = new TrainingItem();
        String time = "" + new Date().getTime();
        item1.setTraining_mode("M1");
        item1.setCalories(300);
        item1.setPeriod(20);
        item1.setCreate_time(time);
        TrainingItem item2 = new TrainingItem();
        item2.setTraining_mode("M2");
        item2.setCalories(300);
        item2.setPeriod(20);
        item2.setCreate_time(time);
        TrainingItem item3 = new TrainingItem();
        item3.setTraining_mode("M3");
        item3.setCalories(300);
        item3.setPeriod(20);
        item3.setCreate_time(time);
        records.add(item1);
        records.add(item2);
        records.add(item3);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that TrainingRecordsActivity$$ViewBinder looks up.
        return R.layout.activity_training_records;
    }
}
