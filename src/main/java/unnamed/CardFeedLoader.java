/*
 * Loads a paged card feed from the channel cards endpoint and, when no channel id is set, also
 * refreshes the topic tabs. load() starts a CardFeedRequest, whose generalUrl builds the query
 * from the last response's cursor plus cid and currentTag. handleContent stores the response as
 * the next cursor and reports cards, an empty result or topics through the inherited callback. Set
 * cid and currentTag before load() so they are included in the URL.
 */
package unnamed;

import com.lanterel.android.vertical_3_mjxdqj.content.CardContent;
import com.waqu.android.framework.store.dao.TopicDao;
import com.waqu.android.framework.store.model.Topic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 频道动态
 *
 */
public class CardFeedLoader extends BaseListLoader {
    /**
     * Response from the previous page; its last_pos becomes the start offset of the next request.
     */
    private CardContent lastContent;

    private String cid;
    private String currentTag;

    @Override
    protected void load() {
        new CardFeedRequest().start(CardContent.class);
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCurrentTag(String currentTag) {
        this.currentTag = currentTag;
    }

    /**
     * Returns an empty list for a null or empty id list instead of querying the topic table.
     */
    private List<Topic> loadTopics(List<String> tabCids) {
        List<Topic> list = new ArrayList<Topic>();
        if (!CollectionUtils.isEmpty(tabCids)) {
            list = DaoManager.getDao(TopicDao.class).queryIn(Topic.class, "cid", tabCids);
        }
        return list;
    }

    class CardFeedRequest extends BaseRequest<CardContent> {
        @Override
        protected void onSuccess(CardContent data) {
            handleContent(data);
        }

        @Override
        protected String generalUrl() {
            RequestParams params = new RequestParams();
            // When loadType is 1 or no page has loaded yet, paging restarts at 0. Otherwise it
            // continues from the server's cursor, e.g. a last_pos of 40 gives start=40.
            if (lastContent != null && loadType != 1) {
                params.put("start", lastContent.last_pos);
            } else {
                params.put("start", 0);
            }
            if (StringUtils.isNotEmpty(cid)) {
                params.put("cid", cid);
            }
            if (StringUtils.isNotEmpty(currentTag)) {
                params.put("currentTag", currentTag);
            }
            params.put("size", 20);

            return ApiUrls.getInstance().buildUrl(params.getParams(), ApiUrls.getInstance().channelCardsUrl);
        }

        @Override
        protected void onAuthFailure(int errorCode) {
            if (callback != null) {
                callback.onEmpty();
            }
        }

        @Override
        protected void onError(int errorCode, ResponseError error) {
            if (callback != null) {
                callback.onEmpty();
            }
        }

        protected void handleContent(CardContent content) {
            if (callback != null) {
                if (content != null) {
                    lastContent = content;
                    if (CollectionUtils.isEmpty(content.cards)) {
                        callback.onEmpty();
                    } else {
                        // A last_pos of -1 from the server marks the final page.
                        callback.onItems(content.cards, content.last_pos == -1);//判断是否还有下一页
                    }

                    // Topics are handled only on the unfiltered feed (empty cid). They are saved
                    // first so that the tab query in loadTopics can find them in the local topic
                    // table.
                    if (!StringUtils.isNotEmpty(cid)
                            && !CollectionUtils.isEmpty(content.topics)) {
                        TopicManager.saveTopics(content.topics, true);

                        callback.onTopics(loadTopics(Arrays.asList(content.topicTabs)));
                    }

                } else {
                    callback.onEmpty();
                }
            }
        }
    }
}
