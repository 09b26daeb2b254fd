/*
 * Walks a UPnP ContentDirectory on one device and collects its images, music and videos.
 * startBrowse lists the root's children. The first callback sorts top-level containers by title
 * into image, music or video and starts a recursive browse of each one. Every browse goes through
 * executeBrowse, which fetches one page, schedules the next page when more entries exist, and
 * hands the page to a category callback. Those callbacks append to shared lists and maps, record
 * newly seen sub-containers so each is browsed once, and pass the accumulated results to
 * BrowseDmsFile under this instance's lock.
 */
package com.syvorix.dms.sreach;

import com.syvorix.dms.node.MusicItem;
import com.syvorix.processor.impl.DLNAListenerManager;
import com.syvorix.utils.ALog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.ServiceType;
import org.teleal.cling.support.contentdirectory.callback.Browse;
import org.teleal.cling.support.model.BrowseFlag;
import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.SortCriterion;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.AudioItem;
import org.teleal.cling.support.model.item.ImageItem;
import org.teleal.cling.support.model.item.Item;
import org.teleal.cling.support.model.item.VideoItem;

public class DMSBrowse {

    public Device mdevice;
    ControlPoint m_controlPoint;//dms控制点

    private final static String IMAGE = "IMAGE";
    private final static String MUSIC = "MUSIC";
    private final static String VIDEO = "VIDEO";
    /**
     * Maps IMAGE, MUSIC or VIDEO to the id of the top-level container matched for that category; a
     * later container of the same category overwrites the entry.
     */
    private HashMap<String, String> rootFloor = new HashMap<>();//媒体库
    private HashMap<String, DIDLObject> firstFloor = new HashMap<>();

    /**
     * Image folder id to title, used to name the groups in mPicGruopMap. An entry is added only
     * when neither its id nor its title is already present, so a second folder with a title
     * already recorded gets no entry.
     */
    private Map<String, String> picFolders = new HashMap<>();//文件夹
    /**
     * Image URLs grouped by the title of their parent folder; images whose parent id has no entry
     * in picFolders go under the null key, which HashMap permits.
     */
    HashMap<String, List<String>> mPicGruopMap = new HashMap<>();

    /**
     * Container ids already browsed, one list per category. An id is added before its browse
     * starts, so each id is browsed at most once until the list is cleared when the category's
     * top-level container is found.
     */
    private List<String> picId = new ArrayList<>();
    private List<String> musId = new ArrayList<>();
    private List<String> vioId = new ArrayList<>();

    public DMSBrowse(Device mdevice, ControlPoint controlPoint) {
        this.mdevice = mdevice;
        this.m_controlPoint = controlPoint;
    }

    public void startBrowse() {
        if (m_controlPoint == null) {
            ALog.log("==executeBrowse m_controlPoint is null==");
            return;
        }
        if (mdevice == null) {
            ALog.log("==executeBrowse mdevice is null==");
            return;
        }

        // Object id "0" is the ContentDirectory root container. Its children are requested 60 at
        // a time.
        executeBrowse("0", 0, 60, myFirstBrowseCallBack);
    }

    /**
     * Handles the root's children. Titles are matched against fixed name lists in DMSBrowseUtil;
     * containers matching none of them are ignored, and items at the root are not used.
     */
    private DLNAListenerManager.BrowseCallBack myFirstBrowseCallBack = new DLNAListenerManager.BrowseCallBack() {

        @Override
        public void complete(List<Container> containers, List<Item> items) {
            for (Container container : containers) {
                String title = container.getTitle();
                String id = container.getId();
                if (DMSBrowseUtil.isImage(title)) {
                    // The root id is added after imageBrowse because that call only sends the
                    // request; the reply and its sub-container handling arrive later through the
                    // callback.
                    picId.clear();
                    rootFloor.put(IMAGE, id);
                    imageBrowse(id);
                    picId.add(id);
                } else if (DMSBrowseUtil.isMusic(title)) {
                    musId.clear();
                    rootFloor.put(MUSIC, id);
                    musicBrowse(id);
                } else if (DMSBrowseUtil.isVideo(title)) {
                    vioId.clear();
                    rootFloor.put(VIDEO, id);
                    videoBrowse(id);
                }
            }
        }

        @Override
        public void failure() {

        }
    };

    /**
     * Every image container is read from offset 0 with at most 40 entries per page. Later pages are
     * requested by executeBrowse.
     */
    private void imageBrowse(String id) {
        if (id != null) {
            browseFile(id, 0, 40, MyPicBrowseCallBack);
        }
    }

    /**
     * Hold the parent id and folder title of the image processed last; both are overwritten for
     * every item.
     */
    String parentID = null;
    String parentName = null;
    /**
     * Handles one page of an image container: each ImageItem's first resource URL is filed under
     * its folder title, then each sub-container not yet in picId is recorded and browsed with its
     * own paging.
     */
    private DLNAListenerManager.BrowseCallBack MyPicBrowseCallBack = new DLNAListenerManager.BrowseCallBack() {
        @Override
        public void complete(List<Container> containers, List<Item> items) {

            if (items != null) {
                for (Item item : items) {
                    // Items under an image container that are not ImageItem are skipped.
                    if (!(item instanceof ImageItem)) {
                        continue;
                    }
                    ImageItem image = (ImageItem) item;
                    String url = DMSBrowseUtil.getUrlFrom(image);

                    parentID = image.getParentID();
                    parentName = picFolders.get(parentID);

                    if (!mPicGruopMap.containsKey(parentName)) {
                        List<String> chileList = new ArrayList<>();
                        chileList.add(url);
                        mPicGruopMap.put(parentName, chileList);
                    } else {
                        mPicGruopMap.get(parentName).add(url);
                    }
                    ALog.browseDMSimage(url);
                    // The whole shared map is passed on after every added image, so the receiver
                    // sees results grow image by image.
                    BrowseDmsFile.setmPicGruopMap(mPicGruopMap);
                }

            }

            // A container whose id is already in picId is skipped, so the same id appearing again
            // in a later page or under another parent is not browsed twice.
            if (!containers.isEmpty()) {
                for (Container container : containers) {
                    if (!picId.contains(container.getId())) {
                        picId.add(container.getId());
                        if (!picFolders.containsKey(container.getId()) &&
                                !picFolders.containsValue(container.getTitle())) {
                            picFolders.put(container.getId(), container.getTitle());
                        }
                        imageBrowse(container.getId());
                    }
                }
            }
        }

        @Override
        public void failure() {

        }
    };

    /**
     * Tracks gathered from every music container, passed to BrowseDmsFile after each addition.
     */
    private List<MusicItem> musicItems = new ArrayList<>();

    private void musicBrowse(String id) {
        if (id != null) {
            browseFile(id, 0, 60, MyMusBrowseCallBack);
        }
    }

    /**
     * Handles one page of a music container, turning each new track into a MusicItem and then
     * descending into sub-containers not yet in musId, each read 60 entries per page.
     */
    private DLNAListenerManager.BrowseCallBack MyMusBrowseCallBack = new DLNAListenerManager.BrowseCallBack() {
        @Override
        public void complete(List<Container> containers, List<Item> items) {

            if (items != null) {
                for (Item item : items) {
                    // Duplicates are detected by exact title and artist, and items without a title
                    // are skipped.
                    if (item.getTitle() != null && !DMSBrowseUtil.isMusExist(musicItems, item.getTitle(), item.getCreator())) {
                        AudioItem audioItem = (AudioItem) item;
                        MusicItem media = new MusicItem();
                        media.setLocal(false);
                        media.setTitle(audioItem.getTitle());
                        media.setCreator(audioItem.getCreator());

                        // Duration comes from the first resource, e.g. "0:03:25.500" becomes
                        // 205000 ms; when there is none, setDuration is not called.
                        String df = DMSBrowseUtil.getDurationFrom(audioItem);
                        if (df != null) {
                            long musicDuration = DMSBrowseUtil.format(df);
                            media.setDuration(musicDuration);
                        }

                        // The playback URL is the first resource's value, or an empty string when
                        // the item has no resources.
                        String url = DMSBrowseUtil.getUrlFrom(audioItem);
                        media.setFilePath(url);

                        if (!musicItems.contains(media)) {
                            musicItems.add(media);
                            ALog.browseDMSmusic(url);
                            BrowseDmsFile.setMusicItems(musicItems);
                        } else {
                            return;
                        }

                    }

                }
            }

            if (!containers.isEmpty()) {
                for (Container container : containers) {
                    // Already-visited container ids are skipped.
                    if (musId.contains(container.getId())) {
                        continue;
                    }
                    if (!musId.contains(container.getId())) {
                        musId.add(container.getId());
                        musicBrowse(container.getId());
                    }
                }
            }
        }

        @Override
        public void failure() {

        }
    };

    /**
     * Videos gathered from every video container; duplicates are judged by title alone.
     */
    private List<com.syvorix.dms.node.VideoItem> videoItems = new ArrayList<>();

    private void videoBrowse(String id) {
        if (id != null) {
            // Video containers are read 20 entries per page.
            browseFile(id, 0, 20, MyVioBrowseCallBack);
        }
    }

    /**
     * Follows the music handler's flow, but builds the app's VideoItem and checks duplicates by
     * title only.
     */
    private DLNAListenerManager.BrowseCallBack MyVioBrowseCallBack = new DLNAListenerManager.BrowseCallBack() {
        @Override
        public void complete(List<Container> containers, List<Item> items) {
            if (items != null) {
                for (Item item : items) {
                    if (item.getTitle() != null && !DMSBrowseUtil.isVideoExist(videoItems, item.getTitle())) {
                        // VideoItem here is the Cling class from the imports; the app's own type
                        // is written with its full package name.
                        VideoItem videoItem = (VideoItem) item;
                        com.syvorix.dms.node.VideoItem media = new com.syvorix.dms.node.VideoItem();
                        media.setCreator(videoItem.getCreator());
                        media.setTitle(videoItem.getTitle());

                        String df = DMSBrowseUtil.getDurationFrom(videoItem);
                        if (df != null) {
                            long videoDuration = DMSBrowseUtil.format(df);
                            media.setDuration(videoDuration);
                        }

                        String url = DMSBrowseUtil.getUrlFrom(videoItem);
                        media.setFilePath(url);

                        if (!videoItems.contains(media)) {
                            videoItems.add(media);
                            ALog.browseDMSvideo(url);
                            BrowseDmsFile.setVideoItems(videoItems);

                        } else {
                            return;
                        }
                    }
                }
            }


            if (!containers.isEmpty()) {
                for (Container container : containers) {
                    if (vioId.contains(container.getId())) {
                        continue;
                    }
                    if (!vioId.contains(container.getId())) {
                        vioId.add(container.getId());
                        videoBrowse(container.getId());
                    }
                }
            }
        }

        @Override
        public void failure() {

        }
    };

    /**
     * Passes its arguments to executeBrowse unchanged.
     */
    private void browseFile(String Object_Id, final int startNum, final int requestNum, final DLNAListenerManager.BrowseCallBack browseCallBack) {
        executeBrowse(Object_Id, startNum, requestNum, browseCallBack);
    }

    /**
     * Sends one Browse of the direct children of objID, sorted ascending by dc:title, and returns
     * without waiting; the reply is handled in received(). Paging ends when a reply holds no more
     * than requestNum entries. If the device has no ContentDirectory service, only a log line is
     * written and the callback is never called.
     */
    public void executeBrowse(final String objID, final int startNum, final int requestNum,
                                     final DLNAListenerManager.BrowseCallBack browseCallBack) {
        Browse browse = null;
        Service contentDirectoryService = mdevice.findService(new ServiceType(
                "schemas-upnp-org", "ContentDirectory"));
        if(contentDirectoryService != null){
            // one extra result is requested; the surplus entry is dropped in received()
            browse = new Browse(contentDirectoryService, objID,
                    BrowseFlag.DIRECT_CHILDREN, "*", startNum, (long)requestNum + 1, new SortCriterion(true, "dc:title")) {
                @Override
                public void received(ActionInvocation actionInvocation, DIDLContent didl) {
                    try {
                        Map<String, List<? extends DIDLObject>> entryMap = new HashMap<String, List<? extends DIDLObject>>();
                        List<Container> containers = didl.getContainers();
                        List<Item> items = didl.getItems();
                        // the extra entry came back, so more entries follow this page
                        boolean hasMore = containers.size() + items.size() > requestNum;

                        // One surplus entry is dropped: the last container when containers alone
                        // exceed the page, otherwise the last item. Example with requestNum 60: 10
                        // containers and 51 items make 61, hasMore is true, the 51st item is
                        // removed, 60 entries reach the callback and the next request starts at
                        // startNum + 60.
                        if (containers.size() > requestNum) {
                            containers.remove(containers.size() - 1);
                        } else if (items.size() > requestNum || items.size() + containers.size() > requestNum) {
                            items.remove(items.size() - 1);
                        }
                        entryMap.put("Containers", containers);
                        entryMap.put("Items", items);
                        if (hasMore) {
                            // The next page is requested before this page is delivered, so later
                            // pages can arrive while the callback is still running.
                            executeBrowse(objID, startNum + requestNum, requestNum, browseCallBack);
                        }
                        // Locking on the outer instance makes callbacks from concurrent replies
                        // run one at a time, since they all change the same lists and maps.
                        synchronized (DMSBrowse.this) {
                            browseCallBack.complete(containers, items);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateStatus(Browse.Status status) {
                }

                // A failed request is dropped here: the callback's failure() is not called and
                // nothing is retried.
                @Override
                public void failure(ActionInvocation invocation, UpnpResponse operation,
                                    String defaultMsg) {
                }
            };

            // Cling's control point runs the action asynchronously, so received() fires later on
            // one of its threads.
            m_controlPoint.execute(browse);

        }else {
            ALog.log("contentDirectoryService IS NULL");
        }
    }

}
