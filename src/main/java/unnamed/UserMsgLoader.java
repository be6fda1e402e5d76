/*
 * Loads the user's messages from userMsgUrl twenty at a time, reporting each page through the
 * callback and keeping it as the paging cursor.
 */
package unnamed;

import com.lanterel.android.vertical_3_mjxdqj.content.UserMsgContent;

/**
 * 消息
 *
 */
public class UserMsgLoader extends BaseListLoader {
    private UserMsgContent lastContent;

    @Override
    protected void load() {
        new UserMsgRequest().start(UserMsgContent.class);
    }

    class UserMsgRequest extends BaseRequest<UserMsgContent> {
        @Override
        protected void onSuccess(UserMsgContent data) {
            handleContent(data);
        }

        @Override
        protected String generalUrl() {
            RequestParams params = new RequestParams();
            params.put("size", 20);
            // No start parameter is sent on the first load or when loadType is 1, which leaves the
            // server's default; later pages send lastPos.
            if (lastContent != null && loadType != 1) {
                params.put("start", lastContent.lastPos);
            }
            return ApiUrls.getInstance().buildUrl(params.getParams(), ApiUrls.getInstance().userMsgUrl);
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

        protected void handleContent(UserMsgContent content) {
            // Stored even when null or empty, so such a response resets paging.
            lastContent = content;

            if (lastContent != null && !CollectionUtils.isEmpty(lastContent.data)) {
                if (callback != null) {
                    // A lastPos of -1 marks the final page.
                    callback.onItems(lastContent.data, lastContent.lastPos == -1);
                }
            } else {
                if (callback != null) {
                    callback.onEmpty();
                }
            }
        }

    }

}
