/*
 * Exercises RecomSearchAdapter on a Robolectric activity. items builds the adapter's list, and
 * getView yields rows whose label, colour and FlowLayout of tips are read back. tap clicks a tip
 * and checks the search intent it starts. Each tap takes the next started intent off the
 * activity's queue, so the taps are checked one by one.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanterel.android.vertical_3_mjxdqj.R;
import com.lanterel.android.vertical_3_mjxdqj.content.NewUserRecomContent.RecomSearch;
import com.lanterel.android.vertical_3_mjxdqj.search.ui.SearchResultActivity;
import com.lanterel.android.vertical_3_mjxdqj.ui.widget.flowlayout.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import unnamed.RecomSearchAdapter;

@RunWith(RobolectricTestRunner.class)
public class RecomSearchAdapterTest {
    /**
     * Field initializers run for each test object, so every test gets a fresh activity and an
     * adapter whose source is "src", which each tap expects back as "from".
     */
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    RecomSearchAdapter adapter = new RecomSearchAdapter(a, "src");

    /**
     * Arguments alternate a name and a String[] of tips: items("x", new String[]{"f"}) gives one
     * RecomSearch named x with data [f]. An odd count throws ArrayIndexOutOfBoundsException.
     */
    void items(Object... nameAndTips) {
        List<RecomSearch> list = new ArrayList<>();
        for (int i = 0; i < nameAndTips.length; i += 2) {
            RecomSearch r = new RecomSearch();
            r.name = (String) nameAndTips[i];
            r.data = Arrays.asList((String[]) nameAndTips[i + 1]);
            list.add(r);
        }
        adapter.setList(list);
    }

    static FlowLayout tips(View row) {
        return row.findViewById(R.id.fl_recom_tip);
    }

    Intent tap(View tip) {
        tip.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("src", i.getStringExtra("from"));
        assertEquals(7, i.getIntExtra("type", 0));
        return i;
    }

    @Test
    public void rowsShowLabelsAndTwoLinesOfTips() {
        String[] many = new String[30];
        Arrays.fill(many, "tip");
        items("general_women", new String[]{"a", "b"}, "general_aged", new String[]{"c"}, "x", many);
        // The unknown name "x" at position 2 must fall back to the men label and colour, while the
        // women and aged names get their own.
        String[] labels = {"[女生]", "[老人]", "[男生]"};
        int[] colors = {R.color.general_women_color, R.color.general_old_color, R.color.general_men_color};
        for (int p = 0; p < 3; p++) {
            TextView name = adapter.getView(p, null, null).findViewById(R.id.tv_recom_name);
            assertEquals(labels[p], name.getText().toString());
            assertEquals(a.getResources().getColor(colors[p]), name.getCurrentTextColor());
        }
        FlowLayout row = tips(adapter.getView(0, null, null));
        assertEquals(2, row.getChildCount());
        assertEquals("b", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals("b", tap(row.getChildAt(1)).getStringExtra("keyword"));

        // Row 2 holds 30 tips. At an exact width of 400 with unbounded height, the tips that got a
        // width must sit on exactly two distinct tops, and tip 29 must get width 0.
        View big = adapter.getView(2, null, null);
        big.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        big.layout(0, 0, 400, big.getMeasuredHeight());
        Set<Integer> tops = new HashSet<>();
        FlowLayout flow = tips(big);
        for (int i = 0; i < flow.getChildCount(); i++) {
            View tip = flow.getChildAt(i);
            // Tips with width 0 do not count toward the lines.
            if (tip.getWidth() > 0) {
                tops.add(tip.getTop());
            }
        }
        assertEquals(2, tops.size());
        assertEquals(0, flow.getChildAt(29).getWidth());
    }

    @Test
    public void recycledRowsKeepOwnTipsAndGender() {
        items("general_women", new String[]{"a", "b", "c"}, "general_aged", new String[]{"d"},
                "general_child", new String[]{"e"}, "x", new String[]{"f"});
        View row = null;
        for (int p = 0; p < 4; p++) {
            // The same row view is passed back as convertView. Row 0 has three tips and the rest
            // have one, so a reused row must drop its old tips rather than add to them.
            row = adapter.getView(p, row, null);
            FlowLayout flow = tips(row);
            assertEquals(p == 0 ? 3 : 1, flow.getChildCount());
            TextView tip = (TextView) flow.getChildAt(flow.getChildCount() - 1);
            // The last tip of position p is "cdef"[p], and the expected gender extra is 1, 2, 3
            // and 0 for women, aged, child and the unknown x.
            assertEquals("cdef".substring(p, p + 1), tip.getText().toString());
            assertEquals(new int[]{1, 2, 3, 0}[p], tap(tip).getIntExtra("gender", -1));
        }
    }
}
