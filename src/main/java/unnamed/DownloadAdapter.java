/*
 * Fills each row with a card's title, using the platform's one-line list row and reusing recycled
 * rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanterel.android.vertical_3_mjxdqj.content.CardContent;

/**
 * The kept playlists, a title a row.
 */
public class DownloadAdapter extends BaseListAdapter<CardContent.Card> {
    public DownloadAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when there is no row to recycle; a reused row keeps its layout and
            // only gets new text.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).title);
        return convertView;
    }
}
