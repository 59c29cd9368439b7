/*
 * Holds one short-video record as public String fields with matching accessors, and bumps its own
 * play count in place. Every value, numeric ones such as play_count, price or duration included,
 * is kept as text, so callers parse what they need; updatePlayCount is the one member here that
 * does. SmallVideoListInfo builds instances by a Gson round trip, which fills these fields by
 * their exact names, so renaming a field changes which input key feeds it.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class SmallVideoEntity implements Serializable {
    public String category_id;// String
    public String course_id;// String
    public String cover;
    public String created_at;
    public String description;
    public String duration;
    public String id;// String
    public String is_hot;//  String
    public String lesson_plan_id;//  String
    public String level;
    public String pc_client;// String
    /**
     * Decimal text that updatePlayCount reads and rewrites; null and unparsable values both count
     * as zero there.
     */
    public String play_count;// String
    public String price;// String
    public String state;
    public String student_client;// String
    public String tags;
    public String title;
    public String unit_id;// String
    public String updated_at;
    public String url;

    public final String getCategory_id() {
        return this.category_id;
    }

    public final String getCourse_id() {
        return this.course_id;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getCreated_at() {
        return this.created_at;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLesson_plan_id() {
        return this.lesson_plan_id;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getPc_client() {
        return this.pc_client;
    }

    public final String getPlay_count() {
        return this.play_count;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getState() {
        return this.state;
    }

    public final String getStudent_client() {
        return this.student_client;
    }

    public final String getTags() {
        return this.tags;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUnit_id() {
        return this.unit_id;
    }

    public final String getUpdated_at() {
        return this.updated_at;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Named is_hot, with the setter set_hot, instead of the getIs_hot/setIs_hot pattern the other
     * fields follow, so tools that pair accessors by get/set prefix won't match this pair.
     */
    public final String is_hot() {
        return this.is_hot;
    }

    public final void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public final void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLesson_plan_id(String lesson_plan_id) {
        this.lesson_plan_id = lesson_plan_id;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final void setPc_client(String pc_client) {
        this.pc_client = pc_client;
    }

    public final void setPlay_count(String play_count) {
        this.play_count = play_count;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setStudent_client(String student_client) {
        this.student_client = student_client;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public final void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void set_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    /**
     * Parses play_count as a long, adds one and stores the result back as text: "41" becomes "42",
     * null becomes "1", "-5" becomes "-4". Unparsable text such as "" or "12.5" throws
     * NumberFormatException inside the try, the stack trace is printed, count stays 0 and the old
     * value is replaced by "1". The text of Long.MAX_VALUE wraps to Long.MIN_VALUE after the
     * addition.
     */
    public final void updatePlayCount() {
        long count = 0L;
        try {
            // Null skips parsing; without the check it would reach the catch, print a trace and
            // give the same result.
            if (play_count != null) {
                count = Long.parseLong(play_count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing failed, so every call leaves play_count non-null.
        play_count = String.valueOf(count + 1);
    }
}
