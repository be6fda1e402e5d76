/*
 * Runs the offline-download settings screen: a switch that turns automatic downloading on or off,
 * a row showing how much space saved videos use that also clears them, a row that picks how many
 * videos to keep, and a pull-to-refresh list of kept playlists loaded page by page. onCreateView
 * binds the views, fills the stats and requests the first page. PlaylistLoader fetches each page
 * and stores it in playlistContent, which onMore reads to decide whether another page exists. The
 * auto-download flag and the keep count live in PreferenceUtil, where the switch, the picker and
 * the visibility handler all read or write them.
 */
package com.lanterel.android.vertical_3_mjxdqj.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanterel.android.vertical_3_mjxdqj.R;
import com.lanterel.android.vertical_3_mjxdqj.content.KeptPlaylistContent;
import com.lanterel.android.vertical_3_mjxdqj.ui.extendviews.LoadStatusView;
import com.lanterel.android.vertical_3_mjxdqj.ui.widget.ScrollOverListView;
import com.lanterel.android.vertical_3_mjxdqj.ui.widget.SlipButton;
import com.waqu.android.framework.Application;
import com.waqu.android.framework.download.services.ZeromDownloadService;
import com.waqu.android.framework.download.services.ZeromLoadQueueService;
import com.waqu.android.framework.store.dao.ZeromVideoDao;
import com.waqu.android.framework.store.model.ZeromVideo;

import java.util.List;

import unnamed.ApiUrls;
import unnamed.CollectionUtils;
import unnamed.ConfirmDialog;
import unnamed.CountPickerDialog;
import unnamed.DaoManager;
import unnamed.DownloadActions;
import unnamed.DownloadAdapter;
import unnamed.DownloadController;
import unnamed.EventTracker;
import unnamed.BaseRequest;
import unnamed.NetworkUtil;
import unnamed.PreferenceUtil;
import unnamed.RequestParams;
import unnamed.ResponseError;
import unnamed.SessionInitializer;
import unnamed.StorageCleaner;
import unnamed.TopicManager;

/*
 * 下载管理
 */
public class DownLoadManagerFragment extends BaseFragment implements
        View.OnClickListener, LoadStatusView.LoadErrorListener, ScrollOverListView.OnPullDownListener,
        SlipButton.OnChangedListener {

    private RelativeLayout clearVideoLayout;
    private TextView videoMemoryText;
    private RelativeLayout saveCountLayout;
    private TextView saveCountText;
    private SlipButton autoSwitch;
    private ScrollOverListView downloadList;

    /**
     * Read from the "rseq" argument in onCreate and sent with the page-tracking event on each
     * resume.
     */
    private long refSeq;
    private DownloadAdapter adapter;
    private LoadStatusView statusView;

    /**
     * Last page returned by PlaylistLoader. It is null before any load, or after a load that
     * returned null. Its last_pos is the offset for the next page, and onMore treats -1 there as
     * the end of the list.
     */
    private KeptPlaylistContent playlistContent;

    /**
     * Keeps refSeq in the arguments bundle so onCreate reads it back, including when the system
     * recreates the fragment.
     */
    public static DownLoadManagerFragment newInstance(long refSeq) {
        DownLoadManagerFragment fragment = new DownLoadManagerFragment();
        Bundle args = new Bundle();
        args.putLong("rseq", refSeq);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refSeq = getArguments().getLong("rseq");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cache_manager_fragment, null);
        initViews(view);
        // Stats are filled before the first page request, so the storage and count rows show
        // values even if the list load fails.
        updateVideoStats();
        // Mode 1 reloads from offset 0 and replaces the list; mode 2 appends the page after the
        // stored last_pos.
        loadPlaylist(1);
        return view;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        EventTracker.getInstance().trackPage(new String[]{"refer:pdown_settings", "rseq:" + refSeq});
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the switch is re-read from the stored flag, which
        // may have changed while the page was hidden, and the list rows are redrawn.
        if (isVisibleToUser) {
            updateSwitchState();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initViews(View view) {
        autoSwitch = (SlipButton) view.findViewById(R.id.offline_auto);
        autoSwitch.setOnChangedListener(this);
        clearVideoLayout = (RelativeLayout) view
                .findViewById(R.id.rl_clear_video);
        videoMemoryText = (TextView) view.findViewById(R.id.tv_video_memory);
        saveCountLayout = (RelativeLayout) view.findViewById(R.id.rl_save_count);
        saveCountText = (TextView) view.findViewById(R.id.tv_save_video_count);
        downloadList = (ScrollOverListView) view
                .findViewById(R.id.down_load_list);
        statusView = (LoadStatusView) view.findViewById(R.id.lsv_status);

        adapter = new DownloadAdapter(getActivity());
        downloadList.setAdapter(adapter);
        downloadList.setShowHeader();

        clearVideoLayout.setOnClickListener(this);
        saveCountLayout.setOnClickListener(this);
        downloadList.setOnPullDownListener(this);
        statusView.setLoadErrorListener(this);
        updateSwitchState();
    }

    private void updateSwitchState() {
        // setUserVisibleHint can run before onCreateView, while autoSwitch is still null. The flag
        // reads as false when it was never stored.
        if (null != autoSwitch) {
            autoSwitch.setCheckedNoCallback(PreferenceUtil.getBoolean(
                    ZeromLoadQueueService.KEY_AUTO_DOWNLOAD, false));
        }
    }

    private void updateVideoStats() {
        // The keep count reads as 5 when the picker has never stored one.
        saveCountText.setText(String.valueOf(PreferenceUtil.getInt("flag_zero_video_count", 5)));
        List<ZeromVideo> videoList = DaoManager.getDao(ZeromVideoDao.class)
                .getVideos(true);
        // Adds up the on-disk size of each video from getVideos(true) in the zerom directory. An
        // empty result leaves the total at 0, which is then formatted for display.
        long size = 0;
        if (!CollectionUtils.isEmpty(videoList)) {
            for (ZeromVideo video : videoList) {
                size += SessionInitializer.getVideoSize(video.wid, SessionInitializer
                        .getZeromDir());
            }
        }
        videoMemoryText.setText(SessionInitializer.formatSize(size));
    }

    public void loadPlaylist(int loadType) {
        // A fresh loader is built per call, so each request's callbacks keep the mode they were
        // started with.
        new PlaylistLoader(loadType).start(KeptPlaylistContent.class);
    }

    @Override
    public void onSwitchChanged(View v, boolean checkState) {
        // The new state is stored before anything else, so updateSwitchState restores it when the
        // page is shown again.
        if (checkState) {
            PreferenceUtil.putBoolean(ZeromLoadQueueService.KEY_AUTO_DOWNLOAD, true);
        } else {
            PreferenceUtil.putBoolean(ZeromLoadQueueService.KEY_AUTO_DOWNLOAD, false);
        }

        // The first change is not tracked
        if (!firstChange) {
            EventTracker.getInstance().trackEvent("esetting", new String[]{"refer:pdown_settings", "type:caz", "dto:" + (checkState ? 1 : 0)});
        }
        // Changes after the first log dto as 1 for on and 0 for off.
        firstChange = false;
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }

        updateVideoStats();
        switchDownloadService(checkState);
    }

    /**
     * Held per instance, so a newly created fragment again leaves its first switch change
     * untracked.
     */
    public boolean firstChange = true;

    /**
     * Request for one page of kept playlists. Its callbacks update the fragment's list, footer and
     * status view according to the mode it was created with.
     */
    class PlaylistLoader extends BaseRequest<KeptPlaylistContent> {

        /**
         * The default of 2 is always replaced by the constructor argument.
         */
        private int loadMode = 2;

        public PlaylistLoader(int loadType) {
            loadMode = loadType;
        }

        @Override
        protected String generalUrl() {
            // 请求参数封装
            RequestParams params = new RequestParams();
            // A reload, or any load before a page is stored, starts at offset 0. Otherwise the
            // previous page's last_pos is the offset. Example: after a page with last_pos 20, a
            // load-more requests start=20 and size=20.
            if (playlistContent == null
                    || loadMode == 1) {
                params.add("start", 0);
            } else {
                params.add("start", playlistContent.last_pos);
            }
            params.add("size", 20);
            return ApiUrls.getInstance().buildUrl(params.getParams(), ApiUrls.getInstance().keptPlaylistUrl);
        }

        @Override
        protected void onPreExecute() {
            // Only a reload touches the status view, and the loading state appears only when the
            // list is empty, so a pull-to-refresh over existing rows keeps them visible.
            if (loadMode == 1) {
                downloadList.setHideFooter();
                adapter.notifyDataSetChanged();
                if (adapter.getCount() == 0) {
                    statusView.setStatus(LoadStatusView.STATUS_LOADING, "pdown_settings");
                }
            }
        }

        @Override
        protected void onSuccess(KeptPlaylistContent t) {
            onContentLoaded(t);
        }

        @Override
        protected void onAuthFailure(int errorCode) {
            onError(errorCode, null);
        }

        @Override
        protected void onError(int errorCode, ResponseError error) {
            // Both the refresh and load-more indicators are ended, whichever one started this
            // request.
            downloadList.setHideFooter();
            downloadList.onRefreshComplete();
            downloadList.onLoadMoreComplete();
            // The offline or error state is shown only when a reload leaves nothing on screen.
            if (loadMode == 1
                    && adapter.getCount() == 0) {
                statusView
                        .setStatus(!NetworkUtil.isConnected(getActivity()) ? LoadStatusView.STATUS_OFFLINE
                                : LoadStatusView.STATUS_ERROR, "pdown_settings");
            }
        }

        protected void onContentLoaded(KeptPlaylistContent content) {
            // Stored even when null. A null page makes the next onMore hide the footer instead of
            // sending another request.
            playlistContent = content;
            downloadList.onRefreshComplete();
            downloadList.onLoadMoreComplete();

            if (loadMode == 1) {
                // A successful reload hides the status view before the cards are checked; the
                // empty branch below may show the error state again.
                statusView.setStatus(LoadStatusView.STATUS_HIDDEN, "pdown_settings");
            }

            if (playlistContent != null
                    && !CollectionUtils.isEmpty(playlistContent.cards)) {

                // Topics are saved only when the page also has cards.
                if (!CollectionUtils.isEmpty(playlistContent.topics)) {
                    TopicManager.saveTopics(playlistContent.topics, true);
                }

                // A reload replaces the rows and a load-more appends them.
                if (loadMode == 1) {
                    adapter.setList(playlistContent.cards);
                } else {
                    adapter.addAll(playlistContent.cards);
                }
                adapter.notifyDataSetChanged();
                // The check uses the adapter's total row count, not this page's size. A first page
                // of 12 cards hides the footer. A first page of 20 shows it, and any later append
                // keeps the total at 20 or more.
                if (adapter.getCount() < 20) {
                    downloadList.setHideFooter();
                } else {
                    downloadList.setShowFooter();
                }
            } else {
                downloadList.setHideFooter();
                // An empty page on load-more only ends paging. On a reload that leaves no rows,
                // the error state is shown, because this screen uses no empty state.
                if (loadMode == 1
                        && adapter.getCount() == 0) {
                    statusView.setStatus(LoadStatusView.STATUS_ERROR, "pdown_settings");
                }
            }
        }

    }

    /**
     * onError, onEmptyError and onRefresh all reload from the first page.
     */
    @Override
    public void onError() {
        loadPlaylist(1);
    }

    @Override
    public void onEmptyError() {
        loadPlaylist(1);
    }

    @Override
    public void onRefresh() {
        loadPlaylist(1);
    }

    @Override
    public void onMore() {
        // With no stored page, or last_pos of -1, there is nothing to fetch, so the footer is
        // hidden and no request starts.
        if (null == playlistContent || playlistContent.last_pos == -1) {
            downloadList.setHideFooter();
        } else {
            loadPlaylist(2);
        }
    }

    /**
     * Turning downloads off runs StorageCleaner.clean() before stopping the controller; turning
     * them on only starts it.
     */
    private void switchDownloadService(boolean checkState) {
        if (checkState) {
            DownloadController.getInstance().startDownload();
        } else {
            StorageCleaner.clean();
            DownloadController.getInstance().stopDownload();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == clearVideoLayout) {
            showClearConfirm();
        } else if (v == saveCountLayout) {
            showSaveCountPicker();
        }
    }

    private void showSaveCountPicker() {
        // Read before the dialog opens so the tracking event can report both the old and the new
        // count.
        final int previousCount = PreferenceUtil.getInt("flag_zero_video_count", 5);
        new CountPickerDialog(getActivity())
                .showPicker("pdown_settings", new CountPickerDialog.OnCountSelectedListener() {
                    @Override
                    public void onCountSelected(int count) {
                        EventTracker.getInstance().trackEvent("esetting", new String[]{"type:c0s", "dfrom:" + previousCount, "dto:" + count});
                        // The new count is saved before the stats row is refreshed, so the row
                        // shows it.
                        PreferenceUtil.putInt("flag_zero_video_count", count);
                        updateVideoStats();
                        // With auto download on, the new limit takes effect by starting the
                        // download service again.
                        if (PreferenceUtil.getBoolean(ZeromLoadQueueService.KEY_AUTO_DOWNLOAD, false)) {
                            switchDownloadService(true);
                        }
                    }
                });
    }

    private void showClearConfirm() {
        // The list is read once, when the dialog is built, and the positive button deletes exactly
        // these videos.
        final List<ZeromVideo> videos = DaoManager.getDao(ZeromVideoDao.class)
                .getVideos(true);
        if (CollectionUtils.isEmpty(videos)) {
            // With no videos recorded, the toast is shown and leftover files are still cleared in
            // the background.
            CollectionUtils.showToast(getActivity(), "已经清空啦", Toast.LENGTH_SHORT);
            cleanupInBackground();
            return;
        }

        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity());
        builder.setMessage("确定清空离线的视频吗?");
        builder.setCancelable(true);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A running download service is stopped before the deletes and restarted after
                // them. A service that was not running stays stopped.
                boolean zeromDownloadServiceRunning = Application.isServiceRunning(
                        getActivity(), ZeromDownloadService.class.getName());
                if (zeromDownloadServiceRunning) {
                    DownloadController.getInstance().stopDownload();
                }
                for (ZeromVideo zeromVideo : videos) {
                    SessionInitializer.deleteVideo(zeromVideo.wid);
                }
                updateVideoStats();
                // The cleared broadcast is sent after the deletes and the stats refresh have
                // finished.
                Intent intent = new Intent(DownloadActions.ACTION_ZEROM_CLEARED);
                Application.getInstance().sendBroadcast(intent);
                if (zeromDownloadServiceRunning) {
                    DownloadController.getInstance().restartDownload(true);
                }
                cleanupInBackground();
            }
        });
        builder.setNegativeButton(getString(R.string.app_cancel), null);
        builder.create().show();
    }

    private void cleanupInBackground() {
        // File clearing runs on a separate thread, so the dialog callback returns without waiting
        // for the disk work.
        new Thread( new Runnable() {
            public void run() {
                SessionInitializer.clearZeromFiles();
            }
        }).start();
    }

}
