// Part of the back-end stand-in (see BackendServer): the /servsys/ paths of ad.tvportal.example, ad.vendor.example,
// ad.example and https://service.example: users, verify codes, passwords, scores and tasks, rankings, goods, shop ads,
// receive addresses, orders, coupons, feedback and avatar upload. Answers {"result": code, ...} as the response classes read.
package backend;

import static backend.BackendServer.arr;
import static backend.BackendServer.list;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.str;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class AccountApi {

	static final long CODE_LIFE = 5 * 60 * 1000L;
	static final String PHONE = "^1\\d{10}$";
	static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";
	static final String PASSWORD = "^[A-Za-z0-9]{6,16}$";

	static List<JsonObject> users, goods, shopAds, tasks, addresses, orders, coupons, feedback;
	/** target -> {code, time} of issued codes; target -> time it passed a find-password check. */
	static Map<String, Object[]> codes;
	static Map<String, Long> verified;
	/** uuid + "/" + day -> task types done that day; uuid -> shakes per day; uuid -> sign-in days. */
	static Map<String, Set<Integer>> done;
	static Map<String, Integer> shakes;
	static Map<String, List<String>> signDays;
	static Map<String, byte[]> avatars;
	static final Random RANDOM = new Random();

	static synchronized void reset() {
		JsonObject s = BackendServer.seed;
		users = list(s, "users");
		goods = list(s, "goods");
		shopAds = list(s, "shopAds");
		tasks = list(s, "tasks");
		addresses = new ArrayList<JsonObject>();
		orders = new ArrayList<JsonObject>();
		coupons = new ArrayList<JsonObject>();
		feedback = new ArrayList<JsonObject>();
		codes = new HashMap<String, Object[]>();
		verified = new HashMap<String, Long>();
		done = new HashMap<String, Set<Integer>>();
		shakes = new HashMap<String, Integer>();
		signDays = new HashMap<String, List<String>>();
		avatars = new HashMap<String, byte[]>();
	}

	static synchronized Object handle(BackendServer.Req r) throws Exception {
		String p = r.path;
		if (!p.startsWith("/servsys/")) {
			return null;
		}
		p = p.substring(9);
		if (p.equals("sms/mobReg")) {
			return sendCode(r.s("mob"), PHONE, "mob", r.s("uid").isEmpty() || r.s("key").isEmpty());
		} else if (p.equals("sendEmail/getEmailRegByCode")) {
			return sendCode(r.s("email"), EMAIL, "email", false);
		} else if (p.equals("moblieReg")) {
			return registerPhone(r.s("mob"), r.s("password"), r.s("code"));
		} else if (p.equals("emailReg")) {
			return registerEmail(r.s("email"), r.s("password"), r.s("code"));
		} else if (p.equals("login")) {
			return login(r.s("userId"), r.s("password"));
		} else if (p.equals("openLogin")) {
			return openLogin(r.s("userJson"), r.s("openName"));
		} else if (p.equals("logout")) {
			return o("result", user(r.s("uuid")) == null ? "203" : "200");
		} else if (p.equals("user/getUserInfo")) {
			JsonObject u = user(r.s("uuid"));
			return u == null ? o("result", r.s("uuid").isEmpty() ? "201" : "203") : o("result", "200", "user", view(u));
		} else if (p.equals("modifyAvatar/upload")) {
			return upload(r.s("uuid"), r.file);
		} else if (p.equals("sms/findPassword")) {
			return resetCode(r.s("mob"), PHONE);
		} else if (p.equals("sendEmail/getFindPasswordCode")) {
			return resetCode(r.s("email"), EMAIL);
		} else if (p.equals("findPassword/checkMobCode")) {
			return checkResetCode(r.s("mob"), PHONE, r.s("code"));
		} else if (p.equals("findPassword/checkEmailCode")) {
			return checkResetCode(r.s("email"), EMAIL, r.s("code"));
		} else if (p.equals("findPassword/setMobPassword")) {
			return setPassword(r.s("mob"), PHONE, r.s("newPassword"), r.s("reNewPassword"));
		} else if (p.equals("findPassword/setEmailPassword")) {
			return setPassword(r.s("email"), EMAIL, r.s("newPassword"), r.s("reNewPassword"));
		} else if (p.equals("user/changePassword")) {
			return changePassword(r.s("uuid"), r.s("password"), r.s("newPassword"), r.s("reNewPassword"));
		} else if (p.equals("user/updateUser")) {
			return updateUser(r.s("uuid"), r.s("paramName"), r.s("paramValue"));
		} else if (p.equals("score/doGet")) {
			JsonObject u = user(r.s("uuid"));
			return u == null ? o("result", r.s("uuid").isEmpty() ? "201" : "203") : scores(u);
		} else if (p.equals("score/updateScore")) {
			return updateScore(r.s("uuid"), r.i("score", 0), r.i("type", 0));
		} else if (p.equals("sign/getScore")) {
			return signIn(r.s("uuid"));
		} else if (p.equals("sign/getTodaySignStatus")) {
			JsonObject u = user(r.s("uuid"));
			if (u == null) {
				return o("result", r.s("uuid").isEmpty() ? "201" : "203");
			}
			JsonObject res = scores(u);
			res.addProperty("result", doneToday(u, 11) ? "1" : "0");
			return res;
		} else if (p.equals("push/getScore")) {
			return shake(r.s("uuid"));
		} else if (p.equals("push/noLoginScore")) {
			return o("score", shakeScore());
		} else if (p.equals("push/getRanking")) {
			return ranking(r.s("uuid"));
		} else if (p.equals("operation/getTodayScore")) {
			return todayTasks(r.s("uuid"));
		} else if (p.equals("product/doGet")) {
			return o("result", "200", "productList", arr(goodsView()));
		} else if (p.equals("product/getProDetail")) {
			JsonObject g = find(goods, "productUuid", r.s("uuid"));
			if (g == null) {
				return o("result", r.s("uuid").isEmpty() ? "201" : "202");
			}
			JsonObject res = goodsView(g);
			res.addProperty("result", "200");
			return res;
		} else if (p.equals("advertDisplay/getAdvertInfo")) {
			for (JsonObject a : shopAds) {
				a.addProperty("advertPictureUrl", TvApi.IMG + str(a, "advertPictureName"));
			}
			return o("result", "200", "advertDisplayList", arr(shopAds));
		} else if (p.equals("receive/addReceiveInfo") || p.equals("receive/updateReceiveInfo")) {
			return saveAddress(r, p.startsWith("receive/add"));
		} else if (p.equals("receive/getReceiveInfo")) {
			return user(r.s("userUuid")) == null ? o("result", "203") : o("result", "200", "receiveInfoList", arr(all(addresses, "userUuid", r.s("userUuid"))));
		} else if (p.equals("order/addOrder")) {
			return addOrder(r.s("userUuid"), r.s("productUuid"), r.i("productCount", 0), r.s("receiveUuid"));
		} else if (p.equals("order/getOrder")) {
			return user(r.s("userUuid")) == null ? o("result", "203") : o("result", "200", "orderList", arr(all(orders, "userUuid", r.s("userUuid"))));
		} else if (p.equals("coupons/getMyCoupons")) {
			String uuid = r.s("userUuid");
			return uuid.isEmpty() ? o("result", "201") : user(uuid) == null ? o("result", "203")
					: o("result", "200", "myCouponsList", arr(all(coupons, "userUuid", uuid)));
		} else if (p.equals("feedback/addFeedBack")) {
			return addFeedback(r);
		} else if (p.startsWith("avatar/") && avatars.containsKey(p.substring(7))) {
			r.contentType = "image/jpeg";
			return avatars.get(p.substring(7));
		}
		return null;
	}

	// ---- users and verify codes

	static JsonObject user(String uuid) {
		return uuid.isEmpty() ? null : find(users, "uuid", uuid);
	}

	/** A user as the app's User entity reads it: score is the remaining score, up the score earned in total. */
	static JsonObject view(JsonObject u) {
		JsonObject v = u.deepCopy();
		v.remove("password");
		v.addProperty("score", num(u, "remainScore"));
		v.addProperty("up", num(u, "totalScore"));
		return v;
	}

	static JsonObject byAccount(String account) {
		for (JsonObject u : users) {
			if (!account.isEmpty() && (account.equals(str(u, "userName")) || account.equals(str(u, "mob")) || account.equals(str(u, "email")))) {
				return u;
			}
		}
		return null;
	}

	static String issue(String target) {
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		codes.put(target, new Object[] {code, System.currentTimeMillis()});
		synchronized (BackendServer.OUTBOX) {
			BackendServer.OUTBOX.put(target, code);
		}
		System.out.println("backend: verify code " + code + " sent to " + target);
		return code;
	}

	/** "" when the code matches, else the state: "empty", "expired" (none issued or too old) or "wrong". */
	static String codeState(String target, String code) {
		Object[] c = codes.get(target);
		if (code.isEmpty()) {
			return "empty";
		}
		if (c == null || System.currentTimeMillis() - (Long) c[1] > CODE_LIFE) {
			return "expired";
		}
		if (!c[0].equals(code)) {
			return "wrong";
		}
		codes.remove(target);
		return "";
	}

	static JsonObject sendCode(String target, String format, String kind, boolean badKey) {
		if (badKey) {
			return o("result", "404");
		}
		if (target.isEmpty()) {
			return o("result", "201");
		}
		if (!target.matches(format)) {
			return o("result", "202");
		}
		if (byAccount(target) != null) {
			return o("result", "203");
		}
		issue(target);
		return o("result", "200");
	}

	static JsonObject registerPhone(String mob, String password, String code) {
		if (mob.isEmpty() || password.isEmpty()) {
			return o("result", "201");
		}
		if (code.isEmpty()) {
			return o("result", "202");
		}
		if (!mob.matches(PHONE)) {
			return o("result", "203");
		}
		if (byAccount(mob) != null) {
			return o("result", "204");
		}
		if (!password.matches(PASSWORD)) {
			return o("result", "208");
		}
		String state = codeState(mob, code);
		if (!state.isEmpty()) {
			return o("result", state.equals("wrong") ? "206" : "205");
		}
		JsonObject u = newUser(mob, mob, "", password);
		return o("result", "200", "user", view(u));
	}

	static JsonObject registerEmail(String email, String password, String code) {
		if (email.isEmpty()) {
			return o("result", "201");
		}
		if (!email.matches(EMAIL)) {
			return o("result", "202");
		}
		if (password.isEmpty()) {
			return o("result", "203");
		}
		if (byAccount(email) != null) {
			return o("result", "204");
		}
		if (!password.matches(PASSWORD)) {
			return o("result", "205");
		}
		String state = codeState(email, code);
		if (!state.isEmpty()) {
			return o("result", state.equals("empty") ? "207" : state.equals("expired") ? "208" : "209");
		}
		JsonObject u = newUser(email, "", email, password);
		return o("result", "200", "user", view(u));
	}

	/** A new account gets the register task's score. */
	static JsonObject newUser(String userName, String mob, String email, String password) {
		JsonObject u = o("uuid", UUID.randomUUID().toString(), "userName", userName, "mob", mob, "email", email, "password", password,
				"nickName", "", "sex", "", "birthday", "", "address", "", "avatarImgLink", "", "remainScore", 0, "totalScore", 0);
		users.add(u);
		credit(u, taskScore(1), 1);
		return u;
	}

	static JsonObject login(String account, String password) {
		if (account.isEmpty() || password.isEmpty()) {
			return o("result", "201");
		}
		JsonObject u = byAccount(account);
		if (u == null || !password.equals(str(u, "password"))) {
			return o("result", "202");
		}
		return o("result", "200", "user", view(u));
	}

	/** Third-party login: the account is found or made by platform and openid. */
	static JsonObject openLogin(String userJson, String openName) {
		if (openName.isEmpty()) {
			return o("result", "201");
		}
		JsonObject third = userJson.isEmpty() ? new JsonObject() : JsonParser.parseString(userJson).getAsJsonObject();
		String openid = str(third, "openid");
		if (openid.isEmpty()) {
			return o("result", "202");
		}
		if (!BackendServer.seed.getAsJsonArray("openPlatforms").toString().contains("\"" + openName + "\"")) {
			return o("result", "203");
		}
		String account = openName + ":" + openid;
		JsonObject u = byAccount(account);
		if (u == null) {
			u = newUser(account, "", "", "");
			u.addProperty("nickName", str(third, "nickname"));
			u.addProperty("avatarImgLink", str(third, "avatar"));
			u.addProperty("sex", str(third, "sex"));
		}
		return o("result", "200", "user", view(u));
	}

	static JsonObject upload(String uuid, byte[] file) {
		JsonObject u = user(uuid);
		if (uuid.isEmpty()) {
			return o("result", "201");
		}
		if (file == null || file.length == 0) {
			return o("result", "203");
		}
		if (u == null) {
			return o("result", "207");
		}
		String name = uuid + "_" + System.currentTimeMillis() + ".jpg";
		avatars.put(name, file);
		String url = "http://ad.tvportal.example/servsys/avatar/" + name;
		u.addProperty("avatarImgLink", url);
		return o("result", "200", "url", url);
	}

	static JsonObject resetCode(String target, String format) {
		if (target.isEmpty()) {
			return o("result", "201");
		}
		if (!target.matches(format)) {
			return o("result", "202");
		}
		if (byAccount(target) == null) {
			return o("result", "203");
		}
		issue(target);
		return o("result", "200");
	}

	/** A passed check lets setPassword change the password within the code's life. */
	static JsonObject checkResetCode(String target, String format, String code) {
		if (target.isEmpty()) {
			return o("result", "201");
		}
		if (!target.matches(format)) {
			return o("result", "202");
		}
		if (byAccount(target) == null) {
			return o("result", "203");
		}
		String state = codeState(target, code);
		if (!state.isEmpty()) {
			return o("result", state.equals("empty") ? "204" : state.equals("expired") ? "205" : "206");
		}
		verified.put(target, System.currentTimeMillis());
		return o("result", "200");
	}

	static JsonObject setPassword(String target, String format, String password, String rePassword) {
		if (target.isEmpty()) {
			return o("result", "201");
		}
		if (!target.matches(format)) {
			return o("result", "202");
		}
		JsonObject u = byAccount(target);
		if (u == null) {
			return o("result", "203");
		}
		Long at = verified.get(target);
		if (at == null || System.currentTimeMillis() - at > CODE_LIFE) {
			return o("result", "205");
		}
		if (!password.matches(PASSWORD) || !password.equals(rePassword)) {
			return o("result", "207");
		}
		verified.remove(target);
		u.addProperty("password", password);
		return o("result", "200");
	}

	static JsonObject changePassword(String uuid, String old, String password, String rePassword) {
		String code = uuid.isEmpty() ? "201" : old.isEmpty() ? "202" : password.isEmpty() ? "203" : rePassword.isEmpty() ? "204"
				: !password.equals(rePassword) ? "205" : password.equals(old) ? "206" : !password.matches(PASSWORD) ? "208" : null;
		if (code != null) {
			return o("result", code);
		}
		JsonObject u = user(uuid);
		if (u == null) {
			return o("result", "300");
		}
		if (!old.equals(str(u, "password"))) {
			return o("result", "209");
		}
		u.addProperty("password", password);
		return o("result", "200");
	}

	/** Sets one profile field; a profile complete for the first time earns the "完善信息" task. */
	static JsonObject updateUser(String uuid, String name, String value) {
		if (uuid.isEmpty()) {
			return o("result", "201");
		}
		if (name.isEmpty() || value.isEmpty()) {
			return o("result", "202");
		}
		if (!name.matches("nickName|sex|birthday|address")) {
			return o("result", "207");
		}
		JsonObject u = user(uuid);
		if (u == null) {
			return o("result", "208");
		}
		u.addProperty(name, value);
		if (!u.has("infoDone") && !str(u, "nickName").isEmpty() && !str(u, "sex").isEmpty() && !str(u, "birthday").isEmpty()
				&& !str(u, "address").isEmpty()) {
			u.addProperty("infoDone", true);
			credit(u, taskScore(2), 2);
		}
		return o("result", "200", "user", view(u));
	}

	// ---- scores and tasks

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	static int taskScore(int type) {
		JsonObject t = find(tasks, "type", String.valueOf(type));
		return t == null ? 0 : num(t, "score");
	}

	static boolean doneToday(JsonObject u, int type) {
		Set<Integer> d = done.get(str(u, "uuid") + "/" + today());
		return d != null && d.contains(type);
	}

	/** Adds (or with a negative score takes) score; what is earned also counts into the total. */
	static void credit(JsonObject u, int score, int type) {
		u.addProperty("remainScore", num(u, "remainScore") + score);
		if (score > 0) {
			u.addProperty("totalScore", num(u, "totalScore") + score);
		}
		String key = str(u, "uuid") + "/" + today();
		if (!done.containsKey(key)) {
			done.put(key, new HashSet<Integer>());
		}
		done.get(key).add(type);
	}

	static JsonObject scores(JsonObject u) {
		return o("result", "200", "uuid", str(u, "uuid"), "remainScore", num(u, "remainScore"), "totalScore", num(u, "totalScore"));
	}

	static JsonObject updateScore(String uuid, int score, int type) {
		if (uuid.isEmpty()) {
			return o("result", "201");
		}
		JsonObject u = user(uuid);
		if (u == null) {
			return o("result", "203");
		}
		if (type <= 0) {
			return o("result", "206");
		}
		if (score < 0 && num(u, "remainScore") + score < 0) {
			return o("result", "204");
		}
		credit(u, score, type);
		return scores(u);
	}

	/** Daily sign-in: the sign-in task's score, plus the streak task's score on each full streak. */
	static JsonObject signIn(String uuid) {
		if (uuid.isEmpty()) {
			return o("result", "201");
		}
		JsonObject u = user(uuid);
		if (u == null) {
			return o("result", "203");
		}
		if (doneToday(u, 11)) {
			return o("result", "204");
		}
		if (!signDays.containsKey(uuid)) {
			signDays.put(uuid, new ArrayList<String>());
		}
		List<String> days = signDays.get(uuid);
		days.add(today());
		credit(u, taskScore(11), 11);
		JsonObject streak = find(tasks, "type", "16");
		if (streak != null && streakDays(days) % num(streak, "days") == 0) {
			credit(u, num(streak, "score"), 16);
		}
		return scores(u);
	}

	static int streakDays(List<String> days) {
		int n = 0;
		long day = System.currentTimeMillis();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		while (days.contains(f.format(new Date(day)))) {
			n++;
			day -= 24 * 3600 * 1000L;
		}
		return n;
	}

	static int shakeScore() {
		return 1 + RANDOM.nextInt(Math.max(1, taskScore(13)));
	}

	/** A shake earns 1..task score, until the shake task's daily limit is reached. */
	static JsonObject shake(String uuid) {
		if (uuid.isEmpty()) {
			return o("result", "201");
		}
		JsonObject u = user(uuid);
		if (u == null) {
			return o("result", "203");
		}
		String key = uuid + "/" + today();
		int count = shakes.containsKey(key) ? shakes.get(key) : 0;
		JsonObject task = find(tasks, "type", "13");
		int score = task != null && count >= num(task, "dailyLimit") ? 0 : shakeScore();
		shakes.put(key, count + 1);
		if (score > 0) {
			credit(u, score, 13);
		}
		return o("result", "200", "score", score, "remainScore", num(u, "remainScore"));
	}

	static JsonObject ranking(String uuid) {
		if (uuid.isEmpty()) {
			return o("result", "201");
		}
		JsonObject u = user(uuid);
		if (u == null) {
			return o("result", "203");
		}
		List<JsonObject> sorted = new ArrayList<JsonObject>(users);
		Collections.sort(sorted, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return num(b, "totalScore") - num(a, "totalScore");
			}
		});
		List<JsonObject> top = new ArrayList<JsonObject>();
		for (int i = 0; i < sorted.size() && i < 10; i++) {
			JsonObject x = sorted.get(i);
			String name = str(x, "nickName").isEmpty() ? str(x, "userName") : str(x, "nickName");
			top.add(o("ranking", i + 1, "name", name, "score", num(x, "totalScore"), "avatarImgLink", str(x, "avatarImgLink")));
		}
		return o("result", "200", "ranking", sorted.indexOf(u) + 1, "rankingList", arr(top));
	}

	static JsonObject todayTasks(String uuid) {
		if (uuid.isEmpty()) {
			return o("result", "201");
		}
		JsonObject u = user(uuid);
		if (u == null) {
			return o("result", "203");
		}
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject t : tasks) {
			int type = num(t, "type");
			boolean finished = type == 1 || (type == 2 && u.has("infoDone")) || doneToday(u, type);
			l.add(o("type", type, "name", str(t, "name"), "score", num(t, "score"), "isFinished", finished ? 1 : 0));
		}
		return o("result", "200", "scoreOperationList", arr(l));
	}

	// ---- shop

	static JsonObject goodsView(JsonObject g) {
		JsonObject v = g.deepCopy();
		v.addProperty("uuid", str(g, "productUuid"));
		v.addProperty("canExchange", num(g, "inventoryCount") > 0 && str(g, "endDate").compareTo(today()) >= 0 ? 1 : 0);
		return v;
	}

	static List<JsonObject> goodsView() {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject g : goods) {
			l.add(goodsView(g));
		}
		return l;
	}

	static JsonObject saveAddress(BackendServer.Req r, boolean add) {
		String uuid = r.s("userUuid");
		if (uuid.isEmpty()) {
			return o("result", "201");
		}
		if (user(uuid) == null) {
			return o("result", "203");
		}
		if (r.s("consignee").isEmpty() || r.s("deliveryAddress").isEmpty() || r.s("contact").isEmpty()) {
			return o("result", "202");
		}
		JsonObject a = add ? o("receiveUuid", UUID.randomUUID().toString(), "userUuid", uuid, "uesrUuid", uuid) : find(addresses, "receiveUuid", r.s("receiveUuid"));
		if (a == null || !uuid.equals(str(a, "userUuid"))) {
			return o("result", "204");
		}
		for (String k : new String[] {"consignee", "deliveryAddress", "zipCode", "contact"}) {
			if (r.p.containsKey(k)) {
				a.addProperty(k, r.s(k));
			}
		}
		if (add) {
			addresses.add(a);
		}
		return o("result", "200", "receiveInfo", a);
	}

	/** Exchanges score for goods: takes count x price from the remaining score and the count from the inventory. */
	static JsonObject addOrder(String uuid, String productUuid, int count, String receiveUuid) {
		JsonObject u = user(uuid);
		JsonObject g = find(goods, "productUuid", productUuid);
		JsonObject a = find(addresses, "receiveUuid", receiveUuid);
		if (uuid.isEmpty() || productUuid.isEmpty() || receiveUuid.isEmpty() || count <= 0) {
			return o("result", "201");
		}
		if (u == null) {
			return o("result", "203");
		}
		if (g == null || a == null || !uuid.equals(str(a, "userUuid"))) {
			return o("result", "202");
		}
		if (num(g, "inventoryCount") < count || str(g, "endDate").compareTo(today()) < 0) {
			return o("result", "205");
		}
		int total = count * num(g, "score");
		if (num(u, "remainScore") < total) {
			return o("result", "204");
		}
		credit(u, -total, 0);
		g.addProperty("inventoryCount", num(g, "inventoryCount") - count);
		g.addProperty("exchangeCount", num(g, "exchangeCount") + count);
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		JsonObject order = o("orderUuid", UUID.randomUUID().toString(), "userUuid", uuid, "uesrUuid", uuid, "productUuid", productUuid,
				"productName", str(g, "name"), "productPictureUrl", TvApi.IMG + str(g, "pictureName"), "productCount", count, "totalScore", total,
				"receiveUuid", receiveUuid, "createTime", time);
		orders.add(0, order);
		if (g.has("coupon") && g.get("coupon").getAsBoolean()) {
			for (int i = 0; i < count; i++) {
				coupons.add(o("userUuid", uuid, "couponId", UUID.randomUUID().toString().substring(0, 8).toUpperCase(), "couponName",
						str(g, "name"), "couponPictureName", str(g, "pictureName"), "couponPictureUrl",
						TvApi.IMG + str(g, "pictureName")));
			}
		}
		return o("result", "200", "order", order, "remainScore", num(u, "remainScore"));
	}

	static JsonObject addFeedback(BackendServer.Req r) {
		String content = r.s("feedBackContent");
		String contact = r.s("contact");
		String code = content.isEmpty() ? "201" : r.s("feedBackType").isEmpty() ? "202" : content.length() < 5 ? "203"
				: content.length() > 500 ? "204" : contact.contains("@") && !contact.matches(EMAIL) ? "205"
						: !contact.isEmpty() && !contact.contains("@") && !contact.matches(PHONE) ? "206" : "200";
		if (code.equals("200")) {
			JsonObject f = o("time", new Date().toString());
			for (String k : r.p.keySet()) {
				f.addProperty(k, r.s(k));
			}
			feedback.add(f);
		}
		return o("result", code);
	}

	// ---- helpers

	static JsonObject find(List<JsonObject> l, String key, String value) {
		for (JsonObject x : l) {
			if (str(x, key).equals(value)) {
				return x;
			}
		}
		return null;
	}

	static List<JsonObject> all(List<JsonObject> l, String key, String value) {
		List<JsonObject> res = new ArrayList<JsonObject>();
		for (JsonObject x : l) {
			if (str(x, key).equals(value)) {
				res.add(x);
			}
		}
		return res;
	}
}
