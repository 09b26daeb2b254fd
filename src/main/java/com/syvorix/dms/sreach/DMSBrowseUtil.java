/*
 * Supplies the helpers DMSBrowse relies on: duplicate checks over the collected music and video
 * lists, reading the URL and duration from an item's first resource, turning a duration string
 * into milliseconds, and recognising category container titles written in Chinese or English.
 */
package com.syvorix.dms.sreach;

import android.text.TextUtils;

import com.syvorix.dms.node.MusicItem;
import com.syvorix.dms.node.VideoItem;

import java.util.Arrays;
import java.util.List;

import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.item.Item;

public class DMSBrowseUtil {

    /**
     * Title and artist must match exactly, case included, so two songs of one name by different
     * artists are both kept. A null list yields false, and elementTitle must not be null.
     */
    static boolean isMusExist(List<MusicItem> medias, String elementTitle, String elementCreator) {
        if (medias != null) {
            for (MusicItem media : medias) {
                if (elementTitle.equals(media.getTitle()) && TextUtils.equals(elementCreator, media.getCreator())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Videos count as equal on an exact, case-sensitive title match alone, so of two same-titled
     * videos in different folders only the first is kept; elementTitle must not be null.
     */
    static boolean isVideoExist(List<VideoItem> medias, String elementTitle) {
        if (medias != null) {
            for (VideoItem media : medias) {
                if (elementTitle.equals(media.getTitle())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first resource is read; an item with no resources yields an empty string rather
     * than null.
     */
    static String getUrlFrom(Item didlObject) {
        String url = "";
        List<Res> res = didlObject.getResources();
        if (!res.isEmpty()) {
            url = res.get(0).getValue();
        }
        return url;
    }

    /**
     * Returns null when the item has no resources. Callers skip null, so nothing is passed on to
     * format().
     */
    static String getDurationFrom(Item didlObject) {
        String duration = null;
        List<Res> res = didlObject.getResources();
        if (!res.isEmpty()) {
            duration = res.get(0).getDuration();
        }
        return duration;
    }

    // parses "[[h:]m:]s[.fraction]" into milliseconds
    static Long format(String time) {
        // Anything after the last dot is cut off, so sub-second precision is lost: "1:02:03.9"
        // becomes "1:02:03", which gives 3723 s and returns 3723000 ms.
        time = time != null && time.lastIndexOf(".") != -1 ? time.substring(0, time.lastIndexOf(".")) : time;
        String[] units = time.split(":");
        long t = 0;
        // Three fields are read as h:m:s, two as m:s, one as seconds; four or more fields match no
        // branch and give 0, and a non-numeric field makes Long.parseLong throw
        // NumberFormatException.
        if (units.length == 3) {
            t = Long.parseLong(units[0]) * 3600 + Long.parseLong(units[1]) * 60 + Long.parseLong(units[2]);
        } else if (units.length == 2) {
            t = Long.parseLong(units[0]) * 60 + Long.parseLong(units[1]);
        } else if (units.length == 1) {
            t = Long.parseLong(units[0]);
        }
        return t * 1000;
    }

    /**
     * Matching is exact but ignores case, so "PHOTOS" matches while "My Photos" does not; a null
     * title returns false because equalsIgnoreCase treats null as unequal.
     */
    public static boolean isImage(String mediaTitle) {
        String[] images = new String[]{"图片", "Image", "Images", "Photo", "Photos", "Picture", "Pictures"};
        for (String image : images) {
            if (image.equalsIgnoreCase(mediaTitle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as isImage with video names; the trailing comma in the array adds no element.
     */
    public static boolean isVideo(String mediaTitle) {
        String[] videos = new String[]{"视频", "Video", "Videos", "Movies",};
        for (String video : videos) {
            if (video.equalsIgnoreCase(mediaTitle)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMusic(String mediaTitle) {
        String[] musics = new String[]{"音乐", "Music", "Musics", "Audio", "Audios"};
        for (String music : musics) {
            if (music.equalsIgnoreCase(mediaTitle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * List.contains compares with equals, so unlike isImage these checks are case-sensitive: "all
     * images" is not matched.
     */
    public static boolean isAllImages(String mediaTitle) {
        List<String> allImages = Arrays.asList(new String[]{"所有图片", "All Images", "All Photos", "All Pictures"});
        return allImages.contains(mediaTitle);
    }

    public static boolean isAllVideos(String mediaTitle) {
        List<String> allVideos = Arrays.asList(new String[]{"所有视频", "All Videos"});
        return allVideos.contains(mediaTitle);
    }

    public static boolean isAllMusics(String mediaTitle) {
        List<String> allMusics = Arrays.asList(new String[]{"所有音乐", "All Musics", "All Audios"});
        return allMusics.contains(mediaTitle);
    }

}
