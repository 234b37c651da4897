/*
 * Lists users with their id, name, mobile number and a status label derived from their active
 * code. The constructor stores the given list in a static field, so every instance shares
 * whichever list was passed last. Each holder gives its edit area a ripple effect. It shows that
 * area only when the stored user info value equals Admin, and sends its clicks to a ClickHandler
 * built with the holder and the code 11.
 */
package com.obbeza.rcmbusiness.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.R;
import com.obbeza.rcmbusiness.activity.utilities.ClickHandler;
import com.obbeza.rcmbusiness.pojo.MasterUsersListResult;
import com.obbeza.rcmbusiness.utills.MaterialRippleLayout;

import java.util.ArrayList;

public class MasterUserListings_Adapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Because this field is static, all instances and any outside code share it. Each constructor
     * call replaces it with the caller's list object.
     */
    public static ArrayList<MasterUsersListResult.UserList> userList = new ArrayList<>();


    public MasterUserListings_Adapter(Context context, ArrayList<MasterUsersListResult.UserList> mUserList) {
        // Written through this, but the field is static, so this call reassigns the list for every
        // instance.
        this.userList = mUserList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {

            // Concatenating onto an empty string turns a null value into the text "null".
            myViewHolder.txt_userId.setText(""+userList.get(position).getUserId());
            myViewHolder.txt_userName.setText(""+userList.get(position).getUserName());
            myViewHolder.txt_userMob.setText(""+userList.get(position).getMobileNo());

            // Status codes "A", "I" and "C" map to string resources. Any other code, including
            // null, clears the text so a recycled holder does not keep the previous row's status.
            if ("A".equals(userList.get(position).getActive())) {
                myViewHolder.txt_userActiveStatus.setText(context.getResources().getString(R.string.txt_Active));
            } else if ("I".equals(userList.get(position).getActive())) {
                myViewHolder.txt_userActiveStatus.setText(context.getResources().getString(R.string.txt_InActive));
            } else if ("C".equals(userList.get(position).getActive())) {
                myViewHolder.txt_userActiveStatus.setText(context.getResources().getString(R.string.txt_Close));
            } else {
                myViewHolder.txt_userActiveStatus.setText("");
            }

        }catch (Exception e){
            // A failure is printed and the rest of that row's fields keep their previous values.
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.masteruserlistings_adapter, parent, false);
        return new MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final MasterUserListings_Adapter adapter = MasterUserListings_Adapter.this;

        public AppCompatTextView txt_userId,txt_userName,txt_userMob,txt_userActiveStatus;
        public LinearLayout layout_edit;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                txt_userId =itemView.findViewById(R.id.txt_userId);
                txt_userName =itemView.findViewById(R.id.txt_userName);
                txt_userMob =itemView.findViewById(R.id.txt_userMob);
                txt_userActiveStatus =itemView.findViewById(R.id.txt_userActiveStatus);

                layout_edit=itemView.findViewById(R.id.layout_edit);
                // The ripple is configured on layout_edit using the primary-light colour at 0.2
                // alpha, with hover ripple turned on. create() is called only after all of these
                // options are set.
                MaterialRippleLayout.RippleBuilder builder = new MaterialRippleLayout.RippleBuilder(layout_edit);
                builder.rippleColor = context.getResources().getColor(R.color.colorPrimaryLight);
                builder.rippleAlpha = 0.2f;
                builder.rippleHover = true;
                builder.create();

                // Only admins may edit users
                if(AppController.getSpUserInfo().getString("sp_user_Puc_Id","").equalsIgnoreCase("Admin")){
                    layout_edit.setVisibility(View.VISIBLE);
                }else {
                    layout_edit.setVisibility(View.GONE);
                }

                // The listener is attached even when the area is hidden. A view set to GONE takes
                // no space on screen and receives no taps.
                layout_edit.setOnClickListener(new ClickHandler(this, 11));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
