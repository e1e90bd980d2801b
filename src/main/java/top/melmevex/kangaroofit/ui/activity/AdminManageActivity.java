/*
 * Manages the locally stored user accounts shown in a list. A long press deletes a user, a tap
 * edits the password, and the title action adds a user. Every change is made directly on
 * LocalData.ul.userList, because users refers to that same list. The adapter is notified after
 * each change, and LocalData.writeData() saves the list when the activity is destroyed. Row 0 can
 * be neither deleted nor edited here.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.bean.User;
import top.melmevex.kangaroofit.db.DBUtil;
import top.melmevex.kangaroofit.db.LocalData;
import top.melmevex.kangaroofit.ui.adapter.UserListAdapter;

//管理员账户
public class AdminManageActivity extends BaseActivity {
    ListView listView;
    TextView titleConfirmTextView;
    TextView titleTextView;
    UserListAdapter adapter;
    ArrayList<User> users;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_admin_manage;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        titleTextView.setText(getResources().getString(R.string.title_activity_management));
        // This assigns a reference, not a copy, so every add, remove and edit below changes
        // LocalData's own list.
        users = LocalData.ul.userList;
        adapter = new UserListAdapter(this,users);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Row 0 is protected. Returning true consumes the long press, so no item click
                // follows it.
                if(position == 0)return true;
                AlertDialog.Builder builder=new AlertDialog.Builder(view.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                builder.setTitle(getString(R.string.delete_user_tips)+users.get(position).getUserName()+ "?")
                        .setPositiveButton(R.string.tips_yes,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position was captured when the dialog opened, and the row at
                                // that index is removed.
                                users.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        }).setNegativeButton(R.string.tips_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if(position == 0)return;
                AlertDialog.Builder builder=new AlertDialog.Builder(view.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                // The inflated layout supplies its own confirm button instead of a builder
                // positive button. Its listener is attached after show() and dismisses the dialog
                // itself.
                View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.user_pwd_layout,null);
                final EditText user_edit = (EditText) dialogView.findViewById(R.id.userEdit);
                final EditText pwd_edit = (EditText) dialogView.findViewById(R.id.pwdEdit);
                Button positiveButton=(Button) dialogView.findViewById(R.id.confirmButton);
                builder.setTitle(R.string.tips_change_account).setView(dialogView);
                user_edit.setText(users.get(position).getUserName());
                pwd_edit.setText(users.get(position).getPwd());
                // The name field is disabled, so only the password can change. The unchanged name
                // is still read and written back.
                user_edit.setEnabled(false);
                final AlertDialog dialog = builder.create();
                dialog.show();
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userName = user_edit.getText().toString();
                        String pwd = pwd_edit.getText().toString();
                        // If either field is empty, a toast appears and the dialog stays open for
                        // correction.
                        if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd)){
                            User u = users.get(position);
                            u.setUserName(userName);
                            u.setPwd(pwd);
                            adapter.notifyDataSetChanged();
                            Toast.makeText(getApplicationContext(),R.string.tips_ok,Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                        else{
                            Toast.makeText(getApplicationContext(),R.string.tips_empty,Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
        titleConfirmTextView.setVisibility(View.VISIBLE);
        titleConfirmTextView.setText(R.string.tips_user_add);
        titleConfirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses >, so adding is allowed while the size is at most MAX_COUNT. The
                // list can therefore reach MAX_COUNT + 1 entries.
                if(users.size()>DBUtil.MAX_COUNT){
                    Toast.makeText(getApplicationContext(),R.string.tips_user_count_limit,Toast.LENGTH_SHORT).show();
                    return;
                }
                AlertDialog.Builder builder=new AlertDialog.Builder(v.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.user_pwd_layout,null);
                final EditText user_edit = (EditText) dialogView.findViewById(R.id.userEdit);
                final EditText pwd_edit = (EditText) dialogView.findViewById(R.id.pwdEdit);
                Button positiveButton=(Button) dialogView.findViewById(R.id.confirmButton);
                builder.setTitle(R.string.tips_set_account).setView(dialogView);
                final AlertDialog dialog = builder.create();
                dialog.show();
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userName = user_edit.getText().toString();
                        String pwd = pwd_edit.getText().toString();
                        if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd)){
                            // The duplicate test is an exact, case-sensitive equals on user names.
                            // A match shows a toast and closes the dialog without adding.
                            for(int i=0;i<users.size();i++){
                                User tempUser = users.get(i);
                                if(tempUser.getUserName().equals(userName)) {
                                    Toast.makeText(getApplicationContext(), R.string.tips_user_exist, Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                    return;
                                }
                            }
                            // The new user is appended at the end of the list, after row 0 and all
                            // existing users.
                            User u = new User(userName,pwd);
                                users.add(u);
                                adapter.notifyDataSetChanged();
                                Toast.makeText(getApplicationContext(),R.string.tips_user_add_ok,Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                        }
                        else{
                            Toast.makeText(getApplicationContext(),R.string.tips_empty,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The whole user list, with every change made on this screen, is written out only here,
        // when the activity is destroyed.
        LocalData.writeData();
    }
}
