/*
 * Checks how the list loaders page against the test server, using one shared callback recorder.
 * load sets the callback, asks for a page type and waits until onItems or onEmpty has fired once
 * more. pages asserts the sizes, the last-page flag and the queries of two loads in a row.
 */
import static org.junit.Assert.*;

import com.google.gson.JsonArray;
import com.lanterel.android.vertical_3_mjxdqj.content.CardContent;
import com.waqu.android.framework.session.Session;
import com.waqu.android.framework.store.dao.*;
import com.waqu.android.framework.store.model.*;

import org.junit.Test;

import java.util.*;

import unnamed.*;

public class LoaderTest extends ServerTestCase {
    static class Rec implements ListCallback<Object> {
        List<Object> items;
        Boolean last;
        List<Topic> topics;
        /**
         * calls counts onItems and onEmpty but not onTopics, so load waits only for the item
         * result.
         */
        int empty, calls;

        public void onItems(List<Object> l, boolean lastPage) { items = l; last = lastPage; calls++; }
        public void onTopics(List<Topic> t) { topics = t; }
        public void onEmpty() { empty++; calls++; }
    }

    final Rec rec = new Rec();

    void load(BaseListLoader l, int type) throws InterruptedException {
        int n = rec.calls;
        l.setCallback(rec);
        l.loadData(type);
        // Comparing with the count taken before the call ignores results from earlier loads.
        await(() -> rec.calls > n);
    }

    // 25 items: a first page of 20, then a last page of 5 asked from key=20
    void pages(BaseListLoader l, String path, String firstQuery, String key) throws InterruptedException {
        load(l, 1);
        assertEquals(20, rec.items.size());
        assertFalse(rec.last);
        assertEquals(firstQuery, server.lastQuery(path));
        load(l, 2);
        assertEquals(5, rec.items.size());
        assertTrue(rec.last);
        assertTrue(server.lastQuery(path).contains(key + "=20"));
    }

    /**
     * Repeats the first entry until the server's array under key holds 25, which is enough for two
     * pages.
     */
    void pad(String key) {
        JsonArray a = server.data().getAsJsonArray(key);
        while (a.size() < 25) a.add(a.get(0));
    }

    static String topicName(String cid) {
        return DaoManager.getDao(TopicDao.class).queryIn(Topic.class, "cid", List.of(cid)).get(0).name;
    }

    @Test
    public void cardListLoaderPages() throws Exception {
        pages(new CardListLoader(), "/api/card/list", "size=20&start=0", "start");
    }

    @Test
    public void recommendCardLoaderPages() throws Exception {
        pages(new RecommendCardLoader(), "/api/card/recommend", "size=20&start=0", "start");
    }

    @Test
    public void userMsgLoaderSendsNoStartFirst() throws Exception {
        pad("messages");
        // This loader's first request carries no start parameter.
        pages(new UserMsgLoader(), "/api/msg/list", "size=20", "start");
    }

    @Test
    public void uploadVideoLoaderPagesByOffset() throws Exception {
        pad("videos");
        pages(new UploadVideoLoader(), "/api/video/uploaded", "size=20&offset=0", "offset");
    }

    @Test
    public void cardFeedSavesTopicsWithoutCidAndFiltersByCidAndTag() throws Exception {
        // The stored c1 named old is overwritten by the server's topic, so this loader saves with
        // replace. All three topics also reach onTopics.
        TopicManager.saveTopics(List.of(StoreTest.topic("c1", "old")), true);
        pages(new CardFeedLoader(), "/api/card/channel", "start=0&size=20", "start");
        assertEquals(3, rec.topics.size());
        assertEquals("搞笑", topicName("c1"));

        rec.topics = null;
        CardFeedLoader feed = new CardFeedLoader();
        feed.setCid("c1");
        feed.setCurrentTag("music");
        // With a cid and a tag set, the server filters down to 8 cards on one last page, and no
        // topics are delivered.
        load(feed, 1);
        assertEquals("start=0&cid=c1&currentTag=music&size=20", server.lastQuery("/api/card/channel"));
        assertEquals(8, rec.items.size());
        assertTrue(rec.last);
        assertEquals("钢琴小品 3", ((CardContent.Card) rec.items.get(0)).title);
        assertNull(rec.topics);
    }

    @Test
    public void tagCardLoaderKeepsStoredTopicsAndItsOffsetAfterAnEmptyPage() throws Exception {
        TopicManager.saveTopics(List.of(StoreTest.topic("c1", "old")), true);
        TagCardLoader tags = new TagCardLoader();
        load(tags, 1);
        assertEquals(20, rec.items.size());
        // Here the stored c1 keeps its old name while new cids are still added, giving three rows.
        assertEquals("old", topicName("c1"));
        assertEquals(3, DaoManager.getDao(TopicDao.class).count());

        tags.tag = "none";
        load(tags, 2);
        assertEquals(1, rec.empty);
        // An empty page calls onEmpty and does not advance the offset, so the next load asks from
        // start=20 again.
        assertEquals("currentTag=none&start=20&size=20", server.lastQuery("/api/card/tag"));
        // Clearing the tag drops currentTag from the query.
        tags.tag = null;
        load(tags, 2);
        assertEquals("start=20&size=20", server.lastQuery("/api/card/tag"));
        assertEquals(5, rec.items.size());
        assertTrue(rec.last);
    }

    @Test
    public void uploadVideoLoaderShowsLocalUploadsWhenTheServerFails() throws Exception {
        UserInfo user = new UserInfo();
        user.uid = "u1";
        Session.getInstance().login(user);
        UploadingVideoDao dao = DaoManager.getDao(UploadingVideoDao.class);
        String[][] rows = {{"u1", "100", "1"}, {"u1", "101", "3"}, {"u1", "102", "2"}, {"u2", "100", "4"}};
        for (String[] r : rows) {
            UploadingVideo v = new UploadingVideo();
            v.uid = r[0];
            v.status = Integer.parseInt(r[1]);
            v.time = Long.parseLong(r[2]);
            dao.insert(v);
        }
        // With the server down, the loader falls back to the local uploads of the logged-in user
        // only.
        server.stop();
        load(new UploadVideoLoader(), 1);
        assertTrue(rec.last);
        // The u1 row with status 101 and the u2 row are left out, and status 102 comes before 100.
        assertEquals(2, rec.items.size());
        assertEquals(102, ((UploadingVideo) rec.items.get(0)).status);
        assertEquals(100, ((UploadingVideo) rec.items.get(1)).status);
    }

    @Test
    public void snapListLoaderHandsAllSnapsAsTheLastPage() throws Exception {
        SnapListLoader snaps = new SnapListLoader();
        load(snaps, 1);
        // With no snaps stored the loader calls onEmpty; after two inserts, the next load hands
        // over both as the last page.
        assertEquals(1, rec.empty);
        for (int i = 0; i < 2; i++) DaoManager.getDao(SnapDao.class).insert(new Snap());
        load(snaps, 2);
        assertEquals(2, rec.items.size());
        assertTrue(rec.last);
    }
}
