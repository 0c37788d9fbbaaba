/*
 * Binds a list of JobHomeBean.Job records to job cards in a RecyclerView, one card per entry, and
 * opens a detail web page when a card is tapped. The holder looks up every text view once per
 * inflated card, so binding only has to set text.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;

import java.util.Date;
import java.util.List;

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.ViewHolder> {

    /**
     * Kept as the passed reference, so changes to the caller's list appear only after the adapter
     * is notified.
     */
    private List<JobHomeBean.Job> jobs;

    public JobAdapter(List<JobHomeBean.Job> jobs) {
        this.jobs = jobs;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView company;
        TextView location;
        TextView education;
        TextView experience;
        TextView manager;
        TextView date;
        TextView salary;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.job_title);
            company = itemView.findViewById(R.id.job_company);
            location = itemView.findViewById(R.id.job_location);
            education = itemView.findViewById(R.id.job_education);
            experience = itemView.findViewById(R.id.job_experience);
            manager = itemView.findViewById(R.id.job_manager);
            date = itemView.findViewById(R.id.job_date);
            salary = itemView.findViewById(R.id.job_salary);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because RecyclerView attaches the card itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_job, viewGroup, false);
        ViewHolder viewHodler = new ViewHolder(view);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        JobHomeBean.Job job = jobs.get(position);
        viewHolder.title.setText(job.getTitle());
        // Company name, finance text and size are joined with single spaces; a null value prints
        // as "null".
        viewHolder.company.setText(job.getCompanyName() + " " + job.getFinanceText() + " " + job.getSize());
        viewHolder.location.setText(job.getCityName() + " " + job.getAreaName());
        viewHolder.education.setText(job.getEducationText());
        viewHolder.manager.setText(job.getHrNickname() + ": " + job.getHrPosition());
        // startTime is read as milliseconds since the epoch and shown as year-month-day, without
        // the time.
        viewHolder.date.setText(DateFormat.format("yyyy-MM-dd", new Date(job.getStartTime())));
        // Salary shows as a range: min 8 and max 12 give "8-12".
        viewHolder.salary.setText(job.getSalaryMin() + "-" + job.getSalaryMax());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail address carries the job id as a query parameter and opens in the
                // share web view.
                String url = "https://h5.app.example/hiring-detail?jobId=" + job.getJobId();
                ActivityJumpUtils.jumpShareX5Webview(v.getContext(), url);
            }
        });
    }


    @Override
    public int getItemCount() {
        // jobs must not be null, or the list cannot count its rows.
        return jobs.size();
    }
}
