// Stands in for the app's real backend, which can't be had here: the in-memory state of the
// replacement (users, catalogue, orders, packages, teachers and their free slots, lessons,
// reviews, notices, short videos, config rows, banners) and the small catalogue it starts with.
// Times are epoch milliseconds; dates and clock times in requests are read in the JVM's default
// time zone, as the app writes them.
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Catalogue {
    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;
    /** The booking screen's three time slots of a day. */
    static final String[][] SLOTS = {{"08:00", "12:00"}, {"12:00", "17:00"}, {"17:00", "20:30"}};
    static final long MIN_LESSON_LENGTH = 30 * MINUTE;
    static final long OPEN_LESSON_LENGTH = 45 * MINUTE;
    static final String TRIAL_COURSE = "trial";

    static final class User {
        long id;
        String mobile;
        String password;
        String invitationCode;
        String childCnName;
        String childEnName;
        String childGender;
        String childHeadUrl;
        Long childDateBirth;
        boolean trialTaken;
        final Set<Long> readNotices = new HashSet<>();
    }

    static final class Course {
        final String id;
        final String title;
        final String subtitle;
        final String price;
        final int lessons;
        final boolean recommend;

        Course(String id, String title, String subtitle, String price, int lessons, boolean recommend) {
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.price = price;
            this.lessons = lessons;
            this.recommend = recommend;
        }
    }

    static final class Order {
        String id;
        String num;
        String courseId;
        String status = "WAIT_BUYER_PAY";
        String paymentMethod;
        long userId;
        long created;
        boolean deleted;
    }

    /** A user's class package: the lessons bought for one course. */
    static final class Pkg {
        long userId;
        String courseId;
        String level;
        int size;
    }

    static final class Teacher {
        final long id;
        final String name;
        final String country;
        final String gender;
        final int age;
        final String desc;
        /** Start times of the lessons this teacher can still give. */
        final TreeSet<Long> free = new TreeSet<>();

        Teacher(long id, String name, String country, String gender, int age, String desc) {
            this.id = id;
            this.name = name;
            this.country = country;
            this.gender = gender;
            this.age = age;
            this.desc = desc;
        }
    }

    static final class Lesson {
        long id;
        String type;
        String courseId;
        String name;
        String subtitle;
        String status = "ComingSoon";
        long teacherId;
        long start;
        long end;
        /** The student of a one-to-one lesson; null for an open class. */
        Long studentId;
        /** Students who booked an open class. */
        final Set<Long> bookers = new LinkedHashSet<>();
        int baseCount;
        int gift;
        /** Student id to the time of first entering the room. */
        final Map<Long, Long> attendance = new HashMap<>();
    }

    static final class Review {
        long id;
        long lessonId;
        long fromUser;
        long teacherId;
        long created;
        int star;
        String content;
        String author;
        String avatar;
    }

    static final class Notice {
        long id;
        /** Null for a notice that every user gets. */
        Long userId;
        String title;
        String content;
        long created;
    }

    static final class Video {
        long id;
        String level;
        String title;
        String duration;
        int plays;
        long created;
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Course> courses = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Pkg> packages = new ArrayList<>();
    final Map<Long, Teacher> teachers = new LinkedHashMap<>();
    final Map<Long, Lesson> lessons = new LinkedHashMap<>();
    final List<Review> reviews = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Video> videos = new ArrayList<>();
    final List<String> categories = new ArrayList<>();
    /** Config rows: id, keyNo, caption, page name or URL. */
    final List<String[]> configs = new ArrayList<>();
    /** Banners: id, title, page name. */
    final List<String[]> banners = new ArrayList<>();
    /** Titles of the plain web pages the config rows and banners point at. */
    final Map<String, String> pages = new HashMap<>();
    final long seededAt;
    private long nextId = 1000;

    long nextId() {
        return ++nextId;
    }

    Catalogue(long now) {
        seededAt = now;
        courses.put("1", new Course("1", "一对一外教课·启蒙", "零基础入门，30分钟纯正外教陪练", "2880", 24, true));
        courses.put("2", new Course("2", "一对一外教课·基础", "自然拼读与日常表达", "5280", 48, true));
        courses.put("3", new Course("3", "一对一外教课·进阶", "阅读与演讲能力提升", "9680", 96, false));
        courses.put("4", new Course("4", "自然拼读专项", "12节掌握拼读规则", "1280", 12, false));
        courses.put("5", new Course("5", "少儿口语冲刺", "考前口语强化训练", "1980", 16, false));

        teachers.put(101L, new Teacher(101, "Emma", "英国", "FEMALE", 28, "TEFL认证，5年少儿英语教学经验"));
        teachers.put(102L, new Teacher(102, "Jack", "美国", "MALE", 32, "TESOL认证，擅长自然拼读"));
        teachers.put(103L, new Teacher(103, "Sophie", "加拿大", "FEMALE", 26, "幼教专业，课堂活泼有趣"));
        teachers.put(104L, new Teacher(104, "Liam", "澳大利亚", "MALE", 30, "擅长阅读与演讲课程"));
        // Free starts over the 14 days the booking screen offers: each teacher one start per
        // slot, one hour apart, with some slots taken, and now and then a slot fully taken.
        for (int d = 0; d < 14; d++) {
            for (int s = 0; s < SLOTS.length; s++) {
                long slotStart = at(now, d, SLOTS[s][0]);
                int i = 0;
                for (Teacher t : teachers.values()) {
                    if ((d + s + i) % 4 != 0 && (d * 3 + s) % 10 != 9) {
                        t.free.add(slotStart + i * HOUR);
                    }
                    i++;
                }
            }
        }

        // Open classes: one about to start (too close to cancel), the others later on.
        long[] openStarts = {now - now % MINUTE + 2 * HOUR, at(now, 1, "19:00"), at(now, 3, "19:00"),
                at(now, 6, "19:00")};
        String[] openNames = {"公开课：动物朋友", "公开课：颜色与形状", "公开课：我的一天", "公开课：季节与天气"};
        int[] openCounts = {8, 15, 23, 5};
        for (int i = 0; i < openStarts.length; i++) {
            Lesson l = new Lesson();
            l.id = nextId();
            l.type = "OPEN";
            l.name = openNames[i];
            l.subtitle = "外教直播互动课，免费预约";
            l.teacherId = 101 + i;
            l.start = openStarts[i];
            l.end = l.start + OPEN_LESSON_LENGTH;
            l.baseCount = openCounts[i];
            lessons.put(l.id, l);
        }

        String[][] seedReviews = {{"101", "5", "Emma老师很耐心，孩子很喜欢", "Lily妈妈"},
                {"101", "4", "发音标准，课堂节奏好", "Tom爸爸"}, {"102", "5", "拼读讲得特别清楚", "Coco妈妈"},
                {"103", "5", "孩子上完课还想上", "Amy妈妈"}, {"104", "4", "课堂内容很充实", "Leo爸爸"}};
        for (int i = 0; i < seedReviews.length; i++) {
            Review r = new Review();
            r.id = nextId();
            r.teacherId = Long.parseLong(seedReviews[i][0]);
            r.star = Integer.parseInt(seedReviews[i][1]);
            r.content = seedReviews[i][2];
            r.author = seedReviews[i][3];
            r.fromUser = 9001 + i;
            r.created = now - (i + 1) * DAY;
            reviews.add(r);
        }

        String[][] seedNotices = {{"欢迎来到外教课堂", "<p>新用户可在首页领取一节<b>免费体验课</b>。</p>"},
                {"春季课程上新", "<p>一对一外教课·进阶已上线，欢迎选购。</p>"},
                {"系统维护通知", "<p>本周日 02:00-04:00 系统维护，期间暂停预约。</p>"}};
        for (int i = 0; i < seedNotices.length; i++) {
            notice(null, seedNotices[i][0], seedNotices[i][1], now - (3 - i) * DAY);
        }

        categories.add("启蒙");
        categories.add("基础");
        categories.add("进阶");
        String[] topics = {"字母歌", "问候语", "数字", "颜色", "动物"};
        for (String level : categories) {
            for (int i = 0; i < topics.length; i++) {
                Video v = new Video();
                v.id = nextId();
                v.level = level;
                v.title = level + "·" + topics[i];
                v.duration = String.format("%02d:%02d", 1 + i, 15 + 7 * i);
                v.plays = 20 * (i + 1);
                v.created = now - (videos.size() + 1) * HOUR;
                videos.add(v);
            }
        }
        categories.add("高阶"); // a category with no videos yet

        String[][] keys = {{"Receive", "开通"}, {"Foreign", "合作品牌"}, {"Curriculum", "课程介绍"},
                {"Invite", "推荐奖励"}, {"About_video", "关于我们视频"}, {"Share_achievement", "分享成就"},
                {"PRIVATE", "用户隐私"}, {"CONTRACT", "用户协议"}, {"ShangQiao", "商务合作"}};
        for (int i = 0; i < keys.length; i++) {
            configs.add(new String[]{String.valueOf(i + 1), keys[i][0], keys[i][1]});
            pages.put(keys[i][0], keys[i][1]);
        }
        String[] bannerTitles = {"春季课程限时优惠", "免费领取体验课", "外教团队介绍"};
        for (int i = 0; i < bannerTitles.length; i++) {
            banners.add(new String[]{String.valueOf(i + 1), bannerTitles[i], "banner-" + (i + 1)});
            pages.put("banner-" + (i + 1), bannerTitles[i]);
        }
    }

    Notice notice(Long userId, String title, String content, long created) {
        Notice n = new Notice();
        n.id = nextId();
        n.userId = userId;
        n.title = title;
        n.content = content;
        n.created = created;
        notices.add(n);
        return n;
    }

    /** The day that is the given number of days after time's day, at a "HH:mm" clock time. */
    static long at(long time, int days, String clock) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(clock.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(clock.substring(3, 5)));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
