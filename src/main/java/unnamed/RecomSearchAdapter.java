/*
 * List adapter for recommended search words. Each row shows a coloured audience label and a flow
 * of tappable tips, and each tip opens SearchResultActivity with the tip, the adapter's source
 * string and an audience code. getView recycles rows through a ViewHolder, picks the label and
 * code from the row's name, and rebuilds the tip views. createTipView builds one tip and captures
 * that code in its click handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanterel.android.vertical_3_mjxdqj.R;
import com.lanterel.android.vertical_3_mjxdqj.content.NewUserRecomContent;
import com.lanterel.android.vertical_3_mjxdqj.search.ui.SearchResultActivity;
import com.lanterel.android.vertical_3_mjxdqj.ui.widget.flowlayout.FlowLayout;

/**
 * 推荐搜索词列表
 *
 */
public class RecomSearchAdapter extends BaseListAdapter<NewUserRecomContent.RecomSearch> {

    private String searchFrom;
    /**
     * Audience code of the row most recently bound, -1 before any row is bound; every getView
     * overwrites it.
     */
    int gender = -1;

    public RecomSearchAdapter(Context context,String from) {
        super(context);
        this.searchFrom = from;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated without a parent and store their holder in the view tag; recycled
        // rows reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_search_recom, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_recom_name);
            holder.tipLayout = (FlowLayout) convertView.findViewById(R.id.fl_recom_tip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NewUserRecomContent.RecomSearch recomSearch = getList().get(position);

        // Names map to labels and codes: general_aged gives 2, general_child gives 3 and
        // general_women gives 1. Any other name, including null, falls back to the men label with
        // code 0.
        if ("general_aged".equals(recomSearch.name)){
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.general_old_color));
            holder.nameView.setText("[老人]");
            gender = 2;
        } else if ("general_child".equals(recomSearch.name)){
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.general_child_color));
            holder.nameView.setText("[儿童]");
            gender = 3;
        } else if ("general_women".equals(recomSearch.name)){
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.general_women_color));
            holder.nameView.setText("[女生]");
            gender = 1;
        } else {
            holder.nameView.setTextColor(mContext.getResources().getColor(R.color.general_men_color));
            holder.nameView.setText("[男生]");
            gender = 0;
        }

        holder.tipLayout.setMaxLines(2);
        // A recycled row still holds the previous item's tips, so they are removed before the new
        // ones are added.
        holder.tipLayout.removeAllViews();
        // The loop requires the row's data list to be non-null.
        for (final String tip: recomSearch.data){
            holder.tipLayout.addView(createTipView(tip,gender));
        }
        return convertView;
    }

    class ViewHolder{
        TextView nameView;
        FlowLayout tipLayout;
    }

    /**
     * The gender value arrives as a final parameter, so each tip's click handler keeps the code of
     * the row it was built for, not the field's later value.
     */
    private View createTipView(final String tip,final int gender){
        TextView tipView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.include_search_tip_key,
                null);
        tipView.setText(tip);
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter to be constructed with an Activity context.
                SearchResultActivity.invoke((Activity) mContext, tip, searchFrom, 7, gender);
            }
        });

        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        int margin = mContext.getResources().getDimensionPixelSize(R.dimen.padding5);
        // Each tip gets the margin above and below and twice that on the right, e.g. a padding5 of
        // 5px gives left 0, top 5, right 10, bottom 5.
        lp.setMargins(0, margin, 2 * margin, margin);
        tipView.setLayoutParams(lp);

        return tipView;
    }
}
