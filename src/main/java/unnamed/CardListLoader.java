/*
 * Loads the generic card list from cardListUrl in pages of 20. Each response is remembered so its
 * last_pos becomes the next start offset. Auth failures and errors are reported as empty.
 */
package unnamed;

import com.lanterel.android.vertical_3_mjxdqj.content.CardContent;

/**
 * 卡片流
 *
 */
public class CardListLoader extends BaseListLoader {
    private CardContent lastContent;

    @Override
    protected void load() {
        new CardListRequest().start(CardContent.class);
    }

    class CardListRequest extends BaseRequest<CardContent> {
        @Override
        protected void onSuccess(CardContent data) {
            handleContent(data);
        }

        @Override
        protected String generalUrl() {
            RequestParams params = new RequestParams();
            params.put("size", 20);
            // A loadType of 1, or no previous response, resets the start to 0.
            if (lastContent != null && loadType != 1) {
                params.put("start", lastContent.last_pos);
            } else {
                params.put("start", 0);
            }
            return ApiUrls.getInstance().buildUrl(params.getParams(), ApiUrls.getInstance().cardListUrl);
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
                    // Cards are passed on without an emptiness check, so an empty or null cards
                    // list still goes to onItems; a last_pos of -1 means there is no further page.
                    callback.onItems(content.cards, lastContent.last_pos == -1);
                } else {
                    callback.onEmpty();
                }
            }
        }
    }
}
