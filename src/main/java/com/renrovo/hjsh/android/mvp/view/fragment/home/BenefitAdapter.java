/*
 * Binds benefit items into cards that show the type name, "province - city" and a description
 * built from HTML content. Tapping a description toggles it between a three-line limit and no
 * limit.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;

import java.util.List;

public class BenefitAdapter extends RecyclerView.Adapter<BenefitAdapter.ViewHolder> {
    private List<BenefitBean.BenefitItem> benefits;

    public BenefitAdapter(List<BenefitBean.BenefitItem> benefits) {
        this.benefits = benefits;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_benefit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BenefitBean.BenefitItem benefit = benefits.get(position);
        holder.title.setText(benefit.getTypeName());
        // E.g. province "A" and city "B" show as "A - B".
        holder.location.setText(benefit.getProvinceName() + " - " +benefit.getCityName());
        Log.d("BenefitAdapter1111",benefit.getContent());
        // On API 24 and up the flagged fromHtml overload is used, and older devices use the
        // one-argument form; toString then drops all markup, so only plain text is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.description.setText(Html.fromHtml(benefit.getContent(), Html.FROM_HTML_MODE_LEGACY).toString());
        } else {
            holder.description.setText(Html.fromHtml(benefit.getContent()).toString());
        }

        holder.description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Integer.MAX_VALUE marks the expanded state: an expanded description goes back to
                // 3 lines and anything else expands, so a layout limit of 5 becomes unlimited on
                // the first tap.
                if (holder.description.getMaxLines() == Integer.MAX_VALUE) {
                    holder.description.setMaxLines(3);
                } else {
                    holder.description.setMaxLines(Integer.MAX_VALUE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    /**
     * Shared with BenefitPageAdapter, so these ids must exist in both item layouts.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, location, description;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.benefit_title);
            location = itemView.findViewById(R.id.benefit_location);
            description = itemView.findViewById(R.id.benefit_description);
        }
    }

}
