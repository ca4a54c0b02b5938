/*
 * Binds a list of Data entries to a RecyclerView, putting each entry's drawable resource into one
 * inflated row_item. getItemCount and onBindViewHolder both read the same list instance, so count
 * and images always follow its current contents.
 */
package com.bririnex.stylish.men.beard.editer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bririnex.stylish.men.beard.editer.R;
import com.bririnex.stylish.men.beard.editer.model.Data;

import java.util.ArrayList;

/**
 * Shows the editor's sticker row: one image an item. It keeps the caller's list, so the caller
 * refills that list and notifies.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Data> data;

    public RecyclerViewAdapter(Context context, ArrayList<Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself. The parent is
        // passed only so the row's layout params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position runs from 0 to getItemCount()-1. Holders are recycled, so the image has to
        // be set again on every bind or an old sticker would show.
        holder.image.setImageResource(data.get(position).imageId);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so later binds skip the view-tree search.
            image = itemView.findViewById(R.id.item_image);
        }
    }
}
