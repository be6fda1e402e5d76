/*
 * Receives loader results: a page of items with a last-page flag, a list of topic tabs, or an
 * empty result.
 */
package unnamed;

import com.waqu.android.framework.store.model.Topic;

import java.util.List;

public interface ListCallback<T> {
    void onItems(List<T> list, boolean isLastPage);
    void onTopics(List<Topic> topics);
    void onEmpty();
}
