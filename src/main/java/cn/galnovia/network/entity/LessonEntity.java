/*
 * Holds one lesson record as strings, booleans, review objects and a list of student ids, through
 * public fields plus a getter and setter for each. Three getters turn raw text into enums:
 * getCourseType reads courseType, while getLessonStatus and getRoomType both read lessonStatus, so
 * one setLessonStatus call changes what both return. Null or unmatched text never throws; it falls
 * back to MIN, UNKONWN status or UNKONWN room type. The raw strings stay readable through
 * getCourseTypeText and getLessonStatusText. Because the class implements Serializable, default
 * Java serialization succeeds only if the CommentEntity values it holds are serializable too.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;
import java.util.ArrayList;

public final class LessonEntity implements Serializable{

    /**
     * Not stored in any field; getRoomType derives it from lessonStatus, and UNKONWN is returned
     * for null or for any status with no room mapping.
     */
    public enum RoomType {
        CLASS_ROOM,
        PLAYBACK_ROOM,
        UNDER_REVIEW, //审核中
        UNKONWN;
        RoomType() {
        }
    }

    /**
     * Typed form of the lessonStatus text, built by getLessonStatus; UNKONWN covers null and any
     * text that does not match one of the expected spellings exactly.
     */
    public enum LessonStatus {
        COMING_SOON,
        OPENING,
        UNDER_REVIEW,
        COMPLETED,
        UNQUALIFIED,
        TEACHERS_ABSENTEEISM,
        STUDENTS_ABSENTEEISM,
        CANCELLED_BY_STUDENT,
        UN_ARRANGE,
        UNKONWN;
        LessonStatus() {
        }
    }

    /**
     * Built by getCourseType; MIN is also the fallback for null or unmatched text, so only
     * getCourseTypeText can tell a real MIN from a missing value.
     */
    public enum CourseType {
        MIN,
        OPEN
    }

    public String count;
    public String courseId;
    /**
     * Raw text; getCourseType recognises only the exact strings "MIN" and "OPEN".
     */
    public String courseType;
    public String cover;
    public String desc;
    public String docUrl;
    public String duration;
    public String endTime;
    public String id;
    public String lessonPlanId;
    /**
     * Raw status text read by both getLessonStatus and getRoomType; most expected values use
     * capitalised words such as "ComingSoon", but "CANCELLED_BY_STUDENT" is matched in upper case.
     */
    public String lessonStatus;
    public String level;
    public String orangeGiftAmount;
    public String roomId;
    public String roomUrl;
    /**
     * Like tried, this stays false unless something sets it.
     */
    public boolean scheduled;
    public String score;
    public String startTime;

    public CommentEntity studentReviews;
    /**
     * Null until set; the getter returns this same list instance, so changes made through it
     * change this entity.
     */
    public ArrayList<Integer> studentsId;
    public String teacherAvatar;
    public String teacherId;
    public String teacherName;
    public CommentEntity teacherReviews;
    public boolean tried;
    public String unit;
    public String vodUrl;
    public String subtitle;
    public String lessonName;

    public final String getCount() {
        return this.count;
    }

    public final String getCourseId() {
        return this.courseId;
    }

    /**
     * Switches on the hash first and then confirms with equals, because different strings can
     * share a hash; "OPEN" gives OPEN, while "open" fails the case-sensitive check and ends at
     * MIN.
     */
    public final CourseType getCourseType() {
        if (this.courseType != null) {
            int hashCode = this.courseType.hashCode();
            if (hashCode != 76338) {
                if (hashCode == 2432586) {
                    if (this.courseType.equals("OPEN")) {
                        return CourseType.OPEN;
                    }
                }
            } else {
                if (this.courseType.equals("MIN")) {
                    return CourseType.MIN;
                }
            }
        }
        // Reached for null, for unmatched text, and when a hash matches but equals fails.
        return CourseType.MIN;
    }

    /**
     * Returns the stored text unchanged, so values that getCourseType would collapse to MIN are
     * still visible here.
     */
    public final String getCourseTypeText() {
        return this.courseType;
    }

    public final String getCover() {
        return this.cover;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getDocUrl() {
        return this.docUrl;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLessonName() {
        return this.lessonName;
    }

    public final String getLessonPlanId() {
        return this.lessonPlanId;
    }

    /**
     * Null is checked first because a switch on a null String throws NullPointerException; the
     * matching is exact, so "Completed" gives COMPLETED but "COMPLETED" gives UNKONWN.
     */
    public final LessonStatus getLessonStatus() {
        if (this.lessonStatus != null) {
            switch (this.lessonStatus) {
                case "UnArrange":
                    return LessonStatus.UN_ARRANGE;
                // This is the only case spelled in upper case with underscores; the other cases
                // use capitalised words.
                case "CANCELLED_BY_STUDENT":
                    return LessonStatus.CANCELLED_BY_STUDENT;
                case "Opening":
                    return LessonStatus.OPENING;
                case "UnderReview":
                    return LessonStatus.UNDER_REVIEW;
                case "ComingSoon":
                    return LessonStatus.COMING_SOON;
                case "TeachersAbsenteeism":
                    return LessonStatus.TEACHERS_ABSENTEEISM;
                case "Unqualified":
                    return LessonStatus.UNQUALIFIED;
                case "StudentsAbsenteeism":
                    return LessonStatus.STUDENTS_ABSENTEEISM;
                case "Completed":
                    return LessonStatus.COMPLETED;
            }
        }

        // Covers null, any unlisted text and any casing other than the expected one.
        return LessonStatus.UNKONWN;
    }

    /**
     * Raw text, which keeps statuses that getLessonStatus reduces to UNKONWN.
     */
    public final String getLessonStatusText() {
        return this.lessonStatus;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getOrangeGiftAmount() {
        return this.orangeGiftAmount;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    /**
     * Maps six statuses: UnArrange, Opening and ComingSoon give CLASS_ROOM, UnderReview gives
     * UNDER_REVIEW, and Unqualified and Completed give PLAYBACK_ROOM; CANCELLED_BY_STUDENT, both
     * absenteeism values and null all give UNKONWN.
     */
    public final RoomType getRoomType() {
        if (this.lessonStatus != null) {
            switch (this.lessonStatus.hashCode()) {
                // Each numeric case is confirmed with equals, so another string that shares the
                // hash breaks out to the fallback and does not match.
                case 351002291:
                    if (this.lessonStatus.equals("UnArrange")) {
                        return RoomType.CLASS_ROOM;
                    }
                    break;
                case 401468728:
                    if (this.lessonStatus.equals("Opening")) {
                        return RoomType.CLASS_ROOM;
                    }
                    break;
                case 1850362928:
                    if (this.lessonStatus.equals("UnderReview")) {
                        return RoomType.UNDER_REVIEW;
                    }
                    break;
                case -407169092:
                    if (this.lessonStatus.equals("ComingSoon")) {
                        return RoomType.CLASS_ROOM;
                    }
                    break;
                case 488367619:
                    if (this.lessonStatus.equals("Unqualified")) {
                        return RoomType.PLAYBACK_ROOM;
                    }
                    break;
                case 601036331:
                    // Being the last case, it needs no break; a failed equals drops out of the
                    // switch to the fallback.
                    if (this.lessonStatus.equals("Completed")) {
                        return RoomType.PLAYBACK_ROOM;
                    }
            }
        }
        // Also returned for statuses that getLessonStatus does recognise but that have no room
        // mapping, such as TeachersAbsenteeism.
        return RoomType.UNKONWN;
    }

    public final String getRoomUrl() {
        return this.roomUrl;
    }

    public final boolean getScheduled() {
        return this.scheduled;
    }

    public final String getScore() {
        return this.score;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final CommentEntity getStudentReviews() {
        return this.studentReviews;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public final ArrayList<Integer> getStudentsId() {
        return this.studentsId;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTeacherAvatar() {
        return this.teacherAvatar;
    }

    public final String getTeacherId() {
        return this.teacherId;
    }

    public final String getTeacherName() {
        return this.teacherName;
    }

    public final CommentEntity getTeacherReviews() {
        return this.teacherReviews;
    }

    public final boolean getTried() {
        return this.tried;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final String getVodUrl() {
        return this.vodUrl;
    }

    public final void setCount(String count) {
        this.count = count;
    }

    public final void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Stores any text as given; unmatched values read back as MIN from getCourseType but unchanged
     * from getCourseTypeText.
     */
    public final void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public final void setLessonPlanId(String lessonPlanId) {
        this.lessonPlanId = lessonPlanId;
    }

    /**
     * No validation is done, and the new value changes the results of both getLessonStatus and
     * getRoomType.
     */
    public final void setLessonStatus(String lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final void setOrangeGiftAmount(String orangeGiftAmount) {
        this.orangeGiftAmount = orangeGiftAmount;
    }

    public final void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public final void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    public final void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public final void setScore(String score) {
        this.score = score;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setStudentReviews(CommentEntity studentReviews) {
        this.studentReviews = studentReviews;
    }

    public final void setStudentsId(ArrayList<Integer> studentsId) {
        this.studentsId = studentsId;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public final void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public final void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public final void setTeacherReviews(CommentEntity teacherReviews) {
        this.teacherReviews = teacherReviews;
    }

    public final void setTried(boolean tried) {
        this.tried = tried;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }

}
