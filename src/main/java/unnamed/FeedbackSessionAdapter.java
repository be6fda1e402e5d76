/*
 * Binds each FbMessageSession to the platform's two-line row. Recycled rows get both lines
 * refilled, so they never show text from an earlier item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.waqu.android.framework.store.model.FbMessageSession;

/**
 * The feedback sessions: what was written, and the reply under it.
 */
public class FeedbackSessionAdapter extends BaseListAdapter<FbMessageSession> {
    public FeedbackSessionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled row to reuse.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // Both lines are set on every call, because the row may still hold another session's text.
        FbMessageSession session = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(session.content);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(session.reply);
        // A null content or reply shows as an empty line, because TextView treats null text as
        // empty.
        return convertView;
    }
}
