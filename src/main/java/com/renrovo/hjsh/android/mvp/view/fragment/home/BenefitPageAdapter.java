/*
 * Binds plain Benefit objects into item_page_benefit cards, setting title, location and
 * description text directly with no HTML conversion. It reuses BenefitAdapter.ViewHolder, so that
 * layout must contain the benefit_title, benefit_location and benefit_description ids.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;

import java.util.List;

public class BenefitPageAdapter extends RecyclerView.Adapter<BenefitAdapter.ViewHolder> {
    private List<Benefit> benefits;

    public BenefitPageAdapter(List<Benefit> benefits) {
        this.benefits = benefits;
    }

    @NonNull
    @Override
    public BenefitAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_benefit, parent, false);
        // The holder type comes from BenefitAdapter, matching this adapter's generic parameter.
        return new BenefitAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitAdapter.ViewHolder holder, int position) {
        Benefit benefit = benefits.get(position);
        holder.title.setText(benefit.getTitle());
        holder.location.setText(benefit.getLocation());
        holder.description.setText(benefit.getDescription());
    }

    @Override
    public int getItemCount() {
        // The count follows the list handed to the constructor, which the field keeps without
        // copying.
        return benefits.size();
    }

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
