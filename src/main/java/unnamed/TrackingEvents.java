/*
 * Defines the string keys the app reports as statistics events and page names, and gives the
 * BaseStatsTracker superclass the device identity, app key, distribution channel and a session
 * summary. Callers pass the keys to the tracker as plain constants. Several constant names share
 * one string value, so they report as one key. The overridden getters cache nothing here: they
 * read from DeviceInfo, AppConstants, the application singleton and PreferenceUtil at the moment
 * they are called. What they return therefore follows the current stored state rather than the
 * state when the tracker was built.
 */
package unnamed;

import android.content.Context;

import com.lanterel.android.vertical_3_mjxdqj.WaquApplication;

// Statistics event and page keys.
public class TrackingEvents extends BaseStatsTracker {

    /**
     * Every key below is a public static final String initialised with a literal, so the compiler
     * inlines its value into each caller. Editing a value takes effect in a caller only once that
     * class is recompiled, and it changes the key the tracker reports, not just a Java name.
     */
    public static final String PP_EVENT = "pp";
    public static final String PSS_EVENT = "pss";
    public static final String RSP_EVENT = "rsp";
    public static final String SVA_EVENT = "sva";
    public static final String AIRE_EVENT = "aire";
    public static final String BTN_CLICK_EVENT = "btncli";
    public static final String REFRESH_EVENT = "refresh";   // 精选,订阅,下拉上推刷新页面
    public static final String LDQD_EVENT = "ldqd";
    public static final String LDA_EVENT = "lda";
    public static final String SNH_EVENT = "snh";
    public static final String SLV_EVENT = "slv";
    public static final String CLV_EVENT = "clv";
    public static final String PVF_EVENT = "pvf";
    public static final String CHPLAYER_EVENT = "chplayer";
    public static final String FFHT_EVENT = "ffht";
    public static final String BSC_EVENT = "bsc";
    public static final String FSC_EVENT = "fsc";
    public static final String LDW_EVENT = "ldw";
    public static final String LDI_EVENT = "ldi";
    public static final String LDD_EVENT = "ldd";
    public static final String LDL_EVENT = "ldl";
    public static final String LDWC_EVENT = "ldwc";
    public static final String LLS_EVENT = "lls";
    public static final String LDLC_EVENT = "ldlc";
    public static final String LLSV_EVENT = "llsv";
    public static final String LLSA_EVENT = "llsa";
    public static final String LH_EVENT = "lh";
    public static final String LIKVA_EVENT = "likva";
    public static final String CHCLA_EVENT = "chcla";
    public static final String PPLAY_DETAIL_EVENT = "pplay_detail";
    public static final String VLC_EVENT = "vlc";
    public static final String LPN_EVENT = "lpn";
    public static final String PPLAY_SEARCH_EVENT = "pplay_search";
    public static final String CHTOPIC_EVENT = "chtopic";
    public static final String AD_CLICK_EVENT = "adcli";    // 广告点击
    public static final String AD_SKIP_EVENT = "adskip";   // 广告跳过
    public static final String AD_GET_EVENT = "adget";    // 广告收到
    public static final String AD_REQUEST_EVENT = "adreq";  // 广告加载
    public static final String DVLC_EVENT = "dvlc";
    public static final String PDVLC_EVENT = "pdvlc";
    public static final String RPCH_EVENT = "rpch";
    public static final String APP_UPDATE_EVENT = "app_update";    // app版本更新
    public static final String UAOD_EVENT = "uaod";
    public static final String OPCLI_EVENT = "opcli";
    /**
     * COMMCLI_EVENT, COMM_EVENT and the later COMM_QD_EVENT, COMM_DETAIL_EVENT and
     * COMM_DYNAMIC_EVENT are all different strings, so each reaches the tracker as its own key
     * even though they share a prefix.
     */
    public static final String COMMCLI_EVENT = "commcli";

    public static final String COMM_EVENT = "comm";

    public static final String CHT_EVENT = "cht";
    public static final String LP_EVENT = "lp";
    public static final String ULP_EVENT = "ulp";
    public static final String SA_EVENT = "sa";
    public static final String WBDIS_EVENT = "wbdis";
    public static final String WBCLI_EVENT = "wbcli";
    public static final String DONATE_WB_EVENT = "donate_wb";
    public static final String ELIVE_EVENT = "elive";
    public static final String PSLS_EVENT = "psls";
    public static final String PLI_EVENT = "pli";
    public static final String PLIRS_EVENT = "plirs";
    public static final String PAL_EVENT = "pal";
    public static final String PAS_EVENT = "pas";
    public static final String PCP_EVENT = "pcp";
    public static final String PCS_EVENT = "pcs";
    public static final String LQD_EVENT = "lqd";
    public static final String ULQD_EVENT = "ulqd";
    public static final String PSEEK_EVENT = "pseek";        // 播放器拖动进度条
    public static final String PVS_EVENT = "pvs";
    public static final String BD_EVENT = "bd";
    public static final String PES_EVENT = "pes";
    public static final String PLW_EVENT = "plw";
    /**
     * Same string as BTN_CLICK_EVENT, so an event sent under either constant carries an identical
     * key and cannot be told apart afterwards; changing one value without the other would split
     * them into two keys.
     */
    public static final String BTN_CLICK_2_EVENT = "btncli";
    public static final String CHGUIDE_EVENT = "chguide";
    public static final String PJUMP_EVENT = "pjump";
    public static final String PLOC_EVENT = "ploc";
    public static final String ESETTING_EVENT = "esetting";        // 设置事件
    public static final String CHPRO_EVENT = "chpro";
    /**
     * Same value as AD_CLICK_EVENT above, so the two names are interchangeable when reporting.
     */
    public static final String AD_CLICK_2_EVENT = "adcli";        // 广告点击
    public static final String LGOUT_EVENT = "lgout";        // 退出登录
    public static final String LGINR_EVENT = "lginr";        // 注册账号
    public static final String LGINSR_EVENT = "lginsr";        // 注册成功
    public static final String LGIN_EVENT = "lgin";        // 点击登录
    public static final String STP_EVENT = "stp";
    /**
     * The psresult_ keys add one suffix per result tab to the bare PSRESULT_EVENT key defined
     * further down; for example the video tab reports psresult_v while the overall results page
     * reports psresult.
     */
    public static final String PSEARCH_V_EVENT = "psearch_v";        // 视频搜索页面
    public static final String PSRESULT_ALL_EVENT = "psresult_all";        // 搜索结果页面全部
    public static final String PSRESULT_V_EVENT = "psresult_v";        // 搜索结果页面视频
    public static final String PSRESULT_ARTICLE_EVENT = "psresult_article";        // 搜索结果页面图文
    public static final String PSRESULT_PL_EVENT = "psresult_pl";        // 搜索结果页面频道
    public static final String PSRESULT_QD_EVENT = "psresult_qd";        // 搜索结果页面订阅
    public static final String PSRESULT_P_EVENT = "psresult_p";        // 搜索结果页面人头像
    public static final String PMYV_EVENT = "pmyv";
    public static final String PHIS_EVENT = "phis";
    public static final String PHISS_EVENT = "phiss";        // 搜索历史
    public static final String PCOLLECT_EVENT = "pcollect";        // 收藏视频
    public static final String PCOLLECT_ARTICLE_EVENT = "pcollect_article";        // 收藏图文
    public static final String PHIS_ARTICLE_EVENT = "phis_article";        // 历史图文
    public static final String PFLD_EVENT = "pfld";
    public static final String PFMPS_EVENT = "pfmps";
    /**
     * PFMPS_2_EVENT repeats the value of PFMPS_EVENT, while PFPMS_EVENT on the next line swaps two
     * letters and is a different key, so picking between these three by name needs care.
     */
    public static final String PFMPS_2_EVENT = "pfmps";
    public static final String PFPMS_EVENT = "pfpms";
    public static final String STUDIO_EVENT = "studio";      // 投稿点击
    public static final String SYS_NOTI_EVENT = "sys_noti";      // 通知中心系统通知点击
    public static final String PUSH_MSG_EVENT = "push_msg";      // 推送消息点击
    public static final String PMM_EVENT = "pmm";
    public static final String PRIVATEMSG_EVENT = "privatemsg";
    public static final String PCMOMMENT_EVENT = "pcmomment";
    public static final String PPME_EVENT = "ppme";
    public static final String PACOMMENT_EVENT = "pacomment";
    public static final String PHTOPIC_EVENT = "phtopic";
    public static final String DONATE_WZ_EVENT = "donate_wz";
    public static final String BROKER_BID_EVENT = "broker_bid";
    public static final String ADST_EVENT = "adst";
    public static final String SNVP_EVENT = "snvp";
    public static final String RDSP_EVENT = "rdsp";
    public static final String VP_EVENT = "vp";
    public static final String UVP_EVENT = "uvp";
    public static final String PPM_EVENT = "ppm";
    public static final String PZEROM_EVENT = "pzerom";
    /**
     * The ptopic_ keys extend the bare PTOPIC_EVENT key defined later with one suffix per topic
     * section, so each section is counted apart from the topic page itself.
     */
    public static final String PTOPIC_H_EVENT = "ptopic_h";      // 主题历史
    public static final String PTOPIC_VI_EVENT = "ptopic_vi";      // 主题视频
    public static final String PTOPIC_QD_EVENT = "ptopic_qd";      // 主题频道
    public static final String PTOPIC_ARTICLE_EVENT = "ptopic_article";      // 主题图文
    /**
     * PFB_EVENT and PFBS_EVENT carry the same comment but hold different strings, so they count as
     * two separate keys.
     */
    public static final String PFB_EVENT = "pfb";      // 反馈
    public static final String MUSIC_PLAYER_EVENT = "music_player";      // 音乐播放
    public static final String MUSIC_NOTICE_EVENT = "music_notice";
    public static final String PFBS_EVENT = "pfbs";      // 反馈
    public static final String PFPOINT_EVENT = "pfpoint";
    public static final String PFCOMMON_EVENT = "pfcommon";
    public static final String PPLAYS_EVENT = "pplays";
    public static final String PLAYER_EVENT = "player";      // 播放器
    public static final String PPLAYB_EVENT = "pplayb";
    public static final String PPLAYS_RE_PL_EVENT = "pplays_re_pl";
    public static final String PPLAYS_LV_EVENT = "pplays_lv";
    public static final String PSEARCH_T_EVENT = "psearch_t";      // 搜索框输入文字
    public static final String PSRESULT_EVENT = "psresult";      // 搜索结果页面
    /**
     * Identical in value to ESETTING_EVENT; both resolve to the same settings key.
     */
    public static final String ESETTING_2_EVENT = "esetting";      // 设置事件
    public static final String PSNAP_PLAY_EVENT = "psnap_play";
    public static final String PSNAP_EVENT = "psnap";
    public static final String PHOME_EVENT = "phome";
    public static final String PVIDEO_EVENT = "pvideo";
    public static final String PLIVE_AD_EVENT = "plive_ad";
    public static final String PTOPIC_EVENT = "ptopic";
    public static final String PME_EVENT = "pme";
    public static final String PLIKE_T_EVENT = "plike_t";
    public static final String PLIKE_QU_EVENT = "plike_qu";
    public static final String PLIVE_TAB_LIKE_EVENT = "plive_tab_like";
    /**
     * PZEROM_EVENT, PZEROM_2_EVENT and PZEROM_3_EVENT all hold the same string, so all three
     * report as a single key.
     */
    public static final String PZEROM_2_EVENT = "pzerom";
    public static final String PQUDAN_RE_QUDAN_EVENT = "pqudan_re_qudan";      // 推荐订阅
    public static final String PVIDEO_COMMENT_EVENT = "pvideo_comment";      // 视频评论条数点击
    public static final String PMESSAGE_EVENT = "pmessage";

    /**
     * These two comment-area keys have matching comments but different strings, comm_qd and
     * comm_detail, so events on the two screens are reported separately.
     */
    public static final String COMM_QD_EVENT = "comm_qd";      // 评论区
    public static final String COMM_DETAIL_EVENT = "comm_detail";      // 评论区


    public static final String UMANAGE_EVENT = "umanage";      // 管理专区事件埋点
    public static final String UPLOAD_EVENT = "upload";      // 投稿页面埋点
    public static final String PGC_USER_IDEN_EVENT = "pgc_user_iden";      // pgc用户身份标识
    public static final String PGC_UPLOAD_SUCCESS_EVENT = "pgc_upload_success_notification";      // pgc投稿成功推送通知提醒
    public static final String PGC_UPLOAD_FAIL_EVENT = "pgc_upload_fail_notificaiton";      // pgc投稿失败推送通知提醒
    public static final String PSWITCH_CARD_EVENT = "pswitch_card";      // 切换卡号
    public static final String PMY_LOTTERY_EVENT = "pmy_lottery";      // 我的抽奖记录

    /**
     * Third constant with this value, equal to PZEROM_EVENT and PZEROM_2_EVENT.
     */
    public static final String PZEROM_3_EVENT = "pzerom";
    public static final String PDOWN_SETTINGS_EVENT = "pdown_settings";
    public static final String WADIAMOND_BILL_EVENT = "wadiamond_bill";
    public static final String PCCHANNEL_EVENT = "pcchannel";
    /**
     * Same value as PCS_EVENT.
     */
    public static final String PCS_2_EVENT = "pcs";
    public static final String WATCH_LATER_EVENT = "watch_later";
    public static final String PRS_EVENT = "prs";
    /**
     * Adds the live tab to the psresult_ family; like the other suffixed keys, it is separate from
     * the bare PSRESULT_EVENT.
     */
    public static final String PSRESULT_L_EVENT = "psresult_l"; // 直播搜索结果
    public static final String PSETTINGS_EVENT = "psettings";
    public static final String GUIDE_EVENT = "guide"; // 新手指引
    public static final String PNOV_EVENT = "pnov";
    public static final String PNLV_EVENT = "pnlv";
    public static final String PNPV_EVENT = "pnpv";
    public static final String PNPV_NOPIC_EVENT = "pnpv_nopic";
    public static final String PSAAA_EVENT = "psaaa";
    public static final String PLAUNCH_EVENT = "plaunch";
    public static final String PCWV_EVENT = "pcwv";
    public static final String PAWV_EVENT = "pawv";
    public static final String ETOPIC_EVENT = "etopic";
    public static final String PFLOATINGL_EVENT = "pfloatingl";
    public static final String PQUDAN_EVENT = "pqudan";
    public static final String BD_QD_EVENT = "bd_qd";
    public static final String PNP_EVENT = "pnp";
    public static final String TGUIDE_EVENT = "tguide";

    public static final String PMYM_F_EVENT = "pmym_f"; // 我的关注
    public static final String PMYM_F_U_EVENT = "pmym_f_u";
    public static final String PMYM_L_EVENT = "pmym_l";

    public static final String LGTIP_EVENT = "lgtip";    // 直播界面未登录提示事件
    public static final String PLIVE_TAB_EVENT = "plive_tab";    // 直播界面
    public static final String SEARCH_EVENT = "search";
    public static final String PSHARE_EVENT = "pshare";    // 分享
    public static final String APPLY_BROKER_EVENT = "apply_broker";    // 申请经纪人
    public static final String MY_RANK_EVENT = "my_rank";    // 我的排名
    public static final String PCHANGE_EVENT = "pchange";
    public static final String PCHANGE_WADIAMOND_EVENT = "pchange_wadiamond";
    public static final String PGUARD_EVENT = "pguard";    // "我的护卫团" 的显示
    public static final String FOLLOW_LIST_EVENT = "follow_list";    // 进入关注列表主播
    public static final String MY_RIGHT_EVENT = "my_right";    // 我的特权
    /**
     * Each of the four privilege-screen keys is a distinct string, so the grade, badge, car and
     * star pages can be counted one by one.
     */
    public static final String LIVE_PRIVILEGE_GRADE_EVENT = "live_privilege_grade";    // 我的特权查看佐币等级
    public static final String LIVE_PRIVILEGE_BADGE_EVENT = "live_privilege_badge";    // 我的特权查看获取徽章方式
    public static final String LIVE_PRIVILEGE_CARS_EVENT = "live_privilege_cars";    // 我的特权查看进场动画效果
    public static final String LIVE_PRIVILEGE_STARS_EVENT = "live_privilege_stars";    // 我的特权查看佐星等级
    public static final String MUTE_LIST_EVENT = "mute_list";    // 禁言列表
    public static final String KICK_LIST_EVENT = "kick_list";    // 踢人列表
    /**
     * LIVE_KICK_FOREVER_EVENT is its own key and not a flag on LIVE_KICK_EVENT, so counting all
     * kicks needs both keys.
     */
    public static final String LIVE_KICK_EVENT = "live_kick";    // 直播间踢人
    public static final String LIVE_KICK_FOREVER_EVENT = "live_kick_forever";    // 直播间永久踢人
    public static final String PAGE_SHARE_SNAP_EVENT = "page_share_snap";    // 图文分享
    public static final String PUHS_EVENT = "puhs";
    public static final String PRSC_EVENT = "prsc";
    public static final String PPS_EVENT = "pps";
    public static final String PUSER_DYNAMIC_EVENT = "puser_dynamic";
    public static final String PHOME_SEARCH_EVENT = "phome_search";
    public static final String ARTICLE_DETAIL_EVENT = "article_detail";
    public static final String P_MO_LOGIN_EVENT = "p_mo_login";
    /**
     * Same value as PRIVATEMSG_EVENT, so both names report as one key.
     */
    public static final String PRIVATEMSG_2_EVENT = "privatemsg";
    public static final String P_IM_SYS_L_EVENT = "p_im_sys_l";
    public static final String FANS_EVENT = "fans";
    public static final String FOLLOW_EVENT = "follow";
    public static final String PUSER_H_EVENT = "puser_h";
    public static final String PUSER_GROUP_EVENT = "puser_group";
    public static final String PINVITE_CODE_EVENT = "pinvite_code";
    public static final String PUSER_EDIT_EVENT = "puser_edit";
    public static final String PUSER_EDIT_INPUT_EVENT = "puser_edit_input";
    public static final String APPLY_FOR_ANCHOR_EVENT = "apply_for_anchor";
    public static final String CLIVE_EVENT = "clive";
    public static final String PCOVER_EVENT = "pcover";
    public static final String PLIVE_END_EVENT = "plive_end";
    public static final String PUSER_DIA_EVENT = "puser_dia";
    public static final String PCUT_EVENT = "pcut";
    public static final String MYWALLET_EVENT = "mywallet";
    public static final String RECHARGE_HIS_EVENT = "recharge_his";
    public static final String WITHDRAW_HIS_EVENT = "withdraw_his";
    public static final String INCOME_HIS_EVENT = "income_his";
    public static final String WITHDRAW_SUC_EVENT = "withdraw_suc";
    public static final String PBIND_ALI_ACCOUNT_EVENT = "pbind_ali_account";
    public static final String PBIND_BANK_ACCOUNT_EVENT = "pbind_bank_account";
    public static final String WITHDRAW_EVENT = "withdraw";
    public static final String PAUDIENCE_EVENT = "paudience";
    public static final String PBROKER_EVENT = "pbroker";
    public static final String FAME_NOW_EVENT = "fame_now";
    public static final String FAME_DIAMOND_NOW_EVENT = "fame_diamond_now";
    public static final String PLIVE_WAIT_EVENT = "plive_wait";
    public static final String SR_EVENT = "sr";
    public static final String P_IM_GROUP_CON_L_EVENT = "p_im_group_con_l";
    public static final String PLIVE_EVENT = "plive";
    public static final String CHAT_EVENT = "chat";
    public static final String RECHARGE_EVENT = "recharge";
    public static final String DIAMOND_RECHARGE_EVENT = "diamond_recharge";
    public static final String LIVE_TOP_WACOIN_EVENT = "live_top_wacoin";
    public static final String LIVE_TOP_WADIAMOND_EVENT = "live_top_wadiamond";    // 直播间榜单
    public static final String LIVE_RDT_EVENT = "live_rdt";
    public static final String LIVE_BUFT_EVENT = "live_buft";
    public static final String FAME_EVENT = "fame";
    public static final String FAME_DIAMOND_EVENT = "fame_diamond";
    public static final String APPLY_LIST_EVENT = "apply_list";
    public static final String SEND_APPLY_EVENT = "send_apply";
    public static final String PHOTO_VIEW_EVENT = "photo_view";    // 查看图片
    public static final String U_DYNAMIC_EVENT = "u_dynamic";    // 跳转用户动态
    public static final String DYNAMIC_DETAIL_EVENT = "dynamic_detail";    // 跳转动态详情
    public static final String DYNAMIC_MSG_EVENT = "dynamic_msg";    // 跳转消息页
    public static final String COMM_DYNAMIC_EVENT = "comm_dynamic";    // 动态详情更多评论
    public static final String CHIPPS_EVENT = "chipps";
    public static final String ADDIS_EVENT = "addis";
    public static final String OPDIS_EVENT = "opdis";
    public static final String LDC_EVENT = "ldc";
    public static final String LTC_EVENT = "ltc";
    public static final String LLT_EVENT = "llt";
    public static final String ULTC_EVENT = "ultc";
    public static final String SV_EVENT = "sv";
    public static final String SVT_EVENT = "svt";
    public static final String SVURL_EVENT = "svurl";
    public static final String SVQD_EVENT = "svqd";
    public static final String SVL_EVENT = "svl";
    public static final String SHARE_EVENT = "share";
    public static final String FTOPIC_EVENT = "ftopic";
    public static final String LIKV_EVENT = "likv";
    public static final String DELFILE_EVENT = "delfile";   // 删除文件动作
    public static final String ADDLS_EVENT = "addls";
    public static final String ST_EVENT = "st";
    public static final String VLST_EVENT = "vlst";
    public static final String VLSTP_EVENT = "vlstp";
    public static final String PN_EVENT = "pn";

    /**
     * Passes the context straight to BaseStatsTracker and stores nothing itself; the base class
     * gets identity and session data only through the overrides below.
     */
    public TrackingEvents(Context context) {
        super(context);
    }

    /**
     * Delegates to DeviceInfo on every call with no local copy, so the tracker always sees
     * whatever DeviceInfo currently returns.
     */
    @Override
    protected String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    /**
     * Returns AppConstants.APP_KEY directly, so the key reported here always matches that shared
     * field.
     */
    @Override
    protected String getAppKey() {
        return AppConstants.APP_KEY;
    }

    /**
     * Reads the channel from the application singleton, so this depends on
     * WaquApplication.getInstance() returning the running application whenever the tracker asks.
     */
    @Override
    protected String getChannel() {
        return WaquApplication.getInstance().getChannel();
    }


    /**
     * Joins five stored integers with underscores in a fixed order: topic type, topic count,
     * playlist type, playlist count and launch count. For example, topic_type 2 and topic_count 5
     * with the other three keys never saved gives 2_5_0_-1_1. The -1 uses a hyphen, not an
     * underscore, so splitting on "_" still yields exactly five fields.
     */
    @Override
    protected String getSessionSummary() {
        // The -1 defaults for the two counts keep a never-stored count apart from a stored zero,
        // and the launch count falls back to 1 when nothing has been saved.
        return PreferenceUtil.getInt("topic_type", 0) + "_" +
                PreferenceUtil.getInt("topic_count", -1) + "_" +
                PreferenceUtil.getInt("playlist_type", 0) + "_" +
                PreferenceUtil.getInt("playlist_count", -1) + "_" +
                PreferenceUtil.getInt("flag_app_launch_count", 1);
    }
}
