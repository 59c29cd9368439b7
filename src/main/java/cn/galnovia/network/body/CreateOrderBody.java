/*
 * Mutable request body holding just the course id of the order to create.
 */
package cn.galnovia.network.body;

public final class CreateOrderBody {
    public String courseId;

    public final String getCourseId() {
        return this.courseId;
    }

    public final void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
