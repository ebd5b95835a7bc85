/*
 * Binds the promoted-app list to grid cells. Each cell shows the app name and an image loaded with
 * Glide, and a tap opens the store listing for that app's package through a chooser. The adapter
 * keeps the caller's list object and reads it on every bind and count, so the list's size at draw
 * time sets the number of cells.
 */
package com.tormero.aadharcardupdation.aadharcardcorrection;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class InterAdAppAdapter extends RecyclerView.Adapter<InterAdAppAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<InterAdModel> interAdModelArrayList;

    public InterAdAppAdapter(Context context, ArrayList<InterAdModel> interAdModelArrayList) {
        this.context = context;
        this.interAdModelArrayList = interAdModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the row root's layout params are not resolved against
        // the RecyclerView.
        View view = inflater.inflate(R.layout.custom_row_app, null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // RecyclerView supplies the position and it indexes the list directly. An empty list never
        // reaches here, because getItemCount returns 0.
        final InterAdModel interAdModel = interAdModelArrayList.get(position);
        holder.txtAppName.setText(interAdModel.getAppName());
        String imgUrl = interAdModel.getAppImg();
        final String appPkg = interAdModel.getAppPackages();
        // Shows the logo drawable until the download finishes, then scales the image to 100 by 100
        // pixels with a center crop.
        Glide.with(context).load(imgUrl).placeholder(R.drawable.logo).override(100, 100).centerCrop().into(holder.appImg);
        holder.appLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception while building or starting the intent is printed, and the tap has
                // no other effect.
                try {
                    Intent send = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+appPkg));

                    Intent i = Intent.createChooser(send,"Share via");
                    // Starting from a Context that may not be an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, so the flag is set on the chooser intent.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }catch (Exception e){e.printStackTrace();}


            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list each time RecyclerView asks for it.
        return interAdModelArrayList.size();
    }

    //Creating ViewHolder Class
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtAppName;
        ImageView appImg;
        RelativeLayout appLayout;

        private MyViewHolder(View itemView) {
            super(itemView);

            appImg = itemView.findViewById(R.id.appimg);
            txtAppName = itemView.findViewById(R.id.appname);
            appLayout = itemView.findViewById(R.id.App);


        }
    }
}
