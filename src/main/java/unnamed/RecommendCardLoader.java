/*
 * Loads the recommended card feed from recommendCardsUrl, twenty cards per page, using the
 * previous response's last_pos as the next start. Errors and auth failures become onEmpty.
 */
package unnamed;

import com.lanterel.android.vertical_3_mjxdqj.content.CardContent;

/**
 * 推荐
 *
 */
public class RecommendCardLoader extends BaseListLoader {
    private CardContent lastContent;

    @Override
    protected void load() {
        new RecommendCardRequest().start(CardContent.class);
    }

    class RecommendCardRequest extends BaseRequest<CardContent> {
        @Override
        protected void onSuccess(CardContent data) {
            handleContent(data);
        }

        @Override
        protected String generalUrl() {
            RequestParams params = new RequestParams();
            params.put("size", 20);
            // The start is 0 when loadType is 1 or nothing has loaded yet.
            if (lastContent != null && 1 != loadType) {
                params.put("start", lastContent.last_pos);
            }else{
                params.put("start", 0);
            }
            return ApiUrls.getInstance().buildUrl(params.getParams(), ApiUrls.getInstance().recommendCardsUrl);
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
            if (content != null) {
                // The cursor advances even when there is no callback, so a later page continues
                // from this response.
                lastContent = content;
                if (callback != null) {
                    // Cards are not checked for emptiness; a last_pos of -1 flags the last page.
                    callback.onItems(content.cards, lastContent.last_pos == -1);
                }
            } else {
                if (callback != null) {
                    callback.onEmpty();
                }
            }
        }
    }
}
