// Part of the back-end stand-in (see BackendServer): the TV and video paths of api2.*, xml.*, smart.tvportal.example and
// the video library's api2.videohub.example: app-init URL list, channels, the 5-day EPG (each channel's seeded day,
// rotated per day), hot and coming programmes, search, hot words, video detail, episodes, comments, collect/history,
// related videos, stars, the ads by recognised channel and the recognition service behind ADRecognizer.
package backend;

import static backend.BackendServer.arr;
import static backend.BackendServer.list;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class TvApi {

	static final String IMG = "http://ad.example/adsync/image/";
	static final String[][] COLUMNS = {{"M", "film"}, {"T", "tv"}, {"E", "arts"}, {"C", "anime"}, {"D", "documentary"}};

	static List<JsonObject> channels, videos, stars, ads;
	/** videoId -> comments (newest first); token + "/" + behaviorType -> classId+videoId; words searched -> count. */
	static Map<String, List<JsonObject>> comments;
	static Map<String, List<String>> behaviors;
	static Map<String, Integer> searched;

	static synchronized void reset() {
		JsonObject s = BackendServer.seed;
		channels = list(s, "channels");
		videos = list(s, "videos");
		stars = list(s, "stars");
		ads = list(s, "ads");
		comments = new HashMap<String, List<JsonObject>>();
		behaviors = new HashMap<String, List<String>>();
		searched = new HashMap<String, Integer>();
	}

	static synchronized Object handle(BackendServer.Req r) throws Exception {
		String p = r.path;
		if (p.startsWith("/live/") && p.matches("/live/[^/]+/date-[\\d-]+\\.json")) {
			return epgPage(p.substring(6, p.indexOf("/date-")), p.substring(p.indexOf("/date-") + 6, p.length() - 5));
		} else if (p.equals("/api/init.json")) {
			List<JsonObject> l = new ArrayList<JsonObject>();
			for (JsonElement e : BackendServer.seed.getAsJsonArray("appUrls")) {
				JsonArray a = e.getAsJsonArray();
				l.add(o("key", a.get(0).getAsString(), "value", "http://api2.videohub.example/" + a.get(1).getAsString(), "explain", a.get(2).getAsString()));
			}
			return page(l, 1, l.size());
		} else if (p.equals("/api/v1/epg/currentHotEpg.json")) {
			return page(onAir(false), r.i("pageNo", 1), r.i("pageSize", 10));
		} else if (p.equals("/api/v1/epg/tvCurrentHotEpg.json")) {
			return page(onAir(true), r.i("pageNo", 1), r.i("pageSize", 10));
		} else if (p.equals("/api/v1/epg/q.json")) {
			return page(searchChannels(r.s("key")), r.i("pageNo", 1), r.i("pageSize", 10));
		} else if (p.equals("/api/v1/top/star/profile.json")) {
			List<JsonObject> found = starsNamed(r.s("name"));
			return found.isEmpty() ? new JsonObject() : o("starProfile", found.get(0));
		} else if (p.equals("/api/v1/top/star/profiles.json")) {
			return o("starProfileGroup", o("id", r.s("name"), "name", r.s("name"), "starProFile", arr(starsNamed(r.s("name")))));
		} else if (p.startsWith("/detail/film/") || p.equals("/api/v1/video/detail.json")) {
			JsonObject v = video(r.s("id"));
			return v == null ? new JsonObject() : o("video", detail(v));
		} else if (p.startsWith("/json/anime/") || p.equals("/api/v1/recommend/iti.json")) {
			return page(related(r.s("videoId")), r.i("pageNo", 1), r.i("pageSize", 10));
		} else if (p.equals("/api/v1/recommend/peopleRelated.json")) {
			return page(byPerson(r.s("name")), r.i("pageNo", 1), r.i("pageSize", 10));
		} else if (p.equals("/api/v1/video/drama.json")) {
			JsonObject v = video(r.s("id"));
			List<JsonObject> eps = v == null ? new ArrayList<JsonObject>() : episodes(v, r.s("key_en"));
			return r.p.containsKey("pageNo") ? page(eps, r.i("pageNo", 1), r.i("pageSize", 20)) : page(eps, 1, Math.max(1, eps.size()));
		} else if (p.equals("/api/v1/video/play.json")) {
			// play addresses of a video id (linkUrl): the first episode of each source
			JsonObject v = video(r.s("linkUrl"));
			List<JsonObject> res = new ArrayList<JsonObject>();
			for (JsonElement e : v == null ? new JsonArray() : v.getAsJsonArray("sources")) {
				String src = e.getAsJsonArray().get(0).getAsString();
				res.add(o("high", "高清", "iphone", link(v, src, 1), "source", e.getAsJsonArray().get(1).getAsString(), "website", src));
			}
			return page(res, 1, Math.max(1, res.size()));
		} else if (p.equals("/api/v1/video/q.json")) {
			return page(search(r.s("key"), r.s("columnType")), r.i("pageNo", 1), r.i("pageSize", 10));
		} else if (p.equals("/api/v1/video/allwords.json")) {
			return page(hotWords(), 1, 100);
		} else if (p.equals("/api/v1/video/comment.json")) {
			List<JsonObject> l = comments.get(r.s("videoId"));
			return page(l == null ? new ArrayList<JsonObject>() : l, r.i("pageNo", 1), r.i("pageSize", 10));
		} else if (p.equals("/api/v1/video/addComment.json")) {
			return addComment(r.s("videoId"), r.s("content"), r.s("token"));
		} else if (p.equals("/api/v1/behavior/addBehavioral.json")) {
			return addBehavior(r.s("token"), r.s("behaviorType"), r.s("behaviorJson"));
		} else if (p.equals("/api/v1/behavior/behavioralAll.json")) {
			List<String> l = behaviors.get(r.s("token") + "/" + r.s("behaviorType"));
			return o("obvivex", o("list", l == null ? new ArrayList<String>() : l));
		} else if (p.equals("/api/v1/analyse/addFeedBack.json") || p.equals("/api/v1/analyse/addAutoFeedBack.json")) {
			JsonObject f = r.s("feedbackJson").startsWith("{") ? JsonParser.parseString(r.s("feedbackJson")).getAsJsonObject() : new JsonObject();
			if (str(f, "content").isEmpty() && str(f, "title").isEmpty()) {
				return status("ERR_001", "反馈内容为空");
			}
			f.addProperty("feedBackType", r.s("feedBackType"));
			AccountApi.feedback.add(f);
			return status("SCC_002", "提交成功");
		} else if (p.equals("/api/v1/epg/sameProgram.json")) {
			return page(airings(r.s("title"), r.s("date")), 1, 100);
		} else if (p.equals("/api/v1/epg/liveCate.json")) {
			return page(liveCategories(r.s("typeIds")), 1, 100);
		} else if (p.equals("/api/v1/epg/channelEpg.json")) {
			JsonObject c = channel(r.s("channelId"));
			return page(c == null ? new ArrayList<JsonObject>() : epg(c, r.s("dates").isEmpty() ? day(0) : r.s("dates")), 1, 100);
		} else if (p.equals("/api/v1/epg/myChannelEpg.json")) {
			List<JsonObject> l = new ArrayList<JsonObject>();
			for (String id : r.s("channelIds").split(",")) {
				JsonObject c = channel(id.trim());
				if (c != null) {
					l.add(childChannel(c));
				}
			}
			return page(l, 1, 100);
		} else if (p.startsWith("/api/v1/compose/") || p.equals("/api/v1/edit/news.json")) {
			String column = p.startsWith("/api/v1/compose/") ? p.substring(16, p.length() - 5) : r.s("columnType");
			return page(hotVideos(column.equals("sports") ? r.s("columnType") : column), r.i("pageNo", 1), r.i("pageSize", 10));
		} else if (p.equals("/adsdk2/recognize")) {
			return recognize(r.file == null ? new byte[0] : r.file);
		} else if (p.equals("/servsys/advert/getAdvertByChannel")) {
			return adsByChannel(r.s("channelId"));
		} else if (p.equals("/servsys/advert/getPushAdvert")) {
			return pushedAds(r.s("channelId"));
		}
		return null;
	}

	// ---- paging and shapes

	/** {"obvivex": {list, totalPage, ...}}: one page of the list, as the video library and the SDK parsers read it. */
	static JsonObject page(List<? extends JsonElement> all, int pageNo, int pageSize) {
		pageSize = Math.max(1, pageSize);
		pageNo = Math.max(1, pageNo);
		List<JsonElement> l = new ArrayList<JsonElement>();
		for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) {
			l.add(all.get(i));
		}
		return o("obvivex", o("list", arr(l), "totalPage", (all.size() + pageSize - 1) / pageSize, "pageSize", pageSize,
				"currentPage", pageNo, "totalrecords", all.size(), "systemTime", System.currentTimeMillis()));
	}

	static JsonObject status(String code, String msg) {
		return o("responseStatus", o("code", code, "msg", msg));
	}

	static String column(String classId) {
		for (String[] c : COLUMNS) {
			if (c[0].equals(classId)) {
				return c[1];
			}
		}
		return "";
	}

	static JsonObject video(String id) {
		for (JsonObject v : videos) {
			if (!id.isEmpty() && (id.equals(str(v, "videoId")) || id.equals(str(v, "videoId").substring(1)))) {
				return v;
			}
		}
		return null;
	}

	/** A video as the list parsers read it (VideoBaseInfo, Video, HotVideoInfo). */
	static JsonObject view(JsonObject v) {
		JsonObject x = v.deepCopy();
		x.remove("sources");
		String id = str(v, "videoId");
		String img = IMG + id + ".jpg";
		x.addProperty("id", id.substring(1));
		x.addProperty("name", str(v, "title"));
		x.addProperty("url", id);
		x.addProperty("columnType", column(str(v, "classId")));
		x.addProperty("videoType", column(str(v, "classId")));
		x.addProperty("classify", str(v, "type"));
		x.addProperty("description", str(v, "desc"));
		for (String k : new String[] {"imageLink", "image", "bpic", "lpic", "mpic"}) {
			x.addProperty(k, img);
		}
		x.addProperty("states", episodesOf(v, 0) < num(v, "allcount") ? "1" : "2");
		return x;
	}

	static int episodesOf(JsonObject v, int source) {
		JsonArray s = v.getAsJsonArray("sources");
		return source < s.size() ? s.get(source).getAsJsonArray().get(2).getAsInt() : 0;
	}

	/** Detail with "details": one entry per source (VideoDetailInfo / VODResource). */
	static JsonObject detail(JsonObject v) {
		JsonObject x = view(v);
		List<JsonObject> res = new ArrayList<JsonObject>();
		JsonArray s = v.getAsJsonArray("sources");
		for (int i = 0; i < s.size(); i++) {
			JsonArray src = s.get(i).getAsJsonArray();
			int n = src.get(2).getAsInt();
			res.add(o("id", str(v, "videoId") + "_" + src.get(0).getAsString(), "key", src.get(1).getAsString(), "key_en", src.get(0).getAsString(),
					"link", link(v, src.get(0).getAsString(), 1), "states", n < num(v, "allcount") ? "1" : "2", "allCount", n, "orderNum", i + 1,
					"description", str(v, "title") + " " + src.get(1).getAsString(), "playerParam", "", "bHiden", "0", "isTrailers", "0", "high", ""));
		}
		x.add("details", arr(res));
		x.addProperty("webSites", "1");
		x.addProperty("webId", "1");
		x.addProperty("videoLength", str(v, "classId").equals("M") ? "120" : "45");
		return x;
	}

	static String link(JsonObject v, String source, int episode) {
		return "http://media.example/media/" + str(v, "videoId") + "_" + source + "_" + episode + ".mp4";
	}

	/** Episodes of one source (its key_en; the first source when none is given). */
	static List<JsonObject> episodes(JsonObject v, String source) {
		JsonArray s = v.getAsJsonArray("sources");
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonElement e : s) {
			JsonArray src = e.getAsJsonArray();
			if (source.isEmpty() || source.equals(src.get(0).getAsString())) {
				for (int i = 1; i <= src.get(2).getAsInt(); i++) {
					l.add(o("id", str(v, "videoId") + "_" + i, "link", link(v, src.get(0).getAsString(), i), "key", String.valueOf(i),
							"key_en", src.get(0).getAsString(), "orderNum", i, "deTitle", str(v, "title") + " 第" + i + "集",
							"description", src.get(1).getAsString(), "allCount", src.get(2).getAsInt(), "states", "1", "bHiden", "0", "isTrailers", "0"));
				}
				break;
			}
		}
		return l;
	}

	// ---- channels and EPG

	static JsonObject channel(String id) {
		for (JsonObject c : channels) {
			if (id.equals(str(c, "channelId")) || id.equals(str(c, "sdkId")) || id.equalsIgnoreCase(str(c, "en_name"))) {
				return c;
			}
		}
		return null;
	}

	static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	static int dayOffset(String date) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			return (int) Math.round((f.parse(date).getTime() - f.parse(day(0)).getTime()) / 86400000.0);
		} catch (Exception e) {
			return 0;
		}
	}

	static String nowHm() {
		return new SimpleDateFormat("HH:mm").format(new Date());
	}

	/** A channel's programmes on a date: the seeded day's start times, its titles moved on by one slot per day. */
	static List<JsonObject> epg(JsonObject c, String date) {
		JsonArray slots = c.getAsJsonArray("programmes");
		int n = slots.size();
		int shift = ((dayOffset(date) % n) + n) % n;
		boolean today = date.equals(day(0));
		String now = nowHm();
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (int i = 0; i < n; i++) {
			JsonArray slot = slots.get(i).getAsJsonArray();
			JsonArray show = slots.get((i + shift) % n).getAsJsonArray();
			String start = slot.get(0).getAsString();
			String end = i + 1 < n ? slots.get(i + 1).getAsJsonArray().get(0).getAsString() : "24:00";
			JsonObject v = video(show.get(3).getAsString());
			JsonObject e = o("title", show.get(1).getAsString(), "classId", show.get(2).getAsString(), "videoId", show.get(3).getAsString(),
					"startTime", start, "endTime", end, "time", start, "playTitle", show.get(1).getAsString(), "date", date,
					"channelId", str(c, "channelId"), "chaneseName", str(c, "zh_name"), "englishName", str(c, "en_name"),
					"icon", IMG + str(c, "icon"), "channelType", sign(c), "now", now, "next", end,
					"intervalTime", minutes(end) - minutes(start));
			if (v != null) {
				JsonObject x = view(v);
				for (String k : new String[] {"actor", "director", "desc", "imageLink", "bpic", "lpic", "mpic"}) {
					e.add(k, x.get(k));
				}
			}
			boolean onAir = today && start.compareTo(now) <= 0 && now.compareTo(end) < 0;
			e.addProperty("percentage", onAir ? (minutes(now) - minutes(start)) * 100 / Math.max(1, minutes(end) - minutes(start)) : 0);
			e.addProperty("onAir", onAir);
			l.add(e);
		}
		return l;
	}

	static int minutes(String hm) {
		return Integer.parseInt(hm.substring(0, 2)) * 60 + Integer.parseInt(hm.substring(3, 5));
	}

	static JsonObject epgPage(String channelId, String date) {
		JsonObject c = channel(channelId);
		if (c == null) {
			return o("obvivex", null);
		}
		JsonObject res = page(epg(c, date), 1, 100);
		res.getAsJsonObject("obvivex").addProperty("channelType", sign(c));
		return res;
	}

	/** The channel-type sign the screens compare: 28 CCTV, 34 satellite, 0 local. */
	static String sign(JsonObject c) {
		return str(c, "type").equals("CCTV") ? "28" : str(c, "type").equals("SATELLITE") ? "34" : "0";
	}

	static JsonObject current(JsonObject c) {
		for (JsonObject e : epg(c, day(0))) {
			if (e.get("onAir").getAsBoolean()) {
				return e;
			}
		}
		return null;
	}

	/** A channel as the live lists read it (ChildChannel, MyChannelInfo, Channel). */
	static JsonObject childChannel(JsonObject c) {
		JsonObject now = current(c);
		List<JsonObject> epgs = new ArrayList<JsonObject>();
		for (JsonObject e : epg(c, day(0))) {
			if (e.get("endTime").getAsString().compareTo(nowHm()) > 0 && epgs.size() < 2) {
				epgs.add(e);
			}
		}
		JsonArray m3u8 = new JsonArray();
		m3u8.add("http://media.example/live/" + str(c, "channelId") + ".m3u8");
		return o("channelId", str(c, "channelId"), "zh_name", str(c, "zh_name"), "en_name", str(c, "en_name"), "city", str(c, "city"),
				"type", str(c, "type"), "icon", IMG + str(c, "icon"), "title", now == null ? "" : str(now, "title"), "m3u8", m3u8,
				"m3u8Json", new JsonArray(), "epgs", arr(epgs));
	}

	static List<JsonObject> liveCategories(String typeIds) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (String type : typeIds.split(",")) {
			List<JsonObject> in = new ArrayList<JsonObject>();
			for (JsonObject c : channels) {
				if (str(c, "type").equalsIgnoreCase(type.trim())) {
					in.add(childChannel(c));
				}
			}
			l.add(o("type", type.trim(), "zh_name", type.trim(), "channels", arr(in)));
		}
		return l;
	}

	/**
	 * Hot play: each video on air now or later today, with those airings, hottest first. Coming soon: each video starting
	 * after now (today or tomorrow), soonest first.
	 */
	static List<JsonObject> onAir(boolean coming) {
		final Map<String, JsonObject> items = new LinkedHashMap<String, JsonObject>();
		String now = nowHm();
		for (int d = 0; d <= (coming ? 1 : 0); d++) {
			for (JsonObject c : channels) {
				for (JsonObject e : epg(c, day(d))) {
					JsonObject v = video(str(e, "videoId"));
					boolean keep = coming ? d > 0 || str(e, "startTime").compareTo(now) > 0 : str(e, "endTime").compareTo(now) > 0;
					if (v != null && keep) {
						if (!items.containsKey(str(v, "videoId"))) {
							JsonObject x = view(v);
							x.addProperty("channelType", sign(c));
							x.add("epgs", new JsonArray());
							items.put(str(v, "videoId"), x);
						}
						items.get(str(v, "videoId")).getAsJsonArray("epgs").add(e);
					}
				}
			}
		}
		List<JsonObject> l = new ArrayList<JsonObject>(items.values());
		if (!coming) {
			Collections.sort(l, new Comparator<JsonObject>() {
				@Override
				public int compare(JsonObject a, JsonObject b) {
					return hotness(b) - hotness(a);
				}
			});
		}
		return l;
	}

	static int hotness(JsonObject v) {
		Integer s = searched.get(str(v, "title"));
		return num(v, "hot") + 10 * (s == null ? 0 : s) + comments(str(v, "videoId"));
	}

	static int comments(String videoId) {
		List<JsonObject> l = comments.get(videoId);
		return l == null ? 0 : l.size();
	}

	/** Channels whose name, or one of today's programmes, holds the key; with the matching programmes. */
	static List<JsonObject> searchChannels(String key) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject c : channels) {
			List<JsonObject> hits = new ArrayList<JsonObject>();
			for (JsonObject e : epg(c, day(0))) {
				if (!key.isEmpty() && str(e, "title").contains(key)) {
					hits.add(e);
				}
			}
			if (!key.isEmpty() && (str(c, "zh_name").contains(key) || str(c, "en_name").equalsIgnoreCase(key) || !hits.isEmpty())) {
				JsonObject x = childChannel(c);
				// Channel.type of a search result is the sign GotoPlayUtil compares (28, 34, 0)
				x.addProperty("type", sign(c));
				x.add("epglist", arr(hits.isEmpty() ? epg(c, day(0)) : hits));
				l.add(x);
			}
		}
		return l;
	}

	static List<JsonObject> airings(String title, String date) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject c : channels) {
			for (JsonObject e : epg(c, date.isEmpty() ? day(0) : date)) {
				if (str(e, "title").equals(title)) {
					l.add(e);
				}
			}
		}
		return l;
	}

	// ---- videos: search, hot words, related, stars

	/** Videos whose title, actor or director holds the key, in the column asked ("all" for every one); counts the search. */
	static List<JsonObject> search(String key, String columnType) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject v : videos) {
			boolean inColumn = columnType.isEmpty() || columnType.equals("all") || columnType.equals(column(str(v, "classId")));
			if (!key.isEmpty() && inColumn && (str(v, "title").contains(key) || str(v, "actor").contains(key) || str(v, "director").contains(key))) {
				l.add(view(v));
				Integer n = searched.get(str(v, "title"));
				searched.put(str(v, "title"), n == null ? 1 : n + 1);
			}
		}
		return l;
	}

	/** Search words: every video and every programme title on air today, most searched and hottest first. */
	static List<JsonObject> hotWords() {
		List<JsonObject> l = new ArrayList<JsonObject>();
		List<String> titles = new ArrayList<String>();
		for (JsonObject v : videos) {
			JsonObject x = view(v);
			x.addProperty("word", str(v, "title"));
			l.add(x);
			titles.add(str(v, "title"));
		}
		for (JsonObject c : channels) {
			for (JsonObject e : epg(c, day(0))) {
				if (!titles.contains(str(e, "title"))) {
					titles.add(str(e, "title"));
					l.add(o("title", str(e, "title"), "name", str(e, "title"), "word", str(e, "title"), "classId", str(e, "classId"), "videoId", ""));
				}
			}
		}
		Collections.sort(l, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return hotness(b) - hotness(a);
			}
		});
		return l;
	}

	/** Videos of the same class as the given one first, then those sharing an actor or the director; never itself. */
	static List<JsonObject> related(String videoId) {
		final JsonObject v = video(videoId);
		List<JsonObject> l = new ArrayList<JsonObject>();
		if (v == null) {
			return l;
		}
		for (JsonObject x : videos) {
			if (x != v && (str(x, "classId").equals(str(v, "classId")) || shares(x, v))) {
				l.add(x);
			}
		}
		Collections.sort(l, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return rank(b) - rank(a);
			}

			int rank(JsonObject x) {
				return (str(x, "classId").equals(str(v, "classId")) ? 1000 : 0) + hotness(x);
			}
		});
		List<JsonObject> views = new ArrayList<JsonObject>();
		for (JsonObject x : l) {
			views.add(view(x));
		}
		return views;
	}

	static boolean shares(JsonObject a, JsonObject b) {
		for (String name : (str(b, "actor") + "," + str(b, "director")).split(",")) {
			if (!name.isEmpty() && (str(a, "actor").contains(name) || str(a, "director").contains(name))) {
				return true;
			}
		}
		return false;
	}

	static List<JsonObject> byPerson(String name) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject v : videos) {
			if (!name.isEmpty() && (str(v, "actor").contains(name) || str(v, "director").contains(name))) {
				l.add(view(v));
			}
		}
		return l;
	}

	/** Stars named in the (comma-separated) names. */
	static List<JsonObject> starsNamed(String names) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (String name : names.split(",")) {
			for (JsonObject s : stars) {
				if (str(s, "name").equals(name.trim())) {
					JsonObject x = s.deepCopy();
					x.addProperty("imageLink", IMG + str(s, "id") + ".jpg");
					l.add(x);
				}
			}
		}
		return l;
	}

	static List<JsonObject> hotVideos(String columnType) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject v : videos) {
			if (columnType.equals(column(str(v, "classId"))) || (columnType.matches("news|sports|information") && str(v, "classId").equals("D"))) {
				l.add(view(v));
			}
		}
		return l;
	}

	// ---- comments and behaviours

	static JsonObject addComment(String videoId, String content, String token) {
		if (video(videoId) == null) {
			return status("ERR_002", "视频不存在");
		}
		if (content.isEmpty() || content.length() > 300) {
			return status("ERR_001", "评论内容为空或过长");
		}
		JsonObject u = AccountApi.user(token);
		String nick = u == null ? "游客" : str(u, "nickName").isEmpty() ? str(u, "userName") : str(u, "nickName");
		if (!comments.containsKey(videoId)) {
			comments.put(videoId, new ArrayList<JsonObject>());
		}
		comments.get(videoId).add(0, o("classId", str(video(videoId), "classId"), "content", content, "user_nick", nick,
				"avatar", u == null ? "" : str(u, "avatarImgLink"), "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
		return status("SCC_002", "评论成功");
	}

	/** Collect / recommend / history of one viewer (token, "" for a device without one): kept as classId+videoId. */
	static JsonObject addBehavior(String token, String type, String json) {
		JsonObject b = json.startsWith("{") ? JsonParser.parseString(json).getAsJsonObject() : new JsonObject();
		if (type.isEmpty() || str(b, "videoId").isEmpty()) {
			return status("ERR_001", "参数错误");
		}
		String key = token + "/" + type;
		if (!behaviors.containsKey(key)) {
			behaviors.put(key, new ArrayList<String>());
		}
		String id = str(b, "classId") + str(b, "videoId");
		behaviors.get(key).remove(id);
		behaviors.get(key).add(0, id);
		return status("SCC_002", "成功");
	}

	// ---- recognition and ads by recognised channel

	/**
	 * The recognition service: the sound sent (16-bit little-endian PCM, 8 kHz mono) is matched against each channel's
	 * seeded tone (Goertzel power at that frequency against the whole signal). Code 0 with the channel's SDK id when one
	 * tone carries most of the sound, 1001 for silence, 1002 when nothing matches.
	 */
	static JsonObject recognize(byte[] pcm) {
		int n = pcm.length / 2;
		double[] x = new double[n];
		double energy = 0;
		for (int i = 0; i < n; i++) {
			x[i] = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
			energy += x[i] * x[i];
		}
		if (n == 0 || Math.sqrt(energy / n) < 100) {
			return o("status", o("code", 1001, "msg", "没有声音"));
		}
		JsonObject best = null;
		double bestShare = 0;
		for (JsonObject c : channels) {
			double w = 2 * Math.PI * num(c, "tone") / 8000.0;
			double s1 = 0, s2 = 0;
			for (int i = 0; i < n; i++) {
				double s0 = x[i] + 2 * Math.cos(w) * s1 - s2;
				s2 = s1;
				s1 = s0;
			}
			double share = 2 * (s1 * s1 + s2 * s2 - 2 * Math.cos(w) * s1 * s2) / n / energy;
			if (share > bestShare) {
				bestShare = share;
				best = c;
			}
		}
		if (best == null || bestShare < 0.5) {
			return o("status", o("code", 1002, "msg", "未识别"));
		}
		JsonArray meta = new JsonArray();
		meta.add(o("channel_id", str(best, "sdkId"), "channel_name", str(best, "zh_name")));
		return o("status", o("code", 0, "msg", "ok"), "metaInfoList", meta);
	}

	static boolean inAdBreak(JsonObject c) {
		int minute = Calendar.getInstance().get(Calendar.MINUTE);
		JsonArray br = c.getAsJsonArray("adBreak");
		return br != null && minute >= br.get(0).getAsInt() && minute < br.get(1).getAsInt();
	}

	/**
	 * The answer behind a pushed ad's advert_recommend_url (AdvertOnliveInfo): whether the channel is in an ad break, its
	 * first ad as adDemo and every ad as pushAdList, for the screen to show those like the pushed one.
	 */
	static JsonObject pushedAds(String channelId) {
		JsonObject c = channel(channelId);
		List<JsonObject> l = new ArrayList<JsonObject>();
		JsonObject demo = null;
		for (JsonObject a : ads) {
			JsonObject x = a.deepCopy();
			x.addProperty("picUrl", IMG + str(a, "picUrl"));
			x.addProperty("status", 1);
			x.addProperty("isDel", "0");
			x.addProperty("recommendUrl", "http://ad.tvportal.example/servsys/advert/getPushAdvert?channelId=" + str(a, "channelId"));
			l.add(x);
			if (demo == null && c != null && str(a, "channelId").equals(str(c, "channelId"))) {
				demo = x;
			}
		}
		return o("isAdChannel", c != null && inAdBreak(c), "status", c == null ? 1 : 0, "date", day(0), "adDemo", demo, "pushAdList", arr(l));
	}

	/**
	 * In an ad break (the channel's "adBreak" minutes of each hour) the ads on air come as pushADList (status 1); otherwise
	 * the programme on air comes with the channel's ads as adDemoList (status 2).
	 */
	static JsonObject adsByChannel(String channelId) {
		JsonObject c = channel(channelId);
		if (c == null) {
			return o("result", channelId.isEmpty() ? "201" : "202");
		}
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject a : ads) {
			if (str(a, "channelId").equals(str(c, "channelId"))) {
				JsonObject x = a.deepCopy();
				x.addProperty("picUrl", IMG + str(a, "picUrl"));
				x.addProperty("status", 1);
				x.addProperty("systemTime", (int) (System.currentTimeMillis() / 1000));
				x.addProperty("dateSign", day(0));
				l.add(x);
			}
		}
		boolean adBreak = inAdBreak(c) && !l.isEmpty();
		JsonObject now = current(c);
		JsonObject res = o("result", "200", "tvName", str(c, "zh_name"), "status", adBreak ? 1 : 2);
		if (adBreak) {
			res.add("pushADList", arr(l));
		} else {
			res.add("programe", now);
			res.add("adDemoList", arr(l));
		}
		return res;
	}
}
