/*
 * Loads the current user's uploaded videos from uploadVideoUrl in pages of twenty, keeping a local
 * list of uploads as a fallback. loadVideos first queries UploadingVideoDao for this user's rows,
 * then starts the request. A successful response is reported as is. An error or auth failure
 * reports the local rows as a single last page, or calls onEmpty if there are none.
 */
package unnamed;

import com.lanterel.android.vertical_3_mjxdqj.content.UploadVideoContent;
import com.waqu.android.framework.session.Session;
import com.waqu.android.framework.store.dao.UploadingVideoDao;
import com.waqu.android.framework.store.model.UploadingVideo;

import java.util.List;

/**
 * 上传过的视频列表
 *
 */
public class UploadVideoLoader extends BaseListLoader {
    private UploadVideoContent lastContent;

    /**
     * Local rows from the last loadVideos; they stay unchanged when the uid is empty or the query
     * throws.
     */
    private List<UploadingVideo> videos;
    private UploadVideoContent.UploadContent pendingUpload;

    @Override
    protected void load() {
        loadVideos();
    }

    private void loadVideos() {
        try {
            String uid = Session.getInstance().getUserInfo().uid;
            if (StringUtils.isNotEmpty(uid)) {
                // Selects rows for this uid whose status is not 101, newest time first.
                this.videos = DaoManager.getDao(UploadingVideoDao.class)
                        .queryBuilder()
                        .where(UploadingVideoDao.Properties.Uid.eq(uid))
                        .where(UploadingVideoDao.Properties.Status.notEq(101))
                        .orderDesc(UploadingVideoDao.Properties.Time)
                        .list();
            }
        } catch (Exception e) {
            // A query failure is only logged, so the network request still starts.
            LogUtils.error(e);
        }
        new UploadVideoRequest().start(UploadVideoContent.class);
    }

    class UploadVideoRequest extends BaseRequest<UploadVideoContent> {
        @Override
        protected void onSuccess(UploadVideoContent data) {
            handleContent(data);
        }

        @Override
        protected String generalUrl() {
            RequestParams params = new RequestParams();
            params.put("size", 20);
            if (lastContent != null && loadType != 1) {
                // This endpoint pages by offset rather than start; a loadType of 1 resets it to 0.
                params.put("offset", lastContent.last_pos);
            } else {
                params.put("offset", 0);
            }
            return ApiUrls.getInstance().buildUrl(params.getParams(), ApiUrls.getInstance().uploadVideoUrl);
        }

        @Override
        protected void onAuthFailure(int errorCode) {
            if (callback != null) {
                if (CollectionUtils.isEmpty(videos)) {
                    callback.onEmpty();
                } else {
                    callback.onItems(videos, true);
                }
            }
        }

        @Override
        protected void onError(int errorCode, ResponseError error) {
            if (callback != null) {
                if (CollectionUtils.isEmpty(videos)) {
                    callback.onEmpty();
                } else {
                    callback.onItems(videos, true);
                }
            }
        }

        protected void handleContent(UploadVideoContent content) {
            // Assigned before the check, so a null response clears the cursor and the next request
            // starts at offset 0.
            lastContent = content;
            if (lastContent != null && !CollectionUtils.isEmpty(lastContent.videos)) {
                if (callback != null) {
                    // On success only the server's videos are shown; the local rows are not merged
                    // in.
                    callback.onItems(lastContent.videos, lastContent.last_pos == -1);
                }
            } else {
                if (callback != null) {
                    callback.onEmpty();
                }
            }
        }
    }
}
