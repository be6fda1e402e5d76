/*
 * Loads the card feed for one tag from tagCardsUrl, twenty cards per page. The public tag field is
 * sent as currentTag when it is non-empty, and the previous response supplies the start offset.
 * Any topics in a response are saved locally before the cards are delivered.
 */
package unnamed;

import com.lanterel.android.vertical_3_mjxdqj.content.CardContent;

/**
 * 标签下方的卡片流
 *
 */
public class TagCardLoader extends BaseListLoader {
    private CardContent lastContent;

    public String tag;

    @Override
    protected void load() {
        new TagCardRequest().start(CardContent.class);
    }

    class TagCardRequest extends BaseRequest<CardContent> {
        @Override
        protected void onSuccess(CardContent data) {
            handleContent(data);
        }

        @Override
        protected String generalUrl() {
            RequestParams params = new RequestParams();
            if (StringUtils.isNotEmpty(tag)) {
                params.put("currentTag", tag);
            }
            // A loadType of 1, or no earlier page, starts from 0.
            if (lastContent != null && loadType != 1) {
                params.put("start", lastContent.last_pos);
            } else {
                params.put("start", 0);
            }
            params.put("size", 20);
            return ApiUrls.getInstance().buildUrl(params.getParams(), ApiUrls.getInstance().tagCardsUrl);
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
                // A response without cards is treated like an error: onEmpty fires and lastContent
                // is kept, so the next request reuses the old cursor.
                if (content != null && !CollectionUtils.isEmpty(content.cards)) {
                    lastContent = content;
                    if (!CollectionUtils.isEmpty(content.topics)) {
                        // Topics are saved with false here, whereas the channel feed passes true.
                        TopicManager.saveTopics(content.topics, false);
                    }
                    callback.onItems(content.cards, content.last_pos == -1);
                } else {
                    callback.onEmpty();
                }
            }
        }
    }
}
